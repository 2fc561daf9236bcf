/*
 * Builds a storefront page from server data: a banner, hot search words, notices, a category grid,
 * new-member goods shown in two lists, and a paged group-buy list for one of up to two time slots.
 * initData attaches adapters and listeners, asks for location permission, and issues the home-data
 * and time-slot requests through the presenter. The public methods setData, setTimeMess,
 * setPinTuanList, getMineHome, addCarSuccess and getImgSuccess take response beans and refill the
 * shared lists that the adapters read. The stored time-slot bean, together with typeBottom, page
 * and isRefresh, decides which slot is fetched and whether a reply replaces or extends list3, so
 * refresh, load-more and the slot tabs all go through those fields. A location fix sets the shown
 * city once and stores coordinates in shared preferences, and a city picked on the city screen
 * replaces the shown city.
 */
package com.lm.youxianpin.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MainMessBean;
import com.lm.youxianpin.bean.MineHomeBean;
import com.lm.youxianpin.bean.PinTuanListBean;
import com.lm.youxianpin.bean.PinTuanTimeBean;
import com.lm.youxianpin.bean.RedImgBean;
import com.lm.youxianpin.ui.activity.home.GoodMoreActivity;
import com.lm.youxianpin.ui.activity.home.GoodMoreSearchActivity;
import com.lm.youxianpin.ui.activity.home.SouSuoActivity;
import com.lm.youxianpin.ui.activity.home.cityselect.CitySelectActivity;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import com.lm.youxianpin.ui.activity.home.presenter.MainPresenter;
import com.lm.youxianpin.ui.activity.mine.message.MessageActivity;
import com.lm.youxianpin.ui.adapter.HomeGoodListAdapter;
import com.lm.youxianpin.ui.adapter.HomeHintAdapter;
import com.lm.youxianpin.ui.adapter.HomeSouSuoAdapter;
import com.lm.youxianpin.ui.adapter.HomeTypeAdapter;
import com.lm.youxianpin.ui.adapter.HomeXinRenGoodAdapter;
import com.lm.youxianpin.ui.adapter.TeJiaListAdapter;
import com.lm.youxianpin.ui.jsweb.NewWebViewActivity;
import com.lm.youxianpin.util.CarAnmUtil;
import com.lm.youxianpin.util.GlideImageLoader;
import com.lm.youxianpin.util.MyGridView;
import com.lm.youxianpin.util.SharePreferencesUtils;
import com.lm.youxianpin.util.WinDialog;
import com.lm.youxianpin.util.scrollview.IdeaScrollView;
import com.lm.youxianpin.util.scrollview.IdeaViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses MainPresenter through getP() for every request and also serves as the AMap location
 * listener that initLocation registers.
 */
public class MainFragment extends XFragment<MainPresenter> implements AMapLocationListener {

    /**
     * 页码
     */
    protected int page = 1;
    /**
     * 每页展示数量
     */
    protected int pageSize = 10;
    /**
     * 是否为刷新（true：刷新，false：加载更多）
     */
    protected boolean isRefresh = true;
    @BindView(R.id.recyclerView_sousuo)
    RecyclerView recyclerView_sousuo;

    @BindView(R.id.recyclerView_tejia)
    RecyclerView recyclerView_tejia;

    @BindView(R.id.recyclerView_hint)
    RecyclerView recyclerView_hint;

    @BindView(R.id.gridView)
    MyGridView gridView;

    @BindView(R.id.recyclerView_xinren)
    RecyclerView recyclerView_xinren;

    @BindView(R.id.recyclerView_list)
    RecyclerView recyclerView_list;

    @BindView(R.id.ideaScrollView)
    IdeaScrollView ideaScrollView;

    @BindView(R.id.one)
    LinearLayout one;

    @BindView(R.id.headerParent)
    LinearLayout headerParent;

