/*
 * Feeds MainFragment from two models. HomeModel supplies the main page data, the PinTuan times and
 * list, and cart adds. MineModel supplies the user's home info, an image record and coupon claims.
 * Every request is separate, and each successful result is handed to its own fragment method,
 * guarded by hasV(). No call here depends on another, so any order between them is left to the
 * fragment.
 */
package com.lm.youxianpin.ui.activity.home.presenter;

import com.lm.youxianpin.bean.MainMessBean;
import com.lm.youxianpin.bean.MineHomeBean;
import com.lm.youxianpin.bean.PinTuanListBean;
import com.lm.youxianpin.bean.PinTuanTimeBean;
import com.lm.youxianpin.bean.RedImgBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.fragment.MainFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;

public class MainPresenter extends XPresent<MainFragment> {

    public void getData(){
        HomeModel.getInstance().getHomeData(new SimpleCallBack<MainMessBean>() {
            @Override
            public void onSuccess(MainMessBean mainMessBean) {
                if(hasV()){
                    getV().setData(mainMessBean);
                }
            }

            // This override only calls super, so the base SimpleCallBack handling stays in place.
            // It is a hook for main-page failures that does not change what happens.
            @Override
            public void onError(ApiException e) {
                super.onError(e);
            }
        });
    }

    public void getPinTuanTime(){
        HomeModel.getInstance().getPinTuanTime(new SimpleCallBack<PinTuanTimeBean>() {
            @Override
            public void onSuccess(PinTuanTimeBean pinTuanTimeBean) {
                if(hasV()){
                    getV().setTimeMess(pinTuanTimeBean);
                }
            }
        });
    }

    /**
     * groupTimeId is forwarded alongside the paging Strings without any parsing or checks.
     */
    public void getPinTuanList(String groupTimeId,String page,String pageSize){
        HomeModel.getInstance().getPinTuanList(groupTimeId, page, pageSize, new SimpleCallBack<PinTuanListBean>() {
            @Override
            public void onSuccess(PinTuanListBean pinTuanListBean) {
                if(hasV()){
                    getV().setPinTuanList(pinTuanListBean);
                }
            }
        });
    }

    /**
     * addCar reports only a bare success to addCarSuccess, so the fragment gets no updated cart
     * data from this call.
     */
    public void addCar(String goodsId,String sku,String goodsNum){
        HomeModel.getInstance().addCar(goodsId, sku, goodsNum, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(hasV()){
                    getV().addCarSuccess();
                }
            }
        });
    }

    /**
     * MineHomeBean is loaded through MineModel rather than HomeModel and delivered to the
     * fragment's getMineHome.
     */
    public void getMineHome() {
        MineModel.getInstance().mineHomeMess(new SimpleCallBack<MineHomeBean>() {
            @Override
            public void onSuccess(MineHomeBean mineHomeBean) {
                if(hasV()){
                    getV().getMineHome(mineHomeBean);
                }
            }
        });
    }

    /**
     * The fixed "1" is passed to homeRedImg as its first argument, and the RedImgBean reply goes
     * to getImgSuccess.
     */
    public void getImgPath(){
        MineModel.getInstance().homeRedImg("1", new SimpleCallBack<RedImgBean>() {
            @Override
            public void onSuccess(RedImgBean redImgBean) {
                if(hasV()){
                    getV().getImgSuccess(redImgBean);
                }
            }
        });
    }

    public void lingYHQ(String couponId){
        MineModel.getInstance().lingYHQ(couponId, new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                if(hasV()){

                }
            }
        });
    }
}
