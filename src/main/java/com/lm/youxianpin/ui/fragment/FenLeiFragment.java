/*
 * Two-pane category browser: categories on the left, a paged goods list for the selected category
 * on the right, a banner above and add-to-cart buttons. initData makes the status bar transparent,
 * wires both lists and the refresh layout, and asks TypePresenter for categories with "1".
 * setLeftData then selects the first category, requests its page 1 and fills the banner, and
 * setGoodList merges each goods page into the right list. category_id and page are shared by
 * category taps, setLeftData and the delayed refresh handler, which reuses both to fetch again. An
 * add-to-cart tap records its button and row so addCarSuccess can animate from there to the cart
 * icon.
 */
package com.lm.youxianpin.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.bean.TypeBean;
import com.lm.youxianpin.ui.activity.home.SouSuoActivity;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import com.lm.youxianpin.ui.adapter.FenLeiLeftAdapter;
import com.lm.youxianpin.ui.adapter.FenLeiRightAdapter;
import com.lm.youxianpin.ui.fragment.presenter.TypePresenter;
import com.lm.youxianpin.ui.jsweb.NewWebViewActivity;
import com.lm.youxianpin.util.CarAnmUtil;
import com.lm.youxianpin.util.GlideImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import health.lm.com.component_base.base.mvp.fragment.XFragment;

import java.util.ArrayList;
import java.util.List;

public class FenLeiFragment extends XFragment<TypePresenter> {

    @BindView(R.id.recyclerView_left)
    RecyclerView recyclerView_left;
    @BindView(R.id.recyclerView_right)
    RecyclerView recyclerView_right;

