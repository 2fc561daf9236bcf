/*
 * Renders the same account beans with the same rules as ZhangHaoDialogAdapter, but into
 * item_zhanghao_list rows: account and name joined by four spaces, an icon chosen by type code,
 * and a circle image chosen by the select flag.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ZhangHaoListBean;

import java.util.List;

public class ZhangHaoManageAdapter extends BaseQuickAdapter<ZhangHaoListBean.ListBean, BaseViewHolder> {
    public ZhangHaoManageAdapter(List<ZhangHaoListBean.ListBean> data) {
        super(R.layout.item_zhanghao_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ZhangHaoListBean.ListBean item) {
        helper.setText(R.id.tv_no,item.getAccount()+"    "+item.getName());
        ImageView iv_img=helper.getView(R.id.iv_img);
        ImageView iv_click=helper.getView(R.id.iv_click);
        if("1".equals(item.getType())){
            iv_click.setImageResource(R.mipmap.icon_pay_wx);
        }else if("2".equals(item.getType())){
            iv_click.setImageResource(R.mipmap.icon_pay_zhifubao);
        }else if("3".equals(item.getType())){
            iv_click.setImageResource(R.mipmap.icon_pay_yue);
        }
        // Both branches set an image, so a recycled row never keeps the previous row's selection
        // look.
        if(item.getSelect()){
            iv_img.setImageResource(R.mipmap.rb_cir_click);
        }else{
            iv_img.setImageResource(R.mipmap.rb_cir);
        }
    }
}
