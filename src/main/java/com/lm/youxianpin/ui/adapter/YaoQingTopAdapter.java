/*
 * Feeds a BaseAdapter-backed AdapterView from a list of reward beans, inflating item_yaoqing_home
 * for each new row and writing each bean's text and money into it. setData swaps in a new list and
 * asks the view to redraw. getView reuses recycled rows through a ViewHolder kept in the view's
 * tag, so findViewById runs once per inflated row and not on every bind.
 */
package com.lm.youxianpin.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.YaoQingHomeBean;

import java.util.List;

public class YaoQingTopAdapter extends BaseAdapter {

    private List<YaoQingHomeBean.RewardListBean> data;
    Context context;

    public YaoQingTopAdapter(Context context, List<YaoQingHomeBean.RewardListBean> data) {
        this.data = data;
        this.context = context;
    }

    public void setData(List<YaoQingHomeBean.RewardListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be built before any data is set.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow a bean when setData reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            /* 提高listview的流畅度 */
            holder = new ViewHolder();
            convertView = View.inflate(parent.getContext(),R.layout.item_yaoqing_home,null);
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            holder.tv_money =  convertView.findViewById(R.id.tv_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(data.get(position).getText());
        holder.tv_money.setText(data.get(position).getMoney());
        return convertView;
    }

    private class ViewHolder {
        TextView tvTitle;
        TextView  tv_money;
    }

}
