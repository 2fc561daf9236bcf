/*
 * Shows one product's detail page. It reads a goods id and optional group ids from the launching
 * Intent, asks the presenter for the details, and fills the banner, the price blocks, the
 * group-buy list, the comments, the recommended recipes and an embedded web view of the product
 * HTML once setData receives the bean. A floating tab bar fades in as the page scrolls and stays
 * in step with the IdeaScrollView section index, with isNeedScrollTo keeping the two listeners
 * from driving each other. The buy, cart and group buttons set the isCar and isGroup flags and
 * open a spec popup; its confirm button either adds to the cart through the presenter or opens
 * SubOrderActivity with the sku, quantity and group ids.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lm.sjy.titlebar.utils.ScreenUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.application.BaseApplication;
import com.lm.youxianpin.bean.CarNumBean;
import com.lm.youxianpin.bean.GoodDetailsBean;
import com.lm.youxianpin.bean.ShareMessBean;
import com.lm.youxianpin.bean.YouHuiQuanListBean;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.mine.presenter.GoodDetailsPresenter;
import com.lm.youxianpin.ui.adapter.LingYHQAdapter;
import com.lm.youxianpin.ui.adapter.PinTuanAdapter;
import com.lm.youxianpin.ui.adapter.PingLunAdapter;
import com.lm.youxianpin.ui.adapter.PingLunAllAdapter;
import com.lm.youxianpin.ui.adapter.ProductFenLeiAdapter;
import com.lm.youxianpin.ui.adapter.TuiJianFoodAdapter;
import com.lm.youxianpin.util.GlideImageLoader;
import com.lm.youxianpin.util.MyLayoutManager;
import com.lm.youxianpin.util.ShareImgUtils;
import com.lm.youxianpin.util.TimeCountGroup;
import com.lm.youxianpin.util.WinDialog;
import com.lm.youxianpin.util.scrollview.IdeaScrollView;
import com.lm.youxianpin.util.scrollview.IdeaViewPager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.helper.ImageLoaderHelper;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * The generic parameter ties getP() to GoodDetailsPresenter, and newP creates that presenter.
 * Public methods such as setData, collectionSuccess, getCarNumSuccess and addCarSuccess take in
 * the presenter's results and update the views.
 */
public class GoodDetailsActivity extends XActivity<GoodDetailsPresenter> {

