/*
 * Lets the user choose a pickup point. initData reads the stored lat and lng and requests a list
 * near them, and getDataSuccess fills the list with its first entry preselected. Tapping a row
 * moves the selection to that row. toSure returns the selected point's id, title, address, lat and
 * lng to the caller under result code 99, or simply closes when the list is empty.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.TiHuoDianListBean;
import com.lm.youxianpin.ui.activity.home.presenter.TiHuoDianPresenter;
import com.lm.youxianpin.ui.adapter.TiHuoDianAdapter;
import com.lm.youxianpin.util.SharePreferencesUtils;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectTiHuoDianActivity extends XActivity<TiHuoDianPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter and refilled in place by getDataSuccess.
     */
    List<TiHuoDianListBean.ListBean> list = new ArrayList<>();
    TiHuoDianAdapter adapter;

    @Override
    public TiHuoDianPresenter newP() {
        return new TiHuoDianPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("选择提货点");

        initAdapter();

        // The coordinates come from shared preferences as strings and default to "0.00" when none
        // are stored. The cast assumes they were saved as String.
        String lat = (String) SharePreferencesUtils.get("lat", "0.00");
        String lng = (String) SharePreferencesUtils.get("lng", "0.00");
        getP().getData(lat, lng, "1", "15");

    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_select_tihuodian;
    }

    public void initAdapter() {

        adapter = new TiHuoDianAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Clearing every flag before setting the tapped one leaves a single selection, and
                // the full refresh redraws the row that lost it.
                for (int i =0;i<list.size();i++){
                    list.get(i).setSelect(false);
                }
                list.get(position).setSelect(true);

                // The outer field is named explicitly because the callback's adapter parameter
                // shadows it.
                SelectTiHuoDianActivity.this.adapter.notifyDataSetChanged();
            }
        });

    }

    public void getDataSuccess(TiHuoDianListBean tiHuoDianListBean) {

        list.clear();
        list.addAll(tiHuoDianListBean.getList());
        // Preselecting the first entry gives toSure a choice even if the user never taps a row.
        if(list.size() > 0){
            list.get(0).setSelect(true);
        }
        adapter.notifyDataSetChanged();

        if(list.size() <= 0){
            adapter.setEmptyView(empty());
        }
    }

    @OnClick(R.id.tv_sure)
    public void toSure(){

        if(list.size() > 0){
            String id = "";
            String title = "";
            String address = "";
            String lat = "";
            String lng = "";

            // The loop does not stop at the first match, so the last selected entry wins. If none
            // is selected, the extras stay empty strings.
            for (int i =0;i<list.size();i++){
                if(list.get(i).getSelect()){
                    id = list.get(i).getId();
                    title = list.get(i).getTitle();
                    address = list.get(i).getAddress();
                    lat = list.get(i).getLat();
                    lng = list.get(i).getLng();
                }
            }

            Intent intent = new Intent();
            intent.putExtra("id", id);
            intent.putExtra("title", title);
            intent.putExtra("address", address);
            intent.putExtra("lat", lat);
            intent.putExtra("lng", lng);

            // The code uses result code 99 instead of RESULT_OK, so the caller has to check for
            // that value.
            setResult(99 , intent);

            finish();
        }else{
            // With nothing to choose, no result is set, and the caller receives the default
            // cancelled result with no data.
            finish();
        }

    }
}
