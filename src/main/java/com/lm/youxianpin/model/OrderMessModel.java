/*
 * Builds and posts the order-related requests: placing and submitting orders, price checks, order
 * lists and details, refunds, cancellation, logistics, pickup codes, reviews, payment info,
 * sharing and cart counts. Every public method follows one path. A fresh JSONObject gets the
 * current access token from App.getModel() plus the call's fields. MyApi.generateMessage wraps it
 * with a module name ("Order" or "Shop") and a code string, and EasyHttp posts the result as the
 * JSON body, handing the typed response to the caller's SimpleCallBack. No method depends on
 * another having run first, and any exception while building is printed while the post still runs
 * with the body left as its initial empty string.
 */
package com.lm.youxianpin.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.youxianpin.bean.CancelListBean;
import com.lm.youxianpin.bean.CarListBean;
import com.lm.youxianpin.bean.CarNumBean;
import com.lm.youxianpin.bean.CountPriceBean;
import com.lm.youxianpin.bean.CountPriceSCBean;
import com.lm.youxianpin.bean.JiSuanCarPriceBean;
import com.lm.youxianpin.bean.KouLingGoodBean;
import com.lm.youxianpin.bean.OrderDetailsBean;
import com.lm.youxianpin.bean.OrderListBean;
import com.lm.youxianpin.bean.SubCarMessBean;
import com.lm.youxianpin.bean.SubMessBean;
import com.lm.youxianpin.bean.TiHuoMaBean;
import com.lm.youxianpin.bean.WuLiuListBean;

import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Methods return nothing, so a caller sees the server's answer only through the callback it passes
 * in. The token is read at call time, so a token change applies to the next request.
 */
public class OrderMessModel {

    /**
     * Single shared instance; it stays null until the first getInstance call.
     */
    private static OrderMessModel model;

    /**
     * Creates the instance on first use and returns that same object on every later call.
     */
    public static OrderMessModel getInstance() {
        if (model == null) {
            model = new OrderMessModel();
        }
        return model;
    }

