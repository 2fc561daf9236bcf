/*
 * Shows the signed-in user's profile page, including name, phone, balance, coupon count,
 * order-status badges and avatar. It also routes taps on its rows to the matching activities. Each
 * onResume asks the MinePresenter for fresh data. The public getData(MineHomeBean) fills the views
 * from a loaded bean and stores the support phone number. toKeFu later reads that number, so until
 * getData has run, tapping support shows a toast instead of opening the dialer.
 */
package com.lm.youxianpin.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.lm.youxianpin.R;
import com.lm.youxianpin.bean.MineHomeBean;
import com.lm.youxianpin.ui.activity.home.good.MyAddressActivity;
import com.lm.youxianpin.ui.activity.mine.MyCollectionActivity;
import com.lm.youxianpin.ui.activity.mine.MyYHQActivity;
import com.lm.youxianpin.ui.activity.mine.SettingActivity;
import com.lm.youxianpin.ui.activity.mine.ShopManageActivity;
import com.lm.youxianpin.ui.activity.mine.YaoQingYLActivity;
import com.lm.youxianpin.ui.activity.mine.basic.BasicMessActivity;
import com.lm.youxianpin.ui.activity.mine.fenxiao.FenXiaoActivity;
import com.lm.youxianpin.ui.activity.mine.message.MessageActivity;
import com.lm.youxianpin.ui.activity.mine.order.OrderListActivity;
import com.lm.youxianpin.ui.activity.mine.price.MyPriceActivity;
import com.lm.youxianpin.ui.fragment.presenter.MinePresenter;

import health.lm.com.component_base.base.mvp.fragment.XFragment;
import health.lm.com.component_base.helper.ImageLoaderHelper;

public class MineFragment extends XFragment<MinePresenter> {

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;

    @BindView(R.id.ll_shop)
    LinearLayout ll_shop;

    @BindView(R.id.tv_price)
    TextView tv_price;

    @BindView(R.id.tv_yhq_size)
    TextView tv_yhq_size;
    @BindView(R.id.iv_head)
    ImageView iv_head;

    @BindView(R.id.tv_message_size)
    TextView tv_message_size;
    @BindView(R.id.tv_daizhifu_size)
    TextView tv_daizhifu_size;
    @BindView(R.id.tv_daishouhuo_size)
    TextView tv_daishouhuo_size;
    @BindView(R.id.tv_daitihuo_size)
    TextView tv_daitihuo_size;
    @BindView(R.id.tv_daipinglun_size)
    TextView tv_daipinglun_size;
    @BindView(R.id.tv_daituikuan_size)
    TextView tv_daituikuan_size;

    /**
     * Starts empty and is replaced by getData; an empty or null value makes toKeFu show a toast
     * instead of dialing.
     */
    private String keFuPhone="";
    @Override
    public MinePresenter newP() {
        return new MinePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The status bar is made transparent once, when the fragment's data is first set up,
        // rather than on every resume.
        setStatusBarFullTransparent();
    }

    protected void setStatusBarFullTransparent() {
        // On API 21 and above, the translucent flag is cleared and a transparent color is drawn.
        // On API 19 and 20, only the translucent flag is available. Below 19, nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 21表示5.0
            // This changes the host activity's window, so the effect remains for other screens in
            // the same activity.
            Window window = getActivity().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) { // 19表示4.4
            getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the counts and balance current after the user returns
        // from an order, coupon or message screen.
        getP().getData();
    }

    @OnClick(R.id.ll_yaoqing)
    public void toYaoQing() {
        gotoActivity(YaoQingYLActivity.class);
    }

    @OnClick(R.id.ll_base)
    public void toBasic() {
        gotoActivity(BasicMessActivity.class);
    }

    @OnClick(R.id.iv_message)
    public void toMessage() {
        gotoActivity(MessageActivity.class);
    }

    @OnClick(R.id.ll_youhuiquan)
    public void toYHQ() {
        gotoActivity(MyYHQActivity.class);
    }

    @OnClick(R.id.ll_price)
    public void toPrice() {
        gotoActivity(MyPriceActivity.class);
    }

    /**
     * One handler serves six ids and differs only in the "pos" extra passed to OrderListActivity.
     * For example, tv_order_more sends 0, rl_daizhifu sends 1 and rl_shouhou sends 4.
     */
    @OnClick({R.id.rl_shouhou, R.id.tv_order_more, R.id.rl_daipingjia, R.id.rl_daishouhuo, R.id.rl_daitihuo, R.id.rl_daizhifu})
    public void toOrderMore(View v) {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        switch (v.getId()) {
            case R.id.rl_shouhou:
                intent.putExtra("pos", 4);
                break;
            case R.id.tv_order_more:
                intent.putExtra("pos", 0);
                break;
            case R.id.rl_daipingjia:
                intent.putExtra("pos", 3);
                break;
            case R.id.rl_daishouhuo:
                intent.putExtra("pos", 2);
                break;
            case R.id.rl_daitihuo:
                intent.putExtra("pos", 2);
                break;
            case R.id.rl_daizhifu:
                intent.putExtra("pos", 1);
                break;
        }

        startActivity(intent);
    }

