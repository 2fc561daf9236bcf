/*
 * Builds JSON request bodies for account and app-setup calls and posts them through EasyHttp. Each
 * method fills a JSONObject in one of two ways: it lists keys itself, or it runs a bean through
 * Gson and reparses the result. MyApi.generateMessage then wraps the object with a module name and
 * a code, and the method sends that string with upJson and hands the caller's SimpleCallBack to
 * execute, so results reach the caller only through that callback. The only shared state is the
 * lazily created singleton and the token some methods read from App.model.
 */
package com.lm.youxianpin.model;

import com.google.gson.GsonBuilder;
import com.lm.youxianpin.bean.AppUpdataEntity;
import com.lm.youxianpin.bean.BootPageEntity;
import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.EntranceEntity;
import com.lm.youxianpin.bean.EntranceResultEntity;
import com.lm.youxianpin.bean.GlobalConfigEntity;
import com.lm.youxianpin.bean.TuCodeBean;
import com.lm.youxianpin.bean.WXLoginBean;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;

public class EntranceModel {

    /**
     * Shared instance; stays null until getInstance first runs.
     */
    private static EntranceModel entranceModel = null;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static EntranceModel getInstance() {
        if (null == entranceModel) {
            entranceModel = new EntranceModel();
        }
        return entranceModel;
    }

    public void getCode(CodeEntity codeEntity, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        try {
            // Gson serializes the whole CodeEntity and JSONObject reparses that text, so every
            // field Gson writes becomes a body field without naming any key here.
            keyData = new GsonBuilder().create().toJson(codeEntity);
            JSONObject jsonObject = new JSONObject(keyData);
            keyData = MyApi.getInstance().generateMessage("Utils", "1002", jsonObject);

            // The post is inside the try, so if serializing or building the message throws,
            // nothing is sent and simpleCallBack is never invoked.
            EasyHttp.post("")
                    .upJson(keyData)
                    .execute(simpleCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 手机号登陆
     *
     * @param entranceEntity
     * @param simpleCallBack
     */
    public void login(EntranceEntity entranceEntity, SimpleCallBack<EntranceResultEntity.ResultDataBean> simpleCallBack) {
        String keyData = "";
        try {
            // Same Gson-to-JSONObject path as getCode, so the body mirrors whatever fields Gson
            // writes for EntranceEntity.
            keyData = new GsonBuilder().create().toJson(entranceEntity);
            JSONObject jsonObject = new JSONObject(keyData);
            keyData = MyApi.getInstance().generateMessage("Member", "1001", jsonObject);
            // As in getCode, a failure above skips both the request and the callback.
            EasyHttp.post("")
                    .upJson(keyData)
                    .execute(simpleCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取引导页
     *
     * @param simpleCallBack
     */
    public void getBootPage(String type, SimpleCallBack<BootPageEntity> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // The token here is a fixed literal rather than App.model's value, so this call does
            // not read App.model at all.
            jsonObject.put("access_token", "");
            jsonObject.put("type", type);
            keyData = MyApi.getInstance().generateMessage("Utils", "1009", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Unlike getCode and login, the post sits after the catch: if building the message throws,
        // the request still goes out with the keyData value set before the try. Every method below
        // keeps this same order.
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 获取全局配置
     *
     * @param simpleCallBack
     */
    public void getGlobalConfigData(SimpleCallBack<GlobalConfigEntity> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", "");
            // Same module and code pair as getCode, but the body carries only access_token instead
            // of a serialized CodeEntity.
            keyData = MyApi.getInstance().generateMessage("Utils", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 版本升级
     *
     * @param simpleCallBack
     */
    public void appUpdate(String version, SimpleCallBack<AppUpdataEntity> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // The token is read from App.model on each call, so the request carries whatever token
            // was stored last.
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("version", version);
            keyData = MyApi.getInstance().generateMessage("Utils", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 更新极光推送Code
     *
     * @param jpush_code
     * @param simpleCallBack
     */
    public void appPush(String jpush_code, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("jpush_code", jpush_code);
            keyData = MyApi.getInstance().generateMessage("Member", "1018", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * @param token
     * @param open_id
     * @param simpleCallBack
     */
    public void wxLogin(String token, String open_id, SimpleCallBack<WXLoginBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
            // The open_id argument is sent under the key apple_id, next to token.
            jsonObject.put("apple_id", open_id);
            keyData = MyApi.getInstance().generateMessage("Member", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 绑定手机号码
     *
     * @param temporary_id
     * @param mobile
     * @param captcha
     * @param simpleCallBack
     */
    public void bangPhone(String temporary_id, String mobile, String captcha, SimpleCallBack<WXLoginBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("temporary_id", temporary_id);
            jsonObject.put("mobile", mobile);
            jsonObject.put("captcha", captcha);
            // temporary_id, mobile and captcha go out together in one body, and the callback is
            // typed with WXLoginBean, the same type wxLogin uses.
            keyData = MyApi.getInstance().generateMessage("Member", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 登陆发送信息
     *
     * @param simpleCallBack
     */
    public void loginSendMess(SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // The body holds only the stored token, and the callback type is plain Object.
            jsonObject.put("access_token", App.model.getAccess_token());
            keyData = MyApi.getInstance().generateMessage("Member", "1041", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 推荐码解析
     *
     * @param mobile
     * @param simpleCallBack
     */
    public void tuCode(String mobile, SimpleCallBack<TuCodeBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.model.getAccess_token());
            jsonObject.put("mobile", mobile);
            // Sends the mobile argument with the stored token; the callback is typed with
            // TuCodeBean.
            keyData = MyApi.getInstance().generateMessage("Utils", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

}
