/*
 * Requests the MineHomeBean through the MineModel singleton and passes it to MineFragment.getData,
 * but only while the fragment is still attached when the reply comes back.
 */
package com.lm.youxianpin.ui.fragment.presenter;

import com.lm.youxianpin.bean.MineHomeBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.fragment.MineFragment;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class MinePresenter extends XPresent<MineFragment> {

    public void getData(){
        MineModel.getInstance().mineHomeMess(new SimpleCallBack<MineHomeBean>() {
            @Override
            public void onSuccess(MineHomeBean t) {
                if (hasV()){
                    getV().getData(t);
                }
            }
        });
    }


}