    @OnClick(R.id.ll_setting)
    public void toSettiing() {
        gotoActivity(SettingActivity.class);
    }

    @OnClick(R.id.ll_address)
    public void toAddress() {
        Bundle bundle = new Bundle();
        // The string "1" under key "isMine" is how the address screen learns it was opened from
        // this page.
        bundle.putString("isMine", "1");
        gotoActivity(MyAddressActivity.class, false, bundle);
    }

    @OnClick(R.id.ll_collection)
    public void toCollection() {
        gotoActivity(MyCollectionActivity.class);
    }

    @OnClick(R.id.ll_yongjin)
    public void toYongJin() {
        gotoActivity(FenXiaoActivity.class);
    }

    @OnClick(R.id.ll_shop)
    public void toShop() {
        gotoActivity(ShopManageActivity.class);
    }


    @OnClick(R.id.ll_kefu)
    public void toKeFu(){
        if(TextUtils.isEmpty(keFuPhone)){
            ToastUtils.showShort("暂无客服电话");
        }else {
            // ACTION_DIAL only opens the dialer with the number filled in, so no call permission
            // is needed. For example, a stored number of 12345 becomes the URI tel:12345.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + keFuPhone)));

        }
    }

    /**
     * Copies each field of the bean into its view. The bean must be non-null, because entry is
     * dereferenced on the first line.
     */
    public void getData(MineHomeBean entry) {
        // Stored here so that toKeFu can use it later; a null from the bean acts the same as empty
        // there.
        keFuPhone = entry.getTel();
        tv_name.setText(entry.getNickname());
        tv_phone.setText(entry.getMobile());
        tv_price.setText(entry.getMoney());
        tv_yhq_size.setText(entry.getCoupon_num());
        // Each badge follows the same rule: a count above zero is shown as text, for example 3
        // shows "3", and a count of zero or below hides the badge with GONE so it takes no space.
        if (entry.getMessage_num() > 0) {
            tv_message_size.setVisibility(View.VISIBLE);
            tv_message_size.setText(entry.getMessage_num() + "");
        } else {
            tv_message_size.setVisibility(View.GONE);
        }

        if (entry.getOrder_wait_pay() > 0) {
            tv_daizhifu_size.setVisibility(View.VISIBLE);
            tv_daizhifu_size.setText(entry.getOrder_wait_pay() + "");
        } else {
            tv_daizhifu_size.setVisibility(View.GONE);
        }

        if (entry.getOrder_wait_send() > 0) {
            tv_daishouhuo_size.setVisibility(View.VISIBLE);
            tv_daishouhuo_size.setText(entry.getOrder_wait_send() + "");
        } else {
            tv_daishouhuo_size.setVisibility(View.GONE);
        }
        if (entry.getOrder_wait_receive() > 0) {
            tv_daitihuo_size.setVisibility(View.VISIBLE);
            tv_daitihuo_size.setText(entry.getOrder_wait_receive() + "");
        } else {
            tv_daitihuo_size.setVisibility(View.GONE);
        }
        if (entry.getOrder_wait_comment() > 0) {
            tv_daipinglun_size.setVisibility(View.VISIBLE);
            tv_daipinglun_size.setText(entry.getOrder_wait_comment() + "");
        } else {
            tv_daipinglun_size.setVisibility(View.GONE);
        }
        if (entry.getOrder_wait_exchange() > 0) {
            tv_daituikuan_size.setVisibility(View.VISIBLE);
            tv_daituikuan_size.setText(entry.getOrder_wait_exchange() + "");
        } else {
            tv_daituikuan_size.setVisibility(View.GONE);
        }
        // The avatar is loaded asynchronously through the shared image helper into iv_head.
        ImageLoaderHelper.getInstance().load(getContext(), entry.getAvatar(), iv_head);


        // Comparing with "1" first keeps a null pickup value from throwing. Any other value uses
        // INVISIBLE, which hides the shop row but keeps its space in the layout.
        if("1".equals(entry.getPickup())){
            ll_shop.setVisibility(View.VISIBLE);
        }else {
            ll_shop.setVisibility(View.INVISIBLE);
        }
    }
}
