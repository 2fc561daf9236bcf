/*
 * Shows a paged list of coupons, filtered by the "pos" argument. loadListData asks the presenter
 * for a page, and getListSuccess hands it to notifyData. notifyData replaces or appends the
 * adapter rows depending on the base refresh flag, and ends paging once a page comes back shorter
 * than pageSize.
 */
package com.lm.youxianpin.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.application.BaseApplication;
import com.lm.youxianpin.bean.YouHuiQuanListBean;
import com.lm.youxianpin.ui.adapter.MyYHQAdapter;
import com.lm.youxianpin.ui.fragment.presenter.YouHuiQuanPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.fragment.XListFragment;

import java.util.ArrayList;
import java.util.List;

public class YouHuiQuanFragment extends XListFragment<YouHuiQuanPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    MyYHQAdapter mPageAdapter;
    List<YouHuiQuanListBean.ListBean> list = new ArrayList<>();
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private int type;



    @Override
    public YouHuiQuanPresenter newP() {
        return new YouHuiQuanPresenter();
    }
    @Override
    public void initData(Bundle savedInstanceState) {

        if (getArguments() != null) {
            type = getArguments().getInt("pos");
        } else {
            // The filter defaults to 1 when no arguments are given.
            type = 1;
        }

        // initCy creates mPageAdapter before it is copied into the base adapter field. All three
        // base fields are set before super.initData, so they are in place when the base setup
        // runs.
        initCy();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }

    public void initCy() {
        mPageAdapter = new MyYHQAdapter( list);
        mRvList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        mRvList.setAdapter(mPageAdapter);


        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
            }
        });
    }

    @Override
    public void loadListData(boolean loadMore, Object loadMoreView,
                             int page, int pageSize) {
        getP().getYHQList(type+"",page + "", pageSize + "");
    }

    public void getListSuccess(YouHuiQuanListBean bean) {
        // list now holds only the received page, while the adapter keeps its own accumulated rows.
        list = bean.getList();
        // Load-more is enabled only when a refresh returns a full page. With pageSize 10, 10
        // coupons enable it and 9 do not.
        if (isRefresh && bean.getList() != null && bean.getList().size() >= pageSize)
            initLoadMore();
        notifyData();
    }

    private void notifyData() {

        if (list == null)
            return;
        // With pageSize 10, a page of 4 coupons calls loadMoreEnd, so no further page is
        // requested.
        if (list.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            mPageAdapter.setNewData(list);
        } else {
            mPageAdapter.addData(list);
        }
        if (list.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // Finishes the pull-to-refresh animation 500 ms later, on the thread that called
        // notifyData.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_youhuiquan;
    }
}
