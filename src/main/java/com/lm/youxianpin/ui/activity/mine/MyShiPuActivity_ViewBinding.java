/*
 * Binds MyShiPuActivity's annotated fields to views in its layout and sends back button clicks to
 * toBack; unbind clears the fields and the listener. The one-argument constructor searches the
 * activity's window decor view.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.view.View;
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

public class MyShiPuActivity_ViewBinding implements Unbinder {
  private MyShiPuActivity target;

  /**
   * Kept so unbind can remove the back button's click listener.
   */
  private View view7f08018b;

  @UiThread
  public MyShiPuActivity_ViewBinding(MyShiPuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyShiPuActivity_ViewBinding(final MyShiPuActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the quoted field, if the id is missing or the view has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f08018b = view;
    // The debouncing listener drops rapid repeated taps, so toBack is not run twice from one
    // burst.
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
    MyShiPuActivity target = this.target;
    // target is nulled before the fields, so calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRvList = null;
    target.srlLayout = null;
    target.iv_right = null;

    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
  }
}
