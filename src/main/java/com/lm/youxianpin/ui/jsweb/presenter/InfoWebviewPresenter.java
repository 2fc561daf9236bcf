/*
 * Each method sends one MineModel request. When it succeeds, the parsed entity goes unchanged to
 * the matching InfoWebviewActivity callback. Every callback first checks hasV(), so a reply that
 * comes back when no view is attached is dropped. The activity picks which method to call.
 */
package com.lm.youxianpin.ui.jsweb.presenter;

import com.lm.youxianpin.bean.AboutUsEntity;
import com.lm.youxianpin.bean.CardInfoEntity;
import com.lm.youxianpin.bean.InstructionEntity;
import com.lm.youxianpin.bean.JiFenEntity;
import com.lm.youxianpin.bean.ServiceEntity;
import com.lm.youxianpin.bean.UtilsBean;
import com.lm.youxianpin.model.MineModel;
import com.lm.youxianpin.ui.jsweb.InfoWebviewActivity;

import health.lm.com.component_base.base.mvp.contract.XPresent;
import health.lm.com.network.callback.SimpleCallBack;

/**
 * Loads the HTML text of each info page InfoWebviewActivity shows, picked by its "type".
 * Only success reaches the view.
 */
public class InfoWebviewPresenter extends XPresent<InfoWebviewActivity> {

    /**
     * Card information; the entity goes to getCardInfoSuccess as received.
     */
    public void getCardInfo() {
        MineModel.getInstance().cardInfo(new SimpleCallBack<CardInfoEntity>() {
            @Override
            public void onSuccess(CardInfoEntity entity) {
                // Skips the view call when no view is attached, so a late reply does not reach a
                // closed screen.
                if (hasV()) {
                    getV().getCardInfoSuccess(entity);
                }
            }
        });
    }

    public void getAboutUs() {
        MineModel.getInstance().aboutUs(new SimpleCallBack<AboutUsEntity>() {
            @Override
            public void onSuccess(AboutUsEntity entity) {
                if (hasV()) {
                    getV().getAboutUsSuccess(entity);
                }
            }
        });
    }

    public void getInstrution() {
        MineModel.getInstance().instructions(new SimpleCallBack<InstructionEntity>() {
            @Override
            public void onSuccess(InstructionEntity entity) {
                if (hasV()) {
                    getV().getInstructionSuccess(entity);
                }
            }
        });
    }

    /**
     * One request carries both texts: 1 shows the registration agreement, 2 the privacy agreement.
     */
    public void getRegisterAgreement(int which) {
        // which is captured by the callback. 1 sends the reply to getRegisterAgreement, and any
        // other value, not only 2, sends it to getPrivacyAgreement. For example, which = 0 shows
        // the privacy text.
        MineModel.getInstance().getRegisterAgreement(new SimpleCallBack<JiFenEntity>() {
            @Override
            public void onSuccess(JiFenEntity entity) {
                // Checked once, before choosing either callback.
                if (!hasV()) {
                    return;
                }
                if (which == 1) {
                    getV().getRegisterAgreement(entity);
                } else {
                    getV().getPrivacyAgreement(entity);
                }
            }
        });
    }

    public void getServiceAgreement() {
        MineModel.getInstance().service(new SimpleCallBack<ServiceEntity>() {
            @Override
            public void onSuccess(ServiceEntity entity) {
                if (hasV()) {
                    getV().getServiceAgreement(entity);
                }
            }
        });
    }

    /**
     * The licence images come with the agreement links (cert_images).
     */
    public void getZiZhiZhengZhao() {
        // Uses the getXieYi request, which returns a UtilsBean; the view takes the licence images
        // from it.
        MineModel.getInstance().getXieYi(new SimpleCallBack<UtilsBean>() {
            @Override
            public void onSuccess(UtilsBean bean) {
                if (hasV()) {
                    getV().getZiZhiZhengZhao(bean);
                }
            }
        });
    }
}
