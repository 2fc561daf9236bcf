/*
 * Builds server requests for the shop screens: home data, group-buy time slots and lists,
 * categories, goods, recipes and their favorites, comments, coupons, cart, delivery addresses,
 * pickup points, team and regroup checks. Every method takes one path: it puts the token from
 * App.getModel() and its own arguments into a JSONObject, lets MyApi.generateMessage wrap it with
 * a module name and a code, then posts the string through EasyHttp with upJson and passes the
 * caller's SimpleCallBack to execute. Build errors are only printed and the post after the catch
 * still runs, so the caller hears back only through the callback.
 */
package com.lm.youxianpin.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lm.youxianpin.bean.AddressLabelBean;
import com.lm.youxianpin.bean.CaiPuDetailsBean;
import com.lm.youxianpin.bean.CarListBean;
import com.lm.youxianpin.bean.CountPriceSCBean;
import com.lm.youxianpin.bean.GoodDetailsBean;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.bean.HotSouSuoBean;
import com.lm.youxianpin.bean.MainMessBean;
import com.lm.youxianpin.bean.MyAddressListBean;
import com.lm.youxianpin.bean.NeedGroupBean;
import com.lm.youxianpin.bean.PinTuanListBean;
import com.lm.youxianpin.bean.PinTuanTimeBean;
import com.lm.youxianpin.bean.PingLunListBean;
import com.lm.youxianpin.bean.ShareMessBean;
import com.lm.youxianpin.bean.ShiPuListBean;
import com.lm.youxianpin.bean.TeamListBean;
import com.lm.youxianpin.bean.TiHuoDianListBean;
import com.lm.youxianpin.bean.TuiJianGoodBean;
import com.lm.youxianpin.bean.TypeBean;
import com.lm.youxianpin.bean.YouHuiQuanListBean;

