/*
 * Fills item_team_list rows from TeamListBean.ListBean members. Nickname, mobile and creation time
 * are shown exactly as the bean returns them, and the avatar is loaded through ImageLoaderHelper
 * into iv_head; no clicks are wired.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TeamListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class TeamListAdapter extends BaseQuickAdapter<TeamListBean.ListBean, BaseViewHolder> {
    public TeamListAdapter(List<TeamListBean.ListBean> data) {
        super(R.layout.item_team_list,data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeamListBean.ListBean item) {
        helper.setText(R.id.tv_name,item.getNickname())
                .setText(R.id.tv_phone,item.getMobile())
                .setText(R.id.tv_time,item.getCreate_time());
        ImageLoaderHelper.getInstance().load(mContext,item.getAvatar(),helper.getView(R.id.iv_head));
    }
}
