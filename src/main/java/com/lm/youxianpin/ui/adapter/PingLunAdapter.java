/*
 * Binds each comment entry of a goods-detail record into an item_pinglun row. Each row shows the
 * nickname, the text and the avatar, which is loaded through ImageLoaderHelper, plus a nested
 * GridView of the comment's pictures. Tapping a picture opens ImagePreview on the same picture
 * list, starting at the tapped index, so grid positions and preview positions line up.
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
import com.lm.youxianpin.bean.GoodDetailsBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class PingLunAdapter extends BaseQuickAdapter<GoodDetailsBean.CommentDataBean, BaseViewHolder> {

    public PingLunAdapter(@Nullable List<GoodDetailsBean.CommentDataBean> data) {
        super(R.layout.item_pinglun, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodDetailsBean.CommentDataBean item) {

        helper.setText(R.id.tv_title, item.getNickname());
        helper.setText(R.id.tv_content, item.getContent());

        ImageLoaderHelper.getInstance().load(mContext, item.getAvatar(), helper.getView(R.id.iv_head));

        GridView gv = helper.getView(R.id.gridView);
        // A new ImgAdapter is built on every bind, so a recycled row shows only the current
        // comment's pictures.
        ImgAdapter adapter = new ImgAdapter(item.getImgs());
        gv.setAdapter(adapter);

        // The listener is replaced on each bind and holds this item, so a tap previews the
        // pictures of the comment now shown.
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