    /**
     * 下单 - 普通购买
     */
    public void subOrderMess(String goodsId, String sku, String num, SimpleCallBack<SubMessBean> callBack) {
        // The body holds only the token, goods_id, sku and num, sent as module Order, code 1001.
        // Android's JSONObject.put removes a key whose value is null, so a null argument leaves
        // that field out instead of sending it empty.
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
     * 提交数据 - 普通购买
     */
    public void tiJiaoProductMess(String goods_id, String sku, String num, String pick_name, String pick_mobile, String message,
                                  String name, String mobile, String address, String pay_type, String lat, String lng,
                                  String counponsID,String dispatchType,String pickupID,SimpleCallBack<PaymentEntity> callBack) {
        // All fifteen arguments are put unconditionally, so an empty string goes out as "" while a
        // null drops the key. counponsID is sent as coupon_id, dispatchType as dispatch_type and
        // pickupID as pickup_id. Module Order, code 1003, answered as a PaymentEntity.
        JSONObject jsonObject = new JSONObject();
        String tijiaoList = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("goods_id", goods_id);
            jsonObject.put("sku", sku);
            jsonObject.put("num", num);
            jsonObject.put("pick_name", pick_name);
            jsonObject.put("pick_mobile", pick_mobile);
            jsonObject.put("message", message);
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("address", address);
            jsonObject.put("pay_type", pay_type);
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
            jsonObject.put("coupon_id", counponsID);
            jsonObject.put("dispatch_type", dispatchType);
            jsonObject.put("pickup_id", pickupID);
            tijiaoList = MyApi.getInstance().generateMessage("Order", "1003", jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(tijiaoList).execute(callBack);
    }


    /**
     * 计算价格
     */
    public void countPrice(String groupId, List<CountPriceSCBean> list, String dispatchType, String counponsID, SimpleCallBack<CountPriceBean> callBack) {
        // Sends one entry per list item under data, together with dispatch_type, coupon_id and
        // group_id, as module Order, code 1008. An empty list sends an empty data array; a null
        // list throws at list.size(), which the catch absorbs.
        JSONObject jsonObject = new JSONObject();
        String tijiaoList = "";
        try {
            JSONArray carArray = new JSONArray();
            // Built once per call and used only to serialize each item for the copy made inside
            // the loop.
            Gson jsonList = new GsonBuilder().enableComplexMapKeySerialization().create();
            for (int i = 0; i < list.size(); i++) {
                // Each item is written to JSON and read back as a new CountPriceSCBean, so only
                // the fields that class declares survive, and the getters below read this copy
                // rather than the list element.
                String itemJson = jsonList.toJson(list.get(i));
                Gson gson = new GsonBuilder().create();
                CountPriceSCBean bean = gson.fromJson(itemJson, CountPriceSCBean.class);

                // Only goods_id, num and sku are copied into each entry. Example: a list of two
                // items gives data = [{goods_id,num,sku},{goods_id,num,sku}] in list order.
                JSONObject array = new JSONObject();
                array.put("goods_id", bean.getGoods_id());
                array.put("num", bean.getNum());
                array.put("sku", bean.getSku());

                carArray.put(array);
            }
            // These top-level fields are added after the loop, so an exception inside the loop
            // skips them and the message build entirely.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("data", carArray);
            jsonObject.put("dispatch_type", dispatchType);
            jsonObject.put("coupon_id", counponsID);
            jsonObject.put("group_id", groupId);
            tijiaoList = MyApi.getInstance().generateMessage("Order", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(tijiaoList).execute(callBack);

    }


    /**
     * 下单 - 拼团购买
     */
    public void subGroupOrderMess(String groupId, String goodsId, String sku, String num, SimpleCallBack<SubMessBean> callBack) {
        // Same body as subOrderMess plus group_id, sent as code 1007.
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
     * 提交数据 - 拼团购买
     */
    public void tiJiaoGroupProductMess(String groupLogId, String groupId, String goods_id, String sku, String num, String pick_name, String pick_mobile,
                                       String message, String name, String mobile, String address, String pay_type, String lat, String lng, String counponsID,
                                       String dispatchType,String pickupID,SimpleCallBack<PaymentEntity> callBack) {
        // Same fields as tiJiaoProductMess plus group_id and an optional group_log_id, posted as
        // code 1009 with a PaymentEntity answer.
        JSONObject jsonObject = new JSONObject();
        String tijiaoList = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // TextUtils.isEmpty is true for both null and "", so group_log_id is sent only when it
            // has text. For example, groupLogId "" omits the key, whereas any other field given ""
            // would be sent as "".
            if (!TextUtils.isEmpty(groupLogId)) {
                jsonObject.put("group_log_id",groupLogId);
            }
            jsonObject.put("group_id", groupId);
            jsonObject.put("goods_id", goods_id);
            jsonObject.put("sku", sku);
            jsonObject.put("num", num);
            jsonObject.put("pick_name", pick_name);
            jsonObject.put("pick_mobile", pick_mobile);
            jsonObject.put("message", message);
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("address", address);
            jsonObject.put("pay_type", pay_type);
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
            jsonObject.put("coupon_id", counponsID);
            jsonObject.put("dispatch_type", dispatchType);
            jsonObject.put("pickup_id", pickupID);
            tijiaoList = MyApi.getInstance().generateMessage("Order", "1009", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(tijiaoList).execute(callBack);
    }

    /**
     * 商品订单列表
     */
    public void goodOrderList(String status, String page, String page_size, SimpleCallBack<OrderListBean> callBack) {
        // status, page and page_size are passed through as strings without parsing or range
        // checks; code 1013.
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

    /**
     * 订单详情
     */
    public void orderDetailsMess(String order_id, SimpleCallBack<OrderDetailsBean> callBack) {
        // Only the token and order_id are sent. toShouHuo, wuliuList, tiHuoMa and daoDaZhanDian
        // build the same two-field body and differ only in code and response type.
        JSONObject jsonObject = new JSONObject();
        String mess = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            mess = MyApi.getInstance().generateMessage("Order", "1012", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(mess).execute(callBack);
    }

    /**
     * 确认收货
     */
    public void toShouHuo(String order_id, SimpleCallBack<Object> callBack) {
        // The callback is typed Object, so no bean is parsed for the caller; code 1014.
        JSONObject jsonObject = new JSONObject();
        String submess = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            submess = MyApi.getInstance().generateMessage("Order", "1014", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(submess).execute(callBack);
    }

    /**
     * 退款
     */
    public void toTuiKuan(String order_id, String type, String extra, String reason, String money, String imags,
                          SimpleCallBack<Object> callBack) {
        // imags is sent under the key imgs, and money stays a string with no numeric check. All
        // six fields are put unconditionally; code 1015.
        JSONObject jsonObject = new JSONObject();
        String submess = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            jsonObject.put("reason", reason);
            jsonObject.put("money", money);
            jsonObject.put("type", type);
            jsonObject.put("extra", extra);
            jsonObject.put("imgs", imags);
            submess = MyApi.getInstance().generateMessage("Order", "1015", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(submess).execute(callBack);
    }

    /**
     * 取消订单
     */
    public void toCancel(String order_id, String reason, SimpleCallBack<Object> callBack) {
        // Only the token, order_id and reason are sent; code 1016.
        JSONObject jsonObject = new JSONObject();
        String submess = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            jsonObject.put("reason", reason);
            submess = MyApi.getInstance().generateMessage("Order", "1016", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(submess).execute(callBack);
    }

    /**
     * 取消列表
     */
    public void cancelList(String type, SimpleCallBack<CancelListBean> callBack) {
        // type is the only field besides the token; code 1017, parsed as CancelListBean.
        JSONObject jsonObject = new JSONObject();
        String submess = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("type", type);
            submess = MyApi.getInstance().generateMessage("Order", "1017", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(submess).execute(callBack);
    }

    /**
     * 物流详情
     */
    public void wuliuList(String order_id, SimpleCallBack<WuLiuListBean> callBack) {
        // Two-field body as in orderDetailsMess; code 1018.
        JSONObject jsonObject = new JSONObject();
        String submess = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            submess = MyApi.getInstance().generateMessage("Order", "1018", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(submess).execute(callBack);
    }

    /**
     * 获取提货码
     */
    public void tiHuoMa(String order_id, SimpleCallBack<TiHuoMaBean> callBack) {
        // Two-field body as in orderDetailsMess; code 1019, parsed as TiHuoMaBean.
        JSONObject jsonObject = new JSONObject();
        String submess = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            submess = MyApi.getInstance().generateMessage("Order", "1019", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(submess).execute(callBack);
    }

    /**
     * 下单 - 购物车购买
     */
    public void subCarOrderMess(List<CarListBean.ListBean> carList, SimpleCallBack<SubCarMessBean> callBack) {
        // Each cart row becomes {car_id, goods_id, sku, num}, with car_id taken from the row's
        // getId(). The array is stored under car here, whereas tiJiaoCarProductMess and
        // jiSuanCarPrice store the same shape under data. Code 1010.
        JSONObject jsonObject = new JSONObject();
        String subOrder = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            JSONArray carArray = new JSONArray();
            Gson jsonList = new GsonBuilder().enableComplexMapKeySerialization().create();
            // Same serialize-then-parse copy as in countPrice, here into CarListBean.ListBean; the
            // array keeps the list's order.
            for (int i = 0; i < carList.size(); i++) {
                String itemJson = jsonList.toJson(carList.get(i));
                Gson gson = new GsonBuilder().create();
                CarListBean.ListBean bean = gson.fromJson(itemJson, CarListBean.ListBean.class);

                JSONObject array = new JSONObject();
                array.put("car_id", bean.getId());
                array.put("goods_id", bean.getGoods_id());
                array.put("sku", bean.getSku());
                array.put("num", bean.getNum());

                carArray.put(array);
            }
            jsonObject.put("car", carArray);
            subOrder = MyApi.getInstance().generateMessage("Order", "1010", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(subOrder).execute(callBack);
    }

    /**
     * 提交数据 - 购物车购买
     */
    public void tiJiaoCarProductMess(List<CarListBean.ListBean> carList, String pick_name, String pick_mobile, String message,
                                     String name, String mobile, String address, String pay_type, String lat, String lng, String counponsID,
                                     String dispatchType, String pickupID,SimpleCallBack<PaymentEntity> callBack) {
        // Cart counterpart of tiJiaoProductMess: a data array of cart rows replaces goods_id, sku
        // and num, and the contact, delivery, payment and coupon fields follow; code 1011.
        JSONObject jsonObject = new JSONObject();
        String tijiaoList = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("access_token", App.getModel().getAccess_token());
            JSONArray carArray = new JSONArray();
            Gson jsonList = new GsonBuilder().enableComplexMapKeySerialization().create();
            // An empty carList still submits, with data as an empty array.
            for (int i = 0; i < carList.size(); i++) {
                String itemJson = jsonList.toJson(carList.get(i));
                Gson gson = new GsonBuilder().create();
                CarListBean.ListBean bean = gson.fromJson(itemJson, CarListBean.ListBean.class);

                JSONObject array = new JSONObject();
                array.put("car_id", bean.getId());
                array.put("goods_id", bean.getGoods_id());
                array.put("sku", bean.getSku());
                array.put("num", bean.getNum());

                carArray.put(array);
            }
            jsonObject.put("data", carArray);
            jsonObject.put("pick_name", pick_name);
            jsonObject.put("pick_mobile", pick_mobile);
            jsonObject.put("message", message);
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("address", address);
            jsonObject.put("pay_type", pay_type);
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
            jsonObject.put("coupon_id", counponsID);
            jsonObject.put("dispatch_type", dispatchType);
            jsonObject.put("pickup_id", pickupID);
            tijiaoList = MyApi.getInstance().generateMessage("Order", "1011", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(tijiaoList).execute(callBack);
    }

    /**
     * 评论
     */
    public void toPingLun(String goods_id, String orderID, String star, String content, String imags, String label_ids,
                          SimpleCallBack<Object> callBack) {
        // Goes to module Shop, not Order, with code 1007; that code string also appears in
        // subGroupOrderMess, but the module differs. imags is sent as imgs.
        JSONObject jsonObject = new JSONObject();
        String submess = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", orderID);
            jsonObject.put("goods_id", goods_id);
            jsonObject.put("star", star);
            jsonObject.put("content", content);
            jsonObject.put("imgs", imags);
            jsonObject.put("label_ids", label_ids);
            submess = MyApi.getInstance().generateMessage("Shop", "1007", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(submess).execute(callBack);
    }

    /**
     * 获取支付信息
     */
    public void getPayMess(String order_sns, String type, SimpleCallBack<PaymentEntity> callBack) {
        // Parameter type is sent as pay_type and order_sns as order_sn. Code 1021, answered as a
        // PaymentEntity, the same response type as the three submit methods.
        JSONObject jsonObject = new JSONObject();
        String list = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("pay_type", type);
            jsonObject.put("order_sn", order_sns);
            list = MyApi.getInstance().generateMessage("Order", "1021", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(list).execute(callBack);
    }

    /**
     * 确认到达自提点
     */
    public void daoDaZhanDian(String order_id, SimpleCallBack<Object> callBack) {
        // Two-field body as in orderDetailsMess; code 1022.
        JSONObject jsonObject = new JSONObject();
        String list = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("order_id", order_id);
            list = MyApi.getInstance().generateMessage("Order", "1022", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(list).execute(callBack);
    }

    /**
     * 分享商品
     */
    public void goodShare(String goods_id, String groupId, String groupLogId, SimpleCallBack<SharePopBean> callBack) {
        // Both group ids are put unconditionally, unlike group_log_id in tiJiaoGroupProductMess:
        // "" is sent as "", and only null drops the key. Module Shop, code 1014.
        JSONObject jsonObject = new JSONObject();
        String list = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("goods_id", goods_id);
            jsonObject.put("group_id", groupId);
            jsonObject.put("group_log_id", groupLogId);
            list = MyApi.getInstance().generateMessage("Shop", "1014", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(list).execute(callBack);
    }

    /**
     * 获取口令商品信息
     */
    public void getKouLingGood(String key, SimpleCallBack<KouLingGoodBean> callBack) {
        // The key string is sent unchanged under key; module Shop, code 1026.
        JSONObject jsonObject = new JSONObject();
        String list = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("key", key);
            list = MyApi.getInstance().generateMessage("Shop", "1026", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(list).execute(callBack);
    }

    /**
     * 获取购物车数量
     */
    public void getCarSize(SimpleCallBack<CarNumBean> callBack) {
        // The body carries nothing but the token; module Shop, code 1024.
        JSONObject jsonObject = new JSONObject();
        String list = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            list = MyApi.getInstance().generateMessage("Shop", "1024", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(list).execute(callBack);
    }

    /**
     * 计算购物车价格
     */
    public void jiSuanCarPrice(List<CarListBean.ListBean> carList, SimpleCallBack<JiSuanCarPriceBean> callBack) {
        // Builds the same per-row data array as tiJiaoCarProductMess but with no contact, delivery
        // or payment fields; code 1023. A null carList fails at size() before the message is
        // built.
        JSONObject jsonObject = new JSONObject();
        String tijiaoList = "";
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            JSONArray carArray = new JSONArray();
            Gson jsonList = new GsonBuilder().enableComplexMapKeySerialization().create();
            for (int i = 0; i < carList.size(); i++) {
                String itemJson = jsonList.toJson(carList.get(i));
                Gson gson = new GsonBuilder().create();
                CarListBean.ListBean bean = gson.fromJson(itemJson, CarListBean.ListBean.class);

                JSONObject array = new JSONObject();
                array.put("car_id", bean.getId());
                array.put("goods_id", bean.getGoods_id());
                array.put("sku", bean.getSku());
                array.put("num", bean.getNum());

                carArray.put(array);
            }
            jsonObject.put("data", carArray);
            tijiaoList = MyApi.getInstance().generateMessage("Order", "1023", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("").upJson(tijiaoList).execute(callBack);
    }
}
