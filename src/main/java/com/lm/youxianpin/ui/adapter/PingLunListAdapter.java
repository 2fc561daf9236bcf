/*
 * Binds each entry of a comment list into the same item_pinglun layout that the goods-detail
 * comments use. Each row shows the nickname, the text, the avatar loaded through
 * ImageLoaderHelper, and a nested GridView of pictures. A tap on a picture starts ImagePreview
 * with that entry's picture list at the tapped position, so the grid index picks the preview's
 * first image.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.PingLunListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class PingLunListAdapter extends BaseQuickAdapter<PingLunListBean.DataBean, BaseViewHolder> {

    public PingLunListAdapter(@Nullable List<PingLunListBean.DataBean> data) {
        super(R.layout.item_pinglun, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, PingLunListBean.DataBean item) {

        helper.setText(R.id.tv_title, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());

        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), helper.getView(R.id.iv_head));

        GridView gv = helper.getView(R.id.gridView);

        // The grid adapter is rebuilt for each bind so recycled rows do not keep another entry's
        // pictures.
        ImgAdapter adapter = new ImgAdapter(item.getImgs());
        gv.setAdapter(adapter);

        // Reset on every bind and bound to this item's picture list, so the preview and the grid
        // use the same list.
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ImagePreview.getInstance()
                        .setContext(mContext)
                        .setIndex(position)
                        .setImageList(item.getImgs())
                        .start();
            }
        });

    }
}