    /**
     * Both back icons close the screen in the same way.
     */
    @OnClick({R.id.iv_back, R.id.iv_back2})
    public void toBack() {
        finish();
    }

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_red1)
    TextView tv_red1;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_yipin_size)
    TextView tv_yipin_size;
    @BindView(R.id.tv_pinzhong)
    TextView tv_pinzhong;
    @BindView(R.id.tv_save_tiaojian)
    TextView tv_save_tiaojian;
    @BindView(R.id.tv_tuijian1)
    TextView tv_tuijian1;
    @BindView(R.id.tv_tuijian2)
    TextView tv_tuijian2;
    @BindView(R.id.tv_peisong_time)
    TextView tv_peisong_time;
    @BindView(R.id.tv_server)
    TextView tv_server;
    @BindView(R.id.tv_pinglun_size)
    TextView tv_pinglun_size;
    @BindView(R.id.recyclerView_tuijian)
    RecyclerView recyclerView_tuijian;
    @BindView(R.id.recyclerView_pintuan)
    RecyclerView recyclerView_pintuan;
    @BindView(R.id.recyclerView_zong_ping)
    RecyclerView recyclerView_zong_ping;
    @BindView(R.id.recyclerView_pingjia)
    RecyclerView recyclerView_pingjia;

    @BindView(R.id.ll_pintuan)
    LinearLayout ll_pintuan;
    @BindView(R.id.tv_sy_size)
    TextView tv_sy_size;
    @BindView(R.id.tv_pindan_size)
    TextView tv_pindan_size;
    @BindView(R.id.tv_count_down)
    TextView tv_count_down;
    @BindView(R.id.ll_tuijian2)
    LinearLayout ll_tuijian2;

    /**
     * Holds every group log from the bean and feeds the full group list in pinTuanDialog. The
     * adapter instead shows listPinTuanTwo, which setData fills with only the first two entries,
     * or all of them when there are fewer than two.
     */
    List<GoodDetailsBean.GroupLogBean> listPinTuan = new ArrayList<>();
    List<GoodDetailsBean.GroupLogBean> listPinTuanTwo = new ArrayList<>();
    /**
     * These lists are handed to their adapters once in initAdapter. setData clears and refills
     * them in place, then notifies, so the adapters keep the same list references.
     */
    List<GoodDetailsBean.CommentLabelBean> listAllComment = new ArrayList<>();
    List<GoodDetailsBean.CommentDataBean> listComment = new ArrayList<>();
    List<GoodDetailsBean.RecommendCookBean> listCaiPu = new ArrayList<>();
    /**
     * Created and started in setData only for group goods, so it stays null otherwise; onDestroy
     * cancels it when present.
     */
    TimeCountGroup count;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_pintuan_top)
    LinearLayout ll_pintuan_top;
    @BindView(R.id.ll_tuijian)
    LinearLayout ll_tuijian;
    @BindView(R.id.ll_pintuan_btn)
    LinearLayout ll_pintuan_btn;
    @BindView(R.id.ll_putong_btn)
    LinearLayout ll_putong_btn;
    @BindView(R.id.tv_pintuanjia)
    TextView tv_pintuanjia;
    @BindView(R.id.tv_dandu_buy)
    TextView tv_dandu_buy;
    @BindView(R.id.tv_pintuan_price)
    TextView tv_pintuan_price;
    @BindView(R.id.tv_pintuan_old)
    TextView tv_pintuan_old;
    @BindView(R.id.tv_pintuan_zhijiang)
    TextView tv_pintuan_zhijiang;
    @BindView(R.id.tv_good_price)
    TextView tv_good_price;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.ll_putong1)
    LinearLayout ll_putong1;
    @BindView(R.id.ll_putong2)
    LinearLayout ll_putong2;
    @BindView(R.id.ll_peisong)
    LinearLayout ll_peisong;
    @BindView(R.id.ll_fuwu)
    LinearLayout ll_fuwu;

    PinTuanAdapter adapter;
    PingLunAllAdapter allAdapter;
    PingLunAdapter pingLunAdapter;
    TuiJianFoodAdapter foodAdapter;
    //浮动的bar
    @BindView(R.id.headerParent)
    LinearLayout headerParent;
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;
    @BindView(R.id.viewPager)
    IdeaViewPager viewPager;
    @BindView(R.id.tv_line)
    TextView tv_line;
    @BindView(R.id.iv_collection)
    ImageView iv_collection;
    /**
     * Holds the last details passed to setData. The banner click and handleListView read its
     * images and prices, so they rely on setData having run first.
     */
    GoodDetailsBean bean;
    /**
     * One field serves the spec, share and coupon popups alike. The spec popup's confirm button
     * dismisses whichever popup was assigned here last.
     */
    CustomPopWindow mPopWindow;
    /**
     * Recolours every tab for the current scroll percentage: the checked tab green, the others
     * dark grey. When isNeedScrollTo is true it also scrolls the page to the checked tab's
     * section. onSelectedChanged clears that flag before checking a tab, so a scroll-driven tab
     * change does not scroll the page back.
     */
    private RadioGroup.OnCheckedChangeListener radioGroupListener = new RadioGroup.OnCheckedChangeListener() {

        @Override
        public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                rb.setTextColor(rb.isChecked() ? getRadioCheckedAlphaColor(currentPercentage) :
                        getRadioAlphaColor(currentPercentage));
                if (rb.isChecked()) {
                    if (isNeedScrollTo) {
                        ideaScrollView.setPosition(i);
                    }
                }
            }
        }
    };
    /**
     * The percentage last applied to the tab colours. setRadioButtonTextColor replaces it only
     * after a change of at least 0.1, so the colours change in steps rather than on every scroll
     * pixel.
     */
    private float currentPercentage = 0;
    //每次是否滑动rg 触发监听事件
    private boolean isNeedScrollTo = true;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Web view placed inside ll_content. initData creates it without content, and setData later
     * loads the processed product HTML into it.
     */
    AgentWeb agentWeb;
    private WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
        }
    };
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }
    };

    @Override
    public GoodDetailsPresenter newP() {
        return new GoodDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_details;
    }

    /**
     * Starts as the Intent's value and is replaced by bean.getId() in setData. Cart, order, share,
     * collection and comment requests all use it.
     */
    private String goods_id;
    /**
     * Copied into the order Bundle only when isGroup is true and the value is not empty.
     */
    private String group_id;
    /**
     * The group to join. It comes from the Intent, or from choosing a group in the inline list or
     * in the full group dialog.
     */
    private String group_log_id;
    /**
     * "1" means the product is collected. setData loads it from the bean, and collectionSuccess
     * flips it.
     */
    private String collection_do;

    /**
     * Order matters here. AgentWeb must exist before setData loads HTML into it, and initAdapter
     * must run before the data request so the adapters exist when results arrive. The banner click
     * previews the bean's image list starting at the tapped index.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        Bundle bundle = getIntent().getExtras();
        goods_id = bundle.getString("goods_id");
        if (bundle != null && bundle.containsKey("group_id")) {
            group_id = getIntent().getExtras().getString("group_id");
        }
        if (bundle != null && bundle.containsKey("group_log_id")) {
            group_log_id = getIntent().getExtras().getString("group_log_id");
        }
        // Attaches a full-size web view to ll_content with no progress indicator and empty client
        // callbacks. The real page content is loaded later by setData.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                //传入AgentWeb的父控件。
                .closeIndicator()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go("");

        initAdapter();
        // group_id may still be null here when the Intent carried no such key.
        getP().getData(goods_id, group_id);
        initScrollView();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImagePreview.getInstance().setContext(GoodDetailsActivity.this).setIndex(position).setImageList(bean.getImg()).start();
            }
        });
    }

    /**
     * 设置状态栏透明
     */
    protected void setStatusBarFullTransparent() {
        // 5.0以上系统状态栏透明
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //清除透明状态栏
            Window window = getWindow();
            // On Lollipop and later, the translucent flag is cleared and the system bar background
            // is drawn fully transparent, so the content can extend under the status bar. KitKat
            // falls back to the translucent flag below.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);

        }
        // 4.4系统状态栏透明
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void initScrollView() {
        Rect rect = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        // Passes the view pager and an offset equal to the floating header's measured height minus
        // the top of the visible window frame. On a screen drawn under the status bar, that top is
        // the status bar height.
        ideaScrollView.setViewPager(viewPager, getMeasureHeight(headerParent) - rect.top);
        // The floating header starts hidden. onSelectedChanged shows it from section index 1
        // onwards.
        headerParent.setVisibility(View.GONE);
        //初始化透明度
        radioGroup.setAlpha(0);
        //默认选中
        radioGroup.check(radioGroup.getChildAt(0).getId());

        //设置滑动过程的监听事件
        ideaScrollView.setOnScrollChangedColorListener(new IdeaScrollView.OnScrollChangedColorListener() {
            @Override
            public void onChanged(float percentage) {
                // Values above 0.9 snap to 1 so the tab bar becomes fully opaque before the scroll
                // range ends. For example, 0.95 gives alpha 1.0, while 0.5 stays 0.5.
                float persent = percentage > 0.9f ? 1.0f : percentage;

                int alphaColor = getAlphaColor(persent);

                radioGroup.setAlpha(persent);
                //设置底部radiogroup按钮的颜色渐变
                setRadioButtonTextColor(percentage);
                // Only an exact zero, meaning back at the top, hides the floating header from this
                // listener.
                if (percentage == 0f) {
                    headerParent.setVisibility(View.GONE);
                }


            }

            @Override
            public void onChangedFirstColor(float percentage) {
            }

            @Override
            public void onChangedSecondColor(float percentage) {
            }
        });

        //监听单前距离
        ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int position) {

                // Any section past the first shows the floating header, and section 0 hides it
                // again.
                if (position >= 1) {
                    headerParent.setVisibility(View.VISIBLE);
                } else {
                    headerParent.setVisibility(View.GONE);
                }
                // Cleared so the tab check below does not make radioGroupListener scroll the page,
                // and restored right after. The null check skips positions beyond the number of
                // tabs.
                isNeedScrollTo = false;
                //点击RadioButton的时候会触发观察者模式，所以要先将其设置为False
                if (radioGroup.getChildAt(position) != null) {
                    radioGroup.check(radioGroup.getChildAt(position).getId());

                }
                isNeedScrollTo = true;
            }
        });
        //设置RadioGroup监听事件
        radioGroup.setOnCheckedChangeListener(radioGroupListener);
        // Start offsets of the four sections. Each is the cumulative height of the sections above
        // it minus the floating header height, so a section counts as reached when its top passes
        // under the header. For example, with ll_one 600, ll_two 400, ll_three 800 and a header of
        // 100, the offsets are 0, 500, 900 and 1700. The heights are measured when this method
        // runs, before any data is bound.
        ArrayList<Integer> list = new ArrayList<>();
        list.add(0);
        list.add(getMeasureHeight(ll_one) - getMeasureHeight(headerParent));
        list.add(getMeasureHeight(ll_one) + getMeasureHeight(ll_two) - getMeasureHeight(headerParent));
        list.add(getMeasureHeight(ll_one) + getMeasureHeight(ll_two) + getMeasureHeight(ll_three) - getMeasureHeight(headerParent));
        ideaScrollView.setArrayDistance(list);
    }

    /**
     * 根据滑动距离的百分比设置radioButton的文字颜色渐变
     */
    public void setRadioButtonTextColor(float persentage) {
        // 其实到这里的话百分比每次变化幅度都会变得很小，想要rg中的选中项跟着也要跟着变化，就得让百分比的幅度大一些
        if (Math.abs(persentage - currentPercentage) >= 0.1f) {
            // Recolours every tab so the checked one uses the green tone and the rest the grey
            // one, both at the new alpha.
            for (int i = 0; i < radioGroup.getChildCount(); i++) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(i);
                rb.setTextColor(rb.isChecked() ? getRadioCheckedAlphaColor(persentage) :
                        getRadioAlphaColor(persentage));
            }
            //重新将当前百分比赋值给变量
            currentPercentage = persentage;
        }

    }

    /**
     * 获取高度
     */
    public int getMeasureHeight(View view) {
        // An UNSPECIFIED spec lets the view report its natural height without a parent constraint.
        // Reading getMeasuredHeight right after measure works even before the view has been laid
        // out.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        return view.getMeasuredHeight();
    }


    /**
     * 获得渐变的颜色
     */
    public int getAlphaColor(float persentage) {
        // Maps a 0 to 1 percentage to an alpha of 0 to 255 over a light grey; 0.5 gives alpha 127
        // because of the int cast.
        return Color.argb((int) (persentage * 255), 0xee, 0xee, 0xee);
    }

    /**
     * 获得浮动Layout的渐变颜色
     */
    public int getLayerAlphaColor(float persentage) {
        return Color.argb((int) (persentage * 255), 0xee, 0xee, 0xee);
    }

    /**
     * 获得RadioButton选中状态字体的渐变颜色
     */
    public int getRadioCheckedAlphaColor(float persentage) {

        // Green text for the checked tab; for example, a percentage of 1 gives a fully opaque
        // colour and 0 a fully transparent one.
        return Color.argb((int) (persentage * 255), 69, 198, 111);

    }

    /**
     * 获得RadioButton未选中状态字体的渐变颜色
     */
    public int getRadioAlphaColor(float persentage) {
        // Dark grey text for the unchecked tabs, with the same alpha scaling as the checked
        // colour.
        return Color.argb((int) (persentage * 255), 51, 51, 51);
    }

    public void initAdapter(){
        adapter = new PinTuanAdapter(listPinTuanTwo);
        recyclerView_pintuan.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_pintuan.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // Opens a dialog for the tapped inline group. On confirm it stores that group's
                // log id, switches to group pricing and opens the spec popup.
                WinDialog.toPinTuanDialog(GoodDetailsActivity.this, listPinTuanTwo.get(i), new WinDialog.OnSureListener2() {

                    @Override
                    public void confirmClick() {
                        group_log_id = listPinTuanTwo.get(i).getGroup_log_id();
                        isGroup = true;
                        goodTypeDialog();
                    }
                });
            }
        });
        // Auto-measure lets this RecyclerView size itself to its comment-label items instead of
        // needing a fixed height.
        MyLayoutManager layoutManager = new MyLayoutManager();
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView_zong_ping.setLayoutManager(layoutManager);
        allAdapter = new PingLunAllAdapter(listAllComment);
        recyclerView_zong_ping.setAdapter(allAdapter);
        pingLunAdapter = new PingLunAdapter(listComment);
        recyclerView_pingjia.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_pingjia.setAdapter(pingLunAdapter);
        foodAdapter = new TuiJianFoodAdapter(listCaiPu);
        recyclerView_tuijian.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_tuijian.setAdapter(foodAdapter);
        foodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                Bundle bundle = new Bundle();
                // The recipe id is turned into a String by concatenation before being passed on to
                // CaiPuDetailsActivity.
                bundle.putString("cook_id", "" + listCaiPu.get(i).getId());
                gotoActivity(CaiPuDetailsActivity.class, false, bundle);
            }
        });
    }

    @OnClick(R.id.tv_more)
    public void toLing() {
        // Shows whatever coupons listYHQ holds at the moment of the tap.
        lingYHQDialog();
    }

    @OnClick(R.id.tv_all_comment)
    public void toPingLun() {
        Bundle bundle = new Bundle();
        bundle.putString("goods_id", goods_id);
        gotoActivity(GoodPingLunActivity.class, false, bundle);
    }

    @OnClick(R.id.ll_pintuan)
    public void toPinTuan() {
        // The full group list dialog returns the chosen group's log id, which then drives a group
        // purchase just like the inline list.
        WinDialog.pinTuanDialog(this, listPinTuan, new WinDialog.OnSureListener3() {
            @Override
            public void confirmClick(String log_id) {
                group_log_id = log_id;
                isGroup = true;
                goodTypeDialog();
            }
        });


    }

    @OnClick(R.id.tv_add_car)
    public void toAddCar() {
        // isCar selects the confirm action in handleListView: true adds to the cart, false opens
        // order submission.
        isCar = true;
        goodTypeDialog();
    }

    @OnClick(R.id.tv_buy)
    public void toBuy() {
        isCar = false;
        goodTypeDialog();
    }

    @OnClick(R.id.tv_dandu_buy)
    public void danDuBuy() {
        // isGroup picks between the group price and the plain price in the popup, and controls
        // whether group ids go into the order.
        isGroup = false;
        goodTypeDialog();
    }

    @OnClick(R.id.tv_pintuanjia)
    public void toPinDan() {
        isGroup = true;
        goodTypeDialog();
    }

    /**
     * The last sku resolved from the spec selection. It keeps its previous value when no option
     * matches, and the confirm button sends it as is.
     */
    private String sku = "";
    private Boolean isGroup = false;
    private Boolean isCar = false;
    int moSize = 1;

    /**
     * Inflates the spec layout and binds it through handleListView. It then shows the popup at
     * full width and wrap height, at the screen position of tv_line.
     */
    public void goodTypeDialog() {
        selectType = 0;
        moSize = 1;
        View view = LayoutInflater.from(this).inflate(R.layout.pop_product_guige, null);
        handleListView(view);
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);

    }

    /**
     * Purchase quantity, with a floor of 1 on the minus button. goodTypeDialog resets moSize but
     * not this value, so the last chosen quantity carries over when the popup reopens.
     */
    int goodSize = 1;
    ImageView iv_img_dialog;
    TextView tv_title_dialog, tv_guige_dialog;

    /**
     * Binds the quantity stepper and shows the price, image and title for the current spec
     * selection. It then builds the spec list, whose click callback re-resolves the option, and
     * wires the confirm button to the cart or the order page.
     */
    private void handleListView(View view) {
        ImageView iv_jian = view.findViewById(R.id.iv_jian);
        ImageView iv_add = view.findViewById(R.id.iv_add);
        TextView et_size = view.findViewById(R.id.et_size);
        et_size.setText("" + goodSize);
        iv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodSize++;
                et_size.setText("" + goodSize);
            }
        });
        iv_jian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goodSize > 1) {
                    goodSize--;
                    et_size.setText("" + goodSize);
                }
            }
        });
        iv_img_dialog = view.findViewById(R.id.iv_img);
        tv_title_dialog = view.findViewById(R.id.tv_title);
        tv_guige_dialog = view.findViewById(R.id.tv_guige);
        // With no spec groups, it shows the first product image and the plain price. Because no
        // key is built after this, the empty-key branch below still runs and replaces the price
        // with the group price when isGroup is true.
        if (listSpec.size() <= 0) {
            if (bean.getImg().size() > 0) {
                ImageLoaderHelper.getInstance().load(GoodDetailsActivity.this, bean.getImg().get(0), iv_img_dialog);
            }
            tv_title_dialog.setText("￥" + bean.getPrice());
        }
        // Builds the option key by joining the selected item ids with "|", in spec-group order.
        // For example, item "3" in the first group and item "7" in the second give "3|7", which
        // must equal an option's spec_item_id exactly.
        String sp_id = "";
        for (int i = 0; i < listSpec.size(); i++) {
            for (int j = 0; j < listSpec.get(i).getItem().size(); j++) {
                if (listSpec.get(i).getItem().get(j).getSelect()) {
                    if (TextUtils.isEmpty(sp_id)) {
                        sp_id = listSpec.get(i).getItem().get(j).getSpec_item_id();
                    } else {
                        sp_id = sp_id + "|" + listSpec.get(i).getItem().get(j).getSpec_item_id();
                    }
                }
            }
        }
        // The first option whose key matches supplies the sku, thumbnail, price (group or plain)
        // and spec title. If nothing matches, the popup keeps its defaults and sku is left
        // unchanged.
        if (!TextUtils.isEmpty(sp_id)) {
            for (int m = 0; m < listSpecPrice.size(); m++) {
                if (sp_id.equals(listSpecPrice.get(m).getSpec_item_id())) {
                    sku = listSpecPrice.get(m).getSku();
                    ImageLoaderHelper.getInstance().load(GoodDetailsActivity.this, listSpecPrice.get(m).getThumb(), iv_img_dialog);
                    if (isGroup) {
                        tv_title_dialog.setText("￥" + listSpecPrice.get(m).getGroup_price());
                    } else {
                        tv_title_dialog.setText("￥" + listSpecPrice.get(m).getPrice());
                    }
                    tv_guige_dialog.setText(listSpecPrice.get(m).getSpec_item_title());
                    break;
                }
            }
        } else {
            if (isGroup) {
                tv_title_dialog.setText("￥" + bean.getGroup_price());
            } else {
                tv_title_dialog.setText("￥" + bean.getPrice());
            }
        }
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Runs when a spec item is tapped. It rebuilds the key and counts the selected items
        // across all groups.
        ProductFenLeiAdapter adapter = new ProductFenLeiAdapter(listSpec, new ProductFenLeiAdapter.OnBtnListener() {
            @Override
            public void onGuiGeClick(int pNum) {
                selectGuiGe = 0;
                String sp_id = "";
                for (int i = 0; i < listSpec.size(); i++) {
                    for (int j = 0; j < listSpec.get(i).getItem().size(); j++) {
                        if (listSpec.get(i).getItem().get(j).getSelect()) {
                            if (TextUtils.isEmpty(sp_id)) {
                                sp_id = listSpec.get(i).getItem().get(j).getSpec_item_id();
                                selectGuiGe++;
                            } else {
                                sp_id = sp_id + "|" + listSpec.get(i).getItem().get(j).getSpec_item_id();
                                selectGuiGe++;
                            }
                        }
                    }
                }
                // Only resolves an option when the number of selected items equals the number of
                // spec groups. For example, with two groups and one selection the count is 1
                // against 2, so the display and sku stay as they were.
                if (selectGuiGe == listSpec.size() && !TextUtils.isEmpty(sp_id)) {
                    for (int m = 0; m < listSpecPrice.size(); m++) {
                        if (sp_id.equals(listSpecPrice.get(m).getSpec_item_id())) {
                            sku = listSpecPrice.get(m).getSku();
                            ImageLoaderHelper.getInstance().load(GoodDetailsActivity.this, listSpecPrice.get(m).getThumb(), iv_img_dialog);
                            if (isGroup) {
                                tv_title_dialog.setText("￥" + listSpecPrice.get(m).getGroup_price());
                            } else {
                                tv_title_dialog.setText("￥" + listSpecPrice.get(m).getPrice());
                            }
                            tv_guige_dialog.setText(listSpecPrice.get(m).getSpec_item_title());
                            break;
                        }
                    }
                }
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        TextView tv_sure = view.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The cart path sends goods_id, sku and quantity to the presenter. The order path
                // passes them to SubOrderActivity in a Bundle instead.
                if (isCar) {
                    getP().addCar(goods_id, sku, "" + goodSize);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("sku", sku);
                    bundle.putString("num", "" + goodSize);
                    bundle.putString("goods_id", goods_id + "");
                    // Group ids are added only for a group purchase that actually has them, so a
                    // single purchase of a group product carries no group context.
                    if (!TextUtils.isEmpty(group_id) && isGroup) {
                        bundle.putString("group_id", "" + group_id);
                    }
                    if (!TextUtils.isEmpty(group_log_id) && isGroup) {
                        bundle.putString("group_log_id", "" + group_log_id);
                    }
                    gotoActivity(SubOrderActivity.class, false, bundle);
                }
                mPopWindow.dissmiss();
            }
        });
    }

    int selectType = 0;
    int selectGuiGe = 0;
    private String spec_id = "";
    /**
     * Spec groups whose items carry select flags. setData preselects the first item of each group,
     * so the popup can resolve an option as soon as it opens.
     */
    List<GoodDetailsBean.SpecBean> listSpec = new ArrayList<>();
    /**
     * Priced options, each keyed by the "|"-joined item ids that handleListView builds.
     */
    List<GoodDetailsBean.SpecOptionBean> listSpecPrice = new ArrayList<>();

    /**
     * Shows the share layout in the same anchored popup style. No click handlers are bound to it
     * here.
     */
    public void shareDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_share, null);
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    /**
     * Coupons stored by youHuiQuanListSuccess and shown by handleYHQView.
     */
    List<YouHuiQuanListBean.ListBean> listYHQ = new ArrayList<>();

    public void lingYHQDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_ling_youhuiquan, null);
        handleYHQView(view);
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(view)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);

    }

    private void handleYHQView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        LingYHQAdapter adapter = new LingYHQAdapter(listYHQ);
        recyclerView.setAdapter(adapter);
        // The adapter is built on the current listYHQ, so later changes to that list do not reach
        // a popup that is already open.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets width 100% and height auto on every img tag and returns the re-serialised document. If
     * parsing throws, the original HTML is returned unchanged.
     */
    public static String getNewContent(String htmlStr) {
        try {
            Document doc = Jsoup.parse(htmlStr);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmlStr;
        }
    }

    /**
     * Chooses the group-buy or normal layout from is_group, then fills the shared fields and the
     * adapter lists. It preselects specs, starts the banner and loads the product HTML.
     */
    public void setData(GoodDetailsBean bean) {
        this.bean = bean;
        if ("1".equals(bean.getIs_group())) {
            ll_pintuan_top.setVisibility(View.VISIBLE);
            ll_pintuan.setVisibility(View.VISIBLE);
            ll_putong1.setVisibility(View.GONE);
            ll_putong2.setVisibility(View.GONE);
            tv_yipin_size.setVisibility(View.VISIBLE);
            ll_putong_btn.setVisibility(View.GONE);
            ll_pintuan_btn.setVisibility(View.VISIBLE);
            tv_pintuanjia.setText(bean.getGroup_price());
            tv_dandu_buy.setText(bean.getPrice());
            tv_pintuan_price.setText(bean.getGroup_price());
            tv_pintuan_old.setText("即将恢复￥" + bean.getOriginal_price());
            // The saving is the original price minus the group price, shown with two decimals. For
            // example, 25.8 − 19.9 is 5.8999… in double and formats as "5.90". Double.valueOf
            // throws NumberFormatException if either price is not numeric.
            Double value = Double.valueOf(bean.getOriginal_price()) - Double.valueOf(bean.getGroup_price());
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            tv_pintuan_zhijiang.setText("限时直降" + decimalFormat.format(value) + "元");
            tv_yipin_size.setText("已拼" + bean.getAlready_group_num() + "件");
            tv_sy_size.setText("仅剩" + bean.getStock() + "件");
            tv_pindan_size.setText(bean.getGrouping_num() + "人在拼单，可直接参与");
            // Multiplied by 1000 to get milliseconds, with a 1000 ms step. The L suffix keeps the
            // product in long so a large value cannot overflow int.
            long time = bean.getGroup_end_time() * 1000L;
            count = new TimeCountGroup(GoodDetailsActivity.this, time, 1000, tv_count_down);
            count.start();
            listPinTuan.clear();
            listPinTuan.addAll(bean.getGroup_log());
            // Only the first two groups go into the inline list; the full list stays in
            // listPinTuan for the dialog.
            if (listPinTuan.size() >= 2) {
                listPinTuanTwo.add(listPinTuan.get(0));
                listPinTuanTwo.add(listPinTuan.get(1));
            } else {
                listPinTuanTwo.addAll(bean.getGroup_log());
            }
            adapter.notifyDataSetChanged();
        } else {
            tv_yipin_size.setVisibility(View.GONE);
            ll_pintuan_top.setVisibility(View.GONE);
            ll_pintuan.setVisibility(View.GONE);
            ll_putong1.setVisibility(View.VISIBLE);
            ll_putong2.setVisibility(View.VISIBLE);
            tv_good_price.setText("￥" + bean.getPrice());
            if (!TextUtils.isEmpty(bean.getAddress())) {
                tv_address.setText("原产地:" + bean.getAddress());
                tv_address.setVisibility(View.VISIBLE);
            } else {
                tv_address.setVisibility(View.GONE);
            }
            ll_putong_btn.setVisibility(View.VISIBLE);
            ll_pintuan_btn.setVisibility(View.GONE);
        }
        tv_title.setText(bean.getTitle());
        // An empty description hides the text view; otherwise the view keeps its current
        // visibility.
        if (TextUtils.isEmpty(bean.getDescription())) {
            tv_content.setVisibility(View.GONE);
        } else {
            tv_content.setText(bean.getDescription());
        }
        tv_pinzhong.setText(bean.getBread());
        tv_save_tiaojian.setText(bean.getStorage_condition());
        tv_tuijian1.setText(bean.getRecommend_reason_one());
        if (!TextUtils.isEmpty(bean.getRecommend_reason_two())) {
            tv_tuijian2.setText(bean.getRecommend_reason_two());
        } else {
            // INVISIBLE rather than GONE, so the second reason row keeps its space in the layout.
            ll_tuijian2.setVisibility(View.INVISIBLE);
        }
        if (TextUtils.isEmpty(bean.getSend_type())) {
            ll_peisong.setVisibility(View.GONE);
        } else {
            ll_peisong.setVisibility(View.VISIBLE);
        }
        tv_peisong_time.setText(bean.getSend_type());
        if (TextUtils.isEmpty(bean.getServer())) {
            ll_fuwu.setVisibility(View.GONE);
        } else {
            ll_fuwu.setVisibility(View.VISIBLE);
        }
        tv_server.setText(bean.getServer());
        tv_pinglun_size.setText("评价(" + bean.getComment_nums() + ")");
        // The server's id replaces the Intent's value from here on.
        goods_id = bean.getId();
        collection_do = bean.getIs_collection();
        if ("1".equals(collection_do)) {
            iv_collection.setImageResource(R.mipmap.icon_xin_click);
        } else {
            iv_collection.setImageResource(R.mipmap.icon_xin);
        }
        listCaiPu.clear();
        listCaiPu.addAll(bean.getRecommend_cook());
        foodAdapter.notifyDataSetChanged();
        if (listCaiPu.size() <= 0) {
            ll_tuijian.setVisibility(View.GONE);
        } else {
            ll_tuijian.setVisibility(View.VISIBLE);
        }
        listAllComment.clear();
        listAllComment.addAll(bean.getComment_label());
        allAdapter.notifyDataSetChanged();
        listComment.clear();
        listComment.addAll(bean.getComment_data());
        pingLunAdapter.notifyDataSetChanged();
        listSpecPrice.clear();
        listSpecPrice.addAll(bean.getSpec_option());
        listSpec.clear();
        listSpec.addAll(bean.getSpec());
        // Selects item 0 in every spec group that has items. A group with no items stays
        // unselected, so the count check in the spec popup will not match.
        for (int i = 0; i < listSpec.size(); i++) {
            for (int j = 0; j < listSpec.get(i).getItem().size(); j++) {
                if (j == 0) {
                    listSpec.get(i).getItem().get(0).setSelect(true);
                }
            }
        }
        // With no images the banner is hidden, and the banner click never fires, so bean.getImg()
        // is not read there.
        if (bean.getImg().size() > 0) {
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片网址或地址的集合
            banner.setImages(bean.getImg());
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
        // The cleaned HTML is loaded as UTF-8 text/html with a null base URL and no history URL.
        String data = getNewData(bean.getContent());
        agentWeb.getUrlLoader().loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
    }

    /**
     * Removes the body margin and gives paragraphs that contain images zero font size and margin,
     * plus a max-width equal to the screen width in px. Each img gets max-width 100% and height
     * auto. Setting style replaces any inline style those elements already had. The whole result
     * is logged before it is returned.
     */
    public static String getNewData(String htmlStr) {
        Document doc = Jsoup.parse(htmlStr);
        doc.select("body").attr("style", "margin:0px");
        for (Element div_element_img : doc.select("p:has(img)")) {
            div_element_img.attr("style", "font-size:0px;margin:0px");
            div_element_img.attr("max-width", ScreenUtils.getScreenWidth(BaseApplication.getInstance()) + "px").attr("height", "auto");
        }
        for (Element element : doc.select("img")) {
            element.attr("max-width", "100%").attr("height", "auto");
            element.attr("style", "max-width:100%;height:auto;padding:0px;margin:0px");
        }
        Log.i("newData:", doc.toString());

        return doc.toString();
    }


    @OnClick(R.id.tv_car)
    public void toCar() {
        // Opens the main screen with the "posotion" extra set to 4, then sends an unordered
        // broadcast with the action "updataCar".
        Bundle bundle = new Bundle();
        bundle.putInt("posotion", 4);
        gotoActivity(JMainActivity.class, false, bundle);
        Intent intent = new Intent();
        //设置你这个广播的action，只有和这个action一样的接检受者才能接收者才能接收广播
        intent.setAction("updataCar");
        //发送一个无序广播
        this.sendBroadcast(intent);
    }

    @OnClick({R.id.iv_share, R.id.iv_share2})
    public void toShare() {
        // Asks the presenter for share data for the current goods_id.
        getP().goodShare(goods_id, "", "");
    }

    @OnClick(R.id.tv_collection)
    public void toCollection() {
        // Requests the opposite of the current state: "0" to uncollect, "1" to collect. The icon
        // and collection_do change only when collectionSuccess runs.
        if ("1".equals(collection_do)) {
            getP().toCollection(goods_id, "0");
        } else {
            getP().toCollection(goods_id, "1");
        }
    }

    /**
     * Flips the local state and the icon to match the request that toCollection just made.
     */
    public void collectionSuccess() {
        if ("1".equals(collection_do)) {
            collection_do = "0";
            iv_collection.setImageResource(R.mipmap.icon_xin);
        } else {
            collection_do = "1";
            iv_collection.setImageResource(R.mipmap.icon_xin_click);
        }
    }

    /**
     * Replaces the coupon list without notifying any adapter; a later lingYHQDialog builds a new
     * adapter over it.
     */
    public void youHuiQuanListSuccess(YouHuiQuanListBean bean) {
        listYHQ.clear();
        listYHQ.addAll(bean.getList());
    }

    /**
     * Every callback is empty, so the screen does not react to the share's start, success, failure
     * or cancel.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };

    private SHARE_MEDIA share_media;

    /**
     * Builds a mini-program card from the share bean, with a poster thumbnail, title, description,
     * page path and user name. It then shares the card to WeChat with shareListener attached.
     */
    public void getShareMess(ShareMessBean bean) {
        String url = "https://www.share.example/";
        UMMin umMin = new UMMin(url);
        //兼容低版本的网页链接
        umMin.setThumb(new UMImage(this, bean.getPoster()));
// 小程序消息封面图片
        umMin.setTitle(bean.getTitle());
// 小程序消息title
        umMin.setDescription(bean.getDescription());
// 小程序消息描述
        umMin.setPath(bean.getMini_path());
//小程序页面路径
        umMin.setUserName(bean.getMini_name());
        share_media = SHARE_MEDIA.WEIXIN;
        new ShareAction(this).withMedia(umMin).setPlatform(share_media).setCallback(shareListener).share();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK's hold on this activity. The countdown exists only for group
        // goods, hence the null check.
        UMShareAPI.get(this).release();
        if (count != null) {
            count.cancel();
        }
        // Stops the group countdowns, which would keep ticking on this screen's views.
        adapter.cancelTimers();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the share SDK can finish its flow when control
        // returns from the target app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshes the cart badge on every resume, including after returning from the cart or the
        // order page.
        getP().getCarSize();
    }


    public void getCarNumSuccess(CarNumBean bean) {
        // The badge shows the count only when it is above zero and is hidden otherwise.
        if (bean.getNum() > 0) {
            tv_red1.setVisibility(View.VISIBLE);
            tv_red1.setText("" + bean.getNum());
        } else {
            tv_red1.setVisibility(View.GONE);
        }
    }

    public void addCarSuccess() {
        // Re-queries the cart count so the badge reflects the item just added.
        getP().getCarSize();
    }

    public void getShareSuccess(SharePopBean bean) {

        // Hands the share popup data to ShareImgUtils; nothing else on this screen changes.
        ShareImgUtils.getShareSuccess(bean);
    }
}
