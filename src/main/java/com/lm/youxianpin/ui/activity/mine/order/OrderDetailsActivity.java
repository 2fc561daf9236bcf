/*
 * Shows one order and lets the user act on it: pay, cancel, request a refund, confirm receipt,
 * open QuHuoMaActivity or OrderStateActivity, share, or navigate to the order's address. The order
 * id comes from the launching intent. The presenter reloads the order on every resume and passes
 * it to getData, which fills the views and the goods list and sets up the three action buttons
 * from the status string. The buttons' click handlers switch on the same status kept in bean.
 * tv_btn2 opens a reason sheet backed by lists the presenter fills through getCancelSuccess and
 * getTuiKuanSuccess. A one-shot AMap location fix, taken once permissions are granted, gives the
 * start point for navigation in the AMap app or in a browser.
 */
package com.lm.youxianpin.ui.activity.mine.order;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CancelListBean;
import com.lm.youxianpin.bean.OrderDetailsBean;
import com.lm.youxianpin.ui.activity.home.good.QuHuoMaActivity;
import com.lm.youxianpin.ui.activity.mine.presenter.OrderDetailsPresenter;
import com.lm.youxianpin.ui.adapter.CancelOrderAdapter;
import com.lm.youxianpin.ui.adapter.GoodItemAdapter;
import com.lm.youxianpin.util.ShareImgUtils;
import com.lm.youxianpin.util.TimeCount2;
import com.lm.youxianpin.util.TimeCount3;
import com.lm.youxianpin.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.component_base.pay.alipay.AliPayHelper;
import health.lm.com.component_base.pay.wxpay.WxPayHelper;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Both the view for OrderDetailsPresenter and its own AMap listener, so one-shot location fixes
 * are delivered to onLocationChanged.
 */