    FenLeiLeftAdapter leftAdapter;
    FenLeiRightAdapter rightAdapter;

    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.imageViewShopCar)
    ImageView imageViewShopCar;

    /**
     * Button of the last add-to-cart tap, used as the start point of the animation.
     */
    View carView;

    @Override
    public TypePresenter newP() {
        return new TypePresenter();
    }

    List<TypeBean.ListBean> listLeft = new ArrayList<>();
    List<GoodListBean.DataBean> listRight = new ArrayList<>();
    /**
     * Empty until a category is chosen; while empty the refresh handler sends no request.
     */
    private String category_id = "";

    /**
     * Same order as listImgClick, so a banner position indexes both lists.
     */
    List<String> listImg = new ArrayList<>();
    List<TypeBean.SwiperBean> listImgClick = new ArrayList<>();

    //数据初始化工作，如网络请求等
    @Override
    public void initData(Bundle savedInstanceState) {

        setStatusBarFullTransparent();

        initAdapter();
        getP().getLeftMess("1");

        // Opens the tapped slide's link in the web view screen; a slide with an empty link does
        // nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (!TextUtils.isEmpty(listImgClick.get(position).getLink_url())) {
                    Intent intent = new Intent(getContext(), NewWebViewActivity.class);
                    intent.putExtra("url", listImgClick.get(position).getLink_url());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 全透明状态栏
     */
    protected void setStatusBarFullTransparent() {
        // On API 21 and up the translucent flag is cleared and the bar is drawn with a transparent
        // colour; on 19 and 20 the translucent flag is used instead; below 19 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//21表示5.0
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//19表示4.4
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void initAdapter() {

        srlLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                List list = new ArrayList();
                Message message = new Message();
                message.what = 1;
                message.obj = list;
                // Delayed 800 ms before mHandler runs; what = 1 means refresh, 2 means load more,
                // and obj is not read.
                mHandler.sendMessageDelayed(message, 800);
            }
        });
        srlLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                List list = new ArrayList();
                Message message = new Message();
                message.what = 2;
                message.obj = list;
                mHandler.sendMessageDelayed(message, 800);
            }
        });

        // 初始化adapter
        leftAdapter = new FenLeiLeftAdapter(listLeft);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_left.setLayoutManager(manager);
        recyclerView_left.setAdapter(leftAdapter);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View holder, int position) {
                // Single selection: every category is cleared before the tapped one is marked.
                for (int i = 0; i < listLeft.size(); i++) {
                    listLeft.get(i).setSelect(false);
                }
                listLeft.get(position).setSelect(true);
                leftAdapter.notifyDataSetChanged();
                category_id = listLeft.get(position).getId();
                // Resetting page makes setGoodList replace the right list instead of appending.
                page = 1;
                isRefresh = true;

                // Asks for page "1" of size "10" for the tapped category; the other filter
                // arguments are empty.
                getP().getRight("", listLeft.get(position).getId(), "", "", page + "", pageSize + "");
            }
        });

        rightAdapter = new FenLeiRightAdapter(listRight, new FenLeiRightAdapter.OnBtnListener() {
            @Override
            public void onCarClick(View buy, int position) {
                // Kept for addCarSuccess, which reads both to start the animation.
                carPosotion = position;
                carView = buy;
                // Adds one unit of the row's default sku.
                getP().addCar(listRight.get(position).getId(), listRight.get(position).getDefault_sku(), "1");
            }
        });

        // Vertical list, not reversed.
        recyclerView_right.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // 给recyclerView设置adapter
        recyclerView_right.setAdapter(rightAdapter);
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View holder, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", "" + listRight.get(position).getId());
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });
    }

    /**
     * Row of the last add-to-cart tap; its thumbnail is the image that flies to the cart.
     */
    int carPosotion = 0;

    public void addCarSuccess() {
        // Animates from the tapped button to imageViewShopCar using that row's thumbnail.
        CarAnmUtil.showAddShopCarAnim(carView, imageViewShopCar, listRight.get(carPosotion).getThumb());
    }

    @OnClick(R.id.ll_sousuo1)
    public void toSouSuo() {
        gotoActivity(SouSuoActivity.class);
    }

    /**
     * Selects the first category and requests its first page; a load more pulled before the
     * categories arrived has moved the page counter without a request.
     */
    public void setLeftData(TypeBean bean) {
        listLeft.clear();
        listLeft.addAll(bean.getList());
        // With no categories nothing is selected and no goods are requested.
        if (listLeft.size() > 0) {
            listLeft.get(0).setSelect(true);
            leftAdapter.notifyDataSetChanged();
            category_id = bean.getList().get(0).getId();
            // Reset so the first page replaces any goods already shown.
            page = 1;
            getP().getRight("", listLeft.get(0).getId(), "", "", page + "", pageSize + "");
        }

        listImgClick.clear();
        listImgClick.addAll(bean.getSwiper());
        // The banner is refilled and restarted only when slides came back; otherwise it is hidden.
        if (bean.getSwiper().size() > 0) {
            listImg.clear();
            for (int i = 0; i < bean.getSwiper().size(); i++) {
                listImg.add(bean.getSwiper().get(i).getImg_url());
            }
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(listImg);
            banner.start();
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    public void setGoodList(GoodListBean bean) {
        // Page 1 replaces the list and later pages append, e.g. a second page of 10 after 10 items
        // gives 20.
        if (page == 1) {
            listRight.clear();
        }
        listRight.addAll(bean.getData());
        rightAdapter.notifyDataSetChanged();

        // Shows the empty view only when no goods are loaded at all.
        if (listRight.size() <= 0) {
            rightAdapter.setEmptyView(empty());
        }
    }

    //加载布局
    @Override
    public int getLayoutId() {
        return R.layout.fragment_fenlei;
    }

    @BindView(R.id.banner)
    Banner banner;

    protected int page = 1;
    protected int pageSize = 10;
    protected boolean isRefresh = true;

    /**
     * Shared by refresh and load more: both recompute page and request the current category again.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    page = 1;
                    isRefresh = true;

                    if (!TextUtils.isEmpty(category_id))
                        getP().getRight("", category_id, "", "", page + "", pageSize + "");

                    // Closes the refresh indicator 500 ms later, without waiting for the response.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srlLayout.finishRefresh(true);//传入false表示刷新失败
                        }
                    }, 500);
                    break;
                case 2:
                    // Advanced before the request, e.g. from 1 to 2, so setGoodList appends.
                    page++;
                    isRefresh = false;

                    if (!TextUtils.isEmpty(category_id))
                        getP().getRight("", category_id, "", "", page + "", pageSize + "");

                    // The load-more indicator closes after 300 ms, again without waiting for the
                    // response.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            srlLayout.finishLoadMore(true);//传入false表示加载失败
                        }
                    }, 300);
                    break;
            }
            return false;
        }
    });

}
