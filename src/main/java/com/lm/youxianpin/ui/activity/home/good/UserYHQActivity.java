/*
 * Shows the coupons that apply to the goods being ordered, and hands the chosen one back to the
 * calling screen. initData reads dispatch_type plus either a single-goods "bean" or a cart "bean2"
 * from the intent extras. It turns the goods into CountPriceSCBean entries and asks the presenter
 * for coupons. The presenter reports back through youHuiQuanListSuccess, which refills the list
 * shown by the adapter. Tapping a coupon sets result 101 with its id, name and price, and then
 * closes the activity.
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
import com.lm.youxianpin.bean.CountPriceSCBean;
import com.lm.youxianpin.bean.SubCarMessBean;
import com.lm.youxianpin.bean.SubMessBean;
import com.lm.youxianpin.bean.YouHuiQuanListBean;
import com.lm.youxianpin.ui.activity.home.presenter.UserYHQPresenter;
import com.lm.youxianpin.ui.adapter.UserYHQAdapter;

import health.lm.com.component_base.base.mvp.activity.XActivity;

import java.util.ArrayList;
import java.util.List;

public class UserYHQActivity extends XActivity<UserYHQPresenter> {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shared with the adapter by reference, so it is changed in place and then followed by
     * notifyDataSetChanged, not replaced.
     */
    List<YouHuiQuanListBean.ListBean> list = new ArrayList<>();
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }

    UserYHQAdapter adapter;
    /**
     * Only one of bean and bean2 is set: bean when the extras hold the "bean" key, bean2
     * otherwise.
     */
    SubMessBean bean;
    SubCarMessBean bean2;
    @Override
    public UserYHQPresenter newP() {
        return new UserYHQPresenter();
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("优惠券");
        Bundle b = getIntent().getExtras();
        dispatch_type = getIntent().getExtras().getString("dispatch_type");
        // The adapter is built before the request is sent, so it already exists when
        // youHuiQuanListSuccess calls notifyDataSetChanged.
        initAdapter();
        // The "bean" key selects the single-goods path, which builds exactly one entry; any other
        // case is treated as a cart order.
        if (b!=null&&b.containsKey("bean")){
            bean = (SubMessBean) getIntent().getExtras().getSerializable("bean");
            List<CountPriceSCBean> goodsList = new ArrayList<>();
            goodsList.add(new CountPriceSCBean( bean.getGoods().getGoods_id(), bean.getGoods().getNum(), bean.getGoods().getSku()));
            getP().getData(goodsList,dispatch_type,"1","15");
        }else {
            bean2 = (SubCarMessBean) getIntent().getExtras().getSerializable("bean2");
            List<CountPriceSCBean> goodsList = new ArrayList<>();
            // One entry per cart goods item; for example, a cart of three goods sends three
            // CountPriceSCBean entries with the same goods_id, num and sku values.
            for (int i=0;i<bean2.getGoods().size();i++){
                goodsList.add(new CountPriceSCBean( bean2.getGoods().get(i).getGoods_id(), bean2.getGoods().get(i).getNum(), bean2.getGoods().get(i).getSku()));
            }
            getP().getData(goodsList,dispatch_type,"1","15");
        }
    }
    /**
     * Forwarded unchanged to the presenter in both branches of initData.
     */
    private String dispatch_type;
    @Override
    public int getLayoutId() {
        return R.layout.activity_user_youhuiquan;
    }
    public void initAdapter(){
        adapter = new UserYHQAdapter(list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent();
                // Prefixing with an empty string turns the coupon id into a String extra, whatever
                // type getMy_coupon_id returns.
                intent.putExtra("coupon_id",""+list.get(position).getMy_coupon_id());
                intent.putExtra("name",list.get(position).getName());
                intent.putExtra("price",list.get(position).getPrice());
                // The caller has to check for result code 101 to read coupon_id, name and price.
                setResult(101,intent);
                finish();
            }
        });
    }


    public void youHuiQuanListSuccess(YouHuiQuanListBean bean) {
        // Clearing first makes each response replace the shown coupons instead of being appended
        // to them.
        list.clear();
        list.addAll(bean.getList());
        adapter.notifyDataSetChanged();
        // The empty view is set only when the response holds no coupons.
        if(list.size()<=0){
            adapter.setEmptyView(empty());
        }
    }
}
