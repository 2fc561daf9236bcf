/*
 * Shows one recipe page. initData reads the recipe id, builds the web view, ingredient grids,
 * goods rows and thumbnail strip, then asks the presenter for the details, which setData uses to
 * fill every part of the page. The main and side goods lists back both the page rows and the
 * bottom popup grids, so one setData refreshes both. Each add-to-cart tap stores the tapped view
 * and thumbnail in carView and carImgPath before calling the presenter, and addCarSuccess reads
 * them for the fly-to-cart animation. The collection flag focus_do changes only in setData and
 * collectionSuccess, never at tap time.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CaiPuDetailsBean;
import com.lm.youxianpin.bean.CarNumBean;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.home.presenter.CaiPuDetailsPresenter;
import com.lm.youxianpin.ui.adapter.ImgBtnAdapter;
import com.lm.youxianpin.ui.adapter.ShiPuCarItem2Adapter;
import com.lm.youxianpin.ui.adapter.ShiPuCarItemAdapter;
import com.lm.youxianpin.ui.adapter.ShiPuFu1Adapter;
import com.lm.youxianpin.ui.adapter.ShiPuFu2Adapter;
import com.lm.youxianpin.ui.adapter.ShiPuList1Adapter;
import com.lm.youxianpin.ui.adapter.ShiPuList2Adapter;
import com.lm.youxianpin.util.CarAnmUtil;
import com.lm.youxianpin.util.MyGridView;
import com.lm.youxianpin.util.ShareImgUtils;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

//食谱详情页
public class CaiPuDetailsActivity extends XActivity<CaiPuDetailsPresenter> {

    @BindView(R.id.gridView1)
    MyGridView gridView1;
    ShiPuFu1Adapter adapter1;

    @BindView(R.id.gridView2)
    MyGridView gridView2;
    ShiPuFu2Adapter adapter2;

    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    ShiPuList1Adapter listAdapter1;

    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    ShiPuList2Adapter listAdapter2;

    @BindView(R.id.tv_line)
    TextView tv_line;

    @OnClick(R.id.iv_back)
    public void toBack() {
        finish();
    }

    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_nandu)
    TextView tv_nandu;

    @BindView(R.id.tv_time)
    TextView tv_time;

    //webview 容器布局
    @BindView(R.id.ll_content)//webview容器
    LinearLayout ll_content;
    /**
     * Created in initAdapter with an empty address; setData later loads the recipe HTML into it.
     */
    AgentWeb agentWeb;

    @BindView(R.id.iv_collection)
    ImageView iv_collection;

    @BindView(R.id.tv_red)
    TextView tv_red;

    @BindView(R.id.recyclerView_img)
    RecyclerView recyclerView_img;
    ImgBtnAdapter adapterImg;

    @BindView(R.id.iv_car)
    ImageView iv_car;
    /**
     * The view of the most recently tapped cart button, the start point of the add-to-cart
     * animation; a second tap before the first success overwrites it.
     */
    View carView;

    /**
     * First taken from the intent, then replaced by the id in the server reply; share and
     * collection requests send it.
     */
    private String cook_id;
    /**
     * Only the exact string "1" counts as collected; null or any other value is treated as not
     * collected.
     */
    private String focus_do;

    /**
     * These lists are created once and never replaced: setData clears and refills them in place,
     * so the adapters built in initAdapter, which hold these same list objects, see new data after
     * notifyDataSetChanged.
     */
    List<CaiPuDetailsBean.MainMaterialsBean> listZhu = new ArrayList<>();
    List<CaiPuDetailsBean.SubMaterialsBean> listFu = new ArrayList<>();

    List<CaiPuDetailsBean.MainGoodsListBean> listZhuGood = new ArrayList<>();
    List<CaiPuDetailsBean.SubGoodsListBean> listFuGood = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        setStatusBarFullTransparent();
        // The caller must put the recipe id in the intent extras under the key "cook_id".
        cook_id = getIntent().getExtras().getString("cook_id");
        // Adapters must exist before the request starts, since setData calls notifyDataSetChanged
        // on each of them.
        initAdapter();
        getP().getData(cook_id);
    }

    public void initAdapter() {
        // The web view starts on an empty address so it is ready for setData to push HTML with
        // loadDataWithBaseURL.
        agentWeb = AgentWeb.with(this)//传入Activity
                .setAgentWebParent(ll_content, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件
                .closeIndicator()//不使用进度条
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .createAgentWeb()
                .ready()
                .go("");

        adapter1 = new ShiPuFu1Adapter(this, listZhu);
        gridView1.setAdapter(adapter1);

        adapter2 = new ShiPuFu2Adapter(this, listFu);
        gridView2.setAdapter(adapter2);

        listAdapter1 = new ShiPuList1Adapter(listZhuGood, new ShiPuList1Adapter.OnBtnListener() {
            @Override
            public void onCarClick(View view, int p) {
                // View and thumbnail are saved before the request so addCarSuccess can animate
                // from this button; each tap adds a quantity of "1" of the item's id and sku.
                carView = view;
                carImgPath = listZhuGood.get(p).getThumb();
                getP().addCar(listZhuGood.get(p).getId(), listZhuGood.get(p).getSku_id(), "1");
            }
        });
        recyclerView1.setFocusable(false);
        recyclerView1.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView1.setAdapter(listAdapter1);

        listAdapter2 = new ShiPuList2Adapter(listFuGood, new ShiPuList2Adapter.OnBtnListener() {
            @Override
            public void onCarClick(View view, int p) {
                carView = view;
                carImgPath = listFuGood.get(p).getThumb();
                getP().addCar(listFuGood.get(p).getId(), listFuGood.get(p).getSku_id(), "1");
            }
        });
        recyclerView2.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView2.setAdapter(listAdapter2);

        adapterImg = new ImgBtnAdapter(listImg);
        recyclerView_img.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_img.setAdapter(adapterImg);

        // Every thumbnail opens the same goods popup, whatever position was tapped.
        adapterImg.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                bottomDialog();
            }
        });
    }

    /**
     * Empty until the first cart tap sets it.
     */
    String carImgPath = "";

    public void addCarSuccess() {
        // Animates from the last tapped button toward the cart icon, using the stored thumbnail.
        CarAnmUtil.showAddShopCarAnim(carView,iv_car,carImgPath);
    }

    protected void setStatusBarFullTransparent() {
        // From API 21 the translucent flag is cleared and the window draws the status bar itself
        // in a transparent colour; on API 19 and 20 only the translucent flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @OnClick(R.id.ll_buy)
    public void toBuy() {
        bottomDialog();
    }

    @OnClick(R.id.iv_share)
    public void toShare() {
        getP().goodShare(cook_id, "", "");
    }


    CustomPopWindow mPopWindow;

    /**
     * 显示浮层
     */
    public void bottomDialog() {
        // A new popup view is inflated on every call, and its grids get fresh adapters over the
        // current goods lists.
        View bottomView = LayoutInflater.from(this).inflate(R.layout.pop_shicai, null);
        handleListView(bottomView);
        int[] location = new int[2];
        //获取控件在屏幕的位置
        tv_line.getLocationOnScreen(location);
        // With NO_GRAVITY the coordinates are absolute, so the popup's top-left corner lands on
        // tv_line's top-left corner on screen; mPopWindow always holds the latest popup.
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(bottomView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }

    private void handleListView(View bottomView) {
        // These ids are looked up in the popup layout, not in the activity, so recyclerView1 here
        // is a different view from the page's recyclerView1 field.
        RadioGroup rg = bottomView.findViewById(R.id.rg);
        RecyclerView recyclerView = bottomView.findViewById(R.id.recyclerView1);
        RecyclerView recyclerView2 = bottomView.findViewById(R.id.recyclerView2);

        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // rb1 shows only the main goods grid and rb2 only the side goods grid; any other
                // id changes nothing.
                switch (checkedId) {
                    case R.id.rb1:
                        recyclerView.setVisibility(View.VISIBLE);
                        recyclerView2.setVisibility(View.GONE);
                        break;
                    case R.id.rb2:
                        recyclerView.setVisibility(View.GONE);
                        recyclerView2.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });

        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Three-column grid; a tap here records carView and carImgPath just as the page rows do,
        // so the animation starts inside the popup.
        ShiPuCarItemAdapter adapter = new ShiPuCarItemAdapter(listZhuGood, new ShiPuCarItemAdapter.OnBtnListener() {
            @Override
            public void onCarClick(View view, int p) {
                carView = view;
                carImgPath = listZhuGood.get(p).getThumb();

                getP().addCar(listZhuGood.get(p).getId(), listZhuGood.get(p).getSku_id(), "1");
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        recyclerView2.setLayoutManager(new GridLayoutManager(context, 3));
        ShiPuCarItem2Adapter adapter1 = new ShiPuCarItem2Adapter(listFuGood, new ShiPuCarItem2Adapter.OnBtnListener() {
            @Override
            public void onCarClick(View view, int p) {
                carView = view;
                carImgPath = listFuGood.get(p).getThumb();

                getP().addCar(listFuGood.get(p).getId(), listFuGood.get(p).getSku_id(), "1");
            }
        });
        recyclerView2.setAdapter(adapter1);
        adapter1.notifyDataSetChanged();

        ImageView iv_back = bottomView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the popup stored in mPopWindow, which is the one most recently shown.
                mPopWindow.dissmiss();
            }
        });
    }

    public void setData(CaiPuDetailsBean bean) {
        // The id from the reply replaces the intent value for later share and collection requests.
        cook_id = bean.getId();

        focus_do = bean.getIs_collection();
        if ("1".equals(focus_do)) {
            iv_collection.setImageResource(R.mipmap.icon_xin_click);
        } else {
            iv_collection.setImageResource(R.mipmap.icon_xin);
        }

        Glide.with(this).load(bean.getThumb()).into(iv_bg);
        tv_title.setText(bean.getTitle());
        tv_nandu.setText("难度：" + bean.getLevel_text());
        tv_time.setText("时长：" + bean.getCook_time() + "分钟");

        // Clear-then-addAll keeps each list object shared with its adapter.
        listZhu.clear();
        listZhu.addAll(bean.getMain_materials());
        adapter1.notifyDataSetChanged();

        listFu.clear();
        listFu.addAll(bean.getSub_materials());
        adapter2.notifyDataSetChanged();

        listZhuGood.clear();
        listZhuGood.addAll(bean.getMain_goods_list());
        listAdapter1.notifyDataSetChanged();

        listFuGood.clear();
        listFuGood.addAll(bean.getSub_goods_list());
        listAdapter2.notifyDataSetChanged();

        // The strip shows at most four thumbnails, main goods first and then side goods. More than
        // four main goods takes the first four. Otherwise all main goods are added, then side
        // goods top up to four if the two lists hold at least four together. Example: 2 main and 3
        // side goods give 5 >= 4, so side goods 0 and 1 are added for 4 images; 1 main and 1 side
        // give 2 < 4, so only the one main thumbnail is shown.
        listImg.clear();
        if (listZhuGood.size() > 4) {
            listImg.add(listZhuGood.get(0).getThumb());
            listImg.add(listZhuGood.get(1).getThumb());
            listImg.add(listZhuGood.get(2).getThumb());
            listImg.add(listZhuGood.get(3).getThumb());
        } else {
            for (CaiPuDetailsBean.MainGoodsListBean bea : listZhuGood) {
                listImg.add(bea.getThumb());
            }
            // Exactly four main goods also reach this branch, but listImg already holds 4 and none
            // of the size cases match.
            if (listZhuGood.size() + listFuGood.size() >= 4) {
                if (listImg.size() == 0) {
                    listImg.add(listFuGood.get(0).getThumb());
                    listImg.add(listFuGood.get(1).getThumb());
                    listImg.add(listFuGood.get(2).getThumb());
                    listImg.add(listFuGood.get(3).getThumb());
                } else if (listImg.size() == 1) {
                    listImg.add(listFuGood.get(0).getThumb());
                    listImg.add(listFuGood.get(1).getThumb());
                    listImg.add(listFuGood.get(2).getThumb());
                } else if (listImg.size() == 2) {
                    listImg.add(listFuGood.get(0).getThumb());
                    listImg.add(listFuGood.get(1).getThumb());
                } else if (listImg.size() == 3) {
                    listImg.add(listFuGood.get(0).getThumb());
                }
            }
        }

        // The strip adapter holds listImg itself, so notifying it is enough.
        adapterImg.notifyDataSetChanged();

        // No base URL is given; the detail HTML first passes through getNewContent so its images
        // fit the screen width.
        agentWeb.getUrlLoader().loadDataWithBaseURL(null, getNewContent(bean.getDetail()), "text/html", "utf-8", null);
    }

    // 适配手机屏幕、将图片宽度设置为100%、高度自适应
    public static String getNewContent(String htmltext) {
        try {
            // Jsoup parses the text into a full document, so the result carries html, head and
            // body tags even when the input is a fragment.
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                // Example: <img src="a.jpg" width="800"> becomes <img src="a.jpg" width="100%"
                // height="auto">, so the image scales to the web view width and keeps its aspect
                // ratio.
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            // If parsing or serialising throws, the original text is shown unchanged.
            return htmltext;
        }
    }

    /**
     * Field initializers run when the activity is constructed, before initData, so both clients
     * are non-null when initAdapter passes them to AgentWeb; their overrides do nothing.
     */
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

    @OnClick(R.id.iv_car)
    public void toCar() {
        Bundle bundle = new Bundle();
        // JMainActivity receives the value 4 under the key "posotion", spelled as written here.
        bundle.putInt("posotion", 4);

        gotoActivity(JMainActivity.class, true, bundle);

        Intent mIntent = new Intent();
        // After starting the main screen, an "updataCar" broadcast goes to any receiver registered
        // for that action.
        mIntent.setAction("updataCar");
        sendBroadcast(mIntent);
    }

    @OnClick(R.id.ll_collection)
    public void toCollection() {
        // The request asks for the opposite of the current state: "0" to remove a collected
        // recipe, "1" to add one.
        if ("1".equals(focus_do)) {
            getP().toCollection(cook_id, "0");
        } else {
            getP().toCollection(cook_id, "1");
        }
    }

    public void collectionSuccess() {
        // The flag and icon flip only here, so a request that never reports success leaves both
        // unchanged.
        if ("1".equals(focus_do)) {
            focus_do = "0";
            iv_collection.setImageResource(R.mipmap.icon_xin);
        } else {
            focus_do = "1";
            iv_collection.setImageResource(R.mipmap.icon_xin_click);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the badge count is refreshed after leaving
        // this page, for example after visiting the cart.
        getP().getCarSize();
    }

    public void getCarNumSuccess(CarNumBean bean) {
        // Any count of zero or less hides the badge.
        if (bean.getNum() > 0) {
            tv_red.setVisibility(View.VISIBLE);
            tv_red.setText("" + bean.getNum());
        } else {
            tv_red.setVisibility(View.GONE);
        }
    }

    public void getShareSuccess(SharePopBean bean) {
        ShareImgUtils.getShareSuccess(bean);
    }

    /**
     * Declared below initAdapter but initialised at construction, so ImgBtnAdapter gets this same
     * list object there.
     */
    List<String> listImg = new ArrayList<>();

    @Override
    public CaiPuDetailsPresenter newP() {
        return new CaiPuDetailsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shipu_details;
    }
}
