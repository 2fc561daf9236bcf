/*
 * Shows a paged list of the user's orders, filtered by the "pos" argument, and handles the actions
 * on each order. The filter, page and page size go to the presenter, and each answer comes back
 * through getListSuccess into notifyData. The adapter's button callbacks pick an action from the
 * order status: cancel, pay, confirm receipt, pickup code, review, refund or share. Cancel reasons
 * are fetched once at start and shown in a bottom popup. A successful payment, receipt,
 * cancellation or "wxPaySuccess" broadcast resets to page 1 and reloads the list.
 */
package com.lm.youxianpin.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lm.youxianpin.R;
import com.lm.youxianpin.application.BaseApplication;
import com.lm.youxianpin.bean.CancelListBean;
import com.lm.youxianpin.bean.OrderListBean;
import com.lm.youxianpin.ui.activity.home.good.QuHuoMaActivity;
import com.lm.youxianpin.ui.activity.mine.FaBuPingLunActivity;
import com.lm.youxianpin.ui.activity.mine.order.OrderDetailsActivity;
import com.lm.youxianpin.ui.activity.mine.order.OrderStateActivity;
import com.lm.youxianpin.ui.activity.mine.order.tuikuan.TuiKuan1Activity;
import com.lm.youxianpin.ui.adapter.CancelOrderAdapter;
import com.lm.youxianpin.ui.adapter.MyOrderAdapter;
import com.lm.youxianpin.ui.fragment.presenter.OrderListPresenter;
import com.lm.youxianpin.util.ShareImgUtils;
import com.lm.youxianpin.util.WinDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import health.lm.com.component_base.base.mvp.fragment.XListFragment;
import health.lm.com.component_base.pay.PaymentEntity;
import health.lm.com.component_base.pay.alipay.AliPayHelper;
import health.lm.com.component_base.pay.alipay.PayResult;
import health.lm.com.component_base.pay.wxpay.WxPayHelper;
import health.lm.com.component_base.popup.share.SharePopBean;
import health.lm.com.component_base.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

public class OrderListFragment extends XListFragment<OrderListPresenter> {

    @BindView(R.id.recyclerView)
    RecyclerView mRvList;
    MyOrderAdapter mPageAdapter;
    /**
     * Holds the latest page from the server. getListSuccess replaces it with the response list,
     * and it only seeds the adapter at construction.
     */
    List<OrderListBean.ListBean> entities = new ArrayList<>();
    /**
     * Order filter sent as a string in every getData call. It is -1 when the fragment has no
     * arguments.
     */
    private int type;
    @BindView(R.id.srl_layout)
    SmartRefreshLayout srlLayout;
    private IntentFilter intentFilter;
    private MyReceiver recevier;

    @Override
    public OrderListPresenter newP() {
        return new OrderListPresenter();
    }

    @BindView(R.id.tv_line)
    TextView tv_line;


    CustomPopWindow mPopWindow;
    /**
     * Reason lists filled by the presenter callbacks. The popup adapters show these same list
     * objects, so the selected flags set there are what the confirm button reads.
     */
    List<CancelListBean.ListBean> listCancel = new ArrayList<>();
    List<CancelListBean.ListBean> listTuiKuan = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        if (getArguments() != null) {
            type = getArguments().getInt("pos");
        } else {
            type = -1;
        }

        // initCy must run first because it creates mPageAdapter. Otherwise the base adapter field
        // below would be set to null.
        initCy();
        rlRefreshLayout = srlLayout;
        recyclerView = mRvList;
        adapter = mPageAdapter;
        super.initData(savedInstanceState);
        // Requests the cancel reasons with "1". They arrive in getCancelSuccess, so listCancel
        // stays empty until then.
        getP().getCancelList("1");