public class OrderDetailsActivity extends XActivity<OrderDetailsPresenter> implements AMapLocationListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_state)
    TextView tv_state;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_shouhuoren)
    TextView tv_shouhuoren;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.tv_peisongfei)
    TextView tv_peisongfei;
    @BindView(R.id.tv_order_sn)
    TextView tv_order_sn;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_beizhu)
    TextView tv_beizhu;
    @BindView(R.id.tv_shifukuan)
    TextView tv_shifukuan;
    @BindView(R.id.tv_btn1)
    TextView tv_btn1;
    @BindView(R.id.tv_btn2)
    TextView tv_btn2;
    @BindView(R.id.tv_btn3)
    TextView tv_btn3;

    @OnClick({R.id.iv_back})
    public void toBack() {
        finish();
    }

    @Override
    public OrderDetailsPresenter newP() {
        return new OrderDetailsPresenter();
    }

    /**
     * Created once in initAdapter; it renders the list below, which getData refills in place
     * rather than replacing.
     */
    GoodItemAdapter adapter;
    List<OrderDetailsBean.InfoBean.GoodsDataBean> list = new ArrayList<>();
    /**
     * Read from the intent in initData and reused by every reload, confirm, pickup-code, state and
     * cancel call. The intent must carry extras, or getExtras() returns null and initData throws.
     */
    private String order_id;

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("订单详情");
        // Launching this screen without an "order_id" extra leaves order_id null, and each later
        // presenter call is then sent a null id.
        order_id = getIntent().getExtras().getString("order_id");
        initAdapter();
        initQX();
        // Only the cancel-reason list ("1") is requested here. listTuiKuan stays empty until
        // getTuiKuanSuccess is called.
        getP().getCancelList("1");
        // The receiver is registered here and unregistered in onDestroy; the two calls must stay
        // paired or the receiver leaks or unregistering throws.
        intentFilter = new IntentFilter();
        intentFilter.addAction("wxPaySuccess");
        recevier = new MyReceiver();
        registerReceiver(recevier, intentFilter);
    }

    private IntentFilter intentFilter;
    private MyReceiver recevier;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so returning from QuHuoMaActivity,
        // OrderStateActivity or a payment app redraws the current status. It relies on order_id
        // already being set in initData.
        getP().getData(order_id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mLocationClient is null when permissions were never granted, hence the check.
        unregisterReceiver(recevier);
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        // Stops the countdown started for an unpaid order so it no longer ticks against tv_btn1
        // after the screen is gone.
        TimeCount3 timeCount3 = (TimeCount3) timeMap.get(tv_btn1);
        if (timeCount3 != null) {
            timeCount3.cancel();
        }
    }

    /**
     * Reacts only to the "wxPaySuccess" action from intentFilter. It is how a finished payment
     * started through WxPayHelper leads to a reload, since payMessSuccess does not refresh for
     * that pay type.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showShort("支付成功");
            getP().getData(order_id);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details_zt;
    }

    /**
     * Called once from initData; a granted result is the only path to initLocation.
     */
    public void initQX() {
        // A denial the system would still ask about requests again (a permanent one ends it), so
        // initLocation runs only after all three permissions are granted.
        rxPermissions.requestEachCombined(
                Manifest.permission.ACCESS_FINE_LOCATION,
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

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Latitude is stored in the X field and longitude in the Y field, the same pairing getData
        // uses for locationX and locationY.
        currLocationX = aMapLocation.getLatitude();
        currLocationY = aMapLocation.getLongitude();
    }

    /**
     * Asks for a single, most recent fix in battery-saving mode with caching allowed. The result
     * lands in onLocationChanged, and the client is released in onDestroy.
     */
    private void initLocation() {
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

    private AMapLocationListener mLocationListener;
    public AMapLocationClient mLocationClient = null;
    /**
     * Stays 0.0 until a fix arrives; openGaodeMapToGuide treats 0 as no known start point.
     */
    private double currLocationX;
    private double currLocationY;
    public AMapLocationClientOption mOption = null;

    public void initAdapter() {
        adapter = new GoodItemAdapter(list);
        // Vertical, non-reversed list of the order's goods.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    @BindView(R.id.tv_tihuoren)
    TextView tv_tihuoren;
    @BindView(R.id.tv_tihuodian)
    TextView tv_tihuodian;
    @BindView(R.id.tv_tihuodian_address)
    TextView tv_tihuodian_address;
    @BindView(R.id.ll_peisongfei)
    LinearLayout ll_peisongfei;
    @BindView(R.id.ll_address_mess)
    LinearLayout ll_address_mess;
    @BindView(R.id.ll_ziqu)
    LinearLayout ll_ziqu;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_line)
    TextView tv_line;

    /**
     * Both branches read locationX, locationY and storeName, which are set only by getData, so
     * before the first load they hold 0.0 and null.
     */
    @OnClick({R.id.tv_daohang})
    public void toDaoHang() {
        //判断是否安装高德地图app
        if (haveGaodeMap(this, GAODE_PACKAGE_NAME)) {
            //调用高德app导航功能
            openGaodeMapToGuide();
        } else {
            //无高德app,使用浏览器进行导航
            openBrowserToGuide();
        }
    }

    private static final String GAODE_PACKAGE_NAME = "com.autonavi.minimap";
    /**
     * Rebuilt on each call to openGaodeMapToGuide; openBrowserToGuide uses its own local url
     * instead.
     */
    private String url = "";
    /**
     * Latitude of the navigation target (delivery or pickup point), parsed in getData; locationY
     * holds the longitude.
     */
    private double locationX;
    private double locationY;
    private String storeName;

    /**
     * 调用高德App导航功能
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory("android.intent.category.DEFAULT");
        Log.i("高德定位：", "经度：" + currLocationY + " ,纬度：" + currLocationX);
        // Without a fix the slat/slon pair is left out, so only the destination is sent. Example:
        // currLocationX 0.0 with a target at 30.5, 114.3 gives dlat=30.5&dlon=114.3 and no start
        // coordinates.
        if (currLocationX == 0 || currLocationY == 0) {
            url = "androidamap://route?sourceApplication=amap" +
                    "&dlat=" + locationX + "&dlon=" + locationY + "&dname=" + Uri.encode(storeName) + "&dev=0&t=1";
        } else {
            url = "androidamap://route?sourceApplication=amap" +
                    "&slat=" + currLocationX + "&slon=" + currLocationY +
                    "&dlat=" + locationX + "&dlon=" + locationY + "&dname=" + Uri.encode(storeName) + "&dev=0&t=1";
        }
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 使用浏览器进行导航
     */
    private void openBrowserToGuide() {
        // The browser form wants longitude first: a target at lat 30.5, lng 114.3 named "A" gives
        // to=114.3,30.5,A. storeName is URI-encoded so spaces and non-ASCII address text survive.
        String url = "http://uri.amap.com/navigation?to="
                + locationY + "," + locationX
                + "," + Uri.encode(storeName)
                + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";

        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    private PackageManager mPackageManager;

    /**
     * 初始化
     */
    public void initPackageManager() {
        List<PackageInfo> packages = mPackageManager.getInstalledPackages(0);
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String name = packages.get(i).packageName;
                mPackageNames.add(name);
            }
        }
    }

    /**
     * 判断手机是否安装高德app
     */
    public boolean haveGaodeMap(Context context, String packageName) {
        //通过packagemanager查询是否安装高德地图客户端

        PackageManager mPackageManager = context.getPackageManager();
        // A fresh scan of every installed package on each call, using local variables rather than
        // the fields with the same names. The result is true only on an exact package-name match.
        List<PackageInfo> packages = mPackageManager.getInstalledPackages(0);
        List<String> mPackageNames = new ArrayList<String>();
        if (packages != null) {
            for (int i = 0; i < packages.size(); i++) {
                String name = packages.get(i).packageName;
                mPackageNames.add(name);
            }
        }

        return mPackageNames.contains(packageName);
    }

    private static List<String> mPackageNames = new ArrayList<>();

    @OnClick({R.id.iv_fuzhi})
    public void toFuZhi() {
        // Copies the order number as currently shown, trimmed of surrounding whitespace.
        copyContentToClipboard(tv_order_sn.getText().toString().trim(), this);
    }

    public void copyContentToClipboard(String content, Context context) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label", content));
        ToastUtils.showShort("复制成功");
    }

    /**
     * Null until the first getData callback; the tv_btn1, tv_btn2 and tv_btn3 handlers read its
     * status and ids.
     */
    OrderDetailsBean bean;

    public void getData(OrderDetailsBean bean) {
        this.bean = bean;
        tv_state.setText("" + bean.getInfo().getStatus_text());
        tv_good_price.setText("￥" + bean.getInfo().getGoods_price());
        tv_peisongfei.setText("￥" + bean.getInfo().getDispatch_price());
        tv_beizhu.setText(bean.getInfo().getMessage());
        tv_order_sn.setText(bean.getInfo().getOrder_sn());
        tv_pay_time.setText(bean.getInfo().getPay_time());
        tv_shifukuan.setText("￥" + bean.getInfo().getMoney());
        // Pay type "1" and "2" get their own labels; any other value, including null, is shown as
        // balance.
        if ("1".equals(bean.getInfo().getPay_type())) {
            tv_pay_type.setText("微信");
        } else if ("2".equals(bean.getInfo().getPay_type())) {
            tv_pay_type.setText("支付宝");
        } else {
            tv_pay_type.setText("余额");
        }

        // An empty or "0" pickup_id means a delivery order: it shows the recipient address and
        // delivery fee and navigates to the send coordinates. Otherwise it shows the pickup point
        // and navigates there.
        if (TextUtils.isEmpty(bean.getInfo().getPickup_id()) || "0".equals(bean.getInfo().getPickup_id())) {
            ll_address_mess.setVisibility(View.VISIBLE);
            ll_ziqu.setVisibility(View.GONE);
            ll_peisongfei.setVisibility(View.VISIBLE);
            tv_address.setText(bean.getInfo().getSend_address());
            tv_shouhuoren.setText(bean.getInfo().getSend_name() + "   " + bean.getInfo().getSend_mobile());
            // Double.valueOf throws on a null, empty or non-numeric coordinate string, so the
            // server must send numbers for the branch taken.
            locationX = Double.valueOf(bean.getInfo().getSend_lat());
            locationY = Double.valueOf(bean.getInfo().getSend_lng());
            storeName = bean.getInfo().getSend_address();
        } else {
            ll_address_mess.setVisibility(View.GONE);
            ll_ziqu.setVisibility(View.VISIBLE);
            ll_peisongfei.setVisibility(View.GONE);
            tv_tihuoren.setText("提货人：" + bean.getInfo().getPick_name());
            tv_tihuodian.setText("提货点：" + bean.getInfo().getPickup_title());
            tv_tihuodian_address.setText(bean.getInfo().getPickup_address());
            locationX = Double.valueOf(bean.getInfo().getPickup_lat());
            locationY = Double.valueOf(bean.getInfo().getPickup_lng());
            storeName = bean.getInfo().getPickup_address();
        }
        // Cleared and refilled in place because the adapter holds this same list instance; the
        // order id and status are set before notifying so rows bind with current values.
        list.clear();
        list.addAll(bean.getInfo().getGoods_data());
        adapter.setOrder_id(bean.getInfo().getId() + "");
        adapter.setStatus(bean.getInfo().getStatus());
        adapter.notifyDataSetChanged();
        // Each case sets the visibility of all three buttons, because the same views are reused
        // across reloads and a button left visible from an earlier status would stay visible. Any
        // unlisted status hides all three.
        switch (bean.getInfo().getStatus()) {
            case "0":
                tv_btn1.setVisibility(View.VISIBLE);
                tv_btn1.setText("去支付");
                tv_btn2.setVisibility(View.VISIBLE);
                tv_btn2.setText("取消订单");
                tv_btn3.setVisibility(View.GONE);
                // over_time is counted in seconds: 900 becomes a 900000 ms countdown that ticks
                // every 1000 ms on tv_btn1. A value of 0 or less shows the cancelled text and
                // hides both buttons.
                if (bean.getInfo().getOver_time() > 0) {
                    // Reloads happen on every resume and after payment, so the previous countdown
                    // is cancelled first; otherwise several timers would drive tv_btn1 at once.
                    TimeCount3 oldCount = (TimeCount3) timeMap.get(tv_btn1);
                    if (oldCount != null) {
                        oldCount.cancel();
                    }
                    TimeCount3 timeCount3 = new TimeCount3(this, bean.getInfo().getOver_time() * 1000, 1000L, tv_btn1);
                    timeCount3.start();
                    timeMap.put(tv_btn1, timeCount3);
                    tv_btn1.setVisibility(View.VISIBLE);
                } else {
                    tv_state.setText("订单已取消");
                    tv_btn1.setVisibility(View.GONE);
                    tv_btn2.setVisibility(View.GONE);
                }
                break;
            case "1":
                tv_btn2.setVisibility(View.VISIBLE);
                tv_btn2.setText("申请退款");
                tv_btn1.setVisibility(View.GONE);
                // The third button appears only when the order belongs to a group, meaning
                // group_id is non-empty and not "0".
                if (!TextUtils.isEmpty(bean.getInfo().getGroup_id()) && !"0".equals(bean.getInfo().getGroup_id())) {
                    tv_btn3.setVisibility(View.VISIBLE);
                    tv_btn3.setText("邀请好友");
                } else {
                    tv_btn3.setVisibility(View.GONE);
                }
                break;
            case "2":
                tv_btn2.setVisibility(View.VISIBLE);
                tv_btn2.setText("申请退款");
                tv_btn1.setVisibility(View.GONE);
                tv_btn3.setVisibility(View.GONE);
                break;
            case "3":
                tv_btn2.setVisibility(View.VISIBLE);
                tv_btn2.setText("申请退款");
                tv_btn3.setVisibility(View.VISIBLE);
                tv_btn3.setText("查看配送");
                tv_btn1.setVisibility(View.VISIBLE);
                tv_btn1.setText("确定收货");
                break;
            case "4":
                tv_btn2.setVisibility(View.VISIBLE);
                tv_btn2.setText("申请退款");
                tv_btn1.setVisibility(View.VISIBLE);
                tv_btn1.setText("取货码");
                tv_btn3.setVisibility(View.GONE);
                break;
            case "5":
                tv_btn2.setVisibility(View.VISIBLE);
                tv_btn2.setText("申请退款");
                tv_btn1.setVisibility(View.GONE);
                tv_btn3.setVisibility(View.GONE);
                break;
            default:
                tv_btn1.setVisibility(View.GONE);
                tv_btn3.setVisibility(View.GONE);
                tv_btn2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Raw map keyed by view; only tv_btn1 is used as a key, so it holds at most one countdown at a
     * time.
     */
    private HashMap timeMap = new HashMap();

    @OnClick({R.id.tv_btn1})
    public void toBtn1() {
        // Mirrors the statuses in getData where tv_btn1 is visible ("0", "3", "4"); other statuses
        // do nothing.
        switch (bean.getInfo().getStatus()) {
            case "0":
                WinDialog.selectPayType(this, bean.getInfo().getMoney(), new WinDialog.OnSureListener3() {
                    @Override
                    public void confirmClick(String type) {
                        // The pay type chosen in the dialog is sent with the order number, and the
                        // presenter answers through payMessSuccess.
                        getP().getPayMess(bean.getInfo().getOrder_sn(), type);
                    }
                });
                break;
            case "3":
                WinDialog.hintDialog(this, "是否确定收货？", true, new WinDialog.OnSureListener() {
                    @Override
                    public void rightClick() {
                        getP().shouHuo(order_id);
                    }

                    @Override
                    public void leftClick() {
                    }
                });
                break;
            case "4":
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order_id);
                gotoActivity(QuHuoMaActivity.class, false, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Called after a confirmed receipt; reloads so the new status rebuilds the buttons.
     */
    public void shouHuoSuccess() {
        getP().getData(order_id);
    }

    @OnClick({R.id.tv_btn2})
    public void toBtn2() {
        // An unpaid order ("0") opens the sheet with the cancel reasons; every other status uses
        // the refund reasons.
        if ("0".equals(bean.getInfo().getStatus())) {
            cancelOrderDialog("1", order_id);
        } else {
            cancelOrderDialog("2", order_id);
        }
    }

    @OnClick({R.id.tv_btn3})
    public void toBtn3() {
        // Status "1" is the only one where getData labels this button for inviting, and that
        // happens only for group orders. The other status that shows it, "3", opens
        // OrderStateActivity.
        if ("1".equals(bean.getInfo().getStatus())) {
            getP().goodShare("" + bean.getInfo().getGoods_id(), bean.getInfo().getGroup_id(), bean.getInfo().getGroup_log_id());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", order_id);
            gotoActivity(OrderStateActivity.class, false, bundle);
        }
    }

    /**
     * These lists are passed directly to the CancelOrderAdapter built for each sheet, so they are
     * cleared and refilled in place rather than replaced.
     */
    List<CancelListBean.ListBean> listCancel = new ArrayList<>();
    List<CancelListBean.ListBean> listTuiKuan = new ArrayList<>();

    /**
     * Runs on the presenter's reply to getCancelList; an empty reply leaves nothing selected.
     */
    public void getCancelSuccess(CancelListBean bean) {
        listCancel.clear();
        listCancel.addAll(bean.getList());
        // 默认选中第一个原因
        if (listCancel.size() > 0) {
            listCancel.get(0).setSelect(true);
        }
    }

    /**
     * Same as getCancelSuccess but for the refund-reason list used by non-"0" statuses.
     */
    public void getTuiKuanSuccess(CancelListBean bean) {
        listTuiKuan.clear();
        listTuiKuan.addAll(bean.getList());
        if (listTuiKuan.size() > 0) {
            listTuiKuan.get(0).setSelect(true);
        }
    }

    /**
     * Holds the sheet currently shown; the back icon inside it dismisses through this field, which
     * is assigned before the sheet can be tapped.
     */
    CustomPopWindow mPopWindow;

    public void cancelOrderDialog(String type, String order_id) {
        // Inflated without a parent; its size comes from the builder below, not from layout
        // params.
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_order_cancel, null);
        //处理列表
        this.handleListView(contentView, type, order_id);
        // Filled with tv_line's x and y on screen, which become the sheet's position.
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        // The sheet is shown at tv_line's screen position, full width and wrapping its content
        // height.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);

    }

    private void handleListView(View view, String type, String order_id) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // "1" picks the cancel reasons; any other type picks the refund reasons.
        if ("1".equals(type)) {
            recyclerView.setAdapter(new CancelOrderAdapter(listCancel));
        } else {
            recyclerView.setAdapter(new CancelOrderAdapter(listTuiKuan));
        }
        ImageView iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
    }

    public void payMessSuccess(PaymentEntity mPaymentEntity) {
        // A null entity from the presenter starts no payment and changes nothing.
        if (mPaymentEntity == null) {
            return;
        }
        // Saves the order number under "order_sn" before any payment flow starts, for code that
        // reads it later.
        SPUtils.getInstance().put("order_sn", mPaymentEntity.getOrder_sn());
        if ("2".equals(mPaymentEntity.getPay_type())) {//支付宝下单
            AliPayHelper.getInstance().pay(this, mPaymentEntity.getAli_pay_info(), result -> {
                if ("9000".equals(result.getResultStatus())) {
                    ToastUtils.showShort("支付成功");
                    getP().getData(order_id);
                } else {
                    // 判断resultStatus 为非"9000"则代表可能支付失败
                    // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                    if (TextUtils.equals(result.getResultStatus(), "8000")) {
                        Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        Toast.makeText(context, "支付失败", Toast.LENGTH_LONG).show();

                    }
                }
            });
        } else if ("1".equals(mPaymentEntity.getPay_type())) {//微信下单
            // No refresh here; the page reloads when the "wxPaySuccess" broadcast reaches
            // MyReceiver, or on the next resume.
            WxPayHelper.getInstance().pay(this, mPaymentEntity.getWeixin_pay_info());
        } else {//余额支付成功
            // Any pay type other than "1" or "2" is treated as already paid from balance, so it
            // only confirms and reloads.
            ToastUtils.showShort("支付成功");
            getP().getData(order_id);
        }
    }

    public void getShareSuccess(SharePopBean bean) {
        // Hands the share data from the presenter's goodShare reply to ShareImgUtils.
        ShareImgUtils.getShareSuccess(bean);
    }
}
