/*
 * Connects ShopManageActivity's annotated fields and click methods to the views in its layout, and
 * disconnects them again. Construction looks up every view, fills the fields, and attaches
 * debounced listeners that call toSao and toBack. unbind clears those fields and listeners, and it
 * may be called only once.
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

public class ShopManageActivity_ViewBinding implements Unbinder {
  private ShopManageActivity target;

  private View view7f080185;

  private View view7f08018b;

  /**
   * Without an explicit root, views are searched under the activity window's decor view.
   */
  @UiThread
  public ShopManageActivity_ViewBinding(ShopManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShopManageActivity_ViewBinding(final ShopManageActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    // iv_right is both a bound field and a click target, so one lookup serves both;
    // findRequiredView throws if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'toSao'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    view7f080185 = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap starts
    // one scan.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSao();
      }
    });
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f08018b = view;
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
    ShopManageActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRvList = null;
    target.srlLayout = null;
    target.iv_right = null;
    target.tv_line = null;

    // Listeners are removed so the views no longer refer back to the activity through the
    // anonymous listeners.
    view7f080185.setOnClickListener(null);
    view7f080185 = null;
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
  }
}
