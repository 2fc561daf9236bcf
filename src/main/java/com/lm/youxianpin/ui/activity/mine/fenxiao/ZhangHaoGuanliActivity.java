/*
 * Shows the user's account list with per-row selection, select-all, deletion of the selected rows,
 * and a button that opens AddZhangHaoActivity. initAdapter binds the shared list field to the
 * RecyclerView, onResume asks the presenter for the list, and the presenter returns the rows
 * through getZhangHaoListSuccess. Each row's select flag is stored in the bean itself, so the
 * checkbox, row taps and toDelete all read and write the same objects. A confirmed deletion goes
 * to the presenter, and its success callback, getDeleteSuccess, reloads the list.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.ZhangHaoListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.ZhangHaoManagePresenter;
import com.lm.youxianpin.ui.adapter.ZhangHaoManageAdapter;
import com.lm.youxianpin.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class ZhangHaoGuanliActivity extends XActivity<ZhangHaoManagePresenter> {
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.checkbox)
    CheckBox checkbox;

    ZhangHaoManageAdapter mPageAdapter;

    /**
     * getZhangHaoListSuccess refills this list in place. It is the object handed to the adapter in
     * initAdapter, and the click handlers index it by position, so it must not be replaced with a
     * new list.
     */
    List<ZhangHaoListBean.ListBean> list = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_zhanghao_guanli;
    }

    @Override
    public ZhangHaoManagePresenter newP() {
        return new ZhangHaoManagePresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("账号管理");

        iv_right.setImageResource(R.mipmap.icon_zhanghao_guanli);

        initAdapter();
        // Select-all sets every row's flag to the checkbox's new state and then redraws the whole
        // list; with no rows it only redraws.
        checkbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkbox.isChecked()) {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(true);
                    }
                    mPageAdapter.notifyDataSetChanged();
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setSelect(false);
                    }
                    mPageAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs each time the screen returns to the front, so an account added in
        // AddZhangHaoActivity appears without a manual refresh.
        getP().getZhangHaoList();
    }

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @OnClick(R.id.tv_delete)
    public void toDelete() {
        // Joins the ids of the selected rows with commas, in list order; for example, selected ids
        // "3" and "7" give "3,7". If nothing is selected the string stays empty, and a toast is
        // shown instead of the dialog.
        String ids="";
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getSelect()) {
                    if(TextUtils.isEmpty(ids)){
                        ids=list.get(i).getId();
                    }else{
                        ids=ids+","+list.get(i).getId();
                    }
                }
            }

        if(TextUtils.isEmpty(ids)){
            ToastUtils.showShort("请至少选择一个账号");
        }else{

            // Copied to an effectively final local so the anonymous listener can capture it.
            String finalId = ids;
            WinDialog.hintDialog(this, "是否删除选中账号？", true, new WinDialog.OnSureListener() {
                @Override
                public void rightClick() {
                    // Only the confirming button starts the delete; the other button does nothing.
                    getP().deleteZhangHao(finalId);
                }

                @Override
                public void leftClick() {

                }
            });

        }


    }

    @OnClick(R.id.iv_right)
    public void toRight() {
         gotoActivity(AddZhangHaoActivity.class);
    }

    public void initAdapter() {
        mPageAdapter = new ZhangHaoManageAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, OrientationHelper.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);

        // Tapping a row flips only that row's flag and then redraws the list.
        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list.get(position).getSelect()) {
                    list.get(position).setSelect(false);
                } else {
                    list.get(position).setSelect(true);
                }
                mPageAdapter.notifyDataSetChanged();

            }
        });

    }

    public void getZhangHaoListSuccess(ZhangHaoListBean data) {

        // Replaces the contents but keeps the same list object, so the adapter and the click
        // handlers see the new rows.
        list.clear();
        list.addAll(data.getList());
        mPageAdapter.notifyDataSetChanged();
        // An empty reply leaves the adapter with no rows and shows the empty view.
        if (list.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
    }

    public void getDeleteSuccess() {
        // Reloads from the server so the deleted rows drop out of the list.
        getP().getZhangHaoList();
    }
}
