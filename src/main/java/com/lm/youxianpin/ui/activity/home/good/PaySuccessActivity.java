/*
 * Shows the screen that follows a payment. It reads the goods, order and group ids from the
 * launching intent, asks the presenter whether the order still needs group members, and loads
 * recommended goods into a two-column grid. The presenter reports back through tuiJianListSuccess,
 * getNeedGroup and getShareSuccess. getNeedGroup may replace the stored group ids before the
 * invite dialog's share request uses them. Buttons lead to the main screen, to the order details
 * or to a goods detail page. A grid item's cart button sends that item's id and default sku to the
 * presenter.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.NeedGroupBean;
import com.lm.youxianpin.bean.TuiJianGoodBean;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.activity.home.presenter.PaySuccessPresenter;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;
import com.lm.youxianpin.ui.adapter.TuiJianGoodAdapter;
import com.lm.youxianpin.util.ShareImgUtils;
import com.lm.youxianpin.util.WinDialog;

import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.popup.share.SharePopBean;

import java.util.ArrayList;
import java.util.List;

public class PaySuccessActivity extends XActivity<PaySuccessPresenter>{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @OnClick(R.id.iv_title_left)
    public void toBack(){
        finish();
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    TuiJianGoodAdapter mPageAdapter;
    /**
     * Backing list shared with mPageAdapter. It is refilled in place, so the adapter keeps reading
     * the same instance.
     */
    List<TuiJianGoodBean.DataBean> listMess = new ArrayList<>();
    @BindView(R.id.tv_time_hint)
    TextView tv_time_hint;

    /**
     * The ids start as empty strings, so an extra that was never passed leaves them empty rather
     * than null.
     */
    private String goods_id = "";
    private String order_id = "";
    private String group_id = "";
    private String group_log_id = "";
    private String timeContent = "";

    @Override
    public PaySuccessPresenter newP() {
        return new PaySuccessPresenter();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tv_title.setText("");

        Bundle bundle = getIntent().getExtras();

        if(bundle != null && bundle.containsKey("goods_id")){
            goods_id = getIntent().getExtras().getString("goods_id");
        }

        if(bundle != null && bundle.containsKey("group_log_id")){
            group_log_id = getIntent().getExtras().getString("group_log_id");
        }

        if(bundle != null && bundle.containsKey("group_id")){
            group_id = getIntent().getExtras().getString("group_id");
        }

        // The group check runs only when order_id is present and group_id is non-empty. group_id
        // is read above, so it is already set here, and group_log_id is passed as read or empty.
        if(bundle != null && bundle.containsKey("order_id")){
            order_id = getIntent().getExtras().getString("order_id");
            if(!TextUtils.isEmpty(group_id)){
                getP().isNeedGroup(order_id, group_log_id);
            }
        }


        if(bundle != null && bundle.containsKey("timeContent")){
            timeContent = getIntent().getExtras().getString("timeContent");

            tv_time_hint.setText(timeContent);

        }

        // The adapter must exist before the recommendation request, because the success callback
        // calls notifyDataSetChanged on mPageAdapter.
        initAdapter();
        getP().tuiJianGoodList("1","10");

    }
    public void initAdapter() {

        mPageAdapter = new TuiJianGoodAdapter(listMess, new TuiJianGoodAdapter.OnBtnListener() {
            @Override
            public void onCarClick(int position) {
                // position indexes listMess, which stays in step with the adapter because both use
                // the same list.
                getP().addCar(listMess.get(position).getId(), listMess.get(position).getDefault_sku(), "1");

            }
        });

        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);

        recyclerView.setAdapter(mPageAdapter);


        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转详情 传递id
                Bundle bundle = new Bundle();
                // Prefixing an empty string turns the id into a String whatever type getId
                // returns.
                bundle.putString("goods_id", "" + listMess.get(position).getId());
                gotoActivity(GoodDetailsActivity.class, false, bundle);

            }
        });

    }


    @OnClick(R.id.tv_main)
    public void toMain(){

        gotoActivity(JMainActivity.class);
        // Finishing after the jump takes this screen off the back stack.
        finish();
    }

    @OnClick(R.id.tv_order)
    public void toOrder(){
        Bundle bundle = new Bundle();
        // order_id is the value read in initData, or an empty string when no such extra came in.
        bundle.putString("order_id", order_id);

        gotoActivity(OrderDetailsActivity.class, true, bundle);
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    //推荐商品列表
    public void tuiJianListSuccess(TuiJianGoodBean tuiJianGoodBeans) {

        // Each result replaces the list instead of appending to it, so the grid shows only the
        // latest response.
        listMess.clear();
        listMess.addAll(tuiJianGoodBeans.getData());
        mPageAdapter.notifyDataSetChanged();

    }

    //判断是否需要拼团
    public void getNeedGroup(NeedGroupBean needGroupBean) {
        String needGroup = needGroupBean.getNeed();// 1 需要
        // Only a need value of "1" opens the invite dialog. Any other value, including null, does
        // nothing.
        if("1".equals(needGroup)){
            // These overwrite the ids taken from the intent, so the share request uses the group
            // that the response reported.
            group_id = needGroupBean.getGroup_id();
            group_log_id = needGroupBean.getGroup_log_id();

            WinDialog.hintDialog2(PaySuccessActivity.this,"还差" + needGroupBean.getNum() + "人，赶快邀请好友来拼单吧", "取消", "邀请", new WinDialog.OnSureListener() {
                @Override
                public void leftClick() {

                }

                @Override
                public void rightClick() {
                    // goods_id still comes from the launching intent.
                    getP().goodShare(goods_id, group_id, group_log_id);

                }
            });
        }
    }

    public void getShareSuccess(SharePopBean bean) {
        ShareImgUtils.getShareSuccess(bean);
    }
}
