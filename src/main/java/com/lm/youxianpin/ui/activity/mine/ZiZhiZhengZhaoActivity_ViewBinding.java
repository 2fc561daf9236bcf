/*
 * Binds ZiZhiZhengZhaoActivity's title view and attaches a debounced listener to the back icon
 * that calls toBack; unbind removes both and may run only once.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class ZiZhiZhengZhaoActivity_ViewBinding implements Unbinder {
  private ZiZhiZhengZhaoActivity target;

  private View view7f08018b;

  /**
   * Searches for views under the activity window's decor view.
   */
  @UiThread
  public ZiZhiZhengZhaoActivity_ViewBinding(ZiZhiZhengZhaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZiZhiZhengZhaoActivity_ViewBinding(final ZiZhiZhengZhaoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The back icon is only a click target, so it is kept here rather than on the activity, which
    // lets unbind detach its listener.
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
    ZiZhiZhengZhaoActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
  }
}
