/*
 * Loads the team list for MyTeamActivity through HomeModel.myTeamList and passes the TeamListBean
 * to the activity's getData.
 */
package com.lm.youxianpin.ui.activity.mine.presenter;

import com.lm.youxianpin.bean.TeamListBean;
import com.lm.youxianpin.model.HomeModel;
import com.lm.youxianpin.ui.activity.mine.fenxiao.MyTeamActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

public class TeamPresenter extends XPresent<MyTeamActivity> {
    /**
     * Takes no paging arguments. The result is delivered only while hasV() returns true, and this
     * presenter makes no view call on failure.
     */
    public void getData(){
        HomeModel.getInstance().myTeamList(new SimpleCallBack<TeamListBean>() {
            @Override
            public void onSuccess(TeamListBean t) {
                if (hasV()){
                    getV().getData(t);
                }
            }
        });
    }
}
