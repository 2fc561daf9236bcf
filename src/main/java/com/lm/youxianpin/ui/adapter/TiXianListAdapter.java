/*
 * Fills item_price_list rows from TiXianListBean.ListBean records with name, creation time, amount
 * and avatar. The status code is turned into a text label in tv_type.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TiXianListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TiXianListAdapter extends BaseQuickAdapter<TiXianListBean.ListBean, BaseViewHolder> {
    public TiXianListAdapter(List<TiXianListBean.ListBean> data) {
        super(R.layout.item_price_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TiXianListBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_time,item.getCreate_time())
                .setText(R.id.tv_money,item.getMoney());
        // "0" gives 待处理 (pending), "1" gives 已通过 (approved) and "2" gives 已驳回 (rejected). Any
        // other status, null included, sets no text, so tv_type keeps what it held before, such as
        // a recycled row's earlier label.
        if("0".equals(item.getStatus())){
            helper.setText(R.id.tv_type,"待处理");
        }else if("1".equals(item.getStatus())){
            helper.setText(R.id.tv_type,"已通过");
        }else if("2".equals(item.getStatus())){
            helper.setText(R.id.tv_type,"已驳回");
        }
        ImageLoaderHelper.getInstance().load(mContext,item.getAvatar(),helper.getView(R.id.iv_head));
    }
}
