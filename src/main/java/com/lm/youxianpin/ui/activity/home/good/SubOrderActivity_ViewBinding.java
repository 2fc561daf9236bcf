/*
 * Connects the views in SubOrderActivity's layout to the activity's fields and click-handler
 * methods, and undoes those links in unbind. The constructor looks up each required view by id
 * under a root view and casts it to the field's type. Views that carry a listener are also kept in
 * private fields so that unbind can detach them later. Each listener forwards a click to one
 * method on the activity. unbind is meant to run once after construction, and a second call
 * throws.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class SubOrderActivity_ViewBinding implements Unbinder {
  /**
   * Stays set from construction until unbind, where it is cleared; a null value is how unbind
   * detects that bindings were already released.
   */
  private SubOrderActivity target;

  /**
   * Holds the clickable view only so unbind can remove its listener; some of these views, such as
   * titleLeftView or payView, have no matching field on the activity.
   */
  private View addressView;
  private View wenhaoView;
  private View titleLeftView;
  private View chaKanView;
  private View youHuiQuanView;
  private View tiHuoRenView;
  private View tiHuoDianView;
  private View payView;
  private View wxView;
  private View zfbView;
  private View yeView;

  @UiThread
  public SubOrderActivity_ViewBinding(SubOrderActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubOrderActivity_ViewBinding(final SubOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view is of another type; the
    // description string only feeds that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_ziti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'll_ziti'", LinearLayout.class);
    // One lookup serves both the field binding and the click handler, so the same view instance is
    // cast and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'toAddress'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    addressView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before its re-enable post runs,
    // so a rapid double tap calls toAddress once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddress();
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.tv_address_hint = Utils.findRequiredViewAsType(source, R.id.tv_address_hint, "field 'tv_address_hint'", TextView.class);
    target.ll_address_content = Utils.findRequiredViewAsType(source, R.id.ll_address_content, "field 'll_address_content'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_tihuo_time = Utils.findRequiredViewAsType(source, R.id.tv_tihuo_time, "field 'tv_tihuo_time'", TextView.class);
    target.tv_tihuoren_name = Utils.findRequiredViewAsType(source, R.id.tv_tihuoren_name, "field 'tv_tihuoren_name'", TextView.class);
    target.tv_youhuiquan_name = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan_name, "field 'tv_youhuiquan_name'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.tv_guige = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'tv_guige'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_good_num = Utils.findRequiredViewAsType(source, R.id.tv_good_num, "field 'tv_good_num'", TextView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_peisongfei = Utils.findRequiredViewAsType(source, R.id.tv_peisongfei, "field 'tv_peisongfei'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_youhui_price = Utils.findRequiredViewAsType(source, R.id.tv_youhui_price, "field 'tv_youhui_price'", TextView.class);
    target.tv_tihuodian_name = Utils.findRequiredViewAsType(source, R.id.tv_tihuodian_name, "field 'tv_tihuodian_name'", TextView.class);
    target.tv_tihuo_address = Utils.findRequiredViewAsType(source, R.id.tv_tihuo_address, "field 'tv_tihuo_address'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_time_content = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tv_time_content'", TextView.class);
    // Like ll_address, iv_wenhao is bound both as a field and as the trigger for toWenHao.
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'toWenHao'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    wenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWenHao();
      }
    });
    // Method-only binding: the view is not assigned to the activity and is reachable only through
    // titleLeftView.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chakanditu, "method 'toChaKan'");
    chaKanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChaKan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "method 'toYouHuiQuan'");
    youHuiQuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYouHuiQuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tihuoren, "method 'toTiHuoRen'");
    tiHuoRenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiHuoRen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tihuodian, "method 'toTiHuoDian'");
    tiHuoDianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiHuoDian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'toPay'");
    payView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPay();
      }
    });
    // ll1, ll2 and ll3 are bound to toWx, toZFB and toYE in that order; swapping the ids here
    // would route clicks to the wrong handler.
    view = Utils.findRequiredView(source, R.id.ll1, "method 'toWx'");
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'toZFB'");
    zfbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'toYE'");
    yeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYE();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubOrderActivity target = this.target;
    // Guards against a second unbind, which would otherwise hit the already nulled listener-view
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the teardown, so any later call fails the check above even if
    // this one throws part way.
    this.target = null;

    // Dropping these references lets the views be collected while the activity object itself may
    // still be alive.
    target.tv_title = null;
    target.ll_ziti = null;
    target.ll_address = null;
    target.rg = null;
    target.tv_address_hint = null;
    target.ll_address_content = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_tihuo_time = null;
    target.tv_tihuoren_name = null;
    target.tv_youhuiquan_name = null;
    target.iv_img = null;
    target.tv_guige = null;
    target.tv_price = null;
    target.tv_good_num = null;
    target.tv_good_name = null;
    target.tv_peisongfei = null;
    target.tv_all_price = null;
    target.tv_youhui_price = null;
    target.tv_tihuodian_name = null;
    target.tv_tihuo_address = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.et_content = null;
    target.tv_time_content = null;
    target.iv_wenhao = null;

    // Each listener is an anonymous class holding the activity, so it is removed before the
    // reference is dropped; otherwise the view could still call into the activity after unbind.
    addressView.setOnClickListener(null);
    addressView = null;
    wenhaoView.setOnClickListener(null);
    wenhaoView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    chaKanView.setOnClickListener(null);
    chaKanView = null;
    youHuiQuanView.setOnClickListener(null);
    youHuiQuanView = null;
    tiHuoRenView.setOnClickListener(null);
    tiHuoRenView = null;
    tiHuoDianView.setOnClickListener(null);
    tiHuoDianView = null;
    payView.setOnClickListener(null);
    payView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    zfbView.setOnClickListener(null);
    zfbView = null;
    yeView.setOnClickListener(null);
    yeView = null;
  }
}
