/*
 * Shows one category's items as a two-column staggered grid with pull-to-refresh and load-more
 * paging. initData takes the category from the "pos" argument, wires the list and asks
 * CaiPuPresenter for page 1. Each response lands in getData, which replaces the list on page 1 and
 * appends on later pages. Refresh and load-more gestures post a message to mHandler after 800 ms,
 * and the handler resets or advances page before requesting again, so page is the shared state
 * that tells getData whether to clear. Tapping a card opens the detail screen with that item's id
 * as "cook_id".
 */
package com.lm.youxianpin.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ShiPuListBean;
import com.lm.youxianpin.ui.activity.home.good.CaiPuDetailsActivity;
import com.lm.youxianpin.ui.adapter.ChiListAdapter;
import com.lm.youxianpin.ui.fragment.presenter.CaiPuPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import java.util.ArrayList;
import java.util.List;

public class ChiFragment extends XFragment<CaiPuPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    ChiListAdapter mPageAdapter;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    /**
     * The adapter is built over this same list, so getData changes it in place and then notifies
     * the adapter.
     */
    List<ShiPuListBean.ListBean> listMess = new ArrayList<>();
    /**
     * Category id sent with every page request.
     */
    private String type;

    @Override
    public CaiPuPresenter newP() {
        return new CaiPuPresenter();
    }

    /**
     * One-based page number; getData clears the list only when it is 1.
     */
    protected int page = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = getArguments().getString("pos");
        } else {
            // Without arguments the category sent to the presenter is "-1".
            type = "-1";
        }

        page = 1;
        initDataAdapter();

        // With the defaults this requests page "1" of size "10"; the first argument is always
        // empty here.
        getP().getData("", type, page + "", pageSize + "");

    }

    private void initDataAdapter() {
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                List list = new ArrayList();
                Message message = new Message();
                // what = 1 selects the refresh branch of mHandler; the empty list in obj is not
                // read there.
                message.what = 1;
                message.obj = list;
                mHandler.sendMessageDelayed(message, 800);
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List list = new ArrayList();
                Message message = new Message();
                message.what = 2;
                message.obj = list;
                mHandler.sendMessageDelayed(message, 800);
            }
        });
        // 初始化adapter
        mPageAdapter = new ChiListAdapter(listMess);
        // Two columns, with items flowing vertically and keeping their own heights.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvList.setLayoutManager(manager);
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View holder, int position) {
                Bundle bundle = new Bundle();
                // The adapter's data is listMess, so position indexes the loaded items.
                bundle.putString("cook_id", "" + mPageAdapter.getData().get(position).getId());
                gotoActivity(CaiPuDetailsActivity.class, false, bundle);
            }
        });
    }

    public void getData(ShiPuListBean bean) {
        if (page == 1) {
            listMess.clear();
        }
        listMess.addAll(bean.getList());
        mPageAdapter.notifyDataSetChanged();

        // The empty view is set only when the list is still empty after the merge, e.g. page 1
        // with no results.
        if (listMess.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // The refresh indicator closes 500 ms after the data is shown, whichever page arrived.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);//传入false表示刷新失败
            }
        }, 500);
    }

    public void toReList() {

    }

    private void notifyData() {
        if (listMess == null) {
            return;
        }
        if (listMess.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            mPageAdapter.setNewData(listMess);
        } else {
            mPageAdapter.addData(listMess);
        }

        if (listMess.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);//传入false表示刷新失败
            }
        }, 500);
    }

    //加载布局
    @Override
    public int getLayoutId() {
        return R.layout.fragment_chi;
    }

    /**
     * Runs on the looper that was current when this field was initialized; what = 1 means refresh
     * and what = 2 means load more.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    page = 1;
                    isRefresh = true;

                    getP().getData("", type, page + "", pageSize + "");

                    // Closes the refresh indicator as soon as the request is issued, before its
                    // response arrives.
                    srlLayout.finishRefresh(true);//传入false表示刷新失败
                    break;
                case 2:
                    // Incremented before the request, so after the first page a load more asks for
                    // "2" and getData appends its items.
                    page++;
                    isRefresh = false;

                    getP().getData("", type, page + "", pageSize + "");

                    srlLayout.finishLoadMore(true);//传入false表示刷新失败
                    break;
            }
            // Returning false lets Handler also run its own handleMessage, which does nothing by
            // default.
            return false;
        }
    });
}
