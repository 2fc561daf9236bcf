/*
 * Binds a MineFragment to its inflated layout. The constructor looks up required views by resource
 * id and stores eleven display widgets plus the shop row in the fragment's fields. It also
 * attaches debounced click listeners that forward taps to the fragment's navigation methods. Each
 * clickable view is kept in a field here so unbind can detach its listener later. The constructor
 * runs on the UI thread before the fragment reads those fields, and unbind may run only once
 * afterwards because a second call throws.
 */
package com.lm.youxianpin.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value here marks the bindings as
   * released, which is how unbind detects a repeated call.
   */
  private MineFragment target;

  /**
   * Each View field below keeps a clickable view only so unbind can remove its listener; the
   * fragment never sees these fields.
   */
  private View llShopView;

  private View llYaoqingView;

  private View llBaseView;

  private View ivMessageView;

  private View llYouhuiquanView;

  private View llPriceView;

  private View tvOrderMoreView;

  /**
   * This field and the next four rl fields, together with tvOrderMoreView, all route to the same
   * toOrderMore handler.
   */
  private View rlDaizhifuView;

  private View rlDaishouhuoView;

  private View rlDaitihuoView;

  private View rlDaipingjiaView;

  private View rlShouhouView;

  private View llSettingView;

  private View llAddressView;

  private View llCollectionView;

  private View llYongjinView;

  private View llKefuView;

  /**
   * Lookups run in order and each throws if its id is absent, so source must contain every id used
   * here; a failure leaves earlier fragment fields already assigned.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // string only names the binding in that error message.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_yhq_size = Utils.findRequiredViewAsType(source, R.id.tv_yhq_size, "field 'tv_yhq_size'", TextView.class);
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tv_message_size'", TextView.class);
    target.tv_daizhifu_size = Utils.findRequiredViewAsType(source, R.id.tv_daizhifu_size, "field 'tv_daizhifu_size'", TextView.class);
    target.tv_daishouhuo_size = Utils.findRequiredViewAsType(source, R.id.tv_daishouhuo_size, "field 'tv_daishouhuo_size'", TextView.class);
    target.tv_daitihuo_size = Utils.findRequiredViewAsType(source, R.id.tv_daitihuo_size, "field 'tv_daitihuo_size'", TextView.class);
    target.tv_daipinglun_size = Utils.findRequiredViewAsType(source, R.id.tv_daipinglun_size, "field 'tv_daipinglun_size'", TextView.class);
    target.tv_daituikuan_size = Utils.findRequiredViewAsType(source, R.id.tv_daituikuan_size, "field 'tv_daituikuan_size'", TextView.class);
    // ll_shop is both a fragment field and a click target, so it is found once with
    // findRequiredView, then cast, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.ll_shop, "field 'll_shop' and method 'toShop'");
    target.ll_shop = Utils.castView(view, R.id.ll_shop, "field 'll_shop'", LinearLayout.class);
    llShopView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still pending, so a quick double tap does not call toShop twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // This is the final constructor parameter, not this.target, so the listener can still
        // reach the fragment after unbind nulls the field; that is why unbind removes each
        // listener.
        target.toShop();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yaoqing, "method 'toYaoQing'");
    llYaoqingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toYaoQing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_base, "method 'toBasic'");
    llBaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toBasic();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'toMessage'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toMessage();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "method 'toYHQ'");
    llYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toYHQ();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'toPrice'");
    llPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toPrice();
      }
    });
    // This view and the five rl rows below all call toOrderMore with clickedView, so that method
    // receives the tapped view as its argument.
    view = Utils.findRequiredView(source, R.id.tv_order_more, "method 'toOrderMore'");
    tvOrderMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toOrderMore(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daizhifu, "method 'toOrderMore'");
    rlDaizhifuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toOrderMore(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daishouhuo, "method 'toOrderMore'");
    rlDaishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toOrderMore(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daitihuo, "method 'toOrderMore'");
    rlDaitihuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toOrderMore(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_daipingjia, "method 'toOrderMore'");
    rlDaipingjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toOrderMore(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_shouhou, "method 'toOrderMore'");
    rlShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toOrderMore(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'toSettiing'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toSettiing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'toAddress'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'toCollection'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toCollection();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yongjin, "method 'toYongJin'");
    llYongjinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toYongJin();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'toKeFu'");
    llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.toKeFu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local first so the fragment's fields can still be reset after this.target is
    // cleared.
    MineFragment target = this.target;
    // On a second call, target is already null, and this throws instead of running the resets
    // again on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references into the released layout; fragment code that reads these
    // fields after unbind sees null.
    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_price = null;
    target.tv_yhq_size = null;
    target.tv_message_size = null;
    target.tv_daizhifu_size = null;
    target.tv_daishouhuo_size = null;
    target.tv_daitihuo_size = null;
    target.tv_daipinglun_size = null;
    target.tv_daituikuan_size = null;
    target.ll_shop = null;

    // Each listener captures the fragment, so clearing it before dropping the view reference stops
    // the views from keeping the fragment reachable and from calling its handlers after unbind.
    llShopView.setOnClickListener(null);
    llShopView = null;
    llYaoqingView.setOnClickListener(null);
    llYaoqingView = null;
    llBaseView.setOnClickListener(null);
    llBaseView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llYouhuiquanView.setOnClickListener(null);
    llYouhuiquanView = null;
    llPriceView.setOnClickListener(null);
    llPriceView = null;
    tvOrderMoreView.setOnClickListener(null);
    tvOrderMoreView = null;
    rlDaizhifuView.setOnClickListener(null);
    rlDaizhifuView = null;
    rlDaishouhuoView.setOnClickListener(null);
    rlDaishouhuoView = null;
    rlDaitihuoView.setOnClickListener(null);
    rlDaitihuoView = null;
    rlDaipingjiaView.setOnClickListener(null);
    rlDaipingjiaView = null;
    rlShouhouView.setOnClickListener(null);
    rlShouhouView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
    llYongjinView.setOnClickListener(null);
    llYongjinView = null;
    llKefuView.setOnClickListener(null);
    llKefuView = null;
  }
}