import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.utils.MyApi;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeModel {

    /**
     * Shared instance; stays null until getInstance first runs, then is reused by every later
     * call.
     */
    private static HomeModel homeModel = null;

    /**
     * Lazily creates the instance on the first call; later calls return the same object.
     */
    public static HomeModel getInstance() {
        if (null == homeModel) {
            homeModel = new HomeModel();
        }
        return homeModel;
    }

    /**
     * 首页数据接口
     *
     * @param simpleCallBack
     */
    public void getHomeData(SimpleCallBack<MainMessBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // The token is read from App.getModel() at call time, so a request built before login
            // carries whatever token the model holds at that moment.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            keyData = MyApi.getInstance().generateMessage("Shop", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If building above throws, keyData keeps its value from before the try and is still
        // posted; every method in this class keeps this order.
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 获取拼团时间
     *
     * @param simpleCallBack
     */
    public void getPinTuanTime(SimpleCallBack<PinTuanTimeBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // Token-only body; the callback is typed with PinTuanTimeBean.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            keyData = MyApi.getInstance().generateMessage("Shop", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 获取拼团列表
     *
     * @param simpleCallBack
     */
    public void getPinTuanList(String group_time_id, String page, String page_size, SimpleCallBack<PinTuanListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // group_time_id, page and page_size are forwarded as given with no checks, so which
            // slot and page come back depends entirely on the caller's strings.
            jsonObject.put("group_time_id", group_time_id);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            keyData = MyApi.getInstance().generateMessage("Shop", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 获取分类
     *
     * @param type
     */
    public void getType(String type, SimpleCallBack<TypeBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // The type argument is forwarded unchanged, with no default added when it is empty.
            jsonObject.put("type", type);
            keyData = MyApi.getInstance().generateMessage("Shop", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 拼团商品列表
     *
     * @param title
     * @param cat
     * @param sort
     * @param isNewMember
     * @param page
     * @param page_size
     * @param simpleCallBack
     */
    public void getGoodList(String title, String cat, String sort, String isNewMember, String page, String page_size, SimpleCallBack<GoodListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // title, cat and sort are put only when non-null and non-empty (TextUtils.isEmpty
            // covers both), so a blank filter leaves its key out instead of sending it blank.
            if (!TextUtils.isEmpty(title)) {
                jsonObject.put("title", title);
            }
            if (!TextUtils.isEmpty(cat)) {
                // The cat argument is sent under the key category_id.
                jsonObject.put("category_id", cat);
            }
            if (!TextUtils.isEmpty(sort)) {
                jsonObject.put("sort", sort);
            }
            // is_new_member, page and page_size are put without the emptiness check used for the
            // three filters above.
            jsonObject.put("is_new_member", isNewMember);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            keyData = MyApi.getInstance().generateMessage("Shop", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 食谱列表
     *
     * @param title
     * @param category
     * @param page
     * @param page_size
     * @param simpleCallBack
     */
    public void getShiPuList(String title, String category, String page, String page_size, SimpleCallBack<ShiPuListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Same optional-filter rule as getGoodList: a blank title or category leaves its key
            // out of the body.
            if (!TextUtils.isEmpty(title)) {
                jsonObject.put("title", title);
            }
            if (!TextUtils.isEmpty(category)) {
                // Here the key stays category, not category_id as in getGoodList.
                jsonObject.put("category", category);
            }

            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            keyData = MyApi.getInstance().generateMessage("Shop", "1017", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 食谱收藏列表
     *
     * @param page
     * @param page_size
     * @param simpleCallBack
     */
    public void getCollectionShiPuList(String page, String page_size, SimpleCallBack<ShiPuListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // Unlike getShiPuList, this list takes no title or category filter; only the token and
            // the paging fields are sent.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            keyData = MyApi.getInstance().generateMessage("Shop", "1018", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 食谱详情
     *
     * @param cook_id        食谱id
     * @param simpleCallBack
     */
    public void getCaiPuDetails(String cook_id, SimpleCallBack<CaiPuDetailsBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // cook_id selects the recipe; collectionCaiPu sends the same key.
            jsonObject.put("cook_id", cook_id);
            keyData = MyApi.getInstance().generateMessage("Shop", "1008", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 收藏食谱
     *
     * @param cook_id         食谱id
     * @param focus_do
     * @param simpleCallBack
     */
    public void collectionCaiPu(String cook_id, String focus_do, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("cook_id", cook_id);
            // focus_do is forwarded unchanged next to cook_id; this method does not check or map
            // its value, so the caller's string decides what the server receives.
            jsonObject.put("focus_do", focus_do);
            keyData = MyApi.getInstance().generateMessage("Shop", "1010", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 获取拼团信息
     *
     * @param simpleCallBack
     */
    public void getGoodDetails(String goods_id, String group_id, SimpleCallBack<GoodDetailsBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // goods_id is put without an emptiness check.
            jsonObject.put("goods_id", goods_id);
            // The group is sent under the key group_id and only when group_id is non-empty.
            // Otherwise the request identifies the goods by goods_id alone.
            if (!TextUtils.isEmpty(group_id)) {
                jsonObject.put("group_id", group_id);
            }
            keyData = MyApi.getInstance().generateMessage("Shop", "1011", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 收藏商品
     *
     * @param goods_id
     * @param type
     * @param simpleCallBack
     */
    public void collectionGood(String goods_id, String type, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("goods_id", goods_id);
            // The type argument is sent under the key collection_do.
            jsonObject.put("collection_do", type);
            keyData = MyApi.getInstance().generateMessage("Shop", "1012", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 可用优惠券列表
     *
     * @param datas
     * @param dispatch_type
     * @param simpleCallBack
     */
    public void kyYouHuiQuanList(List<CountPriceSCBean> datas, String dispatch_type, String page, String page_size, SimpleCallBack<YouHuiQuanListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // data holds one object per element of datas, in list order; an empty list gives an
            // empty array, and a null list throws at size(), so none of the body fields are put
            // before the post.
            JSONArray jsonArray = new JSONArray();
            // One Gson with complex map key serialization is built per call and reused for every
            // element in the loop.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            for (int i = 0; i < datas.size(); i++) {
                // Each element is written to JSON and read back into a new CountPriceSCBean; only
                // its goods_id, num and sku are copied into the array entry, so its other fields
                // never reach the request.
                String messjson = gson.toJson(datas.get(i));
                CountPriceSCBean bean = new GsonBuilder().create().fromJson(messjson, CountPriceSCBean.class);
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("goods_id", bean.getGoods_id());
                jsonObject1.put("num", bean.getNum());
                jsonObject1.put("sku", bean.getSku());
                jsonArray.put(jsonObject1);
            }
            // These fields are put after the loop, so a failure inside the loop leaves them out as
            // well.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("data", jsonArray);
            jsonObject.put("dispatch_type", dispatch_type);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            keyData = MyApi.getInstance().generateMessage("Shop", "1021", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * Sends goods_id, sku and goods_num for one item to the Order module, which the cart calls
     * below also use, rather than to Shop.
     */
    public void addCar(String goods_id, String sku, String goods_num, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("goods_id", goods_id);
            jsonObject.put("sku", sku);
            jsonObject.put("goods_num", goods_num);
            keyData = MyApi.getInstance().generateMessage("Order", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 商品分享信息
     *
     * @param goods_id
     * @param type
     * @param simpleCallBack
     */
    public void goodShareMess(String goods_id, String type, SimpleCallBack<ShareMessBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("goods_id", goods_id);
            // type is forwarded unchanged next to goods_id; the callback is typed with
            // ShareMessBean.
            jsonObject.put("type", type);
            keyData = MyApi.getInstance().generateMessage("Shop", "1014", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 商品评论
     *
     * @param goods_id
     * @param page
     * @param page_size
     * @param simpleCallBack
     */
    public void getGoodPLList(String goods_id, String page, String page_size, SimpleCallBack<PingLunListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Paged comment request: goods_id, page and page_size are forwarded as given.
            jsonObject.put("goods_id", goods_id);
            jsonObject.put("page", page);
            jsonObject.put("page_size", page_size);
            keyData = MyApi.getInstance().generateMessage("Shop", "1013", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 热门搜索
     *
     * @param simpleCallBack
     */
    public void remenSouSuo(SimpleCallBack<HotSouSuoBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // Token-only body; no query text or paging is sent.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            keyData = MyApi.getInstance().generateMessage("Shop", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 我的收货地址
     *
     * @param simpleCallBack
     */
    public void myAddressList(SimpleCallBack<MyAddressListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Token-only body sent to the Address module, which the add, edit, delete and label
            // calls also use.
            keyData = MyApi.getInstance().generateMessage("Address", "1001", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 添加收货地址
     *
     * @param name
     * @param mobile
     * @param area_code
     * @param address
     * @param all_address
     * @param is_def
     * @param label
     * @param sex
     * @param simpleCallBack
     */
    public void addAddress(String name, String mobile, String area_code, String address, String all_address, String is_def, String label, String sex, String lat, String lng, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Every argument is put without checks, so the server receives the caller's strings as
            // given.
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            jsonObject.put("area_code", area_code);
            jsonObject.put("address", address);
            jsonObject.put("all_address", all_address);
            jsonObject.put("is_def", is_def);
            jsonObject.put("label", label);
            jsonObject.put("sex", sex);
            // pro_code and city_code are fixed constants, not parameters, so each address is sent
            // with the same pair whatever area_code the caller passes.
            jsonObject.put("pro_code", "370000");
            jsonObject.put("city_code", "371300");
            // lat and lng go out as latitude and longitude, unlike tiHuoDianList, which uses the
            // short keys lat and lng.
            jsonObject.put("latitude", lat);
            jsonObject.put("longitude", lng);
            keyData = MyApi.getInstance().generateMessage("Address", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 收货地址标签
     *
     * @param simpleCallBack
     */
    public void addressLabel(SimpleCallBack<AddressLabelBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            keyData = MyApi.getInstance().generateMessage("Address", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 删除收货地址
     *
     * @param id
     * @param simpleCallBack
     */
    public void deleteAddress(String id, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // The id argument selects the address to remove; nothing else besides the token is
            // sent.
            jsonObject.put("id", id);
            keyData = MyApi.getInstance().generateMessage("Address", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 编辑收货地址
     *
     * @param id
     * @param name
     * @param mobile
     * @param area_code
     * @param address
     * @param all_address
     * @param is_def
     * @param label
     * @param sex
     * @param newLatitude
     * @param newLongitude
     * @param simpleCallBack
     */
    public void editAddress(String id, String name, String mobile, String area_code, String address, String all_address, String is_def, String label, String sex, String newLatitude, String newLongitude, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Same fields as addAddress plus id, which names the address to change.
            jsonObject.put("id", id);
            jsonObject.put("name", name);
            jsonObject.put("mobile", mobile);
            // The same fixed pro_code and city_code as addAddress are sent here; keep the two
            // methods matched if these values change.
            jsonObject.put("pro_code", "370000");
            jsonObject.put("city_code", "371300");
            jsonObject.put("area_code", area_code);
            jsonObject.put("address", address);
            jsonObject.put("all_address", all_address);
            jsonObject.put("is_def", is_def);
            jsonObject.put("label", label);
            jsonObject.put("sex", sex);
            jsonObject.put("latitude", newLatitude);
            jsonObject.put("longitude", newLongitude);
            keyData = MyApi.getInstance().generateMessage("Address", "1003", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 我的购物车
     *
     * @param simpleCallBack
     */
    public void carList(SimpleCallBack<CarListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            // Token-only body to the Order module; the callback is typed with CarListBean.
            jsonObject.put("access_token", App.getModel().getAccess_token());
            keyData = MyApi.getInstance().generateMessage("Order", "1004", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 加减购物车商品
     *
     * @param carId
     * @param type
     * @param simpleCallBack
     */
    public void updateCarSize(String carId, String type, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // carId is sent as car_id, the same key deleteCar uses, and type is forwarded
            // unchanged.
            jsonObject.put("car_id", carId);
            jsonObject.put("type", type);
            keyData = MyApi.getInstance().generateMessage("Order", "1005", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 删除购物车商品
     *
     * @param carId
     * @param simpleCallBack
     */
    public void deleteCar(String carId, SimpleCallBack<Object> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Only the token and car_id are sent; no quantity or sku is involved.
            jsonObject.put("car_id", carId);
            keyData = MyApi.getInstance().generateMessage("Order", "1006", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * Paged request with no filters; the pageSize argument is sent under page_size.
     */
    public void tuiJianGoodList(String page, String pageSize, SimpleCallBack<TuiJianGoodBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            keyData = MyApi.getInstance().generateMessage("Shop", "1015", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 优惠券列表
     *
     * @param type
     * @param page
     * @param pageSize
     * @param simpleCallBack
     */
    public void getYHQList(String type, String page, String pageSize, SimpleCallBack<YouHuiQuanListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // type, page and pageSize are forwarded as given, with pageSize sent under page_size.
            jsonObject.put("type", type);
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            keyData = MyApi.getInstance().generateMessage("Shop", "1020", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 提货点列表
     *
     * @param lat
     * @param lng
     * @param page
     * @param pageSize
     * @param simpleCallBack
     */
    public void tiHuoDianList(String lat, String lng, String page, String pageSize, SimpleCallBack<TiHuoDianListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // lat and lng are sent under their short names here, followed by the paging fields as
            // strings.
            jsonObject.put("lat", lat);
            jsonObject.put("lng", lng);
            jsonObject.put("page", page);
            jsonObject.put("page_size", pageSize);
            keyData = MyApi.getInstance().generateMessage("Shop", "1023", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 获取我的团队
     *
     * @param simpleCallBack
     */
    public void myTeamList(SimpleCallBack<TeamListBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // Token-only body sent to the Commission module, the only call in this class that uses
            // it.
            keyData = MyApi.getInstance().generateMessage("Commission", "1002", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

    /**
     * 判断是否需要再组
     *
     * @param orderId
     * @param simpleCallBack
     */
    public void isNeedGroup(String orderId, String logid, SimpleCallBack<NeedGroupBean> simpleCallBack) {
        String keyData = "";
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("access_token", App.getModel().getAccess_token());
            // orderId goes out as order_id and logid as group_log_id, both without an emptiness
            // check.
            jsonObject.put("order_id", orderId);
            jsonObject.put("group_log_id", logid);
            keyData = MyApi.getInstance().generateMessage("Order", "1024", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EasyHttp.post("")
                .upJson(keyData)
                .execute(simpleCallBack);
    }

}
