/*
 * Connects GoodMoreSearchActivity to its layout. It fills the activity's fields by view id and
 * gives five views debounced click listeners. Those listeners call the three sort-tab handlers,
 * toCar and toBack. Each clickable view is kept in its own field, so unbind can detach its
 * listener after the activity fields have been set to null. After unbind, the binding cannot be
 * used again.
 */
package com.lm.youxianpin.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodMoreSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees that and throws.
   */
  private GoodMoreSearchActivity target;

  /**
   * These fields keep each clickable view so its listener can be removed in unbind.
   */
  private View zongheView;

  private View xiaoliangView;

  private View priceView;

  private View ivCarView;

  private View titleLeftView;

  @UiThread
  public GoodMoreSearchActivity_ViewBinding(GoodMoreSearchActivity target) {
    // The decor view is used as the root, so the layout must already be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodMoreSearchActivity_ViewBinding(final GoodMoreSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at once if the id is missing from the layout, rather than leaving
    // a null field to fail later.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    // The three tab views are each looked up once and used both as a field and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_zonghe, "field 'tv_zonghe' and method 'toZongHe'");
    target.tv_zonghe = Utils.castView(view, R.id.tv_zonghe, "field 'tv_zonghe'", TextView.class);
    zongheView = view;
    // A debounced listener ignores a rapid second tap, so one tab tap leads to one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZongHe();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xiaoliang, "field 'tv_xiaoliang' and method 'toXiaoLiang'");
    target.tv_xiaoliang = Utils.castView(view, R.id.tv_xiaoliang, "field 'tv_xiaoliang'", TextView.class);
    xiaoliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXiaoLiang();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_price, "field 'rl_price' and method 'toPrice'");
    target.rl_price = Utils.castView(view, R.id.rl_price, "field 'rl_price'", RelativeLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPrice();
      }
    });
    // The arrow icon and the badge are only displayed, so they get fields but no listeners.
    target.iv_sanjiao = Utils.findRequiredViewAsType(source, R.id.iv_sanjiao, "field 'iv_sanjiao'", ImageView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_car, "field 'iv_car' and method 'toCar'");
    target.iv_car = Utils.castView(view, R.id.iv_car, "field 'iv_car'", ImageView.class);
    ivCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCar();
      }
    });
    // The back arrow has no activity field; the view kept here is the only reference to it.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodMoreSearchActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are set to null so the activity no longer holds its views after unbinding.
    target.mRvList = null;
    target.srlLayout = null;
    target.ll_top = null;
    target.tv_line = null;
    target.et_search = null;
    target.tv_zonghe = null;
    target.tv_xiaoliang = null;
    target.rl_price = null;
    target.iv_sanjiao = null;
    target.tv_red = null;
    target.iv_car = null;

    // The listeners are removed through the saved views, since the matching activity fields are
    // already null.
    zongheView.setOnClickListener(null);
    zongheView = null;
    xiaoliangView.setOnClickListener(null);
    xiaoliangView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    ivCarView.setOnClickListener(null);
    ivCarView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
