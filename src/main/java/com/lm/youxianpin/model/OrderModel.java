/*
 * Sends three order requests: placing a normal order, placing a group order and listing orders,
 * with the same keys and codes as the same-named methods in OrderMessModel. Each call builds a
 * JSONObject with the current access token and its arguments, wraps it through
 * MyApi.generateMessage under module "Order", and posts it with EasyHttp to the typed callback. An
 * exception while building is printed, and the post still goes out with an empty body.
 */
package com.lm.youxianpin.model;

import com.lm.youxianpin.bean.OrderListBean;
import com.lm.youxianpin.bean.SubMessBean;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import org.json.JSONObject;

public class OrderModel {

    private static OrderModel model;
    /**
     * Lazily creates the one instance and returns it on every later call; the class keeps no other
     * state.
     */
    public static OrderModel getInstance() {
        if (model == null) {
            model = new OrderModel();
        }
        return model;
    }

    /**
     * 下单 - 普通购买
     */
    public void subOrderMess(String goodsId, String sku, String num, SimpleCallBack<SubMessBean> callBack) {
        // A null argument is dropped from the body by JSONObject.put rather than sent; code 1001.
        JSONObject jsonObject = new JSONObject();
        String subOrder = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("goods_id", goodsId);
            jsonObject.put("sku", sku);
            jsonObject.put("num", num);
            subOrder = MyApi.getInstance().generateMessage("Order", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(subOrder).execute(callBack);
    }

    /**
     * 下单 - 拼团购买
     */
    public void subGroupOrderMess(String groupId, String goodsId, String sku, String num, SimpleCallBack<SubMessBean> callBack) {
        JSONObject jsonObject = new JSONObject();
        String subOrder = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("goods_id", goodsId);
            jsonObject.put("sku", sku);
            jsonObject.put("num", num);
            jsonObject.put("group_id", groupId);
            subOrder = MyApi.getInstance().generateMessage("Order", "1007", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(subOrder).execute(callBack);
    }

    /**
     * 商品订单列表
     */
    public void goodOrderList(String status, String page, String page_size, SimpleCallBack<OrderListBean> callBack) {
        // page and page_size are strings passed through unchanged; code 1013, parsed as
        // OrderListBean.
        JSONObject jsonObject = new JSONObject();
        String list = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("status", status);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            list = MyApi.getInstance().generateMessage("Order", "1013", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(list).execute(callBack);
    }

}
