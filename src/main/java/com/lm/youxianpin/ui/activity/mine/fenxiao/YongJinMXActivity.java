/*
 * Shows a paged record list using the same flow as TiXianMXActivity, with a different title,
 * presenter and adapter. initData builds the adapter, hands the refresh layout, RecyclerView and
 * adapter to the inherited list screen, and then starts it. Pages are requested through
 * loadListData and delivered to getData. notifyData replaces rows on a refresh, appends them on
 * load-more, sets the end-of-data state and finishes the refresh indicator.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.YongJinListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.YongJinListPresenter;
import com.lm.youxianpin.ui.adapter.YongJinListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class YongJinMXActivity extends XListActivity<YongJinListPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    YongJinListAdapter mPageAdapter;
    List<YongJinListBean.ListBean> list = new ArrayList<>();

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public YongJinListPresenter newP() {
        return new YongJinListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("佣金明细");
        initAdapter();
        // These must be set before super.initData runs, so that call works with the bound views
        // and this adapter rather than null.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }

    public void initAdapter() {
        mPageAdapter = new YongJinListAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    @Override
    public void loadListData(boolean isLoadMore, Object o, int startPage, int pageSize) {
        // The page number and size are passed to the presenter as strings; the other parameters
        // are ignored.
        getP().getData(startPage + "", pageSize + "");
    }

    public void getData(YongJinListBean bean) {
        // After this, list points at the newest page only.
        this.list = bean.getList();
        // With pageSize 20, a refresh of 20 rows enables load-more and one of 7 rows does not.
        // Load-more pages never reach this call.
        if (isRefresh && list != null && list.size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }

    private void notifyData() {
        // With a null page, nothing is updated and the refresh indicator is finished at once.
        if (list == null) {
            srlLayout.finishRefresh(false);
            return;
        }
        // Fewer rows than pageSize means no further page; an exactly full page keeps loading open.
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
            // Reached only when the current page came back empty.
            mPageAdapter.setEmptyView(empty());
        }
        // Waits 500 ms before ending the refresh animation; the Handler posts to the creating
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_list;
    }
}
