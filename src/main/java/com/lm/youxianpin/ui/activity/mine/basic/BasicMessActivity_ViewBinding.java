/*
 * Connects BasicMessActivity to its layout. It finds the six required views and assigns them to
 * the activity's fields, then attaches click listeners that call the activity's five click
 * methods. Each clickable view is kept in a field so that unbind() can remove its listener, and
 * unbind() also clears every field it set.
 */
package com.lm.youxianpin.ui.activity.mine.basic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.lm.youxianpin.util.CircleImageView;

public class BasicMessActivity_ViewBinding implements Unbinder {
  private BasicMessActivity target;

  /**
   * The five fields below hold the clickable views so that unbind() can detach their listeners
   * later.
   */
  private View view7f08018b;

  private View view7f0801d4;

  private View view7f0801ce;

  private View view7f0801c8;

  private View view7f0801df;

  @UiThread
  public BasicMessActivity_ViewBinding(BasicMessActivity target) {
    // With no source view given, it binds against the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BasicMessActivity_ViewBinding(final BasicMessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // change that drops one of these ids fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f08018b = view;
    // DebouncingOnClickListener drops clicks that follow each other very closely. Quick double
    // taps therefore open one screen or popup, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_phone, "method 'toPhone'");
    view7f0801d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPhone();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'toEditName'");
    view7f0801ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toEditName();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_head, "method 'toHead'");
    view7f0801c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHead();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sex, "method 'toSex'");
    view7f0801df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BasicMessActivity target = this.target;
    // A second unbind() call throws, because target is set to null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_head = null;
    target.tv_sex = null;
    target.tv_line = null;
    target.tv_name = null;
    target.tv_phone = null;

    // Removing the listeners drops the references they hold to the activity.
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f0801d4.setOnClickListener(null);
    view7f0801d4 = null;
    view7f0801ce.setOnClickListener(null);
    view7f0801ce = null;
    view7f0801c8.setOnClickListener(null);
    view7f0801c8 = null;
    view7f0801df.setOnClickListener(null);
    view7f0801df = null;
  }
}