    @BindView(R.id.viewPager)
    IdeaViewPager viewPager;

    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.imageViewShopCar)
    ImageView imageViewShopCar;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;

    @BindView(R.id.ll_xianshi)
    LinearLayout ll_xianshi;

    @BindView(R.id.ll_xianshi2)
    LinearLayout ll_xianshi2;

    @BindView(R.id.tv_time1_mg)
    TextView tv_time1_mg;

    @BindView(R.id.tv_time2_mg)
    TextView tv_time2_mg;

    @BindView(R.id.tv_time1)
    TextView tv_time1;

    @BindView(R.id.tv_time2)
    TextView tv_time2;
    @BindView(R.id.ll_hint)
    LinearLayout ll_hint;

    @BindView(R.id.tv_sousuo)
    TextView tv_sousuo;

    @BindView(R.id.tv_sousuo2)
    TextView tv_sousuo2;

    @BindView(R.id.ll_xinren)
    LinearLayout ll_xinren;

    @BindView(R.id.tv_address)
    TextView tv_address;

    @BindView(R.id.ll_all_time)
    LinearLayout ll_all_time;

    @BindView(R.id.tv_message_size)
    TextView tv_message_size;

    /**
     * Item view and list position of the latest add-to-cart tap. Each tap overwrites both, and
     * addCarSuccess reads them to start the fly-to-cart animation.
     */
    View carView;

    /**
     * This adapter and xinRenGoodAdapter are both backed by list2, so one refill in setData feeds
     * the special-price grid and the new-member row.
     */
    TeJiaListAdapter teJiaListAdapter;

    HomeHintAdapter hintAdapter;
    HomeSouSuoAdapter souSuoAdapter;
    HomeTypeAdapter typeAdapter;
    HomeXinRenGoodAdapter xinRenGoodAdapter;
    HomeGoodListAdapter goodListAdapter;
    int carPosotion = 0;


    /**
     * Runs the messages posted 800 ms after a pull-to-refresh (what 1) or a load-more (what 2), on
     * the looper of the thread that constructs the fragment.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    // Refresh restarts at page 1 and sets isRefresh, so setPinTuanList replaces
                    // list3 instead of appending to it.
                    page = 1;
                    isRefresh = true;
                    if (pinTuanTimeBean != null && pinTuanTimeBean.getGroup_time() != null && pinTuanTimeBean.getGroup_time().size() > 0) {
                        // typeBottom 1 picks slot 0 and any other value picks slot 1. typeBottom
                        // becomes 2 only in toXianShi2, which first checks that a second slot
                        // exists.
                        if (typeBottom == 1) {
                            getP().getPinTuanList(pinTuanTimeBean.getGroup_time().get(0).getId(), page + "", pageSize + "");
                        } else {
                            getP().getPinTuanList(pinTuanTimeBean.getGroup_time().get(1).getId(), page + "", pageSize + "");
                        }

                    }

                    // The refresh indicator is closed as soon as the request is issued, not when
                    // the reply arrives, and also when there is no slot to request.
                    srlLayout.finishRefresh(true);
                    break;
                case 2:
                    // Load-more advances the page before requesting. For example, from page 1 the
                    // next call asks for page 2 with pageSize 10. isRefresh is cleared so the
                    // reply is appended.
                    page++;
                    isRefresh = false;
                    if (pinTuanTimeBean != null && pinTuanTimeBean.getGroup_time() != null && pinTuanTimeBean.getGroup_time().size() > 0) {
                        if (typeBottom == 1) {
                            getP().getPinTuanList(pinTuanTimeBean.getGroup_time().get(0).getId(), page + "", pageSize + "");
                        } else {
                            getP().getPinTuanList(pinTuanTimeBean.getGroup_time().get(1).getId(), page + "", pageSize + "");
                        }

                    }
                    srlLayout.finishLoadMore(true);
                    break;

            }
            // Returning false lets the Handler's own handleMessage run after this callback.
            return false;
        }
    });
    /**
     * These backing lists are handed to the adapters once and are later cleared and refilled in
     * place, so the adapters keep reading the same instances.
     */
    List<String> listSouSuo = new ArrayList<>();
    List<MainMessBean.CategoryListBean> listType = new ArrayList<>();
    List<MainMessBean.NewMemberGoodsBean> list2 = new ArrayList<>();
    List<PinTuanListBean.ListBean> list3 = new ArrayList<>();
    /**
     * listImg holds only the banner image URLs, while listImgClick keeps the full swiper beans at
     * the same indexes, so a banner position maps back to its link.
     */
    List<String> listImg = new ArrayList<>();
    List<MainMessBean.SwiperListBean> listImgClick = new ArrayList<>();
    List<MainMessBean.TipsListBean> listHint = new ArrayList<>();
    /**
     * City label text. The first successful location fix sets it, or the city picker does, and it
     * is passed to the picker as the current city.
     */
    private String cityName;


    @Override
    public MainPresenter newP() {
        return new MainPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initData(Bundle bundle) {

        // Lets content draw under the status bar. initScrollView later subtracts the status bar
        // top, taken from the window's visible frame.
        setStatusBarFullTransparent();

        // Slot tab 0 starts selected, which matches typeBottom's initial value of 1 and the slot-0
        // request made in setTimeMess.
        ll_xianshi.setSelected(true);
        ll_xianshi2.setSelected(false);
        // Adapters are attached before any request is issued, so setData and setPinTuanList always
        // find them ready to notify.
        initAdapter();
        initScrollView();

        initQX();

        // The group-buy list is not requested here, because it needs a slot id. setTimeMess
        // requests it once the time slots arrive.
        getP().getData();
        getP().getPinTuanTime();
    }


    /**
     * On API 21 and above, clears the translucent flag and makes the system-bar background
     * transparent. On API 19 and 20, only the translucent flag is set. Below 19, nothing changes.
     */
    protected void setStatusBarFullTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requested on every resume, so the unread badge is refreshed whenever the fragment
        // returns to the foreground.
        getP().getMineHome();
    }

    public void getMineHome(MineHomeBean mineHomeBean) {
        // A count of 0 or less hides the badge. A count of 3 shows the text "3".
        if (mineHomeBean.getMessage_num() > 0) {
            tv_message_size.setVisibility(View.VISIBLE);
            tv_message_size.setText(mineHomeBean.getMessage_num() + "");
        } else {
            tv_message_size.setVisibility(View.GONE);
        }
    }

    /**
     * RxPermissions reports granted only when every listed permission is granted, so location
     * starts only after all three are. A denial the system would still ask about asks again; a
     * permanent one ends the request.
     */
    public void initQX() {
        rxPermissions.requestEachCombined(
                "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.READ_EXTERNAL_STORAGE")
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
        // A failed fix (error code other than 0) carries no city or coordinates, so it is skipped.
        if (aMapLocation.getErrorCode() != 0) {
            return;
        }
        // cityPosition lets only the first successful fix set the city label, so a city picked
        // later in the picker is not overwritten by a later fix.
        if (cityPosition == 0) {
            cityName = aMapLocation.getCity() + "";
            tv_address.setText(aMapLocation.getCity());
            cityPosition++;
        }

        // Unlike the city, the coordinates are saved as strings under lat and lng on every
        // successful fix.
        SharePreferencesUtils.put("lat", aMapLocation.getLatitude() + "");
        SharePreferencesUtils.put("lng", aMapLocation.getLongitude() + "");
    }

    /**
     * 定位客户端
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * 定位监听
     */
    private AMapLocationListener mLocationListener;

    /**
     * 初始化AMapLocationClientOption对象
     */
    public AMapLocationClientOption mOption = null;

    /**
     * Configures a single low-power fix with the location cache enabled, registers this fragment
     * as the listener and starts it. The client is kept in mLocationClient so onDestroy can stop
     * and release it.
     */
    private void initLocation() {

        mOption = new AMapLocationClientOption();
        //设置定位模式为AMapLocationMode.Battery_Saving，低功耗模式。
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //获取一次定位结果：
        //该方法默认为false。
        mOption.setLocationCacheEnable(true);
        mOption.setOnceLocationLatest(true);
        mOption.setOnceLocation(true);
        //初始化定位
        mLocationClient = new AMapLocationClient(getContext());
        //设置定位回调监听
        mLocationClient.setLocationOption(mOption);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stays null when the permissions were never all granted, because only initLocation
        // creates the client.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
    }

    /**
     * Sets up the pinned header. IdeaScrollView gets the view pager and a height offset, and its
     * indicator callback decides when headerParent is shown.
     */
    public void initScrollView() {
        Rect outRect = new Rect();
        //系统为我们提供了获取当前窗口在屏幕的显示区域的方法getWindowVisibleDisplayFrame，使用该方法获得当前窗口相对与整个屏幕的位置，
        //从而间接获取到Activity界面所占的区域。这个区域的大部分其实就是整个内容界面，只有上面一小部分是状态栏。这个状态栏的位置通过outRect.top就可以获取到了。
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        //隐藏后
        //getMeasureHeight 内容的高度之和为首项
        //outRect.top 状态栏的位置
        ideaScrollView.setViewPager(viewPager, getMeasureHeight(headerParent) - outRect.top);

        // Hidden only after its height has been taken. From here on, the indicator listener below
        // alone decides its visibility.
        headerParent.setVisibility(View.GONE);

        ideaScrollView.setOnSelectedIndicateChangedListener(new IdeaScrollView.OnSelectedIndicateChangedListener() {
            @Override
            public void onSelectedChanged(int selectedPosition) {
                // Any section index of 1 or more shows the pinned header, and section 0 hides it.
                if (selectedPosition >= 1) {
                    headerParent.setVisibility(View.VISIBLE);

                } else {
                    headerParent.setVisibility(View.GONE);
                }
            }
        });

        // These are the scroll offsets of the sections the indicator switches between. Section 0
        // starts at the top, and section 1 starts where `one` ends less the pinned header. For
        // example, with one at 1200 px and a 150 px header, that gives 1050. `one` grows as the
        // data arrives, so section 1's offset follows its laid-out height.
        ArrayList<Integer> arrayDistance = new ArrayList<Integer>();
        arrayDistance.add(0);
        arrayDistance.add(getMeasureHeight(one) - getMeasureHeight(headerParent));
        ideaScrollView.setArrayDistance(arrayDistance);
        one.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                arrayDistance.set(1, bottom - top - headerParent.getMeasuredHeight()));
    }

    /**
     * Attaches every adapter and listener. Each click handler reads its backing list at the tapped
     * position, so those lists must stay in step with what the adapters show.
     */
    public void initAdapter() {

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Only banners with a non-empty link_url open the web view. Position 2, for
                // example, reads the third swiper bean.
                if (!TextUtils.isEmpty(listImgClick.get(position).getLink_url())) {
                    Intent intent = new Intent(getContext(), NewWebViewActivity.class);
                    intent.putExtra("url", listImgClick.get(position).getLink_url());
                    startActivity(intent);
                }
            }
        });

        //刷新
        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

                List<String> list = new ArrayList<>();
                Message message = new Message();
                message.what = 1;
                message.obj = list;
                // The reload itself waits 800 ms. The handler then issues the request and closes
                // the refresh indicator.
                mHandler.sendMessageDelayed(message, 800);
            }
        });

        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List<String> list = new ArrayList<>();
                Message message = new Message();
                message.what = 2;
                message.obj = list;
                // Load-more takes the same 800 ms route with what 2, which advances the page.
                mHandler.sendMessageDelayed(message, 800);
            }
        });

        // A cart tap in either list2-backed adapter sends the goods id and default SKU at that
        // position, with the fixed third argument "1", and records the view and position for the
        // animation.
        teJiaListAdapter = new TeJiaListAdapter(list2, new TeJiaListAdapter.OnBtnListener() {
            @Override
            public void onCarClick(View view, int position) {
                carView = view;
                carPosotion = position;
                getP().addCar(list2.get(position).getId(), list2.get(position).getDefault_sku(),"1");
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2, RecyclerView.VERTICAL, false);

        recyclerView_tejia.setLayoutManager(gridLayoutManager);
        recyclerView_tejia.setAdapter(teJiaListAdapter);


        //商品点击
        teJiaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The goods id is passed as a string under the goods_id key.
                bundle.putString("goods_id", list2.get(position).getId() + "");
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });

        souSuoAdapter = new HomeSouSuoAdapter(listSouSuo);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_sousuo.setLayoutManager(linearLayoutManager);
        recyclerView_sousuo.setAdapter(souSuoAdapter);

        //热词点击
        souSuoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                Bundle bundle = new Bundle();
                // The tapped hot word goes to the search results screen under the content key.
                bundle.putString("content", listSouSuo.get(position));
                gotoActivity(GoodMoreSearchActivity.class, false, bundle);
            }
        });

        hintAdapter = new HomeHintAdapter(listHint);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView_hint.setLayoutManager(linearLayoutManager2);
        recyclerView_hint.setAdapter(hintAdapter);

        typeAdapter = new HomeTypeAdapter(getContext(), listType);
        gridView.setAdapter(typeAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Bundle bundle = new Bundle();
                // Category taps pass the id as category_id to the same goods-list screen that
                // toChangXian opens with is_new_member.
                bundle.putString("category_id", listType.get(position).getId() + "");
                gotoActivity(GoodMoreActivity.class, false, bundle);
            }
        });

        xinRenGoodAdapter = new HomeXinRenGoodAdapter(list2, new HomeXinRenGoodAdapter.OnBtnListener() {
            @Override
            public void onCarClick(View view, int position) {

                carView = view;
                carPosotion = position;
                getP().addCar(list2.get(position).getId(), list2.get(position).getDefault_sku(),"1");

            }
        });
        recyclerView_xinren.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView_xinren.setAdapter(xinRenGoodAdapter);
        //商品点击
        xinRenGoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", list2.get(position).getId() + "");
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });

        // setPinTuanList applies the same replace or append to this adapter and to list3, and the
        // click handler below reads list3 by position.
        goodListAdapter = new HomeGoodListAdapter(list3);

        recyclerView_list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView_list.setAdapter(goodListAdapter);
        //商品点击
        goodListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", list3.get(position).getId() + "");
                // Group-buy items also pass group_id, which the special-price and new-member taps
                // do not.
                bundle.putString("group_id", list3.get(position).getGroup_id() + "");
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });
    }

    /**
     * Animates the thumbnail from the tapped view to the cart icon. list2 is read here because
     * both cart-capable adapters are backed by it.
     */
    public void addCarSuccess() {

        CarAnmUtil.showAddShopCarAnim(carView, imageViewShopCar, list2.get(carPosotion).getThumb());
    }

    @OnClick({R.id.ll_changxian_more})
    public void toChangXian() {

        Bundle bundle = new Bundle();
        // Opens the same goods-list screen as a category tap, with is_new_member set to "1"
        // instead of a category id.
        bundle.putString("is_new_member", "1");
        gotoActivity(GoodMoreActivity.class, false, bundle);
    }

    @OnClick({R.id.ll_sousuo2, R.id.ll_sousuo1})
    public void toSouSuo() {
        gotoActivity(SouSuoActivity.class);
    }

    @OnClick({R.id.tv_address})
    public void toAddress() {
        Intent in = new Intent(getContext(), CitySelectActivity.class);
        in.putExtra("city", cityName);
        // Request code 100 is matched in onActivityResult to take the chosen city.
        startActivityForResult(in, 100);


    }

    @OnClick({R.id.iv_message})
    public void toMessage() {
        gotoActivity(MessageActivity.class);
    }

    /**
     * Stays 0 until a successful fix has set the city label, so only that first fix changes it.
     */
    int cityPosition = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A pick that returns no data exits early and keeps the current city. Otherwise, the
        // returned city replaces both cityName and the label.
        if (requestCode == 100) {

            if (requestCode == 100) {
                if (data == null) {
                    return;
                }
                cityName = data.getStringExtra("city") + "";
                tv_address.setText(cityName);
            }

        }
    }

    /**
     * Selected time slot, 1 for the first and 2 for the second. The refresh and load-more handler
     * reads it to pick the slot id.
     */
    private int typeBottom = 1;

    @OnClick({R.id.ll_xianshi})
    public void toXianShi() {
        // Before the slots arrive (or with none) there is no slot to show.
        if (pinTuanTimeBean == null || pinTuanTimeBean.getGroup_time() == null || pinTuanTimeBean.getGroup_time().size() < 1) {
            return;
        }
        typeBottom = 1;
        ll_xianshi.setSelected(true);
        ll_xianshi2.setSelected(false);
        // Switching slot restarts paging, so the reply replaces the previous slot's items instead
        // of being appended to them.
        page = 1;
        isRefresh = true;
        getP().getPinTuanList(pinTuanTimeBean.getGroup_time().get(0).getId(), page + "", pageSize + "");
    }

    @OnClick({R.id.ll_xianshi2})
    public void toXianShi2() {
        // Needs a second slot. With one slot or none, the tap is ignored and the current selection
        // stays.
        if (pinTuanTimeBean == null || pinTuanTimeBean.getGroup_time() == null || pinTuanTimeBean.getGroup_time().size() < 2) {
            return;
        }
        typeBottom = 2;
        ll_xianshi.setSelected(false);
        ll_xianshi2.setSelected(true);
        page = 1;
        isRefresh = true;
        getP().getPinTuanList(pinTuanTimeBean.getGroup_time().get(1).getId(), page + "", pageSize + "");
    }

    //获取控件的高度
    public int getMeasureHeight(View view) {
        // Measures with unspecified width and height, which gives the height the view asks for
        // with no limit from its parent, whether or not it has been laid out yet.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    //背景颜色渐变
    public int getAlphaColor(float alpha) {
        // Maps alpha 0 to 1 onto a grey of 238, 238, 238. For example, 0.5 gives an alpha of 127,
        // because the cast truncates 127.5.
        return Color.argb((int) (alpha * 255), 238, 238, 238);
    }

    /**
     * Same formula and result as getAlphaColor.
     */
    public int getLayerAlphaColor(float alpha) {
        return Color.argb((int) (alpha * 255), 238, 238, 238);
    }

    /**
     * Coupons from the latest setData. getImgSuccess joins their ids when its dialog is confirmed.
     */
    List<MainMessBean.CouponListBean> listCoupon = new ArrayList<>();

    /**
     * Fills each section from one bean, clearing each backing list first, so a repeat call
     * replaces the content rather than adding to it.
     */
    public void setData(MainMessBean mainMessBean) {

        // With no notices, the row is hidden and is not made visible again here. With notices, the
        // list is replaced.
        if (mainMessBean.getTips_list().size() >= 1) {
            listHint.clear();
            listHint.addAll(mainMessBean.getTips_list());
            hintAdapter.notifyDataSetChanged();
        } else {
            ll_hint.setVisibility(View.GONE);
        }

        listCoupon.clear();
        listCoupon.addAll(mainMessBean.getCoupon_list());

        listType.clear();
        listType.addAll(mainMessBean.getCategory_list());
        typeAdapter.notifyDataSetChanged();

        // One refill of list2 serves both the new-member row and the special-price grid, which is
        // why both adapters are notified.
        list2.clear();
        list2.addAll(mainMessBean.getNew_member_goods());
        xinRenGoodAdapter.notifyDataSetChanged();
        teJiaListAdapter.notifyDataSetChanged();
        listImgClick.clear();
        listImgClick.addAll(mainMessBean.getSwiper_list());
        // Only the URLs go to the banner. Without swiper entries, the banner is hidden and is not
        // shown again here.
        if (mainMessBean.getSwiper_list().size() > 0) {
            //加载图片
            listImg.clear();
            for (int i = 0; i < mainMessBean.getSwiper_list().size(); i++) {
                listImg.add(mainMessBean.getSwiper_list().get(i).getImg_url());
            }

            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(listImg);
            //banner设置方法全部调用完毕时最后调用
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
        listSouSuo.clear();
        listSouSuo.addAll(mainMessBean.getHot_goods());
        souSuoAdapter.notifyDataSetChanged();

        // The first hot word also becomes the text of both search bars.
        if (listSouSuo.size() > 0) {
            tv_sousuo.setText(listSouSuo.get(0));
            tv_sousuo2.setText(listSouSuo.get(0));
        }

        // dialog limits the coupon image request to the first setData that has coupons, so later
        // refreshes do not show the image again.
        if (mainMessBean.getCoupon_list().size() > 0 && dialog == 0) {
            getP().getImgPath();
            dialog++;
        }
    }

    /**
     * Set only by setTimeMess. Until then it is null, and the tab handlers and the paging handler
     * skip their requests.
     */
    PinTuanTimeBean pinTuanTimeBean;

    /**
     * Stores the slot bean and labels the tabs. With two or more slots, both tabs are labelled and
     * slot 0 is requested. With one slot, the second tab is hidden. With none, the slot area and
     * list are hidden and nothing is requested.
     */
    public void setTimeMess(PinTuanTimeBean pinTuanTimeBean) {
        this.pinTuanTimeBean = pinTuanTimeBean;

        if (pinTuanTimeBean.getGroup_time() != null && pinTuanTimeBean.getGroup_time().size() >= 2) {

            tv_time1_mg.setText(pinTuanTimeBean.getGroup_time().get(0).getMsg());
            tv_time2_mg.setText(pinTuanTimeBean.getGroup_time().get(1).getMsg());

            tv_time1.setText(pinTuanTimeBean.getGroup_time().get(0).getTitle());
            tv_time2.setText(pinTuanTimeBean.getGroup_time().get(1).getTitle());
            // Uses the current page field, which is 1 unless a load-more has already advanced it.
            getP().getPinTuanList(pinTuanTimeBean.getGroup_time().get(0).getId(), page + "", pageSize + "");
        } else if (pinTuanTimeBean.getGroup_time() != null && pinTuanTimeBean.getGroup_time().size() >= 1) {
            tv_time1.setText(pinTuanTimeBean.getGroup_time().get(0).getTitle());
            tv_time1_mg.setText(pinTuanTimeBean.getGroup_time().get(0).getMsg());

            ll_xianshi2.setVisibility(View.GONE);

            getP().getPinTuanList(pinTuanTimeBean.getGroup_time().get(0).getId(), page + "", pageSize + "");

        } else {
            ll_all_time.setVisibility(View.GONE);
            recyclerView_list.setVisibility(View.GONE);
        }

    }

    /**
     * isRefresh, set by whichever path issued the request, chooses between replacing and
     * appending. The same reply goes to the adapter and to list3, so positions match for clicks.
     */
    public void setPinTuanList(PinTuanListBean pinTuanListBean) {
        if (isRefresh) {
            goodListAdapter.setNewData(pinTuanListBean.getList());

            list3.clear();
            list3.addAll(pinTuanListBean.getList());
        } else {
            list3.addAll(pinTuanListBean.getList());
            goodListAdapter.addData(pinTuanListBean.getList());
        }
        // The empty view is set only when list3 ends up with no items, for example after a refresh
        // that returns an empty list.
        if (list3.size() <= 0) {
            goodListAdapter.setEmptyView(empty());
        }
    }


    /**
     * Counts coupon image requests. 0 means none has been made yet.
     */
    int dialog = 0;

    /**
     * Shows the returned image in a dialog. Confirming it claims all current coupons in one
     * request.
     */
    public void getImgSuccess(RedImgBean redImgBean) {

        WinDialog.imgDialog(getContext(), redImgBean.getThumb(), new WinDialog.OnSureListener2() {
            @Override
            public void confirmClick() {
                String stringId = "";
                // Joins the coupon ids with commas. For example, ids 5, 8 and 12 become "5,8,12".
                // With no coupons, the string stays empty.
                for (int i = 0; i < listCoupon.size(); i++) {
                    if (TextUtils.isEmpty(stringId)) {
                        stringId = listCoupon.get(i).getId() + "";
                    } else {
                        stringId = stringId + "," + listCoupon.get(i).getId();
                    }
                }
                getP().lingYHQ(stringId);
            }
        });
    }
}
