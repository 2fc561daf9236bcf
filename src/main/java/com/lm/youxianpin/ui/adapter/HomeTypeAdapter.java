/*
 * Supplies the home category grid as a plain BaseAdapter, where each cell shows a title and a
 * round thumbnail. The list may be null and can be swapped later with setData.
 */
package com.lm.youxianpin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MainMessBean;
import com.lm.youxianpin.util.CircleImageView;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class HomeTypeAdapter extends BaseAdapter {

    private List<MainMessBean.CategoryListBean> data;

    Context context;

    public HomeTypeAdapter(Context context,List<MainMessBean.CategoryListBean> data) {
        this.data = data;
        this.context = context;
    }

    /**
     * Replaces the list reference rather than copying it, then asks the attached view to redraw.
     */
    public void  setData(List<MainMessBean.CategoryListBean> data){
        this.data = data;
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null list counts as zero cells.
        return data == null ? 0 : data.size();
    }



    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell cells apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A cell is inflated and its views are looked up only when no recycled view is offered.
        // Recycled views give back their holder through the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(),
                    R.layout.item_home_type, null);
            holder.tvTitle = convertView
                    .findViewById(R.id.tv_title);
            holder.iv_img = convertView.findViewById(R.id.iv_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(data.get(position).getTitle());
        ImageLoaderHelper.getInstance().load(context,data.get(position).getThumb(),holder.iv_img);
        return convertView;
    }

    /**
     * Caches the two child views of one cell so that rebinding skips findViewById.
     */
    private class ViewHolder {
        TextView tvTitle;
        CircleImageView iv_img;
    }

}
