/*
 * Shows cart items with a selection marker, thumbnail, title, spec, price and quantity. The plus
 * and minus icons do not change the quantity themselves: they report the row position to the
 * MyInterface passed in, which must be non-null.
 */
package com.lm.youxianpin.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CarListBean;

import health.lm.com.component_base.helper.ImageLoaderHelper;

import java.util.List;

public class CarAdapter extends BaseQuickAdapter<CarListBean.ListBean,BaseViewHolder>{

    MyInterface listener;


    public CarAdapter(List<CarListBean.ListBean> data,MyInterface myInterface) {
        super(R.layout.item_my_car, data);
        this.listener = myInterface;
    }

    /**
     * The receiver of increment and decrement taps, identified by adapter position.
     */
    public interface MyInterface{
        void toAdd(int pos);
        void toJian(int pos);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CarListBean.ListBean item) {
        ImageView img = helper.getView(R.id.iv_select);
        if (item.getSelect()){
            img.setImageResource(R.mipmap.rb_cir_click);
        }else {
            img.setImageResource(R.mipmap.rb_cir);
        }
        ImageView iv_head = helper.getView(R.id.iv_head);
        ImageLoaderHelper.getInstance().load(mContext ,item.getThumb(),iv_head);
        helper.setText(R.id.tv_title,item.getTitle()).
                setText(R.id.tv_guige,item.getSpec_title()).
                setText(R.id.tv_price,"￥"+item.getPrice());
        TextView et_size = helper.getView(R.id.et_size);
        // The quantity is prefixed with an empty string so that it becomes text and is not treated
        // as a resource id.
        et_size.setText(""+item.getNum());
        ImageView jian= helper.getView(R.id.iv_jian);
        ImageView add= helper.getView(R.id.iv_add);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not when the row is bound, so it
                // stays correct after rows move.
                listener.toAdd(helper.getAdapterPosition());
            }
        });
        jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Decrement is reported only while the quantity is above 1. A row at 1 ignores the
                // minus tap, so the quantity never goes below 1 through this path.
                if (item.getNum()>1){
                    listener.toJian(helper.getAdapterPosition());
                }
            }
        });
    }
}
