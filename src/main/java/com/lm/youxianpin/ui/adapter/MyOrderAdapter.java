/*
 * Binds each order to a card showing the order number, the amount paid, the status text, a nested
 * list of its goods, and up to four action buttons chosen by the status code. Button taps go to
 * the onBtnListener as the row position, and tapping any goods row opens OrderDetailsActivity for
 * the whole order. An unpaid order with time left gets a TimeCount3 countdown on the red button.
 * timeMap keeps one countdown per button view, so a recycled card cancels its old countdown before
 * it is rebound.
 */
package com.lm.youxianpin.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.OrderListBean;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;
import com.lm.youxianpin.util.TimeCount3;

import java.util.HashMap;
import java.util.List;

public class MyOrderAdapter extends BaseQuickAdapter<OrderListBean.ListBean, BaseViewHolder> {

    onBtnListener listener;
    /**
     * A raw map from a card's red-button TextView to the TimeCount3 last started on it. Entries
     * are overwritten, not removed, as views are rebound.
     */
    private HashMap timeMap = new HashMap();

    public MyOrderAdapter(List<OrderListBean.ListBean> data, onBtnListener listener) {
        super(R.layout.item_my_order, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListBean.ListBean item) {
        helper.setText(R.id.tv_no, "订单编号：" + item.getOrder_sn())
                .setText(R.id.tv_shifukuan, "￥" + item.getMoney())
                .setText(R.id.tv_type, item.getStatus_text());

        TextView tv_left1 = helper.getView(R.id.tv_left1);
        TextView tv_left2 = helper.getView(R.id.tv_left2);
        TextView tv_left3 = helper.getView(R.id.tv_left3);
        TextView tv_btn_red = helper.getView(R.id.tv_btn_red);
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new layout manager and a new OrderGoodAdapter are built on every bind, so the nested
        // list always holds this order's goods along with its id and status, which
        // OrderGoodAdapter uses to decide when to offer a review.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        OrderGoodAdapter adapter = new OrderGoodAdapter(item.getGoods_data(), item.getId(), item.getStatus());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // item is the outer order captured by the closure, so every goods row in a card
                // opens the same order's details, and the nested position is ignored.
                Bundle bundle = new Bundle();
                bundle.putString("order_id", item.getId());
                Intent intent = new Intent(mContext, OrderDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        LinearLayout ll_yaoqing = helper.getView(R.id.ll_yaoqing);

        // stop the countdown left on this recycled view, whatever this order's status
        TimeCount3 previousCount = (TimeCount3) timeMap.get(tv_btn_red);
        // Without this cancel, the old timer would keep running against the reused button while it
        // shows a different order.
        if (previousCount != null) {
            previousCount.cancel();
        }

        // Every branch sets the visibility of all four buttons, so a recycled card never keeps the
        // buttons of the order it showed before. tv_left3 gets no text here and keeps the layout's
        // text.
        switch (item.getStatus()) {
            case "0":
                tv_btn_red.setVisibility(View.VISIBLE);
                tv_btn_red.setText("去支付");
                tv_left1.setVisibility(View.VISIBLE);
                tv_left1.setText("取消订单");
                tv_left2.setVisibility(View.GONE);
                tv_left3.setVisibility(View.GONE);
                // Only status "0" with over_time above zero gets a countdown. The value is scaled
                // by 1000 before it goes to TimeCount3 with a step of 1000; an over_time of 90
                // becomes 90000.
                if (item.getOver_time() > 0) {
                    TimeCount3 timeCount3 = new TimeCount3(mContext, item.getOver_time() * 1000, 1000, tv_btn_red);
                    timeCount3.start();
                    timeMap.put(tv_btn_red, timeCount3);
                    tv_btn_red.setVisibility(View.VISIBLE);
                    tv_left1.setVisibility(View.VISIBLE);

                } else {//超时不显示
                    TextView tv_type = helper.getView(R.id.tv_type);
                    tv_type.setText("订单已取消");
                    tv_btn_red.setVisibility(View.GONE);
                    tv_left1.setVisibility(View.GONE);
                }
                break;
            case "1":
                tv_left2.setVisibility(View.VISIBLE);
                tv_left2.setText("申请退款");
                tv_btn_red.setVisibility(View.GONE);
                tv_left1.setVisibility(View.GONE);
                // The third button appears only when the order carries a group id that is not
                // null, empty or "0".
                if (TextUtils.isEmpty(item.getGroup_id()) || "0".equals(item.getGroup_id())) {
                    tv_left3.setVisibility(View.GONE);
                } else {
                    tv_left3.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                tv_left2.setVisibility(View.VISIBLE);
                tv_left2.setText("申请退款");
                tv_btn_red.setVisibility(View.GONE);
                tv_left1.setVisibility(View.GONE);
                tv_left3.setVisibility(View.GONE);
                break;
            case "3":
                tv_left2.setVisibility(View.VISIBLE);
                tv_left2.setText("申请退款");
                tv_left1.setVisibility(View.VISIBLE);
                tv_left1.setText("查看配送");
                tv_btn_red.setVisibility(View.VISIBLE);
                tv_btn_red.setText("确定收货");
                tv_left3.setVisibility(View.GONE);
                break;
            case "4":
                tv_left2.setVisibility(View.VISIBLE);
                tv_left2.setText("申请退款");
                tv_btn_red.setVisibility(View.VISIBLE);
                tv_btn_red.setText("取货码");
                tv_left1.setVisibility(View.GONE);
                tv_left3.setVisibility(View.GONE);
                break;
            case "5":
                tv_left2.setVisibility(View.VISIBLE);
                tv_left2.setText("申请退款");
                tv_btn_red.setVisibility(View.GONE);
                tv_left1.setVisibility(View.GONE);
                tv_left3.setVisibility(View.GONE);
                break;
            default:
                tv_btn_red.setVisibility(View.GONE);
                tv_left1.setVisibility(View.GONE);
                tv_left2.setVisibility(View.GONE);
                tv_left3.setVisibility(View.GONE);
                break;
        }

        // The handlers are registered again on every bind and read the position at click time. The
        // listener must look up the order's status itself to know which action the button was
        // showing.
        helper.setOnClickListener(R.id.tv_left1, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeft1Click(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.tv_left2, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeft2Click(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.tv_left3, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLeft3Click(helper.getAdapterPosition());
            }
        });
        helper.setOnClickListener(R.id.tv_btn_red, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onRightClick(helper.getAdapterPosition());
            }
        });
    }

    public interface onBtnListener {
        void onLeft1Click(int position);

        void onLeft2Click(int position);

        void onLeft3Click(int position);

        void onRightClick(int position);
    }

}
