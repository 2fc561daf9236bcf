/*
 * Shows a checkout screen for a list of cart items, lets the user pick delivery or pickup, a
 * coupon, a payment method and a pickup point, and submits the order. initData passes the items
 * from the "listdetail" extra to the presenter; the presenter calls back into getData with the
 * initial totals and into countPriceSuccess after each recount, which updataPrice triggers when
 * the dispatch type or coupon changes. toPay checks the fields for the chosen dispatch type and
 * sends the order; payMessSuccess then runs the chosen payment and opens PaySuccessActivity.
 * WeChat success arrives as a "wxPaySuccess" broadcast to MyReceiver rather than a callback, and
 * the device location found after permissions are granted is used only to add a start point to
 * pickup-point navigation.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.Manifest;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CarListBean;
import com.lm.youxianpin.bean.CountPriceBean;
import com.lm.youxianpin.bean.CountPriceSCBean;
import com.lm.youxianpin.bean.SubCarMessBean;
import com.lm.youxianpin.ui.activity.home.presenter.SubCarOrderPresenter;
import com.lm.youxianpin.ui.adapter.SubGoodAdapter;
import com.lm.youxianpin.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.component_base.pay.alipay.AliPayHelper;
import health.lm.com.component_base.pay.wxpay.WxPayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the checkout state in plain fields that the click handlers, activity results and presenter
 * callbacks all read and overwrite, so the last writer wins; toPay reads whatever the fields hold
 * when it runs.
 */
public class SubCarOrderActivity extends XActivity<SubCarOrderPresenter> implements AMapLocationListener {
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.img2)
    ImageView img2;
    @BindView(R.id.img3)
    ImageView img3;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;//配送
    @BindView(R.id.ll_ziti)
    LinearLayout ll_ziti;//自提
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_peisongfei)
    TextView tv_peisongfei;
    @BindView(R.id.tv_youhui_price)
    TextView tv_youhui_price;
    @BindView(R.id.tv_youhuiquan_name)
    TextView tv_youhuiquan_name;
    @BindView(R.id.tv_tihuo_time)
    TextView tv_tihuo_time;
    @BindView(R.id.tv_time_content)
    TextView tv_time_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_tihuoren_name)
    TextView tv_tihuoren_name;
    @BindView(R.id.tv_tihuo_address)
    TextView tv_tihuo_address;
    @BindView(R.id.tv_tihuodian_name)
    TextView tv_tihuodian_name;
    @BindView(R.id.tv_address_hint)
    TextView tv_address_hint;
    @BindView(R.id.ll_address_content)
    LinearLayout ll_address_content;
    @BindView(R.id.iv_wenhao)
    ImageView iv_wenhao;
    private String url = "";//导航的连接
    /**
     * Latitude of the device's fix from onLocationChanged; stays 0.0 until a fix arrives.
     */
    private double currLocationX;
    /**
     * Longitude of the device's fix, paired with currLocationX.
     */
    private double currLocationY;
    /**
     * Name of the navigation destination, set to the pickup point's address in onActivityResult.
     */
    private String storeName;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationClientOption mOption = null;
    private String thrPhone = "";
    SubGoodAdapter adapter;
    SubCarMessBean bean;
    /**
     * "1" goes with rb1 and the address panel, "2" with rb2 and the pickup panel; it is also sent
     * to the price recount and the order request.
     */
    private String dispatch_type = "1";
    /**
     * Order total as a string, from getData or countPriceSuccess; toPay compares it to "0"
     * exactly, so "0.00" would not match.
     */
    private String orderMoney;
    /**
     * Empty until the pickup-point picker returns, and toChaKan and pickup orders both require it.
     */
    private String pickup_id = "";
    /**
     * Set by toWx, toZFB or toYE, and forced to "0" by toPay when the total is "0"; payMessSuccess
     * branches on it.
     */
    private String pay_type = "1";
    private MyReceiver recevier;
    /**
     * Filled by payMessSuccess and passed to PaySuccessActivity by every success path, including
     * MyReceiver.
     */
    private String order_id = "";
    //声明intentFilter
    private IntentFilter intentFilter;
    String addressName;
    String addressPhone;
    String address;
    String lat;
    String lng;
    /**
     * Latitude of the chosen pickup point, parsed in onActivityResult and used as the navigation
     * destination.
     */
    private double locationX;
    /**
     * Longitude of the chosen pickup point.
     */
    private double locationY;
    /**
     * Text for the hint dialog; when it is empty, iv_wenhao is hidden.
     */
    String freeMsg = "";

    @Override
    public SubCarOrderPresenter newP() {
        return new SubCarOrderPresenter();
    }

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }
    /**
     * Null until getData finds a preselected coupon or the coupon screen returns one; it is passed
     * as is to the recount and the order.
     */
    private String coupon_id;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("提交订单");
        Bundle bundle = getIntent().getExtras();
        // The items must be read before the presenter call on the next line, because that call is
        // given this list.
        listJieSuan = (ArrayList<CarListBean.ListBean>) getIntent().getSerializableExtra("listdetail");
        getP().getData(listJieSuan);
        initAdapter();
        // Each option toggles the two panels and recounts the price, because the dispatch type is
        // part of the recount request.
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
//实例化IntentFilter对象，
        intentFilter = new IntentFilter();
        intentFilter.addAction("wxPaySuccess");
        recevier = new MyReceiver();
