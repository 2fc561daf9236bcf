/*
 * Shows a paged, pull-to-refresh list of order messages; tapping one opens OrderDetailsActivity
 * for its order id. initData builds the adapter, stores the refresh layout, RecyclerView and
 * adapter in the XListActivity base fields, and then calls super.initData. The base calls
 * loadListData with a page number and size, the presenter fetches that page, and getData receives
 * it. notifyData uses the page length to decide whether more pages can load, and replaces or
 * appends rows depending on isRefresh.
 */
package com.lm.youxianpin.ui.activity.mine.message;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MessageListBean;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;
import com.lm.youxianpin.ui.activity.mine.presenter.OrderMessagePresenter;
import com.lm.youxianpin.ui.adapter.OrderMessageAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageActivity  extends XListActivity<OrderMessagePresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;


    OrderMessageAdapter mPageAdapter;

    List<MessageListBean.ListBean> list = new ArrayList<>();
    private String type = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_price_list;
    }

    @Override
    public OrderMessagePresenter newP() {
        return new OrderMessagePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("订单消息");
        // initAdapter must run first; otherwise mPageAdapter is still null when it is copied into
        // adapter.
        initAdapter();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);

    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    public void initAdapter() {
        mPageAdapter = new OrderMessageAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);
        // A message opens the order it tells of, as a row of the order list does.
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                Bundle bundle = new Bundle();
                // Reads from the adapter's data, not from list. After a load-more, list holds only
                // the latest page while the adapter holds every row, so indexing list by pos would
                // pick the wrong message or go out of range.
                bundle.putString("order_id", mPageAdapter.getData().get(pos).getOrder_id());
                gotoActivity(OrderDetailsActivity.class, false, bundle);
            }
        });
    }

    @Override
    public void loadListData(boolean isFrist, Object obj, int page, int pageSize) {
        // Page and size go to the presenter as strings. This screen passes type "2", while
        // XTMessageActivity passes "1" in the same call.
        getP().getData("2",""+page,""+pageSize);
    }

    public void getData(MessageListBean data) {
        // Replaces the field with just this page; the accumulated rows live in the adapter.
        list = data.getList();

        if (isRefresh){
            // Load-more is switched on only by a refresh that returned a full page. For example,
            // with pageSize 10, a first page of 10 rows turns it on, while 6 rows means there is
            // nothing more to fetch.
            if(list != null && list.size()>=pageSize){
                initLoadMore();
            }
        }

        notifyData();
    }

    private void notifyData() {
        // A null page stops the refresh animation as failed and leaves the shown rows unchanged.
        if (list == null) {
            srlLayout.finishRefresh(false);
            return;
        }
        // A short page marks the end of the data, and a full page lets the next load-more proceed.
        // For example, with pageSize 10, 7 rows give loadMoreEnd and 10 rows give
        // loadMoreComplete.
        if (list.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        // A refresh replaces all rows; a load-more appends this page after them.
        if (isRefresh) {
            mPageAdapter.setNewData(list);
        } else {
            mPageAdapter.addData(list);
        }
        if (list.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }

        // The refresh indicator is closed as successful half a second later, on the thread that
        // created this Handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

}
