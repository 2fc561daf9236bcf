/*
 * Shows a paged vertical list of recipe entries loaded through CaiPuCollectionPresenter, with
 * pull-to-refresh and load-more handled by the inherited XListActivity. initData builds the
 * adapter and hands the refresh layout, list and adapter to the base class before calling
 * super.initData. loadListData asks the presenter for a page. getData receives a list response and
 * passes it to notifyData, which replaces or appends rows and closes the refresh indicator.
 * Tapping a row opens the recipe details screen with that row's cook_id.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ShiPuListBean;
import com.lm.youxianpin.ui.activity.home.good.CaiPuDetailsActivity;
import com.lm.youxianpin.ui.activity.mine.presenter.CaiPuCollectionPresenter;
import com.lm.youxianpin.ui.adapter.MyCaiAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCaiPuActivity extends XListActivity<CaiPuCollectionPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    /**
     * This same instance is also stored in the inherited adapter field, so both names refer to one
     * object.
     */
    MyCaiAdapter mPageAdapter;
    /**
     * Starts empty so the adapter has backing data before the first response; getData later
     * replaces this reference with each response's list.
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
        // The adapter must exist before the next lines copy it into the inherited adapter field;
        // otherwise the base class would receive null.
        initAdapter();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        // Called last so the inherited fields are already set when the base initialization runs.
        super.initData(savedInstanceState);
    }

    public void initAdapter() {
        mPageAdapter = new MyCaiAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle b = new Bundle();
                // Reads from the adapter's data rather than the list field, because the field
                // holds only the latest page while the adapter holds every appended page.
                b.putString("cook_id", "" + mPageAdapter.getData().get(position).getCook_id());
                gotoActivity(CaiPuDetailsActivity.class, false, b);
            }
        });
    }

    @Override
    public void loadListData(final boolean isBottomRefresh, Object tag, final int page, final int pageSize) {
        getP().getData(page + "", pageSize + "");
    }


    public void getData(ShiPuListBean shiPingBean) {
        list = shiPingBean.getList();
        // A full page on refresh (10 rows when pageSize is 10) means more rows may exist, so
        // load-more is set up; a shorter page skips it.
        if (isRefresh && list != null && list.size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }

    private void notifyData() {
        // A null list closes the refresh as failed, and the adapter keeps its current rows.
        if (list == null) {
            srlLayout.finishRefresh(false);
            return;
        }
        // With pageSize 10, a page of 7 ends further loading, while a page of 10 only completes
        // this load so another can follow.
        if (list.size() < pageSize)
            mPageAdapter.loadMoreEnd(false);
        else
            mPageAdapter.loadMoreComplete();
        // A refresh replaces all rows; a load-more page is appended.
        if (isRefresh)
            mPageAdapter.setNewData(list);
        else
            mPageAdapter.addData(list);
        if (list.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // new Handler() binds to the calling thread's looper, so this must run on a looper thread;
        // the refresh is closed as successful after 500 ms.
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
