/*
 * Connects GoodMoreActivity to its layout. The constructor looks up each view by id and stores it
 * in the activity's fields. It gives the car icon and the back arrow click listeners that call
 * toCar and toBack. unbind later clears those fields and listeners again. It works once per
 * instance: after unbind, the binding cannot be used again.
 */
package com.lm.youxianpin.ui.activity.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodMoreActivity_ViewBinding implements Unbinder {
  private GoodMoreActivity target;

  private View ivCarView;

  private View titleLeftView;

  @UiThread
  public GoodMoreActivity_ViewBinding(GoodMoreActivity target) {
    // With no root view given, the ids are looked up from the window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodMoreActivity_ViewBinding(final GoodMoreActivity target, View source) {
    this.target = target;

    View view;
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    // The car icon is both a bound field and a click target, so it is looked up once and the same
    // view is used for both.
    view = Utils.findRequiredView(source, R.id.iv_car, "field 'iv_car' and method 'toCar'");
    target.iv_car = Utils.castView(view, R.id.iv_car, "field 'iv_car'", ImageView.class);
    ivCarView = view;
    // DebouncingOnClickListener drops a second tap that comes in quick succession, which prevents
    // a double screen change.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCar();
      }
    });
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
    GoodMoreActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvList = null;
    target.srlLayout = null;
    target.et_search = null;
    target.tv_red = null;
    target.iv_car = null;

    // The listeners are removed through the saved views, because the activity fields were already
    // set to null above.
    ivCarView.setOnClickListener(null);
    ivCarView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
