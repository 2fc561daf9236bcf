/*
 * Shows one HTML document chosen by the integer type extra. initData maps the type to one
 * InfoWebviewPresenter request. The public bean-taking methods below each take one HTML string out
 * of the bean they receive and render it in the WebView. The title bar shows topbar_title, and its
 * listener closes the screen for any action. Both extras have to be injected before initData runs.
 */
package com.lm.youxianpin.ui.jsweb;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.AboutUsEntity;
import com.lm.youxianpin.bean.CardInfoEntity;
import com.lm.youxianpin.bean.InstructionEntity;
import com.lm.youxianpin.bean.JiFenEntity;
import com.lm.youxianpin.bean.ServiceEntity;
import com.lm.youxianpin.bean.UtilsBean;
import com.lm.youxianpin.ui.jsweb.presenter.InfoWebviewPresenter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

@Route(path = "/mine/InfoWebviewActivity")
public class InfoWebviewActivity extends XActivity<InfoWebviewPresenter> {

    /**
     * Selects the document: only 111, 112, 113, 115, 116, 117 and 118 are handled, and any other
     * value, including the default 0, loads nothing.
     */
    @Autowired
    int type = 0;

    @BindView(R.id.title_bar)
    CommonTitleBar titlebar;
    @BindView(R.id.wv_info)
    WebView wvInfo;

    @Autowired
    String topbar_title = "";

    @Override
    public InfoWebviewPresenter newP() {
        return new InfoWebviewPresenter();
    }

    @SuppressLint("CheckResult")
    @Override
    public void initData(Bundle bundle) {
        titlebar.setListener((view, action, text) -> finish());
        titlebar.getCenterTextView().setText(topbar_title);

        // The title text is set before this chain, so an unmatched type still shows the title over
        // an empty WebView.
        if (type == 111){
            getP().getCardInfo();
        }else if (type == 112){
            //关于我们
            getP().getAboutUs();
        }else if (type == 113){
            //使用说明
            getP().getInstrution();
        }else if (type == 115){
            // 115 and 116 share getRegisterAgreement and differ only in the argument, 1 or 2.
            getP().getRegisterAgreement(1);
        }else if (type == 116){
            getP().getRegisterAgreement(2);
        }else if (type == 117){
            //服务协议
            getP().getServiceAgreement();
        }else if (type == 118){
            //资质证照
            getP().getZiZhiZhengZhao();
        }
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_info_webview;
    }


    public void getCardInfoSuccess(CardInfoEntity entity) {
        setWebView(entity.getCard_explain());
    }

    public void getAboutUsSuccess(AboutUsEntity entity) {
        setWebView(entity.getAbout_us());
    }

    public void getInstructionSuccess(InstructionEntity entity) {
        setWebView(entity.getExplain());
    }

    /**
     * Reads treaty, while getPrivacyAgreement reads privacy_agreement from the same JiFenEntity
     * type.
     */
    public void getRegisterAgreement(JiFenEntity entity) {
        setWebView(entity.getTreaty());
    }

    public void getPrivacyAgreement(JiFenEntity entity) {
        setWebView(entity.getPrivacy_agreement());
    }

    public void getServiceAgreement(ServiceEntity entity) {
        setWebView(entity.getTreaty());
    }

    /**
     * The HTML sits in a nested object, so getAgreement has to return non-null here.
     */
    public void getZiZhiZhengZhao(UtilsBean bean) {
        setWebView(bean.getAgreement().getCert_images());
    }

    private void setWebView(String s){
        Log.e("123123",s);
        // With a null base URL the content has no origin of its own, so relative links or images
        // inside s do not resolve; the string is rendered as text/html decoded as UTF-8.
        wvInfo.loadDataWithBaseURL(null,s,"text/html","UTF-8",null);
    }
}
