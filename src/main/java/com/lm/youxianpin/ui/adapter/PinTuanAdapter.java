/*
 * Lists open group-buy entries with a nickname, a remaining count and an avatar, and runs a
 * TimeCount2 countdown in each row's timer view. timeMap holds the countdown last started on each
 * TextView, so a rebind cancels it before starting the next, and cancelTimers stops every
 * countdown the map holds.
 */
package com.lm.youxianpin.ui.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodDetailsBean;
import com.lm.youxianpin.util.TimeCount2;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.HashMap;
import java.util.List;

public class PinTuanAdapter extends BaseQuickAdapter<GoodDetailsBean.GroupLogBean, BaseViewHolder> {
    /**
     * Keyed by TextView, so a recycled row has at most one live timer in the map.
     */
    private HashMap timeMap = new HashMap();

    public PinTuanAdapter(List<GoodDetailsBean.GroupLogBean> data) {
        super(R.layout.item_pintuan, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GoodDetailsBean.GroupLogBean item) {
        holder.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_size, item.getLeave_num() + "人");
        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), holder.getView(R.id.iv_head));

        TextView textView = holder.getView(R.id.tv_daojishi);
        TimeCount2 timeCount2 = (TimeCount2) timeMap.get(textView);
        if (timeCount2 != null) {
            timeCount2.cancel();
        }
        // group_end_time is multiplied by 1000L, so the arithmetic is done in long and cannot
        // overflow int; 120 becomes 120000L, and the step is 1000L.
        TimeCount2 timeCount = new TimeCount2(mContext, item.getGroup_end_time() * 1000L, 1000L, textView);
        timeCount.start();
        timeMap.put(textView, timeCount);
    }

    /**
     * Cancels the running countdowns; the screen calls it when it is destroyed.
     */
    public void cancelTimers() {
        for (Object timeCount : timeMap.values()) {
            ((TimeCount2) timeCount).cancel();
        }
    }
}
