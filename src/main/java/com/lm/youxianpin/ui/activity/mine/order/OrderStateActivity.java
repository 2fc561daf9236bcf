/*
 * Shows the tracking steps for one order. initData reads order_id from the intent, binds an
 * adapter over a list this activity owns, and asks OrderStatePresenter to fetch the logistics list
 * for that id. getData loads a result into that same list, refreshes the adapter, and shows an
 * empty view when nothing came back.
 */
package com.lm.youxianpin.ui.activity.mine.order;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.WuLiuListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.OrderStatePresenter;
import com.lm.youxianpin.ui.adapter.OrderStateAdapter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class OrderStateActivity extends XActivity<OrderStatePresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    OrderStateAdapter adapter;
    List<WuLiuListBean.ListBean> list = new ArrayList<>();
    private String order_id = "";
    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_state;
    }

    @Override
    public OrderStatePresenter newP() {
        return new OrderStatePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("订单状态");
        // Requires the launching intent to carry extras, since getExtras() is dereferenced
        // directly.
        order_id = getIntent().getExtras().getString("order_id");
        initAdapter();
        // initAdapter() runs first so the adapter exists before any result reaches getData().
        getP().getWuLiuList(order_id);
    }
    public void initAdapter(){
        adapter = new OrderStateAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }
    public void getData(WuLiuListBean wuLiuListBean){
        // The adapter was built on this same list object, so its contents are replaced in place
        // rather than swapping in a new list.
        list.clear();
        list.addAll(wuLiuListBean.getList());
        adapter.notifyDataSetChanged();
        // The empty view is installed only when the fetched list has no entries.
        if (list.size()<=0){
            adapter.setEmptyView(empty());
        }
    }
}
