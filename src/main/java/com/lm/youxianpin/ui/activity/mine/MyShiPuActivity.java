/*
 * Shows a paged vertical list of recipe entries from CaiPuCollectionPresenter, with
 * pull-to-refresh and load-more handled by the inherited XListActivity; no item click listener is
 * set here. initData creates the adapter and passes the refresh layout, list and adapter to the
 * base class before calling super.initData. loadListData requests a page. getData receives the
 * list response and hands it to notifyData, which replaces or appends rows and closes the refresh
 * indicator.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ShiPuListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.CaiPuCollectionPresenter;
import com.lm.youxianpin.ui.adapter.MyCaiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class MyShiPuActivity extends XListActivity<CaiPuCollectionPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    MyCaiAdapter mPageAdapter;
    /**
     * Empty backing list for the adapter at startup; getData replaces this reference with each
     * response.
     */
    List<ShiPuListBean.ListBean> list = new ArrayList<>();

    @Override
    public CaiPuCollectionPresenter newP() {
        return new CaiPuCollectionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的菜");
        iv_right.setVisibility(View.GONE);
        initAdapter();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        // Assigned before super.initData so the base initialization sees the adapter.
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }

    public void initAdapter() {
        mPageAdapter = new MyCaiAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    @Override
    public void loadListData(final boolean isBottomRefresh, Object tag, final int page, final int pageSize) {
        getP().getData(page + "", pageSize + "");
    }


    public void getData(ShiPuListBean shiPingBean) {
        list = shiPingBean.getList();
        // Load-more is set up only when a refresh returns at least pageSize rows, for example 10
        // of 10.
        if (isRefresh && list != null && list.size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }

    private void notifyData() {
        // On a null list the refresh is reported as failed, and the current rows stay.
        if (list == null) {
            srlLayout.finishRefresh(false);
            return;
        }
        // A page shorter than pageSize (4 when pageSize is 10) ends further loading; a full page
        // allows another.
        if (list.size() < pageSize)
            mPageAdapter.loadMoreEnd(false);
        else
            mPageAdapter.loadMoreComplete();
        // A refresh replaces all rows; load-more appends them.
        if (isRefresh)
            mPageAdapter.setNewData(list);
        else
            mPageAdapter.addData(list);
        if (list.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // The Handler binds to the calling thread's looper, so this needs a looper thread; success
        // is reported after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);

    }


    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }
}
