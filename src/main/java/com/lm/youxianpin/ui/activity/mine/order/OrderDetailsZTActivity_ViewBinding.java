package com.lm.youxianpin.ui.activity.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class OrderDetailsZTActivity_ViewBinding implements Unbinder {
  private OrderDetailsZTActivity target;

  private View ivTitleLeftView;

  @UiThread
  public OrderDetailsZTActivity_ViewBinding(OrderDetailsZTActivity target) {
    // Searches the whole window, so binding must happen after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsZTActivity_ViewBinding(final OrderDetailsZTActivity target, View source) {
    this.target = target;

    View view;
    // Throws if tv_title is absent or is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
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
    OrderDetailsZTActivity target = this.target;
    // A null target means unbind() already ran; the field is nulled right after, so only the first
    // call succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    // Detaching the listener drops its captured reference to the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
