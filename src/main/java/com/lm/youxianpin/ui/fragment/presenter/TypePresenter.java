package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.bean.TypeBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.fragment.FenLeiFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TypePresenter extends XPresent<FenLeiFragment> {

    public void getLeftMess(String cate_id){
        HomeModel.getInstance().getType(cate_id, new SimpleCallBack<TypeBean>() {
            @Override
            public void onSuccess(TypeBean t) {
                if (hasV()){
                    getV().setLeftData(t);
                }
            }
        });
    }

    public void getRight(String page,String keywords,String orderId,String category_id,String is_recommend,String version_id){
        HomeModel.getInstance().getGoodList(page, keywords, orderId, category_id, is_recommend, version_id, new SimpleCallBack<GoodListBean>() {
            @Override
            public void onSuccess(GoodListBean t) {
                if (hasV()){
                    getV().setGoodList(t);
                }
            }
        });
    }

    public void addCar(String good_id,String type,String goods_num){
        HomeModel.getInstance().addCar(good_id, type, goods_num, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object t) {
                if (hasV()){
                    getV().addCarSuccess();
                }
            }
        });
    }

}
