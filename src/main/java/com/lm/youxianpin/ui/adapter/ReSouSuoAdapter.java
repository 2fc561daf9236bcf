/*
 * Lists search-term strings in item_remen_sousuo rows and shows the iv_huomiao icon only on the
 * first two rows.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import java.util.List;

public class ReSouSuoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ReSouSuoAdapter(@Nullable List<String> data) {
        super(R.layout.item_remen_sousuo, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_title, item);
        ImageView img = helper.getView(R.id.iv_huomiao);

        // Rows at positions 0 and 1 show the icon and every other row hides it. The else branch
        // resets recycled rows that last showed it.
        if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
    }
}
