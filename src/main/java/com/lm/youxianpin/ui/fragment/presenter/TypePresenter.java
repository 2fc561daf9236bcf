/*
 * Feeds FenLeiFragment with two lists and one cart action. getLeftMess loads a TypeBean for the
 * left side, getRight loads a filtered, paged GoodListBean for the right side, and addCar adds an
 * item. Each reply is delivered only while the fragment is attached.
 */
package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.bean.TypeBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.fragment.FenLeiFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TypePresenter extends XPresent<FenLeiFragment> {

    public void getLeftMess(String type){
        HomeModel.getInstance().getType(type, new SimpleCallBack<TypeBean>() {
            @Override
            public void onSuccess(TypeBean t) {
                if (hasV()){
                    getV().setLeftData(t);
                }
            }
        });
    }

    /**
     * All six filters are strings forwarded in the order HomeModel.getGoodList takes them; because
     * they share one type, swapping two arguments would still compile but send the wrong filter.
     */
    public void getRight(String title,String category_id,String sort,String is_new_member,String page,String page_size){
        HomeModel.getInstance().getGoodList(title, category_id, sort, is_new_member, page, page_size, new SimpleCallBack<GoodListBean>() {
            @Override
            public void onSuccess(GoodListBean t) {
                if (hasV()){
                    getV().setGoodList(t);
                }
            }
        });
    }

    /**
     * The reply is discarded, and addCarSuccess only signals completion.
     */
    public void addCar(String goods_id,String sku,String goods_num){
        HomeModel.getInstance().addCar(goods_id, sku, goods_num, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().addCarSuccess();
                }
            }
        });
    }

}
