/*
 * Shows a paged list of comments for one goods item whose id arrives in the launching intent,
 * built on the list base class XListActivity. initData builds the adapter, hands the refresh
 * layout, list and adapter to the inherited fields, and then calls super.initData. loadListData
 * asks the presenter for one page. getListSuccess takes a reply, updates the backing list and the
 * adapter, and finishes the refresh indicator.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.PingLunListBean;
import com.lm.youxianpin.ui.activity.home.presenter.GoodPingLunPresenter;
import com.lm.youxianpin.ui.adapter.PingLunListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodPingLunActivity extends XListActivity<GoodPingLunPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    PingLunListAdapter mPageAdapter;
    List<PingLunListBean.DataBean> list = new ArrayList<>();
    /**
     * Set once from the goods_id extra in initData and sent with every page request.
     */
    private String goods_id = "";

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public GoodPingLunPresenter newP() {
        return new GoodPingLunPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("商品评论");
        Bundle bundle = getIntent().getExtras();
        goods_id = bundle.getString("goods_id");
        initDataAdapter();
        // initDataAdapter runs first so that mPageAdapter exists when it is copied into the
        // inherited adapter field. All three inherited fields are set before super.initData is
        // called.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;

        super.initData(savedInstanceState);
    }


    private void initDataAdapter() {
        mPageAdapter = new PingLunListAdapter(list);
        mPageAdapter.setOnLoadMoreListener(this, mRvList);
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    public void getListSuccess(PingLunListBean bean) {

        // Page 1 means a fresh load, so earlier items are dropped before the new ones are added.
        if (page == 1){
            list.clear();
        }
        if (bean.getData() != null) {
            list.addAll(bean.getData());
        }
        notifyData(bean);

    }

    /**
     * A null data list returns at once, which skips the load-more state and the refresh finish. A
     * short page ends paging: with a pageSize of 10, a reply of 7 items calls loadMoreEnd(false),
     * while exactly 10 items marks the load as complete so another page can be requested.
     */
    private void notifyData(PingLunListBean pageData) {
        if (pageData.getData() == null) {
            return;
        }
        if (pageData.getData().size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        }else {
            adapter.loadMoreComplete();
        }
        if (isRefresh) {
            mPageAdapter.setNewData(pageData.getData());
        } else {

            mPageAdapter.addData(pageData.getData());
        }

        // An empty data list in the reply shows the view returned by empty().
        if (pageData.getData().size() <= 0){
            mPageAdapter.setEmptyView(empty());
        }

        // The refresh indicator is finished 500 ms later, through a new Handler on the current
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //传入false表示刷新失败
                srlLayout.finishRefresh(true);

            }
        }, 500);
    }

    @Override
    public void loadListData(boolean isRefresh, Object searchKey, int page, int pageSize) {
        // page and pageSize are turned into strings and sent to the presenter along with goods_id.
        getP().getData(goods_id, page+"", pageSize+"");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_pinglun;
    }

}
