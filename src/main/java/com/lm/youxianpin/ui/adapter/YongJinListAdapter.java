/*
 * Binds each YongJinListBean.ListBean into an item_price_list row: nickname, creation time, extra
 * text and money go into four text views, and the avatar value is passed to ImageLoaderHelper with
 * the head image view as the target.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.YongJinListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class YongJinListAdapter extends BaseQuickAdapter<YongJinListBean.ListBean, BaseViewHolder> {
    public YongJinListAdapter(List<YongJinListBean.ListBean> data) {
        super(R.layout.item_price_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, YongJinListBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getNickname()).setText(R.id.tv_time,item.getCreate_time()).setText(R.id.tv_type,item.getExtra()).setText(R.id.tv_money,item.getMoney());
        ImageLoaderHelper.getInstance().load(mContext,item.getAvatar(),helper.getView(R.id.iv_head));
    }
}
