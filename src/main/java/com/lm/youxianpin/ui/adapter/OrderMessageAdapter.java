/*
 * Binds each order message to a row showing the related order's title and thumbnail, a value after
 * an "x" prefix, and the message's creation time and content.
 */
package com.lm.youxianpin.ui.adapter;


import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MessageListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class OrderMessageAdapter extends BaseQuickAdapter<MessageListBean.ListBean, BaseViewHolder> {
    public OrderMessageAdapter(List<MessageListBean.ListBean> data) {
        super(R.layout.item_order_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MessageListBean.ListBean item) {

        holder.setText(R.id.tv_title, item.getOrder_title())
                .setText(R.id.tv_price, "x" + item.getOrder_price())
                .setText(R.id.tv_time, item.getCreate_time())
                .setText(R.id.tv_content, item.getContent());
        // The thumbnail comes from the order fields, not the message itself, and is loaded into
        // iv_head with the adapter's context.
        ImageLoaderHelper.getInstance().load(mContext, item.getOrder_thumb(), holder.getView(R.id.iv_head));
    }
}
