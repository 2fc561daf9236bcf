/*
 * Shows the wallet detail list as pages that can be refreshed and extended. The base list activity
 * drives paging through loadListData, which asks the presenter for a page. Results come back
 * through getListSuccess, which stores the page in list. notifyData then either replaces or
 * appends the adapter's rows and settles the load-more and refresh indicators.
 */
package com.lm.youxianpin.ui.activity.mine.price;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.PriceListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.PriceListPresenter;
import com.lm.youxianpin.ui.adapter.PriceMXListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包明细
 */
public class PriceListActivity extends XListActivity<PriceListPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;

    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    PriceMXListAdapter mPageAdapter;

    @OnClick({R.id.iv_title_left})
    public void toBack() {
        finish();
    }

    @Override
    public PriceListPresenter newP() {
        return new PriceListPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("钱包明细");

        // initAdapter has to run before mPageAdapter is copied into the inherited adapter field,
        // or that field would be null. All three inherited fields are assigned before
        // super.initData runs.
        initAdapter();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);

    }

    public void initAdapter(){
        // The adapter starts on the empty list from the field initializer, which has already run
        // by this point.
        mPageAdapter = new PriceMXListAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
    }

    @Override
    public void loadListData(boolean isRefresh, Object lastItemId, int page, int pageSize) {
        // The page number and size are passed to the presenter as strings, for example 2 and 10
        // become "2" and "10".
        getP().getData(page + "", pageSize + "");
    }
    List<PriceListBean.ListBean> list = new ArrayList<>();
    public void getListSuccess(PriceListBean bean) {
        // list is replaced by the new page rather than added to, so it only ever holds the latest
        // response and can be null.
        list = bean.getList();
        // Load-more is set up only after a refresh that returned a full page. For example, with
        // pageSize 10 a refresh that returns 10 rows enables it, and one that returns 7 does not.
        if (isRefresh && list != null && list.size()>=pageSize){
            initLoadMore();
        }
        notifyData();
    }



    private void notifyData(){
        // A null list leaves the adapter untouched and finishes the refresh indicator.
        if(list == null) {
            srlLayout.finishRefresh(false);
            return;
        }
        if(list.size() < pageSize){
            mPageAdapter.loadMoreEnd(false);
        }else{
            mPageAdapter.loadMoreComplete();
        }
        if(isRefresh){
            mPageAdapter.setNewData(list);
        }else{
            mPageAdapter.addData(list);
        }
        if(list.size() <= 0){
            mPageAdapter.setEmptyView(empty());
        }
        // The refresh indicator is finished 500 ms later on the Handler of the current thread, so
        // this must run on a thread that has a Looper.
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
