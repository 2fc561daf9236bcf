/*
 * Fragment counterpart of the paged-list base built on the lazy-loading fragment. A subclass
 * assigns rlRefreshLayout, adapter and recyclerView before initData and implements loadListData.
 * Refresh resets page to 1 and load-more increments it, and both pass rlRefreshLayout to
 * loadListData. initLoadMore must be called after the first data arrives.
 */
package health.lm.com.component_base.base.mvp.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import health.lm.com.component_base.base.mvp.inner.IPresent;

//有懒加载
public abstract class XLazyListFragment<P extends IPresent> extends XLazyFragment<P> implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {
    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;//需要自行加入loadmore
    protected RecyclerView recyclerView;

    protected int page = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;

    protected boolean isNeedRefresh = false;//是否初始化第一次主动执行下拉刷新
    protected int setPreLoadNumber = 3;
    protected int mCurrentCounter = 0;
    protected int mTotalCounter = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化刷新布局并刷新
        if (rlRefreshLayout != null){
            // The listener is set before autoRefresh so the automatic refresh runs onRefresh;
            // otherwise page 1 is loaded without animation.
            rlRefreshLayout.setOnRefreshListener(this);
            if (isNeedRefresh){
                rlRefreshLayout.autoRefresh();
            }else {
                loadListData(true,rlRefreshLayout,page,pageSize);
            }
        }

        if (adapter != null) {
            adapter.openLoadAnimation();
        }
    }

    protected void initLoadMore(){
        //请求完数据之后将以下代码加在请求之后
        if (adapter != null && recyclerView != null){
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.setPreLoadNumber(setPreLoadNumber);
            // Records the adapter's item count when load-more is wired up.
            mCurrentCounter = adapter.getData().size();
        }
    }

    public abstract void loadListData(boolean isRefresh,Object objects, int page, int pageSize);

    //下拉刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        isRefresh = true;
        // Load-more is disabled during a refresh so a page-2 request cannot interleave with the
        // page-1 reload.
        if (adapter != null) adapter.setEnableLoadMore(false);//刷新过程禁用上拉加载
        //执行加载请求
        loadListData(isRefresh,rlRefreshLayout, page, pageSize);
    }

    //上拉加载更多
    @Override
    public void onLoadMoreRequested() {
        page++;
        isRefresh = false;
        if (adapter == null) return;

        // Uses the total adapter count, so fewer than pageSize items overall ends paging. For
        // example, 4 items gives 4 < 10 and loadMoreEnd(true). page was already advanced.
        if (adapter.getData().size() < pageSize) {//数据不足时，移除更多请求
            adapter.loadMoreEnd(true);
        } else {
            //开启上拉加载
            adapter.setEnableLoadMore(true);
            //执行加载请求
            loadListData(isRefresh,rlRefreshLayout, page, pageSize);
        }
    }
}
