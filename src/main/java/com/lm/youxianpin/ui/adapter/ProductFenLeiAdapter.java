/*
 * Lists each product spec group with its title and a nested RecyclerView of options drawn by
 * ProductFenLeiItemAdapter. Picking an option clears the select flag on every option of that
 * group, then sets it on the picked option. It then redraws the nested list and reports the
 * group's row position through OnBtnListener.onGuiGeClick. Selection is therefore single within a
 * group and is stored in the shared bean objects.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodDetailsBean;
import com.lm.youxianpin.util.MyLayoutManager;

import java.util.List;

public class ProductFenLeiAdapter extends BaseQuickAdapter<GoodDetailsBean.SpecBean, BaseViewHolder> {

    /**
     * Receives group-level selection callbacks and is set once in the constructor.
     */
    OnBtnListener listener;

    public ProductFenLeiAdapter(@Nullable List<GoodDetailsBean.SpecBean> data, OnBtnListener listener) {
        super(R.layout.item_product_fenlei, data);
        this.listener = listener;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoodDetailsBean.SpecBean item) {

        helper.setText(R.id.tv_title,item.getSpec_title());

        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // A new MyLayoutManager with auto-measure enabled is installed on each bind, so the nested
        // list measures itself by its content inside the outer row.
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);

        ProductFenLeiItemAdapter adapter = new ProductFenLeiItemAdapter(item.getItem());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

                // With options A, B and C and B tapped, all three are cleared and then B is set,
                // so exactly one stays selected.
                for(int i=0;i<item.getItem().size();i++){
                    item.getItem().get(i).setSelect(false);
                }

                item.getItem().get(position).setSelect(true);
                baseQuickAdapter.notifyDataSetChanged();
                // Reports the outer group's position, not the option index. The chosen option can
                // be read from the beans.
                listener.onGuiGeClick(helper.getAdapterPosition());

            }
        });


    }



    /**
     * Callback fired after an option in a group is picked, with that group's adapter position.
     */
    public interface OnBtnListener{
        void onGuiGeClick(int position);
    }

}
