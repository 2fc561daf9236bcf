/*
 * Plain BaseAdapter that lists SubMaterialsBean entries as title and dose rows in the shared
 * item_shipu_wenzi layout. getView inflates a row only when no recycled view is offered and stores
 * its two TextViews in a holder kept in the view's tag. setData replaces the list and notifies the
 * list view, which then asks again for its count and rows.
 */
package com.lm.youxianpin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CaiPuDetailsBean;

import java.util.List;

public class ShiPuFu2Adapter extends BaseAdapter {

    Context context;
    /**
     * Null is allowed and makes getCount return 0.
     */
    private List<CaiPuDetailsBean.SubMaterialsBean> data;


    public ShiPuFu2Adapter(Context context, @Nullable List<CaiPuDetailsBean.SubMaterialsBean> data) {
        this.data = data;
        this.context = context;
    }


    /**
     * Swapping in null clears the list; any other list replaces the old reference and triggers a
     * refresh.
     */
    public void setData(@Nullable List<CaiPuDetailsBean.SubMaterialsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        // Indexes the list directly, so a position at or beyond getCount throws.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // All rows share id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Passing a null root means the inflated row is not attached here; the list view
            // attaches it on return.
            convertView = View.inflate(parent.getContext(), R.layout.item_shipu_wenzi, null);//加载item的布局

            viewHolder.tvTitle = convertView.findViewById(R.id.tv_title);
            viewHolder.tv_liang = convertView.findViewById(R.id.tv_liang);

            convertView.setTag(viewHolder);
        } else {
            // Reuses the holder saved on first inflation, so no lookups are repeated.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        viewHolder.tvTitle.setText(data.get(position).getTitle());
        viewHolder.tv_liang.setText(data.get(position).getDose());

        return convertView;
    }

    /**
     * Holds the row's title and dose views for reuse across recycled rows.
     */
    private class ViewHolder {
        TextView tvTitle, tv_liang;
    }
}
