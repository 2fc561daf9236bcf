/*
 * Shows a paged, two-column product search with three sort tabs. Its query and cart flow match
 * GoodMoreActivity, and it also sends a sort code with every request. The tab handlers toZongHe,
 * toXiaoLiang and toPrice set sort, reset paging to 1 and fetch again. loadListData, which the
 * base class calls for refresh and load-more, reuses the current sort so that later pages keep the
 * chosen order. isFirstMoney and moneyType stay in step across taps, so the price tab can restore
 * its last direction.
 */
package com.lm.youxianpin.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CarNumBean;
import com.lm.youxianpin.bean.GoodListBean;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import com.lm.youxianpin.ui.activity.home.presenter.GoodMoreSearchPresenter;
import com.lm.youxianpin.ui.adapter.GoodMoreAdapter;
import com.lm.youxianpin.util.CarAnmUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodMoreSearchActivity extends XListActivity<GoodMoreSearchPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.tv_line)
    TextView tv_line;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_zonghe)
    TextView tv_zonghe;
    @BindView(R.id.tv_xiaoliang)
    TextView tv_xiaoliang;
    @BindView(R.id.rl_price)
    RelativeLayout rl_price;
    @BindView(R.id.iv_sanjiao)
    ImageView iv_sanjiao;
    @BindView(R.id.tv_red)
    TextView tv_red;
    @BindView(R.id.iv_car)
    ImageView iv_car;


    GoodMoreAdapter mPageAdapter;

    List<GoodListBean.DataBean> listMess = new ArrayList<>();


    private int page_size = 10;

    /**
     * The sort code is sent on every request; "0" and "1" belong to the first two tabs, and "2"
     * and "3" to the two price directions.
     */
    private String sort = "0";
    /**
     * Price direction last chosen, "1" or "2"; it persists across switches to the other tabs.
     */
    private String moneyType = "1";

    private String content = "";
    /**
     * True until the price tab is tapped; the other tabs set it back to true so the next price tap
     * restores the direction rather than flipping it.
     */
    private Boolean isFirstMoney = true;
    private String category_id = "";
    private String is_new_member = "";

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public GoodMoreSearchPresenter newP() {
        return new GoodMoreSearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_more_search;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("content")) {
            content = getIntent().getExtras().getString("content");
            et_search.setText(content);

        }
        if (bundle != null && bundle.containsKey("category_id")) {
            category_id = getIntent().getExtras().getString("category_id");

        }
        if (bundle != null && bundle.containsKey("is_new_member")) {
            is_new_member = getIntent().getExtras().getString("is_new_member");

        }

        // Selects the first tab to match the starting sort of "0".
        tv_zonghe.setSelected(true);

        initDataAdapter();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        // The base-class fields above are filled before this call; calling it earlier would run it
        // with them unset.
        super.initData(savedInstanceState);

        // Enter searches again with the current sort and restarts at page 1; only key-up is
        // consumed, so one press sends one request.
        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //修改回车键功能
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    page = 1;
                    isRefresh = true;
                    getP().getData(et_search.getText().toString().trim(), category_id, sort, is_new_member, "" + page, "" + pageSize);
                    return true;
                }
                return false;
            }
        });
    }

    private void initDataAdapter() {

        // The cart button stores the tapped cell and its thumbnail for addCarSuccess, then asks
        // the presenter to add one unit of the default SKU.
        mPageAdapter = new GoodMoreAdapter(listMess, new GoodMoreAdapter.OnBtnListener() {
            @Override
            public void onCarClick(View view, int position) {
                carView = view;
                carImgPath = listMess.get(position).getThumb();
                getP().addCar(listMess.get(position).getId(), listMess.get(position).getDefault_sku(), "1");


            }

        });
        mPageAdapter.setOnLoadMoreListener(this, mRvList);
        // Two vertical columns whose cells can differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRvList.setLayoutManager(staggeredGridLayoutManager);


        mRvList.setAdapter(mPageAdapter);

        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("goods_id", "" + listMess.get(position).getId());
                gotoActivity(GoodDetailsActivity.class, false, bundle);
            }
        });


    }

    View carView;
    String carImgPath = "";

    public void addCarSuccess() {
        //加入购物车动画
        CarAnmUtil.showAddShopCarAnim(carView, iv_car, carImgPath);
    }


    public void getGoodListSuccess(GoodListBean msg) {
        // Page 1 is a fresh query or a sort change, so the old rows are cleared first.
        if (page == 1) {
            listMess.clear();
        }
        if (msg.getData() != null) {
            listMess.addAll(msg.getData());
        }

        notifyData(msg);

    }

    private void notifyData(GoodListBean msg) {
        // A null reply returns before the delayed finishRefresh, leaving the refresh header open.
        if (msg.getData() == null)
            return;
        // With a pageSize of 10, a reply of 4 items ends load-more, and a reply of 10 lets the
        // next page load.
        if (msg.getData().size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);//true is gone,false is visible
        } else {
            adapter.loadMoreComplete();
        }
        if (isRefresh) {
            mPageAdapter.setNewData(msg.getData());
        } else {
            mPageAdapter.addData(msg.getData());
        }
        if (msg.getData().size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // The refresh header is closed 500 ms after the rows are applied.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //结束刷新
                srlLayout.finishRefresh(true);

            }
        }, 500);
    }

    @Override
    public void loadListData(boolean isRefresh, Object msg, int page, int pageSize) {

        // Keeps the tab's sort, so load-more pages stay in the same order as page 1.
        getP().getData(et_search.getText().toString().trim(), category_id, sort, is_new_member, page + "", pageSize + "");
    }

    @OnClick(R.id.iv_car)
    public void toCar() {
        Bundle bundle = new Bundle();
        bundle.putInt("posotion", 4);
        gotoActivity(JMainActivity.class, true, bundle);
        Intent intent = new Intent();
        intent.setAction("updataCar");
        sendBroadcast(intent);
    }

    @OnClick(R.id.tv_zonghe)
    public void toZongHe() {
        sort = "0";
        // Leaving the price tab re-arms isFirstMoney but keeps moneyType; after price taps that
        // left moneyType "2", tapping this tab and then price again sends "3" with sanjiao_xia.
        isFirstMoney = true;
        tv_zonghe.setSelected(true);
        tv_xiaoliang.setSelected(false);
        rl_price.setSelected(false);

        // The price icon goes back to its neutral arrow whenever another tab is chosen.
        iv_sanjiao.setImageResource(R.mipmap.sanjiao_sx_hei);
        page = 1;
        isRefresh = true;
        // A tab change always starts again at page 1 and replaces the list.
        getP().getData(et_search.getText().toString().trim(), category_id, sort, is_new_member, "" + page, "" + pageSize);


    }

    @OnClick(R.id.tv_xiaoliang)
    public void toXiaoLiang() {
        // Same reset as toZongHe, with sort "1" and the second tab selected.
        sort = "1";
        isFirstMoney = true;
        tv_zonghe.setSelected(false);
        tv_xiaoliang.setSelected(true);
        rl_price.setSelected(false);

        iv_sanjiao.setImageResource(R.mipmap.sanjiao_sx_hei);
        page = 1;
        isRefresh = true;
        getP().getData(et_search.getText().toString().trim(), category_id, sort, is_new_member, "" + page, "" + pageSize);
    }

    @OnClick(R.id.rl_price)
    public void toPrice() {
        // The first tap after another tab shows the arrow for moneyType without flipping it. Later
        // taps flip it. The sort follows the arrow: "2" (price up) with sanjiao_shang, "3" (price
        // down) with sanjiao_xia. Starting from "1": tap 1 sends "2" with sanjiao_shang; tap 2
        // sends "3" with sanjiao_xia and sets "2"; tap 3 sends "2" with sanjiao_shang and sets "1".
        if (isFirstMoney) {
            sort = "2";
            tv_zonghe.setSelected(false);
            tv_xiaoliang.setSelected(false);
            rl_price.setSelected(true);

            if ("1".equals(moneyType)) {
                iv_sanjiao.setImageResource(R.mipmap.sanjiao_shang);

            } else {
                // With moneyType "2", the first tap restores the other direction, so it overrides
                // the "2" set just above.
                sort = "3";
                iv_sanjiao.setImageResource(R.mipmap.sanjiao_xia);
            }
        } else {
            // A repeated tap reads the current moneyType, then flips it, so the sent sort and the
            // stored type always end up opposite.
            sort = "3";
            if ("1".equals(moneyType)) {
                iv_sanjiao.setImageResource(R.mipmap.sanjiao_xia);
                moneyType = "2";
            } else {
                sort = "2";
                iv_sanjiao.setImageResource(R.mipmap.sanjiao_shang);
                moneyType = "1";
            }
        }


        // Set after either branch, so every price tap after the first goes to the flipping branch
        // until another tab resets it.
        isFirstMoney = false;
        page = 1;
        isRefresh = true;
        getP().getData(et_search.getText().toString().trim(), category_id, sort, is_new_member, "" + page, "" + pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen so the badge shows the current cart count.
        getP().getCarSize();
    }

    public void getCarNumSuccess(CarNumBean msg) {
        // A count of 0 or less hides the badge.
        if (msg.getNum() > 0) {
            tv_red.setVisibility(View.VISIBLE);
            tv_red.setText("" + msg.getNum());
        } else {
            tv_red.setVisibility(View.GONE);
        }
    }

}
