/*
 * Drives a checkout screen for one product, either a normal order or a group buy chosen by a
 * non-empty group_id. initData asks the presenter for a quote, and getData fills the screen and
 * the shared order state from it: address, coupon, order price and the free-shipping message.
 * Delivery or pickup, coupon and payment row each change dispatch_type, coupon_id or pay_type, and
 * updataPrice and countPriceSuccess keep the totals current. toPay checks the inputs and submits.
 * payMessSuccess then runs Alipay with a callback, WeChat Pay finished by the wxPaySuccess
 * broadcast to MyReceiver, or balance payment, and each ends on PaySuccessActivity. A one-shot
 * device location and the chosen pickup point's coordinates feed the route shown by the
 * pickup-point view button.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CountPriceBean;
import com.lm.youxianpin.bean.CountPriceSCBean;
import com.lm.youxianpin.bean.SubMessBean;
import com.lm.youxianpin.ui.activity.home.presenter.SubOrderPresenter;
import com.lm.youxianpin.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.component_base.pay.alipay.AliPayHelper;
import health.lm.com.component_base.pay.alipay.PayResult;
import health.lm.com.component_base.pay.wxpay.WxPayHelper;

import java.util.ArrayList;
import java.util.List;

public class SubOrderActivity extends XActivity<SubOrderPresenter> implements AMapLocationListener {

    /**
     * toChaKan looks for this package among the installed apps to choose between the map-app route
     * and the web route.
     */
    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap"; // 高德地图包名
    /**
     * Static, so all instances of the activity share it; initPackageManager appends to it and
     * never clears it.
     */
    private static List<String> mPackageNames = new ArrayList<>();
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_good_num)
    TextView tv_good_num;
    @BindView(R.id.tv_guige)
    TextView tv_guige;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_peisongfei)
    TextView tv_peisongfei;

    @BindView(R.id.ll_address_content)
    LinearLayout ll_address_content;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_address_hint)
    TextView tv_address_hint;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_youhuiquan_name)
    TextView tv_youhuiquan_name;
    @BindView(R.id.tv_youhui_price)
    TextView tv_youhui_price;

    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;

    @BindView(R.id.rg)
    RadioGroup rg;

    /**
     * The delivery address fields come either from the quote's default address in getData or from
     * the address picker result (request 100); toPay only requires address to be non-empty when
     * dispatch_type is "1".
     */
    String address;
    String addressName;
    String addressPhone;
    String addressId;
    /**
     * Latest quote, null until getData runs; updataPrice reads the goods from it and toYouHuiQuan
     * passes it to the coupon screen.
     */
    SubMessBean bean;
    private String num;
    private String sku;
    private String goods_id;
    /**
     * Pickup person's phone, restored from the "base" preferences in initData and written back
     * there by toPay.
     */
    private String thrPhone = "";
    /**
     * "1" is delivery (address row shown) and "2" is pickup (pickup panel shown), set by the
     * rb1/rb2 radio buttons; it is sent to price recalculation, the coupon screen and the order
     * submit.
     */
    private String dispatch_type = "1";
    /**
     * Empty until a pickup point is picked in onActivityResult; both toChaKan and pickup-mode
     * toPay refuse to go on without it.
     */
    private String pickup_id = "";
    /**
     * "1" for the WeChat row, "2" for the Alipay row and "0" for the balance row; toPay also
     * forces "0" when the order price is exactly "0".
     */
    private String pay_type = "1";
    /**
     * Set from the quote's preselected coupon or from the coupon screen's result, and sent with
     * every price recalculation and submit.
     */
    private String coupon_id;
    private String group_id;//团购id
    private String group_log_id;//团购记录id
    /**
     * Only set from the address picker result, so they stay null when the quote's default address
     * is used.
     */
    String lat;
    String lng;

    @BindView(R.id.ll_ziti)
    LinearLayout ll_ziti;
    @BindView(R.id.tv_tihuo_address)
    TextView tv_tihuo_address;
    @BindView(R.id.tv_tihuoren_name)
    TextView tv_tihuoren_name;
    @BindView(R.id.tv_tihuodian_name)
    TextView tv_tihuodian_name;
    @BindView(R.id.tv_tihuo_time)
    TextView tv_tihuo_time;
    @BindView(R.id.tv_time_content)
    TextView tv_time_content;


    private IntentFilter intentFilter;
    private MyReceiver recevier;
    /**
     * Pickup point latitude (X) and longitude (Y) from the pickup picker; they are the route
     * destination.
     */
    private double locationX;
    private double locationY;
    /**
     * Device latitude (X) and longitude (Y) from onLocationChanged; they stay 0 until a fix
     * arrives, and openGaodeMapToGuide treats 0 as no fix.
     */
    private double currLocationX;
    private double currLocationY;
    private PackageManager mPackageManager;
    private String url = "";
    private AMapLocationListener mLocationListener;
    /**
     * Created only in initLocation after a permission grant, so it can still be null in onDestroy.
     */
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mOption = null;
    private String storeName;
    /**
     * Filled by payMessSuccess so that MyReceiver, which has no payment data of its own, can pass
     * it to the success screen.
     */
    private String order_id = "";
    /**
     * Order price string from the latest quote or recalculation; only the exact text "0" switches
     * payment to balance, so for example "0.00" keeps the selected pay_type.
     */
    private String orderMoney = "";
    /**
     * Text for the question-mark dialog; getData and countPriceSuccess hide the icon whenever it
     * is empty.
     */
    String freeMsg = "";

    @Override
    public SubOrderPresenter newP() {
        return new SubOrderPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("提交订单");
        sku = getIntent().getExtras().getString("sku");
        num = getIntent().getExtras().getString("num");
        goods_id = getIntent().getExtras().getString("goods_id");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("group_id")) {
                group_id = getIntent().getExtras().getString("group_id");
            }
        }
        if (bundle != null) {
            if (bundle.containsKey("group_log_id")) {
                group_log_id = getIntent().getExtras().getString("group_log_id");
            }
        }
        // group_id stays null when the extra is absent, so TextUtils.isEmpty sends that case to
        // the normal quote.
        if (!TextUtils.isEmpty(group_id)) {
            getP().getGroupData(group_id, goods_id, sku, num);
        } else {
            getP().getData(goods_id, sku, num);
        }
        // Both choices hide the pickup time line and reprice, because the delivery fee depends on
        // dispatch_type.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb1:
                        ll_ziti.setVisibility(View.GONE);
                        ll_address.setVisibility(View.VISIBLE);
                        tv_tihuo_time.setVisibility(View.GONE);
                        dispatch_type = "1";
                        updataPrice();
                        break;
                    case R.id.rb2:
                        ll_ziti.setVisibility(View.VISIBLE);
                        ll_address.setVisibility(View.GONE);
                        tv_tihuo_time.setVisibility(View.GONE);
                        dispatch_type = "2";
                        updataPrice();
                        break;
                }
            }
        });
        initQX();

        //接收微信支付成功广播
        intentFilter = new IntentFilter();
        // Registered as not exported, so only broadcasts from this app reach MyReceiver, which
        // treats any of them as WeChat payment success for order_id.
        intentFilter.addAction("wxPaySuccess");
        recevier = new MyReceiver();
        //动态注册receiver
        ContextCompat.registerReceiver(this, recevier, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        //提货人信息回显
        tv_tihuoren_name.setText(SPUtils.getInstance("base").getString("tihuoren", ""));
        // The name goes straight to its view while the phone is only held in the field, since the
        // layout has no phone view for it.
        thrPhone = SPUtils.getInstance("base").getString("thrPhone", "");
    }

    @OnClick({R.id.iv_back})
    public void toBack() {
        finish();
    }

    @OnClick(R.id.iv_wenhao)
    public void toWenHao() {
        // Only shows freeMsg; both button handlers are empty, so either button just closes the
        // dialog.
        WinDialog.hintDialog(this, freeMsg,false, new WinDialog.OnSureListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

            }
        });
    }


    ///////////////////////////////////////////////高德//////////////////////////////////////////////////////
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unregisterReceiver throws if the receiver is not registered; the exception is swallowed
        // so teardown continues to the location client.
        try {
            unregisterReceiver(recevier);
        } catch (Exception e) {
        }
        // Stopped and destroyed only if initLocation ran, that is, only after location permission
        // was granted.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    //提货点查看
    @OnClick(R.id.tv_chakan)
    public void toChaKan() {
        // A pickup point must be chosen first, because the destination coordinates and storeName
        // arrive together with pickup_id from the picker.
        if (!TextUtils.isEmpty(pickup_id)) {
            if (haveGaodeMap(this, GAODE_PACKAGE_NAME)) {
                openGaodeMapToGuide();
            } else {
                openBrowserToGuide();
            }
        } else {
            ToastUtils.showShort("请选择提货点");
        }
    }

    /**
     * Builds an androidamap route URI, with X as latitude and Y as longitude; the start point is
     * sent only when both device coordinates are non-zero, so with a fix at 30.5,114.3 it adds
     * slat=30.5&slon=114.3, and without one the map app picks the start.
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Log.i("高德定位：", "经度：" + currLocationY + " ,纬度：" + currLocationX);
        if (currLocationX != 0 && currLocationY != 0) {
            url = "androidamap://route?sourceApplication=amap&slat=" + currLocationX +
                    "&slon=" + currLocationY +
                    "&dlat=" + locationX +
                    "&dlon=" + locationY +
                    "&dname=" + Uri.encode(storeName) +
                    "&dev=0&t=1";
        } else {
            url = "androidamap://route?sourceApplication=amap&dlat=" + locationX +
                    "&dlon=" + locationY +
                    "&dname=" + Uri.encode(storeName) +
                    "&dev=0&t=1";
        }
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    private void openBrowserToGuide() {//http地址
        // The web route gives longitude first: a pickup point at latitude 30.5, longitude 114.3
        // yields to=114.3,30.5,<encoded name>.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + locationY + "," + locationX + "," + Uri.encode(storeName) + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Appends the name of every installed package to the shared static list, using
     * mPackageManager.
     */
    public void initPackageManager() {
        List<PackageInfo> packInfos = mPackageManager.getInstalledPackages(0);
        if (packInfos != null) {
            for (int i = 0; i < packInfos.size(); i++) {
                String packName = packInfos.get(i).packageName;//获取包名
                mPackageNames.add(packName);
            }
        }
    }

    /**
     * 是否安装了高德地图
     */
    public boolean haveGaodeMap(Context context, String packagename) {
        // Builds a fresh list of installed package names on each call and reports whether the
        // given name is among them.
        PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        List<String> packageNames = new ArrayList<String>();// 用于存储所有已安装程序的包名
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        return packageNames.contains(packagename);// 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
    }
    /////////////////////////////////////////////////////////////////////////////////////////////////////////

    public void initQX() {
        //动态获取sd卡，定位权限
        rxPermissions.requestEachCombined(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION,
                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    // Location starts only if all requested permissions are granted. Otherwise the
                    // request is made again, unless the refusal is permanent.
                    if (permission.granted) {
                        //初始化定位SDK
                        initLocation();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        initQX();

                    }
                });
    }

    //定位监听
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A single low-power fix is requested, so normally this runs once; the values are kept
        // only as the route start for the map app.
        currLocationX = amapLocation.getLatitude();//获取纬度
        currLocationY = amapLocation.getLongitude();//获取经度
    }

    //初始化定位SDK
    private void initLocation() {
        // Low-power mode, cached location allowed and a one-shot fix; this activity is the
        // listener, and onDestroy stops and destroys the client.
        mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//设置定位模式为低功耗模式
        mOption.setLocationCacheEnable(true);//可选，设置是否使用缓存定位，默认为true
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mLocationClient = new AMapLocationClient(this);
        //设置定位监听
        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    //计算价格
    public void updataPrice() {
        // Before the first quote there is nothing to price; getData prices it then for the chosen
        // dispatch type.
        if (bean == null) {
            return;
        }
        // The one price item is built from the quote's goods, not from the intent extras; group_id
        // is null for a normal order, and coupon_id may still be null.
        List<CountPriceSCBean> plist = new ArrayList<>();
        plist.add(new CountPriceSCBean(bean.getGoods().getGoods_id(), bean.getGoods().getNum(), bean.getGoods().getSku()));
        getP().countPrice(group_id, plist, dispatch_type, coupon_id);
    }

    @OnClick(R.id.ll_address)
    public void toAddress() {
        // onActivityResult reads the address only when both the request code and the result code
        // are 100.
        Intent intent = new Intent(SubOrderActivity.this, MyAddressActivity.class);
        startActivityForResult(intent, 100);
    }

    //优惠券
    @OnClick(R.id.ll_youhuiquan)
    public void toYouHuiQuan() {
        // The coupon screen gets the current quote and dispatch type and answers with request and
        // result code 101.
        Intent intent = new Intent(SubOrderActivity.this, UserYHQActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        bundle.putString("dispatch_type", dispatch_type);
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.ll_tihuoren)
    public void toTiHuoRen() {
        // The dialog is prefilled with the current name and phone; confirm updates both, but they
        // are saved to preferences only in toPay.
        WinDialog.editTiHuoRenDialog(this, tv_tihuoren_name.getText().toString().trim(), thrPhone, new WinDialog.OnSureListener4() {
            @Override
            public void confirmClick(String s, String phone) {
                tv_tihuoren_name.setText(s);
                thrPhone = phone;

            }
        });
    }

    @OnClick(R.id.ll_tihuodian)
    public void toTiHuoDian() {
        // Answered with code 99, which sets pickup_id, the point's labels and its coordinates.
        Intent intent = new Intent(SubOrderActivity.this, SelectTiHuoDianActivity.class);
        startActivityForResult(intent, 99);
    }

    @OnClick(R.id.tv_sub)
    public void toPay() {
        // Pickup needs a name, a phone and a pickup point; delivery only needs an address; a
        // failed check shows a toast and submits nothing.
        String tihuoren = tv_tihuoren_name.getText().toString().trim();
        if ("2".equals(dispatch_type)) {
            if (TextUtils.isEmpty(tihuoren) || TextUtils.isEmpty(thrPhone)) {
                ToastUtils.showShort("请输入提货人姓名及联系方式");
                return;
            } else if (TextUtils.isEmpty(pickup_id)) {
                ToastUtils.showShort("请选择提货点");
                return;
            }
        } else {
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("请选择收货地址");
                return;
            }
        }
        // This overrides the selected payment row, and pay_type stays "0" until the user taps a
        // payment row again.
        if ("0".equals(orderMoney)) {
            pay_type = "0";
        }

        // Saved before submitting, even for delivery, so the next checkout prefills the pickup
        // person.
        SPUtils.getInstance("base").put("tihuoren", tihuoren);
        SPUtils.getInstance("base").put("thrPhone", thrPhone);

        if (!TextUtils.isEmpty(group_id)) {
            // The group submit also sends group_log_id and group_id; lat and lng are null unless
            // an address was picked on this screen.
            getP().tiJiaoGroupProductMess(group_log_id, group_id, goods_id, sku, num,
                    tihuoren, thrPhone, et_content.getText().toString().trim(),
                    addressName, addressPhone, address, pay_type, lat, lng, coupon_id, dispatch_type, pickup_id);
        } else {
            getP().tiJiaoProductMess(goods_id, sku, num,
                    tihuoren, thrPhone, et_content.getText().toString().trim(),
                    addressName, addressPhone, address, pay_type, lat, lng, coupon_id, dispatch_type, pickup_id);
        }
    }

    @OnClick(R.id.ll_wxpay)
    public void toWx() {
        // The three payment rows act as one radio group: each sets pay_type and highlights only
        // its own image, img1 for WeChat, img2 for Alipay and img3 for balance.
        pay_type = "1";
        img1.setImageResource(R.mipmap.rb_cir_click);
        img2.setImageResource(R.mipmap.rb_cir);
        img3.setImageResource(R.mipmap.rb_cir);
    }

    @OnClick(R.id.ll_zfbpay)
    public void toZFB() {
        pay_type = "2";
        img1.setImageResource(R.mipmap.rb_cir);
        img2.setImageResource(R.mipmap.rb_cir_click);
        img3.setImageResource(R.mipmap.rb_cir);
    }

    @OnClick(R.id.ll_yepay)
    public void toYE() {
        pay_type = "0";
        img1.setImageResource(R.mipmap.rb_cir);
        img2.setImageResource(R.mipmap.rb_cir);
        img3.setImageResource(R.mipmap.rb_cir_click);
    }

    /**
     * Stores order_id for MyReceiver and the order number in the default preferences, then pays by
     * pay_type: "2" runs Alipay with a callback, "1" starts WeChat Pay and waits for the
     * wxPaySuccess broadcast, and any other value goes straight to the success screen.
     */
    public void payMessSuccess(PaymentEntity paymentEntity, String id) {
        if (paymentEntity == null)
            return;
        order_id = paymentEntity.getOrder_id();
        SPUtils.getInstance().put("order_sn",paymentEntity.getOrder_sn());

        if ("2".equals(pay_type)) {
            AliPayHelper.getInstance().pay(mActivity, paymentEntity.getAli_pay_info(), (PayResult result) -> {
                // Only status "9000" leads to the success screen; "8000" shows a result-pending
                // toast and the screen stays open, and every other status shows a failure toast.
                if ("9000".equals(result.getResultStatus())) {
                    //支付成功业务逻辑
                    Bundle bundle = new Bundle();
                    // The same success bundle is built in three places: type "4", goods, order and
                    // group ids, and timeContent only for delivery; here the goods id is the id
                    // argument, while MyReceiver uses the goods_id field.
                    bundle.putString("type", "4");
                    bundle.putString("goods_id", id);
                    bundle.putString("order_id", paymentEntity.getOrder_id());
                    bundle.putString("group_id", group_id);
                    bundle.putString("group_log_id", group_log_id);
                    if ("1".equals(dispatch_type)) {
                        bundle.putString("timeContent", tv_time_content.getText().toString());
                    }
                    gotoActivity(PaySuccessActivity.class, true, bundle);
                    finish();
                } else if (TextUtils.equals(result.getResultStatus(), "8000")) {
                    Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();
                }
            });
        } else if ("1".equals(pay_type)) {
            WxPayHelper.getInstance().pay(mActivity, paymentEntity.getWeixin_pay_info());
        } else {
            //支付成功业务逻辑
            Bundle bundle = new Bundle();
            bundle.putString("type", "4");
            bundle.putString("goods_id", id);
            bundle.putString("order_id", paymentEntity.getOrder_id());
            bundle.putString("group_id", group_id);
            bundle.putString("group_log_id", group_log_id);
            if ("1".equals(dispatch_type)) {
                bundle.putString("timeContent", tv_time_content.getText().toString());
            }
            gotoActivity(PaySuccessActivity.class, true, bundle);
            finish();
        }
    }


    /**
     * Stores the quote and fills the address, prices, goods and coupon views from it; it also sets
     * orderMoney and freeMsg, which later recalculations overwrite.
     */
    public void getData(SubMessBean bean) {
        this.bean = bean;
        orderMoney = bean.getOrder_price();
        tv_time_content.setText(bean.getGet_msg());
        freeMsg = bean.getFree_msg();
        if (TextUtils.isEmpty(freeMsg)) {
            iv_wenhao.setVisibility(View.GONE);
        } else {
            iv_wenhao.setVisibility(View.VISIBLE);
        }
        // A default address is taken only when has is "1"; otherwise the hint is shown and the
        // address fields keep their earlier values, null on the first quote.
        if (bean.getAddress() != null && "1".equals(bean.getAddress().getHas())) {
            ll_address_content.setVisibility(View.VISIBLE);
            tv_address_hint.setVisibility(View.GONE);
            tv_address.setText(bean.getAddress().getAll_address());
            tv_phone.setText(bean.getAddress().getName() + "    " + bean.getAddress().getMobile());
            addressName = bean.getAddress().getName();
            addressPhone = bean.getAddress().getMobile();
            address = bean.getAddress().getAll_address();
        } else {
            ll_address_content.setVisibility(View.GONE);
            tv_address_hint.setVisibility(View.VISIBLE);
        }
        tv_all_price.setText("￥" + bean.getOrder_price());//总价
        tv_peisongfei.setText("￥" + bean.getDispatch_price());//配送费
        tv_good_name.setText(bean.getGoods().getTitle());
        tv_price.setText("￥" + bean.getGoods_price());
        tv_good_num.setText("x" + bean.getGoods().getNum());
        tv_guige.setText(bean.getGoods().getSpec_item_title());
        //图片
        ImageLoaderHelper.getInstance().load(this, bean.getGoods().getThumb(), iv_img);
        //优惠券
        if (bean.getCoupon() != null) {
            tv_youhuiquan_name.setText(bean.getCoupon().getTitle());
            // coupon_id changes only when the quote carries a coupon; otherwise any earlier value
            // is kept.
            coupon_id = bean.getCoupon().getId();//第一个
            tv_youhui_price.setText("￥" + bean.getCoupon_price());
        }
        // Pickup chosen before this quote arrived: the quote is for delivery, so price it again.
        if ("2".equals(dispatch_type)) {
            updataPrice();
        }
    }

    /**
     * Runs on the wxPaySuccess broadcast and reads no data from the intent; it relies on order_id
     * having been set by payMessSuccess and then closes this screen.
     */
    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = new Bundle();
            bundle.putString("type", "4");
            bundle.putString("goods_id", goods_id);
            bundle.putString("order_id", order_id);
            bundle.putString("group_id", group_id);
            bundle.putString("group_log_id", group_log_id);
            if ("1".equals(dispatch_type)) {
                bundle.putString("timeContent", tv_time_content.getText().toString());
            }
            gotoActivity(PaySuccessActivity.class, true, bundle);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must match; data is read without a null check
        // on these paths.
        if (requestCode == 100 && resultCode == 100) {
            address = data.getStringExtra("address");
            addressName = data.getStringExtra("name");
            addressPhone = data.getStringExtra("phone");
            addressId = data.getStringExtra("addressId");
            lat = data.getStringExtra("lat");
            lng = data.getStringExtra("lng");
            tv_address.setText(address);
            tv_phone.setText(addressName + "    " + addressPhone);
            ll_address_content.setVisibility(View.VISIBLE);
            tv_address_hint.setVisibility(View.GONE);
        } else if (requestCode == 101 && resultCode == 101) {
            // A new coupon reprices the order, while a new address or pickup point does not.
            coupon_id = data.getStringExtra("coupon_id");
            tv_youhuiquan_name.setText(data.getStringExtra("name"));
            tv_youhui_price.setText("￥" + data.getStringExtra("price"));
            updataPrice();
        } else if (requestCode == 99 && resultCode == 99) {
            pickup_id = data.getStringExtra("id");
            tv_tihuodian_name.setText(data.getStringExtra("title"));
            tv_tihuo_address.setText(data.getStringExtra("address"));
            // storeName takes the address text, not the title, and becomes the destination label
            // in both routes.
            storeName = data.getStringExtra("address");
            // Double.valueOf throws if the picker returns a missing or non-numeric lat or lng.
            locationX = Double.valueOf(data.getStringExtra("lat"));
            locationY = Double.valueOf(data.getStringExtra("lng"));
        }
    }


    /**
     * Updates only the price fields, freeMsg and orderMoney; bean is left unchanged, so
     * updataPrice keeps using the first quote's goods.
     */
    public void countPriceSuccess(CountPriceBean bean) {
        freeMsg = bean.getFree_msg();
        if (TextUtils.isEmpty(freeMsg)) {
            iv_wenhao.setVisibility(View.GONE);
        } else {
            iv_wenhao.setVisibility(View.VISIBLE);
        }
        orderMoney = bean.getOrder_price();
        tv_peisongfei.setText("￥" + bean.getDispatch_price());
        tv_all_price.setText("￥" + bean.getOrder_price());
        tv_youhui_price.setText("￥" + bean.getCoupon_price());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_order;
    }
}