//调用ContextCompat.registerReceiver()方法进行动态注册，只接收本应用发出的广播
        ContextCompat.registerReceiver(this, recevier, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        // Prefills the pickup contact that toPay saved under the "base" preferences on an earlier
        // order.
        tv_tihuoren_name.setText(SPUtils.getInstance("base").getString("tihuoren", ""));
        thrPhone = SPUtils.getInstance("base").getString("thrPhone", "");
    }

    @OnClick(R.id.iv_wenhao)
    public void toWenHao() {
        // Both dialog buttons do nothing, so the dialog only displays freeMsg.
        WinDialog.hintDialog(this, freeMsg, false, new WinDialog.OnSureListener() {
            @Override
            public void leftClick() {

            }

            @Override
            public void rightClick() {

            }
        });
    }

    /**
     * Receives the WeChat success broadcast and does what the Alipay success branch does: it
     * passes order_id, adds the time text only for delivery ("1"), opens PaySuccessActivity and
     * closes this screen.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            if ("1".equals(dispatch_type)) {
                bundle.putString("timeContent", tv_time_content.getText().toString());
            }
            gotoActivity(PaySuccessActivity.class, true, bundle);
            finish();
        }
    }

    /**
     * Unregisters the receiver from initData, ignoring any exception, and releases the location
     * client only if initLocation created it, which happens only after permissions were granted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            unregisterReceiver(recevier);
        } catch (Exception e) {

        }
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }



    /**
     * Navigation targets the chosen pickup point, so it needs pickup_id; the map app is used when
     * its package is installed and a web route page otherwise.
     */
    @OnClick(R.id.tv_chakan)
    public void toChaKan() {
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

    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";

    /**
     * Builds a route URI to the pickup point at locationX/locationY. A start point is added only
     * when both current coordinates are non-zero, meaning a fix has arrived; for example a fix of
     * 30.2, 120.1 adds "&slat=30.2&slon=120.1", while no fix leaves the app to pick the start. The
     * store name is URL-encoded.
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        Log.i("高德定位：", "经度：" + currLocationY + " ,纬度：" + currLocationX);
        if (currLocationX != 0 && currLocationY != 0) {
            url = "androidamap://route?sourceApplication=amap" +
                    "&slat=" + currLocationX +
                    "&slon=" + currLocationY +
                    "&dlat=" + locationX +
                    "&dlon=" + locationY +
                    "&dname=" + Uri.encode(storeName)
                    + "&dev=0&t=1";
        } else {
            url = "androidamap://route?sourceApplication=amap" +
                    "&dlat=" + locationX +
                    "&dlon=" + locationY +
                    "&dname=" + Uri.encode(storeName)
                    + "&dev=0&t=1";
        }
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * The "to" value is longitude first, then latitude, then the encoded name; pickup lat 30.2 and
     * lng 120.1 give "to=120.1,30.2,<name>".
     */
    private void openBrowserToGuide() {
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to="
                + locationY + ","
                + locationX + ","
                + Uri.encode(storeName) + ""
                + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }


    /*判断APP是否安装*/
    private PackageManager mPackageManager;
    private static List<String> mPackageNames = new ArrayList<>();

    public void initPackageManager() {
        mPackageManager = getPackageManager();
        List<PackageInfo> installedPackages = mPackageManager.getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                mPackageNames.add(installedPackages.get(i).packageName);
            }
        }
    }

    /**
     * Gathers every installed package name into a local list and reports whether packageName is
     * among them; the static mPackageNames field is not touched.
     */
    public boolean haveGaodeMap(Context context, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> installedPackages = packageManager.getInstalledPackages(0);
        List<String> mPackageNames = new ArrayList<>();
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                mPackageNames.add(installedPackages.get(i).packageName);
            }
        }
        if (mPackageNames.contains(packageName)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 定位信息获取
     */
    public void initQX() {
        // All three permissions are requested together. Location starts only when every one is
        // granted. A refusal the system would still ask about asks again; a permanent one ends it.
        rxPermissions
                .requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        initLocation();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        initQX();
                    }

                });
    }

    /**
     * Stores latitude in X and longitude in Y. The client is set for a single location, so this
     * normally runs once.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        currLocationX = aMapLocation.getLatitude();
        currLocationY = aMapLocation.getLongitude();
    }

    /**************************** *初始化定位* *****************************/
    private void initLocation() {
        //初始化client
        mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        mOption.setLocationCacheEnable(true);
        mOption.setOnceLocationLatest(true);
        mOption.setOnceLocation(true);
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();

    }

    /**
     * The adapter shares the `list` field itself, so getData refreshes the rows by refilling that
     * same list and calling notifyDataSetChanged, not by replacing the adapter.
     */
    public void initAdapter() {
        adapter = new SubGoodAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Reads the goods id of the tapped row from `list`, which matches the adapter's
                // positions because both are the same list.
                bundle.putString("goods_id", list.get(position).getGoods_id() + "");
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });
    }

    ArrayList<CarListBean.ListBean> listJieSuan = new ArrayList<>();
    List<SubCarMessBean.GoodsBean> list = new ArrayList<>();

    /**
     * Sends one entry per cart item (goods id, quantity as a string, sku) together with the
     * current dispatch type and coupon; countPriceSuccess applies the returned totals.
     */
    public void updataPrice() {
        List<CountPriceSCBean> listcontent = new ArrayList<>();
        for (int i = 0; i < listJieSuan.size(); i++) {
            listcontent.add(new CountPriceSCBean(listJieSuan.get(i).getGoods_id(), listJieSuan.get(i).getNum() + "", listJieSuan.get(i).getSku()));
        }
        getP().countPrice("", listcontent, dispatch_type, coupon_id);
    }

    @OnClick(R.id.ll_address)
    public void toAddress() {
        // Request code 100 is matched in onActivityResult, which also requires result code 100.
        startActivityForResult(new Intent(this, MyAddressActivity.class), 100);
    }

    @OnClick(R.id.ll_youhuiquan)
    public void toYouHuiQuan() {
        Intent intent = new Intent(this, UserYHQActivity.class);
        Bundle bundle = new Bundle();
        // The coupon screen gets the whole checkout bean plus the dispatch type, and answers
        // through request and result code 101.
        bundle.putSerializable("bean2", bean);
        bundle.putString("dispatch_type", dispatch_type);
        intent.putExtras(bundle);
        startActivityForResult(intent, 101);
    }

    @OnClick(R.id.ll_tihuoren)
    public void toTiHuoRen() {
        // The dialog opens prefilled with the current name and phone, and confirming replaces
        // both; they are saved to preferences only when toPay runs.
        WinDialog.editTiHuoRenDialog(SubCarOrderActivity.this, tv_tihuoren_name.getText().toString().trim(), thrPhone, new WinDialog.OnSureListener4() {
            @Override
            public void confirmClick(String result, String phone) {
                tv_tihuoren_name.setText(result);
                thrPhone = phone;
            }
        });

    }

    @OnClick(R.id.ll_tihuodian)
    public void toTiHuoDian() {
        // The picker answers through request and result code 99 with the pickup point's id, title,
        // address and coordinates.
        startActivityForResult(new Intent(this, SelectTiHuoDianActivity.class), 99);
    }

    @OnClick(R.id.tv_submit)
    public void toPay() {
        String name = tv_tihuoren_name.getText().toString().trim();
        //先各种条件校验
        if ("2".equals(dispatch_type)) {//自提
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(thrPhone)) {
                ToastUtils.showShort("请输入提货人姓名及联系方式");
                return;
            }
            if (TextUtils.isEmpty(pickup_id)) {
                ToastUtils.showShort("请选择提货点");
                return;
            }
        } else {//配送到家
            if (TextUtils.isEmpty(address)) {
                ToastUtils.showShort("请选择收货地址");
                return;
            }
        }

        // A total of exactly "0" makes pay_type "0" regardless of the selected method, so
        // payMessSuccess goes straight to the success screen.
        if ("0".equals(orderMoney)) {
            pay_type = "0";
        }

        // Saved before submitting so that initData can prefill the contact on the next checkout.
        SPUtils.getInstance("base").put("tihuoren", name);
        SPUtils.getInstance("base").put("thrPhone", thrPhone);
        // lat and lng are set only by the address picker result, so they stay null when the
        // default address from getData is used.
        getP().tiJiaoCarProductMess(listJieSuan,
                name,
                thrPhone,
                et_content.getText().toString().trim(),
                addressName,
                addressPhone,
                address,
                pay_type,
                lat,
                lng,
                coupon_id,
                dispatch_type,
                pickup_id
        );
    }

    /**
     * The three payment handlers keep pay_type and the three indicator images in step, each
     * marking only its own image with rb_cir_click.
     */
    @OnClick(R.id.ll_wx)
    public void toWx() {
        pay_type = "1";
        img1.setImageResource(R.mipmap.rb_cir_click);
        img2.setImageResource(R.mipmap.rb_cir);
        img3.setImageResource(R.mipmap.rb_cir);
    }

    @OnClick(R.id.ll_zfb)
    public void toZFB() {
        pay_type = "2";
        img1.setImageResource(R.mipmap.rb_cir);
        img2.setImageResource(R.mipmap.rb_cir_click);
        img3.setImageResource(R.mipmap.rb_cir);
    }

    @OnClick(R.id.ll_ye)
    public void toYE() {
        pay_type = "0";
        img1.setImageResource(R.mipmap.rb_cir);
        img2.setImageResource(R.mipmap.rb_cir);
        img3.setImageResource(R.mipmap.rb_cir_click);
    }


    /**
     * Dispatches on pay_type: "2" runs Alipay with a callback, "1" starts WeChat pay, whose
     * success comes back through MyReceiver, and any other value skips external payment and goes
     * straight to the success screen. order_sn is stored in the default preferences, not in
     * "base".
     */
    public void payMessSuccess(PaymentEntity myPaymentEntity) {
        if (myPaymentEntity == null) return;
        // Must be set before any payment starts, because the Alipay callback and MyReceiver both
        // read it later.
        order_id = myPaymentEntity.getOrder_id();
        SPUtils.getInstance().put("order_sn", myPaymentEntity.getOrder_sn());
        if ("2".equals(pay_type)) {
            AliPayHelper.getInstance().pay(mActivity, myPaymentEntity.getAli_pay_info(), result -> {
                if ("9000".equals(result.getResultStatus())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", order_id);
                    if ("1".equals(dispatch_type)) {
                        bundle.putString("timeContent", tv_time_content.getText().toString());
                    }
                    gotoActivity(PaySuccessActivity.class, true, bundle);
                    finish();
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果还在等待确认
                    if (TextUtils.equals(result.getResultStatus(), "8000")) {
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();
                    }
                }
            });
        } else if ("1".equals(pay_type)) {
            WxPayHelper.getInstance().pay(mActivity, myPaymentEntity.getWeixin_pay_info());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            if ("1".equals(dispatch_type)) {
                bundle.putString("timeContent", tv_time_content.getText().toString());
            }
            gotoActivity(PaySuccessActivity.class, true, bundle);
            finish();
        }
    }


    /**
     * Applies the presenter's initial checkout data: the hint icon, total, time text, default
     * address, prices, goods rows and any preselected coupon.
     */
    public void getData(SubCarMessBean messBean) {
        bean = messBean;
        freeMsg = bean.getFree_msg();
        if (TextUtils.isEmpty(freeMsg)) {
            iv_wenhao.setVisibility(View.GONE);
        } else {
            iv_wenhao.setVisibility(View.VISIBLE);
        }
        orderMoney = bean.getOrder_price();
        tv_time_content.setText(bean.getGet_msg());

        // The address panel is shown only when an address object exists and its has flag is
        // exactly "1"; otherwise the hint replaces it and the address fields keep their previous
        // values.
        if (bean.getAddress() == null || !"1".equals(bean.getAddress().getHas())) {
            ll_address_content.setVisibility(View.GONE);
            tv_address_hint.setVisibility(View.VISIBLE);
        } else {
            ll_address_content.setVisibility(View.VISIBLE);
            tv_address_hint.setVisibility(View.GONE);
            tv_address.setText(bean.getAddress().getAll_address());
            tv_phone.setText(bean.getAddress().getName() + "    " + bean.getAddress().getMobile());

            addressName = bean.getAddress().getName();
            addressPhone = bean.getAddress().getMobile();
            address = bean.getAddress().getAll_address();
        }


        tv_all_price.setText("￥" + bean.getOrder_price());
        tv_peisongfei.setText("￥" + bean.getDispatch_price());
        list.clear();
        list.addAll(bean.getGoods());
        adapter.notifyDataSetChanged();
        // With no coupon in the response, coupon_id and the coupon labels stay unchanged.
        if (bean.getCoupon() != null) {
            tv_youhuiquan_name.setText(bean.getCoupon().getTitle());
            coupon_id = bean.getCoupon().getId();
            tv_youhui_price.setText("￥" + bean.getCoupon_price());
        }
    }

    String addressId;

    /**
     * Each branch runs only when both the request and result codes match, so a cancelled picker
     * changes nothing. Only a coupon result triggers a recount; new addresses and pickup points do
     * not.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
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
            coupon_id = data.getStringExtra("coupon_id");
            tv_youhuiquan_name.setText(data.getStringExtra("name"));
            tv_youhui_price.setText("￥" + data.getStringExtra("price"));
            updataPrice();
        } else if (requestCode == 99 && resultCode == 99) {
            pickup_id = data.getStringExtra("id");
            tv_tihuodian_name.setText(data.getStringExtra("title"));
            tv_tihuo_address.setText(data.getStringExtra("address"));
            // Coordinates come back as strings and are parsed with Double.valueOf, so the picker
            // must return decimal text.
            locationX = Double.valueOf(data.getStringExtra("lat"));
            locationY = Double.valueOf(data.getStringExtra("lng"));
            // The pickup address, not its title, becomes the destination name for both navigation
            // methods.
            storeName = data.getStringExtra("address");
        }

    }

    /**
     * Refreshes only the price fields and the hint icon after a recount; goods, address and coupon
     * name are left as getData or the coupon result set them.
     */
    public void countPriceSuccess(CountPriceBean priceBean) {
        freeMsg = priceBean.getFree_msg();
        if (TextUtils.isEmpty(freeMsg)) {
            iv_wenhao.setVisibility(View.GONE);
        } else {
            iv_wenhao.setVisibility(View.VISIBLE);
        }
        orderMoney = priceBean.getOrder_price();
        tv_peisongfei.setText("￥" + priceBean.getDispatch_price());
        tv_all_price.setText("￥" + priceBean.getOrder_price());
        tv_youhui_price.setText("￥" + priceBean.getCoupon_price());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_car_order;
    }

}
