/*
 * Lists team members in a vertical RecyclerView. initData sets the title, builds the adapter over
 * the shared list and then asks the presenter for data, and getData replaces the list contents and
 * refreshes the adapter. The adapter holds this same list instance, so the list must be changed in
 * place rather than reassigned.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TeamListBean;
import com.lm.youxianpin.ui.activity.mine.presenter.TeamPresenter;
import com.lm.youxianpin.ui.adapter.TeamListAdapter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends XActivity<TeamPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    TeamListAdapter mPageAdapter;
    List<TeamListBean.ListBean> list = new ArrayList<>();

    @OnClick(R.id.iv_title_left)
    public void  toBack() {
        finish();
    }

    @Override
    public TeamPresenter newP() {
        return new TeamPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        tv_title.setText("我的团队");
        // The adapter is attached before the request, so getData always finds mPageAdapter already
        // set.
        initAdapter();
        getP().getData();
    }

    public void initAdapter() {
        mPageAdapter = new TeamListAdapter(list);
        mRvList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mRvList.setAdapter(mPageAdapter);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_team;
    }

    public void getData(TeamListBean bean) {
        list.clear();
        // Clearing and refilling the same list keeps the adapter's reference valid, and
        // notifyDataSetChanged redraws every row.
        list.addAll(bean.getList());
        mPageAdapter.notifyDataSetChanged();
        // The empty view from empty() is set only when the new list has no items.
        if (list.size() <= 0){
            mPageAdapter.setEmptyView(empty());
        }
    }
}
