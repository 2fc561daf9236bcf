/*
 * Lists the user's collected goods with paging and adds an edit mode for selecting items and
 * removing them from the collection. The right title button toggles isOpen, which shows the bottom
 * bar and switches the adapter's open state. In edit mode, row taps flip a select flag stored on
 * each item; otherwise they open goods details. toGonShi and toGonShi2 keep size and the bottom
 * button's label in step with those flags. toCancel joins the selected goods ids and, once the
 * user confirms in a dialog, asks the presenter to cancel them; collectionSuccess then reloads
 * from page 1 through setData and notifyData.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.CollectionListBean;
import com.lm.youxianpin.ui.activity.home.good.GoodDetailsActivity;
import com.lm.youxianpin.ui.activity.mine.presenter.MyCollectionPresenter;
import com.lm.youxianpin.ui.adapter.MyCollectionAdapter;
import com.lm.youxianpin.util.WinDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.activity.XListActivity;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends XListActivity<MyCollectionPresenter> {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    @BindView(R.id.tv_jiesuan)
    TextView tv_jiesuan;
    MyCollectionAdapter mPageAdapter;
    List<CollectionListBean.DataBean> list = new ArrayList<>();
    /**
     * Edit-mode flag set by the right title button; item clicks check it to choose between
     * selecting a row and opening its details.
     */
    Boolean isOpen = false;
    /**
     * Count of selected items in the adapter, recomputed from scratch each time rather than
     * adjusted per click.
     */
    int size = 0;//选择

    @Override
    public MyCollectionPresenter newP() {
        return new MyCollectionPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的收藏");
        tv_right.setText("管理");
        initCy();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        // mPageAdapter and the inherited adapter field point to the same object, so
        // notifyDataSetChanged calls made through adapter redraw this list.
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
        // Switching edit mode changes only visibility, the button text and the adapter's open
        // state; no item's selection changes.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isOpen) {
                    isOpen = false;
                    ll_bottom.setVisibility(View.GONE);
                    tv_right.setText("管理");
                    mPageAdapter.setOpen(false);
                } else {
                    isOpen = true;
                    ll_bottom.setVisibility(View.VISIBLE);
                    tv_right.setText("完成");
                    mPageAdapter.setOpen(true);
                }
            }
        });
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toGonShi();
            }
        });
    }

    //全选
    public void toGonShi() {
        // Every loaded item takes the checkbox's new state, so checking it selects all items and
        // unchecking it clears them all.
        if (checkbox.isChecked()) {
            for (int i = 0; i < mPageAdapter.getData().size(); i++) {
                mPageAdapter.getData().get(i).setSelect(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < mPageAdapter.getData().size(); i++) {
                mPageAdapter.getData().get(i).setSelect(false);
            }
            adapter.notifyDataSetChanged();
        }
        // The recount runs after the loop, so the label stays correct even with no data, where it
        // shows 0.
        size = 0;
        for (int i = 0; i < mPageAdapter.getData().size(); i++) {
            if (mPageAdapter.getData().get(i).getSelect()) {
                size++;
            }
        }
        tv_jiesuan.setText("取消收藏( " + size + " )");
    }

    /**
     * Recounts the selected items and updates the label without changing any selection; it runs
     * after a single toggle and after new data arrives.
     */
    public void toGonShi2() {
        size = 0;
        for (int i = 0; i < mPageAdapter.getData().size(); i++) {
            if (mPageAdapter.getData().get(i).getSelect()) {
                size++;
            }
        }
        tv_jiesuan.setText("取消收藏( " + size + " )");
    }

    //取消收藏
    @OnClick(R.id.tv_jiesuan)
    public void toCancel() {
        String goods_ids = "";
        // Builds a comma-separated id string in list order; for example, selected ids 12 and 15
        // give "12,15".
        for (int i = 0; i < mPageAdapter.getData().size(); i++) {
            if (mPageAdapter.getData().get(i).getSelect()) {
                if (TextUtils.isEmpty(goods_ids)) {
                    goods_ids = mPageAdapter.getData().get(i).getGoods_id();
                } else {
                    goods_ids = goods_ids + "," + mPageAdapter.getData().get(i).getGoods_id();
                }
            }
        }
        // With nothing selected, the user sees a toast, and no dialog or request follows.
        if (TextUtils.isEmpty(goods_ids)) {
            ToastUtils.showShort("请选择商品");
            return;
        }
        // Copied into a final local so the anonymous listener can capture it.
        final String finalGoods_ids = goods_ids;
        WinDialog.hintDialog(MyCollectionActivity.this, "是否确定取消收藏？", true, new WinDialog.OnSureListener() {
            @Override
            public void leftClick() {
            }

            @Override
            public void rightClick() {
                // Only the right dialog button sends the request; the left button does nothing.
                getP().cancenCollcetion(finalGoods_ids, "0");
            }
        });
    }

    public void collectionSuccess() {
        // Resetting page to 1 and setting isRefresh makes the next result replace the rows through
        // setNewData, so removed items disappear.
        page = 1;
        isRefresh = true;
        getP().getData(page + "", pageSize + "");
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    public void initCy() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvList.setLayoutManager(layoutManager);
        mPageAdapter = new MyCollectionAdapter(list);
        mRvList.setAdapter(mPageAdapter);
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // In edit mode a tap flips this item's select flag and recounts; outside edit mode
                // it opens goods details with the item's goods_id.
                if (isOpen) {
                    //是否选中
                    if (mPageAdapter.getData().get(position).getSelect()) {
                        mPageAdapter.getData().get(position).setSelect(false);
                    } else {
                        mPageAdapter.getData().get(position).setSelect(true);
                    }
                    MyCollectionActivity.this.adapter.notifyDataSetChanged();
                    toGonShi2();
                } else {
                    Bundle b = new Bundle();
                    b.putString("goods_id", "" + mPageAdapter.getData().get(position).getGoods_id());
                    gotoActivity(GoodDetailsActivity.class, false, b);
                }
            }
        });
    }

    @Override
    public void loadListData(final boolean isBottomRefresh, Object tag, final int page, final int pageSize) {
        getP().getData(page + "", pageSize + "");
    }

    public void setData(CollectionListBean bean) {
        // Replaces the list field with this response's data, which may be null.
        list = bean.getData();
        // Load-more is set up only when a refresh returns at least a full page.
        if (isRefresh && list != null && list.size() >= pageSize) {
            initLoadMore();
        }
        notifyData();
    }

    private void notifyData() {
        if (list == null) {
            srlLayout.finishRefresh(false);
            return;
        }
        // A page with fewer rows than pageSize ends further loading; a full page allows another.
        if (list.size() < pageSize)
            mPageAdapter.loadMoreEnd(false);
        else
            mPageAdapter.loadMoreComplete();
        if (isRefresh)
            mPageAdapter.setNewData(list);
        else
            mPageAdapter.addData(list);
        if (list.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // Runs after the adapter data changes, so the label matches the rows now shown, including
        // after a refresh that drops removed items.
        toGonShi2();
        // new Handler() uses the calling thread's looper; the refresh indicator is closed as
        // successful after 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }
}
