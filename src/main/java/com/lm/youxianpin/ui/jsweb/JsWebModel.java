/*
 * Performs the network work behind the web bridge through one lazily created instance: it
 * downloads a page-described file into a fixed folder on external storage and offers to open it,
 * and it posts like and energy requests for a news id. Each request body is a JSON object with the
 * access token and news id, wrapped by MyApi.generateMessage with a module name and code and
 * posted as JSON, and the caller's SimpleCallBack receives the response.
 */
package com.lm.youxianpin.ui.jsweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.snackbar.Snackbar;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.DownloadProgressCallBack;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;
import health.lm.com.network.utils.MyApi;

import java.io.File;

import org.json.JSONObject;

public class JsWebModel {
    private static JsWebModel sJsWebModel = null;

    private JsWebModel() {

    }

    /**
     * Created on first call and then kept; the class holds no state besides this reference.
     */
    public static JsWebModel getInstance() {
        if (sJsWebModel == null) {
            sJsWebModel = new JsWebModel();
        }
        return sJsWebModel;
    }

    /**
     * The MIME type is guessed from the file extension; from Android 7.0 a file URI handed to
     * another app throws, so a FileProvider content URI is used and its authority string must
     * match a provider declared for this app.
     */
    private static void openFile(Context context, File path) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // 获取文件file的MIME类型
        String fileUrl = Uri.fromFile(path).toString();
        String ext = MimeTypeMap.getFileExtensionFromUrl(fileUrl);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);        //设置intent的data和Type属性。
        //兼容7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(context, "com.jues.huichain", path);
            intent.setDataAndType(contentUri, type);
        } else {
            intent.setDataAndType(Uri.fromFile(path), type);
        }
        //跳转
        context.startActivity(intent);
    }

    /**
     * Keeps only the last path component so a name from the page cannot steer the file out of the
     * download folder: "../../a.jpg" gives "a.jpg", while an empty result, "." or ".." gives null.
     */
    private static String baseFileName(String name) {
        String fileName = new File(name).getName();
        if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
            return null;
        }
        return fileName;
    }

    @SuppressLint("SdCardPath")
    void downLoad(DownFileEntity pEntity, Activity pActivity, View pView) {
        // The page-supplied name and extension are joined with a dot before trimming; a null
        // result stops the download with the failure toast.
        String saveName = baseFileName(pEntity.getName() + "." + pEntity.getExt());
        if (saveName == null) {
            Toast.makeText(pActivity, "下载失败", Toast.LENGTH_SHORT).show();
            return;
        }
        EasyHttp.downLoad(pEntity.getUrl())
                .savePath("/sdcard/huilian/download")
                .saveName(saveName)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                        // A contentLength of 0 or less, meaning the length is unknown, yields 0
                        // instead of dividing by zero.
                        long progress = contentLength > 0 ? bytesRead / contentLength : 0;
                    }

                    @Override
                    public void onComplete(String path) {
                        // The snackbar stays for 5000 ms and its action opens the saved file
                        // through openFile.
                        Snackbar.make(pView, "下载完成，文件保存在" + path, 5000)
                                .setAction("查看", view -> {
                                    openFile(pActivity, new File(path));
                                })
                                .show();
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onError(ApiException e) {
                        Toast.makeText(pActivity, "下载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    void zan(String newsId, SimpleCallBack<Object> callBack) {
        String param = "";
        JSONObject jo = new JSONObject();
        try {
            jo.put("access_token", App.model.getAccess_token());
            jo.put("news_id", newsId);
            // If building the message throws, the error is only printed and the request below
            // still goes out with the empty param.
            param = MyApi.getInstance().generateMessage("Member", "1033", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(param)
                .execute(callBack);
    }

    void energy(String pNewsId, SimpleCallBack<EnergyEntity> callBack) {
        String param = "";
        JSONObject jo = new JSONObject();
        try {
            jo.put("access_token", App.model.getAccess_token());
            jo.put("news_id", pNewsId);
            // Same body shape as zan, with the "Credit" module and code "1005"; the reply is
            // parsed as EnergyEntity.
            param = MyApi.getInstance().generateMessage("Credit", "1005", jo);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(param)
                .execute(callBack);
    }

}
