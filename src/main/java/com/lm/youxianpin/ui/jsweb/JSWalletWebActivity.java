/*
 * Hosts a web page and exposes a JSInteraction object to its script under the name "android".
 * Through it the page can read the access token, close the screen, trigger JsWebModel requests,
 * copy text, store activity ids and open other routes, and start a camera scan. Results of
 * asynchronous requests and scans flow back into the page by calling the page's global functions
 * energy, zanResult and setaccounts through mAgentWeb. The title bar inherited from WebAcitivity
 * is hidden, and the status bar is styled white with dark text.
 */
package com.lm.youxianpin.ui.jsweb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.youxianpin.R;
import com.vondear.rxtool.RxClipboardTool;
import com.vondear.rxtool.RxSPTool;

import org.json.JSONObject;

import health.lm.com.component_base.scan.ScanCallback;
import health.lm.com.component_base.scan.ScanResultEntity;
import health.lm.com.component_base.scan.ScanUtil;
import health.lm.com.component_base.webview.WebAcitivity;
import health.lm.com.data.App;
import health.lm.com.data.AppModel;
import health.lm.com.network.callback.SimpleCallBack;

@Route(path = "/entrance/JSWalletWebActivity")
public class JSWalletWebActivity extends WebAcitivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        // super.initData runs first, so the parent's setup is in place before the status bar and
        // title bar are changed.
        super.initData(savedInstanceState);
        mImmersionBar
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
        titlebar.setVisibility(View.GONE);
    }

    @Override
    protected void setJsInterface() {
        // The parent's interfaces are kept, and JSInteraction is added next to them; the page
        // reaches its methods under the name android.
        super.setJsInterface();
        mAgentWeb
                .getJsInterfaceHolder()
                .addJavaObject("android", new JSInteraction());
    }

    @Override
    protected void onResume() {
        LogUtils.d("重新载入");
        super.onResume();
    }

    public class JSInteraction {
        @JavascriptInterface
        public String token() {
            // The token is returned to the page as a plain string on each call, so the page always
            // gets the current value from App.getModel.
            return App.getModel().getAccess_token();
        }

        @JavascriptInterface
        public void back(){
            finish();
        }


        @JavascriptInterface
        public void energy(String newsId) {
            // The reply's energy_num is placed between single quotes, so the page's energy
            // function receives it as a string; for energy_num 5 the call is energy('5').
            JsWebModel.getInstance().energy(newsId, new SimpleCallBack<EnergyEntity>() {
                @Override
                public void onSuccess(EnergyEntity t) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("energy('" + t.getEnergy_num() + "')");
                }
            });
        }

        @JavascriptInterface
        public void downImg(String fileEntity) {//图片下载
            LogUtils.d("下载文件");
            Gson gson = new GsonBuilder()
                    .create();
            // fileEntity has to be JSON matching DownFileEntity's fields; Gson fills them by name
            // and leaves absent ones unset.
            DownFileEntity entity = gson.fromJson(fileEntity,DownFileEntity.class);
            JsWebModel.getInstance().downLoad(entity,context,linearLayout);
        }

        @JavascriptInterface
        public void zan(String newsId) {//点赞
            JsWebModel.getInstance().zan(newsId, new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object t) {
                    // The page's zanResult is called without arguments; it only learns that the
                    // request succeeded.
                    mAgentWeb.getJsAccessEntrace().quickCallJs("zanResult()");
                }
            });
        }

        @JavascriptInterface
        public void copy(String code) {//复制
            // The text goes to the system clipboard, and the toast is shown whatever the copied
            // text was.
            RxClipboardTool.copyText(context,code);
            ToastUtils.showShort("复制成功");
        }

        @JavascriptInterface
        public void activityJoin(String activityId) {
            // The id is both saved in shared preferences under AppModel.my_activity_id and passed
            // as the "id" extra to the pay route.
            RxSPTool.putString(context,AppModel.my_activity_id,activityId);
            withValueActivity("/payorder/ActivityPayActivity")
                    .withString("id",activityId)
                    .navigation();
        }

        @JavascriptInterface
        public void viewQRCode(String activityId) {
            // Same pattern as activityJoin, but the route opened is the QR code screen.
            RxSPTool.putString(context,AppModel.my_activity_id,activityId);
            withValueActivity("/acitivity/QrCodeActivity")
                    .withString("id",activityId)
                    .navigation();
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        public void capture() {//扫码
            LogUtils.d("扫码");
            // Camera and vibrate permissions are requested together, and aBoolean is true only if
            // both are granted; otherwise nothing happens and the page gets no reply.
            rxPermissions.request(Manifest.permission.CAMERA,Manifest.permission.VIBRATE)
                    .subscribe((aBoolean -> {
                        if (aBoolean) ScanUtil.getInstance().homeNavScan(context,new ScanCallback() {
                            @Override
                            public void result(String content) {
                                // A null scan result is dropped, so setaccounts is never called
                                // with null. Otherwise JSONObject.quote wraps the text, so a scan
                                // of ab"c reaches the page as setaccounts("ab\"c").
                                if (content == null)
                                    return;
                                // scanned text is passed as an escaped JS string literal
                                mAgentWeb.getJsAccessEntrace().quickCallJs("setaccounts(" + JSONObject.quote(content) + ")");
                            }
                            // The entity-based result is ignored; only the string overload
                            // forwards scans to the page.
                            @Override
                            public void result(ScanResultEntity entity) {

                            }
                        });
                    }));
        }


    }
}
