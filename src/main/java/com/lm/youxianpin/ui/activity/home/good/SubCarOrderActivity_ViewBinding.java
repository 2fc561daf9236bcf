/*
 * Binds the views of a SubCarOrderActivity layout to the activity's fields, routes clicks on
 * eleven views to the activity's handler methods, and undoes both on request. The constructor
 * looks up each view by resource id inside a source view and stores the typed view in a target
 * field. For clickable views it also keeps a private reference and attaches a debounced listener
 * that calls one target method. unbind clears the target fields and detaches every listener
 * through those kept references, so it can run only once, after the constructor has finished.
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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

/**
 * Implements Unbinder so the caller can release all the activity's views with one unbind call; the
 * target reference also serves as the bound-or-cleared flag.
 */
public class SubCarOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; it becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private SubCarOrderActivity target;

  /**
   * Each View field from here down holds a view that got a click listener and is kept only so
   * unbind can remove that listener; several of them, such as the ones for iv_title_left and
   * tv_chakanditu, have no matching field on the activity.
   */
  private View llAddressView;

  private View ivWenhaoView;

  private View ivTitleLeftView;

  private View tvChaKanDiTuView;

  private View llYouhuiquanView;

  private View llTihuorenView;

  private View llTihuodianView;

  private View tvPayView;

  private View ll1View;

  private View ll2View;

  private View ll3View;

  /**
   * Searches the activity's whole window decor view, so the layout must already be set on the
   * activity; otherwise the first required lookup throws.
   */
  @UiThread
  public SubCarOrderActivity_ViewBinding(SubCarOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every view field before attaching the listeners for method-only views; if an id is
   * missing from source, the lookup throws there, and later fields and listeners stay unset.
   */
  @UiThread
  public SubCarOrderActivity_ViewBinding(final SubCarOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent or
    // the view is not of the given class.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ll_ziti = Utils.findRequiredViewAsType(source, R.id.ll_ziti, "field 'll_ziti'", LinearLayout.class);
    // ll_address is both a field and a click target, so the view is found once, cast for the field
    // and also kept in llAddressView for its listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'll_address' and method 'toAddress'");
    target.ll_address = Utils.castView(view, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    llAddressView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap calls toAddress once; the flag is shared by all such listeners, so a
    // near-simultaneous tap on another bound view is dropped too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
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
    target.tv_peisongfei = Utils.findRequiredViewAsType(source, R.id.tv_peisongfei, "field 'tv_peisongfei'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    target.tv_youhui_price = Utils.findRequiredViewAsType(source, R.id.tv_youhui_price, "field 'tv_youhui_price'", TextView.class);
    target.tv_tihuodian_name = Utils.findRequiredViewAsType(source, R.id.tv_tihuodian_name, "field 'tv_tihuodian_name'", TextView.class);
    target.tv_tihuo_address = Utils.findRequiredViewAsType(source, R.id.tv_tihuo_address, "field 'tv_tihuo_address'", TextView.class);
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.img3 = Utils.findRequiredViewAsType(source, R.id.img3, "field 'img3'", ImageView.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_time_content = Utils.findRequiredViewAsType(source, R.id.tv_time_content, "field 'tv_time_content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_wenhao, "field 'iv_wenhao' and method 'toWenHao'");
    target.iv_wenhao = Utils.castView(view, R.id.iv_wenhao, "field 'iv_wenhao'", ImageView.class);
    ivWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWenHao();
      }
    });
    // iv_title_left only needs a click handler, so the view is neither cast nor stored on the
    // activity, and the description string names only the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chakanditu, "method 'toChaKan'");
    tvChaKanDiTuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toChaKan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_youhuiquan, "method 'toYouHuiQuan'");
    llYouhuiquanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toYouHuiQuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tihuoren, "method 'toTiHuoRen'");
    llTihuorenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTiHuoRen();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tihuodian, "method 'toTiHuoDian'");
    llTihuodianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toTiHuoDian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'toPay'");
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toPay();
      }
    });
    // ll1, ll2 and ll3 each call a different target method (toWx, toZFB, toYE); which view
    // triggers which method depends only on these three ids.
    view = Utils.findRequiredView(source, R.id.ll1, "method 'toWx'");
    ll1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toWx();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll2, "method 'toZFB'");
    ll2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll3, "method 'toYE'");
    ll3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.toYE();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCarOrderActivity target = this.target;
    // Reading target into a local before nulling the field lets the method mark the binding as
    // cleared and still reach the activity's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity field set in the constructor so the activity no longer holds the views
    // after unbind; fields for method-only views were never set and are skipped.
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
    target.tv_peisongfei = null;
    target.tv_all_price = null;
    target.tv_youhui_price = null;
    target.tv_tihuodian_name = null;
    target.tv_tihuo_address = null;
    target.img1 = null;
    target.img2 = null;
    target.img3 = null;
    target.et_content = null;
    target.recyclerView = null;
    target.tv_time_content = null;
    target.iv_wenhao = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer reach the activity through them; each kept reference is then nulled as well.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    ivWenhaoView.setOnClickListener(null);
    ivWenhaoView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvChaKanDiTuView.setOnClickListener(null);
    tvChaKanDiTuView = null;
    llYouhuiquanView.setOnClickListener(null);
    llYouhuiquanView = null;
    llTihuorenView.setOnClickListener(null);
    llTihuorenView = null;
    llTihuodianView.setOnClickListener(null);
    llTihuodianView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    ll1View.setOnClickListener(null);
    ll1View = null;
    ll2View.setOnClickListener(null);
    ll2View = null;
    ll3View.setOnClickListener(null);
    ll3View = null;
  }
}
