/*
 * Fills item_select_address rows from PoiItem search results, with the place title in tv_title and
 * an address line in tv_content.
 */
package com.lm.youxianpin.ui.adapter;

import androidx.annotation.Nullable;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;

import java.util.List;

public class XuanZhiAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public XuanZhiAdapter(@Nullable List<PoiItem> data) {
        super(R.layout.item_select_address, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {
        helper.setText(R.id.tv_title, item.getTitle());
        // City name, area name and snippet are joined with no separator, so "A", "B" and "C" give
        // "ABC".
        helper.setText(R.id.tv_content, item.getCityName() + item.getAdName() + item.getSnippet());
    }
}
