/*
 * Connects TuiKuan1Activity's three text labels and four clickable views to the layout, and routes
 * each click to the matching activity method; unbind undoes all of it. Each lookup throws an
 * exception naming the field or method when its view id is absent from the layout, so the layout
 * and the activity must keep the same ids. The listeners are ButterKnife's debouncing kind, so a
 * second tap arriving before the first has been handled is dropped.
 */
package com.lm.youxianpin.ui.activity.mine.order.tuikuan;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class TuiKuan1Activity_ViewBinding implements Unbinder {
  private TuiKuan1Activity target;

  /**
   * Each clicked view is kept in its own field only so that unbind can later detach its listener.
   */
  private View view7f08018b;

  private View view7f0801ea;

  private View view7f0801eb;

  private View view7f0801ca;

  @UiThread
  public TuiKuan1Activity_ViewBinding(TuiKuan1Activity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiKuan1Activity_ViewBinding(final TuiKuan1Activity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuikuan, "method 'toTuiKuan'");
    view7f0801ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTuiKuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tuikuan_tuihuo, "method 'toTuiKuanTuiHuo'");
    view7f0801eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTuiKuanTuiHuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_huanhuo, "method 'toHuanHuo'");
    view7f0801ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toHuanHuo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiKuan1Activity target = this.target;
    // A second unbind throws here instead of failing later on the already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind call stops at the check above.
    this.target = null;

    target.tv_title = null;
    target.tv_no = null;
    target.tv_price = null;

    // Removing the listeners drops the views' references back to the activity through the
    // anonymous classes.
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f0801ea.setOnClickListener(null);
    view7f0801ea = null;
    view7f0801eb.setOnClickListener(null);
    view7f0801eb = null;
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
  }
}
