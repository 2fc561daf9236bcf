/*
 * Shows a paged, pull-to-refresh list whose rows each carry an id and a list of goods, with an
 * arrival action and a goods popup per row. initData builds the ShopListAdapter, hands the views
 * and adapter to the XListActivity base, and then calls the base initData. loadListData and
 * daoDaSuccess ask ShopManagerPresenter for a page, and getListSuccess passes a loaded
 * ShopManagerListBean on to notifyData. The page, pageSize and isRefresh state is shared with the
 * base class and decides whether a page replaces the rows or extends them. The scan button and a
 * row's goods button both end in shopDialog, which shows one row's goods in a popup window.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ShopManagerListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.ShopManagerPresenter;
import com.lm.youxianpin.ui.adapter.ShopListAdapter;
import com.lm.youxianpin.ui.adapter.ShopListDialogAdapter;
import com.lm.youxianpin.util.WinDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;
import health.lm.com.component_base.scan.ScanCallback;
import health.lm.com.component_base.scan.ScanResultEntity;
import health.lm.com.component_base.scan.ScanUtil;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class ShopManageActivity extends XListActivity<ShopManagerPresenter> {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.tv_line)
    TextView tv_line;
    /**
     * Adapter shown in mRvList; it is created in initDataAdapter before initData hands it to the
     * base class as adapter.
     */
    ShopListAdapter mPageAdapter;
    /**
     * Each getListSuccess replaces this reference with the rows of that one page, so the rows on
     * screen are read back from mPageAdapter.getData() rather than from here.
     */
    List<ShopManagerListBean.ListBean> list = new ArrayList<>();
    List<ShopManagerListBean.ListBean.GoodsDataBean> listGood = new ArrayList<>();
    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public ShopManagerPresenter newP() {
        return new ShopManagerPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("超市管理");
        iv_right.setImageResource(R.mipmap.icon_saoyisao);
        initDataAdapter();
        // The base class works through these three fields, so they are set before super.initData
        // runs; initDataAdapter must run first so that adapter is not null.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
    }

    private void initDataAdapter() {
        // Positions passed to these callbacks index mPageAdapter.getData(), which is why the
        // handlers read rows from the adapter and not from list.
        mPageAdapter = new ShopListAdapter(list, new ShopListAdapter.onBtnListener() {
            @Override
            public void onRightClick(int i) {
                // Asks for confirmation first; only the right-hand button sends the arrival
                // request with that row's id.
                WinDialog.hintDialog(ShopManageActivity.this, "是否确定到达站点？", true,
                        new WinDialog.OnSureListener() {

                            @Override
                            public void rightClick() {
                                getP().daoZhanDian(mPageAdapter.getData().get(i).getId());
                            }

                            @Override
                            public void leftClick() {
                            }
                        });
            }

            @Override
            public void onLeftClick(int i) {

            }

            @Override
            public void onShopListClick(int i) {
                shopDialog(mPageAdapter.getData().get(i).getGoods_data());
            }
        });
        // The activity itself receives load-more events from the adapter while mRvList scrolls.
        mPageAdapter.setOnLoadMoreListener(this, mRvList);

        mRvList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL,
                false));
        mRvList.setAdapter(mPageAdapter);

    }

    /**
     * 扫码后显示对应站点的商品列表
     */
    @OnClick(R.id.iv_right)
    @SuppressLint("CheckResult")
    public void toSao() {
        // The camera and both storage permissions come back as one combined result, so
        // permission.granted is true only when all three were granted.
        rxPermissions
                .requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                        ScanUtil.getInstance().homeNavScan(context, new ScanCallback() {
                            @Override
                            public void result(String value) {
                                // The scanned text is matched against each loaded row id. Every
                                // matching row opens its own goods popup, a code that matches
                                // nothing does nothing, and only rows already loaded into the
                                // adapter can match.
                                for (int j = 0; j < mPageAdapter.getData().size(); j++) {
                                    if (value.equals(mPageAdapter.getData().get(j).getId())) {
                                        shopDialog(mPageAdapter.getData().get(j).getGoods_data());
                                    }
                                }

                            }

                            @Override
                            public void result(ScanResultEntity entity) {
                            }
                        });
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // A denial that can still be explained re-runs the request; a permanent
                        // denial falls through, and no scan is started.
                        toSao();
                    }
                });
    }

    @Override
    public void loadListData(boolean isFrist, Object o, int page, int pageSize) {
        // Page numbers are sent to the presenter as strings; isFrist and o are not used here.
        getP().getData("" + page, "" + pageSize);
    }

    public void daoDaSuccess() {
        // After an arrival succeeds, paging restarts at page 1 in refresh mode, so notifyData
        // replaces the rows instead of appending to them.
        page = 1;
        isRefresh = true;
        getP().getData("" + page, "" + pageSize);
    }

    public void getListSuccess(ShopManagerListBean model) {
        // A null page is passed on as it is and handled by notifyData.
        list = model.getList();
        if (isRefresh) {
            // Load-more is set up again only on a refresh that filled a whole page: with a
            // pageSize of 10, a first page of 10 rows enables it, and a page of 7 does not.
            if (list != null && list.size() >= pageSize) {
                initLoadMore();
            }
        }
        notifyData();
    }

    private void notifyData() {

        // A null page ends the refresh as failed and leaves the adapter untouched.
        if (list == null) {
            srlLayout.finishRefresh(false);
            return;
        }
        // A short page means there is nothing more to fetch, so load-more is ended; a full page
        // only completes the current load, so the next one can start.
        if (list.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        // Refresh results replace the adapter's rows; later pages are appended to them.
        if (isRefresh) {
            mPageAdapter.setNewData(list);
        } else {
            mPageAdapter.addData(list);
        }
        // The empty view is set only when this page has no rows.
        if (list.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // Closes the refresh indicator as successful 500 ms later, through a Handler on the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    /**
     * Kept in a field so that the popup's back icon, wired in handleShopView, can dismiss it.
     */
    CustomPopWindow mPopWindow;
    /**
     * Each call inflates a new popup and overwrites mPopWindow.
     */
    public void shopDialog(List<ShopManagerListBean.ListBean.GoodsDataBean> list) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_shop_list, null);
        //处理popWindow 显示内容
        handleShopView(contentView,list);
        // The popup is placed at tv_line's top-left screen position, full width and as tall as its
        // content; a touch outside it closes it.
        int[] location = new int[2];
        tv_line.getLocationOnScreen(location);

        //创建并显示popWindow
        mPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);
    }
    private void handleShopView(View contentView, List<ShopManagerListBean.ListBean.GoodsDataBean> list) {

        RecyclerView recyclerView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        ShopListDialogAdapter shopListAdapter = new ShopListDialogAdapter(list);
        recyclerView.setAdapter(shopListAdapter);
        shopListAdapter.notifyDataSetChanged();
        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        //设置点击事件
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_manage;
    }
}
