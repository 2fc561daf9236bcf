/*
 * Binds each saved address to a row showing the short address, the full address, and the contact
 * name and phone number separated by spaces. A tap on the edit icon reports the row's position to
 * the OnBtnListener given at construction. The label badge appears only when the entry has a
 * label.
 */
package com.lm.youxianpin.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MyAddressListBean;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<MyAddressListBean.DataBean, BaseViewHolder> {

    OnBtnListener listener;

    public MyAddressAdapter(List<MyAddressListBean.DataBean> data,OnBtnListener listener) {
        super(R.layout.item_my_address, data);
        this.listener=listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyAddressListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getAddress())
                .setText(R.id.tv_address, item.getAll_address())
                .setText(R.id.tv_content, item.getName()+"   "+item.getMobile());
        helper.setOnClickListener(R.id.iv_edit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCarClick(helper.getAdapterPosition());
            }
        });
        TextView textView = helper.getView(R.id.tv_label);
        // Both branches set the visibility, so a recycled row that showed a label loses it for an
        // entry without one; TextUtils.isEmpty treats null and empty labels alike and hides the
        // badge.
        if (!TextUtils.isEmpty(item.getLabel())){
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getLabel());
        }else{
            textView.setVisibility(View.GONE);
        }
    }
    public interface OnBtnListener{
        void onCarClick(int position);
    }
}
