/*
 * Builds request bodies for calls to the Utils and Member modules and posts them through EasyHttp.
 * Every request method collects fields into a JSONObject and has MyApi.generateMessage wrap them
 * with a module name and a numeric code. It then hands the resulting string and the caller's typed
 * SimpleCallBack to EasyHttp, so results are delivered to the callback rather than returned.
 * Methods that need a session read the access token from App.model at the moment they are called.
 */
package com.lm.youxianpin.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.youxianpin.bean.AppUpdataEntity;
import com.lm.youxianpin.bean.BootPageEntity;
import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.EntranceEntity;
import com.lm.youxianpin.bean.EntranceResultEntity;
import com.lm.youxianpin.bean.GlobalConfigEntity;
import com.lm.youxianpin.bean.WXLoginBean;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;

public class MainModel {

    /**
     * Shared instance, created on the first getInstance call and returned unchanged on every later
     * call; the class holds no other fields, so this instance only gives callers a common entry
     * point.
     */
    private static MainModel mainModel;
    public static MainModel getInstance(){
        if (mainModel == null){
            mainModel = new MainModel();
        }
        return mainModel;
    }

    /**
     * Serializes the bean with a default Gson, which omits null fields, then parses that text back
     * into a JSONObject so it can go through generateMessage like the hand-built bodies. The post
     * is inside the try, so if serializing or wrapping throws, no request is sent.
     */
    public void getCode(CodeEntity bean,SimpleCallBack<Object> callBack){
        try {
            Gson gson = new GsonBuilder()
                .create();

            JSONObject json = new JSONObject(gson.toJson(bean));
            String jsonString = MyApi.getInstance().generateMessage("Utils","1001",json);

            EasyHttp.post("").upJson(jsonString).execute(callBack);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same path as getCode but with module Member and code 1002; the callback is typed to
     * EntranceResultEntity.ResultDataBean instead of Object.
     */
    public void login(EntranceEntity bean,SimpleCallBack<EntranceResultEntity.ResultDataBean> callBack){
        try {
            Gson gson = new GsonBuilder()
                .create();

            JSONObject json = new JSONObject(gson.toJson(bean));
            String jsonString = MyApi.getInstance().generateMessage("Member","1002",json);

            EasyHttp.post("").upJson(jsonString).execute(callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void getBootPage(String type,SimpleCallBack<BootPageEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            // Sends the access_token key without reading App.model, unlike appUpdate and appPush,
            // so this request does not depend on a stored session.
            json.put("access_token","");
            // A null type leaves the "type" key out, since JSONObject.put removes the mapping
            // for a null value.
            json.put("type",type);

            jsonString = MyApi.getInstance().generateMessage("Utils","1009",json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This post is outside the try, so it runs even when building the message throws, with
        // jsonString still holding its initial value.
        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    public void getGlobalConfigData(SimpleCallBack<GlobalConfigEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token","");
            jsonString = MyApi.getInstance().generateMessage("Utils","1002",json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    public void appUpdate(String code,SimpleCallBack<AppUpdataEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            // The token is read from App.model each time this runs, so a token changed after login
            // is picked up by the next call; the version string is sent as given.
            json.put("access_token", App.model.getAccess_token());
            json.put("version",code);

            jsonString = MyApi.getInstance().generateMessage("Utils","1005",json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    public void appPush(String code,SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.model.getAccess_token());
            json.put("jpush_code",code);

            jsonString = MyApi.getInstance().generateMessage("Member","1036",json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * The code argument goes out under the key token and openId under openid; a null for either
     * makes JSONObject.put drop that key rather than send JSON null.
     */
    public void wxLogin(String code,String openId,SimpleCallBack<WXLoginBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("token", code);
            json.put("openid",openId);

            jsonString = MyApi.getInstance().generateMessage("Member","1004",json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends temporary_id, mobile and captcha together and uses the same WXLoginBean callback type
     * as wxLogin.
     */
    public void bangPhone(String temporary_id,String mobile,String captcha,SimpleCallBack<WXLoginBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("temporary_id", temporary_id);

            json.put("mobile",mobile);
            json.put("captcha",captcha);

            jsonString = MyApi.getInstance().generateMessage("Member","1005",json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * The body carries only the current access token, so the Member module and code 1041 alone
     * select what the server does.
     */
    public void loginSendMess(SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token",App.model.getAccess_token());

            jsonString = MyApi.getInstance().generateMessage("Member","1041",json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

}
