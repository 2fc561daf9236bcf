/*
 * Base activity for paged lists without lazy loading. A subclass assigns rlRefreshLayout, adapter
 * and recyclerView before initData runs and implements loadListData. page, pageSize and isRefresh
 * are shared state: pull-to-refresh resets page to 1, and load-more advances it. The subclass
 * calls initLoadMore after data has arrived, so that scrolling near the end triggers
 * onLoadMoreRequested.
 */
package health.lm.com.component_base.base.mvp.activity;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import health.lm.com.component_base.base.mvp.inner.IPresent;

//没有懒加载
public abstract class XListActivity<P extends IPresent> extends XActivity<P> implements OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    protected SmartRefreshLayout rlRefreshLayout;
    protected BaseQuickAdapter adapter;
    protected RecyclerView recyclerView;
    RelativeLayout rlTitle;

    protected int page = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;

    protected boolean isNeedRefresh = false;//是否初始化第一次主动执行下拉刷新
    protected int setPreLoadNumber = 3;
    /**
     * Only initLoadMore writes mCurrentCounter, and it holds the adapter's item count at that
     * moment.
     */
    protected int mCurrentCounter = 0;
    protected int mTotalCounter = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化刷新布局并刷新
        if (rlRefreshLayout != null) {
            // The listener is attached before autoRefresh, so the automatic refresh reaches
            // onRefresh. If rlRefreshLayout is null, initData loads nothing.
            rlRefreshLayout.setOnRefreshListener(this);
            if (isNeedRefresh) {
                rlRefreshLayout.autoRefresh();
            } else {
                // Without isNeedRefresh, page 1 is requested directly and no refresh animation
                // plays.
                loadListData(true, rlRefreshLayout, page, pageSize);
            }
        }

        if (adapter != null) {
            adapter.openLoadAnimation();//如果需要第一次加载动画
        }

    }

    /**
     * objects receives rlRefreshLayout, presumably so the subclass can end the refresh when the
     * request finishes.
     */
    public abstract void loadListData(boolean isRefresh, Object objects, int page, int pageSize);

    //获取头部填充距离
    public int getStatusBarHeight() {
        int result = 0;
        // Looks up the platform's status_bar_height dimension and returns 0 when the id cannot be
        // resolved.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置上拉加载更多监听
     */
    protected void initLoadMore() {
        if (adapter != null && recyclerView != null) {
            adapter.setOnLoadMoreListener(XListActivity.this, recyclerView);
            adapter.setPreLoadNumber(setPreLoadNumber);//设置预加载的个数
            mCurrentCounter = adapter.getData().size();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        isRefresh = true;
        if (adapter != null) adapter.setEnableLoadMore(false);//刷新过程禁用上拉加载
        //执行加载请求
        loadListData(isRefresh, rlRefreshLayout, page, pageSize);
    }

    @Override
    public void onLoadMoreRequested() {
        page = page + 1;
        isRefresh = false;
        if (adapter == null) return;

        // Compares the adapter's total item count with pageSize, not the size of the last page. A
        // first page of 7 items gives 7 < 10, so the footer shows no-more. With 30 items loaded,
        // the next page is always requested. page has already been incremented even when no
        // request is made.
        if (adapter.getData().size() < pageSize) {//数据不足时，移除更多请求
            adapter.loadMoreEnd(true);
        } else {
            //开启上拉加载
            adapter.setEnableLoadMore(true);
            //执行加载请求
            loadListData(isRefresh, rlRefreshLayout, page, pageSize);
        }
    }
}
