/*
 * Shows a two-column, paged product list for a search term, category and member flag that arrive
 * as Intent extras. The base list activity drives paging through loadListData. The presenter
 * answers through getGoodListSuccess, addCarSuccess and getCarNumSuccess. listMess is the list the
 * adapter was built on, and the item and cart-button taps read from it. carView and carImgPath
 * carry the tapped cell from the cart-button tap to the animation that runs once the add succeeds.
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
import com.lm.youxianpin.ui.activity.home.presenter.GoodMorePresenter;
import com.lm.youxianpin.ui.adapter.GoodMoreAdapter;
import com.lm.youxianpin.util.CarAnmUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class GoodMoreActivity extends XListActivity<GoodMorePresenter> {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;

    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.tv_red)
    TextView tv_red;
    @BindView(R.id.iv_car)
    ImageView iv_car;

    /**
     * Built in initDataAdapter over listMess, then passed to the base class through its adapter
     * field.
     */
    GoodMoreAdapter mPageAdapter;

    /**
     * Rows in display order; click handlers index it by adapter position, so it must match what
     * the adapter shows.
     */
    List<GoodListBean.DataBean> listMess = new ArrayList<>();


    /**
     * Query filters taken from the extras; each stays "" when its key is absent.
     */
    private String content = "";
    private String category_id = "";
    private String is_new_member = "";

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public GoodMorePresenter newP() {
        return new GoodMorePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_good_more;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        et_search.setImeOptions(EditorInfo.IME_ACTION_SEARCH);

        Bundle bundle = getIntent().getExtras();
        // The bundle is null-checked before each lookup, so a plain Intent with no extras leaves
        // every filter as "".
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


        // The adapter must exist before the next lines hand it to the base class.
        initDataAdapter();
        // The base-class fields are filled before super.initData is called; calling it first would
        // run it with them unset.
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);

        et_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                //修改回车键功能
                if (i == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    // A new search starts again at page 1 and replaces the list rather than
                    // appending to it.
                    page = 1;
                    isRefresh = true;
                    // The sort argument is always "" on this screen, since it has no sort tabs.
                    getP().getData(et_search.getText().toString().trim(), category_id, "", is_new_member, "" + page, "" + pageSize);
                    return true;
                }
                return false;
            }
        });
    }

    private void initDataAdapter() {

        mPageAdapter = new GoodMoreAdapter(listMess, new GoodMoreAdapter.OnBtnListener() {
            @Override
            public void onCarClick(View view, int position) {
                // Remembered so addCarSuccess, which the presenter calls later, can animate from
                // this cell with its thumbnail; a second tap before that overwrites both.
                carView = view;
                carImgPath = listMess.get(position).getThumb();
                // Adds one unit of the item's default SKU.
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
        // Page 1 means a fresh query, so the old rows are dropped before the new ones are added.
        if (page == 1) {
            listMess.clear();
        }
        if (msg.getData() != null) {
            listMess.addAll(msg.getData());
        }

        notifyData(msg);

    }

    private void notifyData(GoodListBean msg) {
        // With null data the method returns before the delayed finishRefresh, so the
        // pull-to-refresh indicator is not closed here.
        if (msg.getData() == null)
            return;
        // A short page ends paging; with a pageSize of 10, a reply of 7 items calls loadMoreEnd,
        // while a reply of 10 only completes this load so the next page can be asked for.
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
        // An empty reply shows the base class's empty view in place of rows.
        if (msg.getData().size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // The refresh header is closed 500 ms after the data is applied, not at once.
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

        // Called by the base class for both refresh and load-more; it reads the current text
        // field, not the saved content, so any edit is included.
        getP().getData(et_search.getText().toString().trim(), category_id, "", is_new_member, page + "", pageSize + "");
    }

    @OnClick(R.id.iv_car)
    public void toCar() {
        Bundle bundle = new Bundle();
        // The key is spelled "posotion" here, and JMainActivity must read that exact spelling.
        bundle.putInt("posotion", 4);
        gotoActivity(JMainActivity.class, true, bundle);
        Intent intent = new Intent();
        // The "updataCar" broadcast is sent after the screen change so that receivers listening
        // for it can reload the cart.
        intent.setAction("updataCar");
        sendBroadcast(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the badge also reflects cart changes made
        // elsewhere.
        getP().getCarSize();
    }

    public void getCarNumSuccess(CarNumBean msg) {
        // A count of 0 or less hides the badge instead of showing "0".
        if (msg.getNum() > 0) {
            tv_red.setVisibility(View.VISIBLE);
            tv_red.setText("" + msg.getNum());
        } else {
            tv_red.setVisibility(View.GONE);
        }
    }

}
