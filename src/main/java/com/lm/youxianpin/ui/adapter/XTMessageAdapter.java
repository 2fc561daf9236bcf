/*
 * Fills item_xt_message rows from MessageListBean.ListBean entries, showing title, creation time
 * and content exactly as the bean returns them. Nothing is formatted and no clicks are wired, so
 * the adapter only displays.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MessageListBean;

import java.util.List;

public class XTMessageAdapter extends BaseQuickAdapter<MessageListBean.ListBean, BaseViewHolder> {
    public XTMessageAdapter(List<MessageListBean.ListBean> data) {
        super(R.layout.item_xt_message,data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageListBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_time,item.getCreate_time())
                .setText(R.id.tv_content,item.getContent());


    }
}
