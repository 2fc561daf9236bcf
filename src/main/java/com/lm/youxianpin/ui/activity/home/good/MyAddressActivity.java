/*
 * Lists the user's saved delivery addresses and either returns a tapped address to the caller or
 * only displays it, depending on how the screen was opened. The isMine extra decides the mode.
 * onResume reloads the list through the presenter each time the screen is shown, and setData
 * replaces the contents of the list the adapter draws from. A button callback on each row opens
 * EditAddressActivity with that row's bean, and the add button opens AddAddressActivity.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MyAddressListBean;
import com.lm.youxianpin.ui.activity.home.presenter.MyAddressPresenter;
import com.lm.youxianpin.ui.adapter.MyAddressAdapter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends XActivity<MyAddressPresenter> {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<MyAddressListBean.DataBean> list = new ArrayList<>();
    MyAddressAdapter adapter;
    /**
     * Stays empty unless the intent carries an isMine extra; any non-empty value turns off
     * returning the tapped address.
     */
    private String isMine = "";

    @OnClick(R.id.iv_title_left)
    public void toBack() {
        finish();
    }

    @Override
    public MyAddressPresenter newP() {
        return new MyAddressPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("我的收货地址");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            if (bundle.containsKey("isMine")){
                isMine = bundle.getString("isMine");
            }
        }
        initAdapter();

    }

    /**
     * Reloading on every resume, and not only in initData, means the list is fetched again after
     * returning from the add or edit screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getP().getData();
    }

    public void initAdapter(){
        adapter = new MyAddressAdapter(list, new MyAddressAdapter.OnBtnListener() {
            @Override
            public void onCarClick(int position) {
                Bundle bundle = new Bundle();
                // The row's bean is passed as a Serializable under the key "bean".
                bundle.putSerializable("bean",list.get(position));
                gotoActivity(EditAddressActivity.class,false,bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context,RecyclerView.VERTICAL,false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only return the chosen address when not opened from the user's own page
                if (TextUtils.isEmpty(isMine)){
                    Intent intent = new Intent();
                    intent.putExtra("address",list.get(position).getAddress());
                    intent.putExtra("phone",list.get(position).getMobile());
                    intent.putExtra("name",list.get(position).getName());
                    intent.putExtra("addressId",list.get(position).getId());
                    intent.putExtra("lat",list.get(position).getLat());
                    intent.putExtra("lng",list.get(position).getLng());
                    // The result code is 100 rather than RESULT_OK, so the caller must check for
                    // 100. The extras carry address, phone, name, addressId, lat and lng from the
                    // tapped entry.
                    setResult(100,intent);
                    finish();
                }
            }
        });
    }

    @OnClick(R.id.tv_add_address)
    public void toAdd(){
        gotoActivity(AddAddressActivity.class);
    }

    public void setData(MyAddressListBean bean) {
        // The adapter was created over this same list object, so the list is cleared and refilled
        // in place and notifyDataSetChanged then redraws it. When there are no entries, the empty
        // view is set.
        list.clear();
        list.addAll(bean.getData());
        adapter.notifyDataSetChanged();
        if (list.size() <= 0) {
            adapter.setEmptyView(empty());
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_address;
    }

}
