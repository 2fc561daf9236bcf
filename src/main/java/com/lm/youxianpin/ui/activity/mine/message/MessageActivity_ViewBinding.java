/*
 * Binds MessageActivity's three text fields and wires three click targets to toBack, toOrder and
 * toXT: the back icon, the order row and the system row. unbind reverses all of it. Every lookup
 * is required, so the layout must contain each id used here or binding fails.
 */
package com.lm.youxianpin.ui.activity.mine.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class MessageActivity_ViewBinding implements Unbinder {
  private MessageActivity target;

  private View ivTitleLeftView;

  private View llOrderView;

  private View llXtView;

  @UiThread
  public MessageActivity_ViewBinding(MessageActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessageActivity_ViewBinding(final MessageActivity target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    target.tv_order_message = Utils.findRequiredViewAsType(source, R.id.tv_order_message, "field 'tv_order_message'", TextView.class);
    View view;
    // The click-only views are not stored in the activity; they are kept here only so that unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    // Debouncing keeps a quick second tap from triggering the same action again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'toOrder'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xt, "method 'toXT'");
    llXtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXT();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageActivity target = this.target;
    // Guards against unbinding twice, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_message = null;
    target.tv_order_message = null;

    // Detaching the listeners drops the views' references to the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llXtView.setOnClickListener(null);
    llXtView = null;
  }
}
