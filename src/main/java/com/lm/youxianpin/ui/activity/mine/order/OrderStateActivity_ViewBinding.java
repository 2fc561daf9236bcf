/*
 * Looks up the title and the logistics RecyclerView for OrderStateActivity and makes the back icon
 * call toBack(). unbind() releases them and can run only once.
 */
package com.lm.youxianpin.ui.activity.mine.order;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class OrderStateActivity_ViewBinding implements Unbinder {
  private OrderStateActivity target;

  private View ivTitleLeftView;

  @UiThread
  public OrderStateActivity_ViewBinding(OrderStateActivity target) {
    // The decor view is the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderStateActivity_ViewBinding(final OrderStateActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The recycler must be a RecyclerView, because initAdapter() sets its layout manager and
    // adapter.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    OrderStateActivity target = this.target;
    // An already-cleared binding throws IllegalStateException rather than nulling the fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    // Removing the listener keeps the back icon from holding the activity through the captured
    // target.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
