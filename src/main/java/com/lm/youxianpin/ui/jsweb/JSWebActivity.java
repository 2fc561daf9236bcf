/*
 * Shows a web page and exposes an "android" JavaScript bridge whose methods let the page start map
 * navigation, read the access token, copy text, scan a code, join an activity, download a file,
 * and send like or energy requests. Results of asynchronous work go back to the page as calls to
 * named JS functions through quickCallJs. Each resume tags the page URL with is_app and the user's
 * uid and reloads it. When the autowired type is 1, the title bar's right button asks the page to
 * run its share function.
 */
package com.lm.youxianpin.ui.jsweb;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.vondear.rxtool.RxClipboardTool;
import com.vondear.rxtool.RxSPTool;

import health.lm.com.component_base.scan.ScanCallback;
import health.lm.com.component_base.scan.ScanResultEntity;
import health.lm.com.component_base.scan.ScanUtil;
import health.lm.com.component_base.webview.WebAcitivity;
import health.lm.com.data.App;
import health.lm.com.data.AppModel;
import health.lm.com.network.callback.SimpleCallBack;

@Route(path = "/entrance/JSWebActivity")
public class JSWebActivity extends WebAcitivity {

    /**
     * Filled from the "type" intent extra by the autowired injector; the value 1 turns on the
     * share-button handling in initData.
     */
    @Autowired
    int type;

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        // Runs after super.initData so titlebar and mAgentWeb have been set up; for any other type
        // this method sets no listener.
        if (type == 1 && null != titlebar) {
            titlebar.setListener((view, action, extra) -> {
                if (action == CommonTitleBar.ACTION_RIGHT_BUTTON) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("andriod_ios_share()");
                }
                if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                    finish();
                }
            });
        }
    }

    @Override
    protected void setJsInterface() {
        super.setJsInterface();
        // Page scripts call JSInteraction methods through the global name android.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("android", new JSInteraction());
    }

    public class JSInteraction {

        @JavascriptInterface
        public void toNavigation(String pLatitude, String pLongitude, String mapType, String name) {
            if (checkApkExist(JSWebActivity.this, "com.baidu.BaiduMap")) {
                Uri mUri = Uri.parse("baidumap://map/direction?destination=latlng:"
                        + pLatitude + "," + pLongitude //终点坐标
                        + "|name:" + name
                        + "&mode=driving");
                Intent mIntent = new Intent(Intent.ACTION_VIEW, mUri);
                startActivity(mIntent);
            } else {
                ToastUtils.showShort("请先安装百度地图APP");
            }
        }

        @JavascriptInterface
        public String token() {
            return App.getModel().getAccess_token();
        }

        @JavascriptInterface
        public void energy(String newsId) {
            // The page learns the result only through its global energy function, which receives
            // energy_num quoted as a string.
            JsWebModel.getInstance().energy(newsId, new SimpleCallBack<EnergyEntity>() {
                @Override
                public void onSuccess(EnergyEntity pEnergyEntity) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("energy('" + pEnergyEntity.getEnergy_num() + "')");
                }
            });
        }

        @JavascriptInterface
        public void downImg(String fileEntity) {
            LogUtils.d("下载文件");
            Gson mGson = new GsonBuilder().create();
            // fileEntity is JSON text mapped onto DownFileEntity; the model reads its name, ext
            // and url, and linearLayout anchors the completion snackbar.
            DownFileEntity mDownFileEntity = mGson.fromJson(fileEntity, DownFileEntity.class);
            JsWebModel.getInstance().downLoad(mDownFileEntity, context, linearLayout);
        }

        @JavascriptInterface
        public void zan(String newsId) {
            JsWebModel.getInstance().zan(newsId, new SimpleCallBack<Object>() {
                @Override
                public void onSuccess(Object pObject) {
                    mAgentWeb.getJsAccessEntrace().quickCallJs("zanResult()");
                }
            });
        }

        @JavascriptInterface
        public void copy(String code) {
            RxClipboardTool.copyText(context, code);
            ToastUtils.showShort("复制成功");
        }

        @JavascriptInterface
        public void activityJoin(String activityId) {
            // The id is saved in shared preferences before routing, so it outlives this call in
            // addition to the "id" extra passed to the payment route.
            RxSPTool.putString(context, AppModel.my_activity_id, activityId);
            withValueActivity("/payorder/ActivityPayActivity").withString("id", activityId).navigation();
        }

        @JavascriptInterface
        @SuppressLint("CheckResult")
        public void capture() {
            LogUtils.d("扫码");
            // Scanning starts only when both camera and vibrate permissions are granted; on denial
            // nothing is reported to the page.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.VIBRATE)
                    .subscribe(granted -> {
                        if (granted) ScanUtil.getInstance()
                                .homeNavScan(context, new ScanCallback() {
                                    @Override
                                    public void result(String content) {
                                        if (content != null) {
                                            // keep the scanned text inside the JS string literal
                                            String escaped = content.replace("\\", "\\\\").replace("'", "\\'")
                                                    .replace("\n", "\\n").replace("\r", "\\r");
                                            mAgentWeb.getJsAccessEntrace().quickCallJs("setaccounts('" + escaped + "')");
                                        }
                                    }

                                    @Override
                                    public void result(ScanResultEntity entity) {

                                    }
                                });
                    });
        }

        @JavascriptInterface
        public void viewQRCode(String text) {

        }

    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();

            String uid = App.getModel().getUid();
            // Once url contains is_app the parameters are not added again, so later resumes reload
            // the same address.
            if(!url.contains("is_app")){
                // For example "/list" becomes "/list?is_app=1&uid=" plus the uid, while
                // "/list?p=2" becomes "/list?p=2&is_app=1&uid=" plus the uid.
                if (url != null && url.contains("?")) {
                    url += "&is_app=1&uid=" + uid;
                } else {
                    url += "?is_app=1&uid=" + uid;
                }
            }

            // The page is reloaded on every resume, not only the first one.
            mAgentWeb.getWebCreator().getWebView().loadUrl(url);
            Log.e("123123", url);
        }
        super.onResume();
    }

    /**
     * Reports whether the package manager knows the package; GET_UNINSTALLED_PACKAGES also matches
     * apps uninstalled with their data kept, and a null or empty name returns false without a
     * lookup.
     */
    private boolean checkApkExist(Context context, String packageName) {
        if (packageName == null || "".equals(packageName))
            return false;
        try {
            context.getPackageManager().getApplicationInfo(packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
