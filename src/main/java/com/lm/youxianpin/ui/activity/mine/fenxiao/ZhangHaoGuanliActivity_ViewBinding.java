/*
 * Connects ZhangHaoGuanliActivity's view fields and click methods to its layout using ButterKnife
 * helpers, and undoes that in unbind. The constructor looks up each view by id, stores it in the
 * activity's field, and attaches debouncing click listeners that call toRight, toBack and
 * toDelete. The clickable views are also kept here so that unbind can detach their listeners.
 * Every lookup is required, so binding fails if the layout lacks any of these ids.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class ZhangHaoGuanliActivity_ViewBinding implements Unbinder {
  private ZhangHaoGuanliActivity target;

  private View ivRightView;

  private View ivTitleLeftView;

  private View tvDeleteView;

  @UiThread
  public ZhangHaoGuanliActivity_ViewBinding(ZhangHaoGuanliActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhangHaoGuanliActivity_ViewBinding(final ZhangHaoGuanliActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    View view;
    // iv_right is both a bound field and a click target, so it is looked up once, then cast and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'toRight'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    // The debouncing listener suppresses rapid repeat taps, so a double tap does not open the add
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRight();
      }
    });
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'toDelete'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDelete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZhangHaoGuanliActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRvList = null;
    target.iv_right = null;
    target.checkbox = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
