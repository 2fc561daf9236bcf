/*
 * Builds and posts requests to the Member, Utils, Union, Shop, Commission and Withdraw modules.
 * Each request method follows one pattern. It fills a JSONObject, usually with the access token
 * from App.getModel() plus the caller's string arguments, lets MyApi.generateMessage wrap it with
 * a module name and numeric code, and posts the string through EasyHttp. The caller's
 * SimpleCallBack receives the outcome, and its type parameter names the expected response bean.
 * Apart from the shared instance the class keeps no fields, so the methods do not depend on one
 * another or on call order.
 */
package com.lm.youxianpin.model;

import android.text.TextUtils;

import com.lm.youxianpin.bean.AboutUsEntity;
import com.lm.youxianpin.bean.BasicMessBean;
import com.lm.youxianpin.bean.CZPriceListBean;
import com.lm.youxianpin.bean.CardInfoEntity;
import com.lm.youxianpin.bean.CollectionListBean;
import com.lm.youxianpin.bean.FenXiaoHomeBean;
import com.lm.youxianpin.bean.InstructionEntity;
import com.lm.youxianpin.bean.JiFenEntity;
import com.lm.youxianpin.bean.MessageHomeBean;
import com.lm.youxianpin.bean.MessageListBean;
import com.lm.youxianpin.bean.MineHomeBean;
import com.lm.youxianpin.bean.PriceListBean;
import com.lm.youxianpin.bean.RedImgBean;
import com.lm.youxianpin.bean.ServiceEntity;
import com.lm.youxianpin.bean.ShopManagerListBean;
import com.lm.youxianpin.bean.TiXianListBean;
import com.lm.youxianpin.bean.UtilsBean;
import com.lm.youxianpin.bean.YaoQingHomeBean;
import com.lm.youxianpin.bean.YaoQingListBean;
import com.lm.youxianpin.bean.YaoQingMaBean;
import com.lm.youxianpin.bean.YongJinListBean;
import com.lm.youxianpin.bean.ZhangHaoListBean;

import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;

public class MineModel {
    /**
     * Shared instance, created on the first getInstance call and returned on every later one;
     * since the class stores nothing else, every caller gets identical behaviour from it.
     */
    private static MineModel model;
    public static MineModel getInstance() {
        if (model == null) {
            model = new MineModel();
        }

        return model;
    }

