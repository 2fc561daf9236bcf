/*
 * Draws the left-hand category column, where the select flag of each item decides how its row
 * looks. A selected row shows the indicator line, a white background and the theme text color.
 * Other rows hide the line and use the f4 background and 111111 text.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TypeBean;

import java.util.List;

public class FenLeiLeftAdapter extends BaseQuickAdapter<TypeBean.ListBean,BaseViewHolder>{

    public FenLeiLeftAdapter(List<TypeBean.ListBean> data) {
        super(R.layout.item_type_left, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TypeBean.ListBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        TextView textView = helper.getView(R.id.tv_title);
        LinearLayout view = helper.getView(R.id.ll_all);
        TextView line = helper.getView(R.id.tv_line);
        // All three properties are set in both branches, so a recycled row fully reflects the
        // current item.
        if (item.getSelect()){
            line.setVisibility(View.VISIBLE);
            view.setBackgroundResource(R.color.white);
            textView.setTextColor(mContext.getResources().getColor(R.color.theme));
        }else {
            // GONE rather than INVISIBLE, so the line takes no space on rows that are not
            // selected.
            line.setVisibility(View.GONE);
            view.setBackgroundResource(R.color.f4);
            textView.setTextColor(mContext.getResources().getColor(R.color.color_111111));
        }
    }
}
