/*
 * Feeds image addresses to a GridView. getCount sizes the grid from the list. getView inflates or
 * reuses a cell and has ImageLoaderHelper load the address at that position into the cell's iv_img
 * view.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lm.youxianpin.R;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

/**
 * The images of a review in a GridView: each cell shows one image address.
 */
public class ImgAdapter extends BaseAdapter {
    /**
     * Kept as passed in. A null list gives an empty grid through getCount.
     */
    private final List<String> imgs;

    public ImgAdapter(List<String> imgs) {
        this.imgs = imgs;
    }

    @Override
    public int getCount() {
        return imgs == null ? 0 : imgs.size();
    }

    @Override
    public Object getItem(int position) {
        return imgs.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is, and the load below then sets this position's picture
        // on it.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img_btn, parent, false);
        }
        ImageLoaderHelper.getInstance().load(parent.getContext(), imgs.get(position), convertView.findViewById(R.id.iv_img));
        return convertView;
    }
}