    /**
     * Sends only the access token, read from App.getModel() when the request is built, so it
     * reflects whichever session is current at that moment. If building throws, the post below
     * still runs because it sits outside the try, with jsonString at its initial value.
     */
    public void mineHomeMess(SimpleCallBack<MineHomeBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Member", "1007", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Same token-only body as mineHomeMess but with code 1008, and the callback is typed to
     * BasicMessBean.
     */
    public void getBasicMess(SimpleCallBack<BasicMessBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Member", "1008", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends a type and value pair for the field being changed. TextUtils.isEmpty is true for both
     * null and an empty string, so captcha is added only for a non-empty code: a call with a null
     * code produces a body with access_token, type and value only.
     */
    public void updataBasic(String type,String value,String code,SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";

        try {

            json.put("access_token", App.getModel().getAccess_token());
            json.put("type",type);
            json.put("value",value);
            if (!TextUtils.isEmpty(code))
                json.put("captcha",code);

            jsonString = MyApi.getInstance().generateMessage("Member", "1009", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * The text goes under content and the phone under mobile; a null argument is dropped by
     * JSONObject.put rather than sent as JSON null, so the server sees the key missing.
     */
    public void feedBack(String value,String phone,SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";

        try {

            json.put("access_token", App.getModel().getAccess_token());
            json.put("content",value);
            json.put("mobile",phone);

            jsonString = MyApi.getInstance().generateMessage("Member", "1013", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * The only request in this class to the Union module; the body is the access token alone.
     */
    public void cardInfo(SimpleCallBack<CardInfoEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Union", "1004", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Posts an empty JSONObject without reading App.getModel(), so this call does not need a
     * stored session to build its body.
     */
    public void aboutUs(SimpleCallBack<AboutUsEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            jsonString = MyApi.getInstance().generateMessage("Utils", "1002", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Utils code 1004, typed to ServiceEntity.
     */
    public void service(SimpleCallBack<ServiceEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token",App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Utils", "1004", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Utils code 1001, with the callback typed to UtilsBean.
     */
    public void getXieYi(SimpleCallBack<UtilsBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token",App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Utils", "1001", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Utils code 1006, typed to InstructionEntity.
     */
    public void instructions(SimpleCallBack<InstructionEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token",App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Utils", "1006", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Like aboutUs, posts an empty body without the access token; the callback is typed to
     * JiFenEntity.
     */
    public void getRegisterAgreement(SimpleCallBack<JiFenEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            jsonString = MyApi.getInstance().generateMessage("Utils", "1008", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Member code 1034; the result is untyped, so the callback receives a
     * plain Object.
     */
    public void tuiChu(SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Member", "1034", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends coupon_id to Member code 1012; lingYHQ sends the same key to Shop code 1027, so the
     * two requests differ only in module and code.
     */
    public void youHuiQuanLing(String id,SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("coupon_id",id);
            jsonString = MyApi.getInstance().generateMessage("Member", "1012", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Page and page size are passed through as strings under page and page_size with no defaults;
     * a null for either leaves that key out of the body.
     */
    public void myCollectionList(String page,String pageSize,SimpleCallBack<CollectionListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page",page);
            json.put("page_size",pageSize);

            jsonString = MyApi.getInstance().generateMessage("Shop", "1025", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Member code 1005, typed to MessageHomeBean.
     */
    public void getMessageHome(SimpleCallBack<MessageHomeBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Member", "1005", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Unlike the other paged requests in this class, the page size goes under the key size rather
     * than page_size, and a type value is sent alongside the page fields.
     */
    public void getMessageList(String type,String page,String pageSize,SimpleCallBack<MessageListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("type",type);
            json.put("page",page);
            json.put("size",pageSize);
            jsonString = MyApi.getInstance().generateMessage("Member", "1006", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends nothing besides the token, so the Member module and code alone decide the action; the
     * callback receives an untyped Object.
     */
    public void quit(SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Member", "1012", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Member code 1013; the callback receives an untyped Object.
     */
    public void zhuxiao(SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Member", "1013", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Commission code 1001; yongJinList and getErWeiMa also use the Commission
     * module, with codes 1003 and 1004.
     */
    public void fenXiaoHome(SimpleCallBack<FenXiaoHomeBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Commission", "1001", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Member code 1011, while yaoQingList below uses code 1010 with paging
     * fields.
     */
    public void getYaoQingHome(SimpleCallBack<YaoQingHomeBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Member", "1011", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Page fields go under page and page_size as given, for example page 1 and size 20 sent as the
     * strings 1 and 20.
     */
    public void yaoQingList(String page,String pageSize,SimpleCallBack<YaoQingListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page",page);
            json.put("page_size",pageSize);
            jsonString = MyApi.getInstance().generateMessage("Member", "1010", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Paged request to Commission code 1003 using the same page and page_size keys as yaoQingList.
     */
    public void yongJinList(String page,String pageSize,SimpleCallBack<YongJinListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page",page);
            json.put("page_size",pageSize);
            jsonString = MyApi.getInstance().generateMessage("Commission", "1003", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Utils code 1005, typed to CZPriceListBean.
     */
    public void chongZhiPriceList(SimpleCallBack<CZPriceListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Utils", "1005", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends money, pay_type and money_id as the caller's strings, so an amount of 50 goes out as a
     * JSON string rather than a number. The callback is typed to PaymentEntity from the shared pay
     * component.
     */
    public void yuEChongZhi(String money,String type,String id,SimpleCallBack<PaymentEntity> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("money",money);
            json.put("pay_type",type);
            json.put("money_id",id);
            jsonString = MyApi.getInstance().generateMessage("Member", "1014", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Paged request to Withdraw code 1003, using page and page_size.
     */
    public void tiXianList(String page,String pageSize,SimpleCallBack<TiXianListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page",page);
            json.put("page_size",pageSize);
            jsonString = MyApi.getInstance().generateMessage("Withdraw", "1003", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Withdraw code 1001, typed to ZhangHaoListBean.
     */
    public void zhangHaoList(SimpleCallBack<ZhangHaoListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Withdraw", "1001", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends all five arguments under keys of the same names; any null argument drops its key, so
     * the server receives only the fields that were given.
     */
    public void addZhangHao(String id,String type,String name,String title,String account,SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("id",id);
            json.put("type",type);
            json.put("name",name);
            json.put("title",title);
            json.put("account",account);

            jsonString = MyApi.getInstance().generateMessage("Withdraw", "1002", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends only the token and id to Withdraw code 1004.
     */
    public void deleteZhangHao(String id,SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("id",id);

            jsonString = MyApi.getInstance().generateMessage("Withdraw", "1004", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * The parameter names differ from the JSON keys: zhangHaoId is sent as account_id and jine as
     * money, both as strings.
     */
    public void shenQingTiXian(String zhangHaoId,String jine,SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("account_id",zhangHaoId);
            json.put("money",jine);
            jsonString = MyApi.getInstance().generateMessage("Withdraw", "1005", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Token-only body for Commission code 1004, typed to YaoQingMaBean.
     */
    public void getErWeiMa(SimpleCallBack<YaoQingMaBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            jsonString = MyApi.getInstance().generateMessage("Commission", "1004", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Paged request to Member code 1016, using page and page_size.
     */
    public void shopManageList(String page,String pageSize,SimpleCallBack<ShopManagerListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page",page);
            json.put("page_size",pageSize);
            jsonString = MyApi.getInstance().generateMessage("Member", "1016", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Paged request to Member code 1017 with the same paging keys, typed to PriceListBean.
     */
    public void priceList(String page,String pageSize,SimpleCallBack<PriceListBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("page",page);
            json.put("page_size",pageSize);
            jsonString = MyApi.getInstance().generateMessage("Member", "1017", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends the token and a type value to Shop code 1016, typed to RedImgBean.
     */
    public void homeRedImg(String type,SimpleCallBack<RedImgBean> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("type",type);
            jsonString = MyApi.getInstance().generateMessage("Shop", "1016", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

    /**
     * Sends coupon_id to Shop code 1027 with an untyped Object callback, the same key
     * youHuiQuanLing sends to the Member module.
     */
    public void lingYHQ(String couponId,SimpleCallBack<Object> callBack){
        JSONObject json = new JSONObject();
        String jsonString = "";
        try {
            json.put("access_token", App.getModel().getAccess_token());
            json.put("coupon_id",couponId);
            jsonString = MyApi.getInstance().generateMessage("Shop", "1027", json);
        } catch (Exception e) {
            e.printStackTrace();
        }

        EasyHttp.post("").upJson(jsonString).execute(callBack);
    }

}