        intentFilter = new IntentFilter();
        intentFilter.addAction("wxPaySuccess");
        recevier = new MyReceiver();
        // Registered as not exported, so broadcasts sent by other apps are not delivered to this
        // receiver.
        ContextCompat.registerReceiver(getContext(), recevier, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is swallowed, so onDestroy finishes even if the
            // receiver is not registered.
            getContext().unregisterReceiver(recevier);
        } catch (Exception e) {
        }
    }

    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ToastUtils.showShort("支付成功");
            page = 1;
            isRefresh = true;
            getP().getData(type + "", page + "", pageSize + "");
        }
    }

    public void initCy() {
        // Each callback looks up the order at pos in the adapter's current data, not in entities.
        MyOrderAdapter.onBtnListener onBtnListener = new MyOrderAdapter.onBtnListener() {

            @Override
            public void onLeft1Click(int pos) {
                toLeft1Btn(mPageAdapter.getData().get(pos).getStatus(), mPageAdapter.getData().get(pos).getId());
            }

            @Override
            public void onLeft2Click(int pos) {
                toLeft2Btn(mPageAdapter.getData().get(pos).getId(), mPageAdapter.getData().get(pos).getOrder_sn(), mPageAdapter.getData().get(pos).getPrice());
            }

            @Override
            public void onLeft3Click(int pos) {
                // Shares using the goods_id of the order's first goods entry, so an order with no
                // goods makes get(0) throw.
                getP().goodShare(mPageAdapter.getData().get(pos).getGoods_data().get(0).getGoods_id(), mPageAdapter.getData().get(pos).getGroup_id(), mPageAdapter.getData().get(pos).getGroup_log_id());
            }

            @Override
            public void onRightClick(int pos) {
                toRightBtn(mPageAdapter.getData().get(pos).getStatus(), mPageAdapter.getData().get(pos).getId(), pos, mPageAdapter.getData().get(pos).getOrder_sn());
            }
        };

        mPageAdapter = new MyOrderAdapter(entities, onBtnListener);
        mRvList.setLayoutManager(new LinearLayoutManager(BaseApplication.getInstance()));
        mRvList.setAdapter(mPageAdapter);

        mPageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                Bundle bundle = new Bundle();
                bundle.putString("order_id", mPageAdapter.getData().get(pos).getId());
                gotoActivity(OrderDetailsActivity.class, false, bundle);
            }
        });

    }


    //    status=0（待付款） ：取消订单        其它状态 ：查看订单状态
    public void toLeft1Btn(String status, String id) {
        if ("0".equals(status)) {
            cancelOrderDialog("1", id);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", id);
            gotoActivity(OrderStateActivity.class, false, bundle);
        }

    }

    public void toLeft2Btn(String id, String order_sn, String price) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", id);
        bundle.putString("order_sn", order_sn);
        bundle.putString("price", price);
        gotoActivity(TuiKuan1Activity.class, false, bundle);
    }

    /**
     * Statuses not listed fall through and do nothing. A null status throws NullPointerException,
     * because a switch on a String dereferences it.
     */
    public void toRightBtn(String status, String id, int pos, String order_sn) {
        //	status=0 ：直接付款        status=3 ：确认收货         status=4 ：领取取货码         status=5 ：去评价
        switch (status) {
            case "0":
                // The dialog shows the order's money. On confirm, the chosen pay-type id and
                // order_sn go to getPayMess, whose result arrives in payMessSuccess.
                WinDialog.selectPayType(getContext(),mPageAdapter.getData().get(pos).getMoney(), new WinDialog.OnSureListener3() {
                    @Override
                    public void confirmClick(String sureId) {
                        //去付款
                        getP().getPayMess(order_sn, sureId);
                    }
                });
                break;
            case "3"://确定收货
                WinDialog.hintDialog(getContext(), "是否确定收货？", true, new WinDialog.OnSureListener() {
                    @Override
                    public void rightClick() {
                        // Marks the row as status "5" at once, before the server answers.
                        // shouHuoSuccess later reloads page 1, which replaces this local edit with
                        // server data.
                        mPageAdapter.getData().get(pos).setStatus("" + 5);
                        mPageAdapter.notifyDataSetChanged();
                        getP().shouHuo(id);
                    }

                    @Override
                    public void leftClick() {

                    }
                });
                break;
            case "4"://领取取货码
                Bundle bundle = new Bundle();
                bundle.putString("order_id", id);
                gotoActivity(QuHuoMaActivity.class, false, bundle);
                break;
            case "5"://去评价
                Bundle b = new Bundle();
                b.putString("order_id", id);
                // Passes the whole order bean to the review screen as a Serializable.
                b.putSerializable("bean", mPageAdapter.getData().get(pos));
                gotoActivity(FaBuPingLunActivity.class, false, b);
                break;

        }
    }

    public void shouHuoSuccess() {
        toReList();
    }


    public void toReList() {
        page = 1;
        isRefresh = true;
        getP().getData(type + "", page + "", pageSize + "");
    }

    //取消订单原因列表
    public void getCancelSuccess(CancelListBean bean) {
        // Replaces the list contents rather than the list object, so a popup adapter already
        // holding it sees the new data. The first reason is preselected; if the list is empty
        // nothing is selected and an empty reason is sent.
        listCancel.clear();
        listCancel.addAll(bean.getList());
        if (listCancel.size() > 0)
            listCancel.get(0).setSelect(true);
    }

    //退款原因列表
    public void getTuiKuanSuccess(CancelListBean bean) {
        listTuiKuan.clear();
        listTuiKuan.addAll(bean.getList());
        if (listTuiKuan.size() > 0)
            listTuiKuan.get(0).setSelect(true);
    }


    /**
     * The type parameter chooses the reason list ("1" means cancel) and hides the order-filter
     * field of the same name.
     */
    public void cancelOrderDialog(String type, String order_id) {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_order_cancel, null);

        handleListView(contentView, type,order_id);

        int[] location = new int[2];
        // The popup's top-left corner is placed at tv_line's screen coordinates, because
        // Gravity.NO_GRAVITY treats the offsets as absolute.
        tv_line.getLocationOnScreen(location);

        mPopWindow = new CustomPopWindow.PopupWindowBuilder(getContext())
                .setView(contentView)
                .setOutsideTouchable(true)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .setAnimationStyle(R.style.ActionSheetDialogAnimation)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .create()
                .showAtLocation(tv_line, Gravity.NO_GRAVITY, location[0], location[1]);

    }

    private void handleListView(View contentView, String type, String order_id) {
        RecyclerView listView = contentView.findViewById(R.id.recyclerView);
        LinearLayoutManager layout = new LinearLayoutManager(getContext());
        layout.setOrientation(LinearLayoutManager.VERTICAL);
        listView.setLayoutManager(layout);
        if ("1".equals(type)) {
            CancelOrderAdapter adapter = new CancelOrderAdapter(listCancel);
            listView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int pos) {
                    // Clears every flag and then sets only the tapped one, so exactly one reason
                    // is selected. With three reasons and a tap on index 2, only index 2 is true.
                    for (int i = 0; i < listCancel.size(); i++){
                        listCancel.get(i).setSelect(false);
                    }
                    listCancel.get(pos).setSelect(true);
                    adapter.notifyDataSetChanged();
                }
            });

        } else {
            // Any other type lists the refund reasons with no click handler, so the preselected
            // first entry cannot change.
            CancelOrderAdapter adapter = new CancelOrderAdapter(listTuiKuan);
            listView.setAdapter(adapter);
        }

        ImageView iv_back = contentView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dissmiss();
            }
        });

        TextView tv_sure = contentView.findViewById(R.id.tv_sure);
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed first. Only type "1" sends a request; the loop keeps the
                // title of the last selected entry, and "" if none is selected.
                mPopWindow.dissmiss();
                String reason = "";
                if ("1".equals(type)) {
                    for (int i = 0; i < listCancel.size(); i++){
                        if (listCancel.get(i).getSelect())
                            reason = listCancel.get(i).getTitle();
                    }
                    getP().cancelOrder(order_id,reason);
                }
            }
        });

    }

    public void quxiaoSuccess() {
        page = 1;
        isRefresh = true;
        getP().getData(type + "", page + "", pageSize + "");
    }


    @Override
    public void loadListData(boolean loadMore, Object loadMoreView,
                             int page, int pageSize) {
        // page and pageSize come from the base class, which decides whether this is a refresh or a
        // load-more.
        getP().getData(type + "", page + "", pageSize + "");
    }

    public void getListSuccess(OrderListBean bean) {
        // Holds only the new page. notifyData then decides whether the adapter replaces or appends
        // it.
        entities = bean.getList();
        // Load-more is enabled only when a refresh returns a full page. With pageSize 10, 10 rows
        // enable it and 7 do not.
        if (isRefresh && bean.getList() != null && bean.getList().size() >= pageSize)
            initLoadMore();
        notifyData();
    }

    private void notifyData() {

        if (entities == null)
            return;
        // A short page ends paging: 7 rows against pageSize 10 calls loadMoreEnd. A full page
        // calls loadMoreComplete so the next page can be asked for.
        if (entities.size() < pageSize) {
            mPageAdapter.loadMoreEnd(false);
        } else {
            mPageAdapter.loadMoreComplete();
        }
        if (isRefresh) {
            mPageAdapter.setNewData(entities);
        } else {
            mPageAdapter.addData(entities);
        }
        if (entities.size() <= 0) {
            mPageAdapter.setEmptyView(empty());
        }
        // The refresh indicator is finished 500 ms later, through a Handler bound to the calling
        // thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlLayout.finishRefresh(true);
            }
        }, 500);
    }

    public void payMessSuccess(PaymentEntity bean) {
        if (bean == null) {
            return;
        }

        // Saves the order number in shared preferences under "order_sn" before payment starts.
        SPUtils.getInstance().put("order_sn", bean.getOrder_sn());

        if ("2".equals(bean.getPay_type())) {

            AliPayHelper.getInstance().pay(getActivity(), bean.getAli_pay_info(), new AliPayHelper.FuCallback() {
                @Override
                public void callback(final PayResult result) {
                    // "9000" is handled as success and reloads page 1. "8000" only shows a pending
                    // toast, and any other status shows a failure toast.
                    if ("9000".equals(result.getResultStatus())) {
                        ToastUtils.showShort("支付成功");
                        page = 1;
                        isRefresh = true;
                        getP().getData(type + "", page + "", pageSize + "");
                    } else {
                        // “8000”代表支付结果确认中
                        if (TextUtils.equals(result.getResultStatus(), "8000")) {
                            Toast.makeText(context, "支付结果确认中", Toast.LENGTH_SHORT)
                                    .show();

                        } else {
                            // 其他值判断为支付失败
                            Toast.makeText(context, "支付失败",
                                    Toast.LENGTH_LONG).show();

                        }
                    }
                }
            });
        } else if ("1".equals(bean.getPay_type())) {

            // No result is handled here. The reload for this path comes from MyReceiver when a
            // "wxPaySuccess" broadcast arrives.
            WxPayHelper.getInstance().pay(getActivity(), bean.getWeixin_pay_info());
        } else {
            // Pay types other than "1" and "2" are treated as already paid and reload page 1 at
            // once.
            ToastUtils.showShort("支付成功");
            page = 1;
            isRefresh = true;
            getP().getData(type + "", page + "", pageSize + "");
        }
    }

    public void getShareSuccess(SharePopBean bean) {
        ShareImgUtils.getShareSuccess(bean);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }


}
