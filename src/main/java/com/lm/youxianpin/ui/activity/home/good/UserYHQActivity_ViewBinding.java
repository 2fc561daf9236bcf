/*
 * Connects UserYHQActivity's title text, coupon RecyclerView and back button, and releases them
 * again in unbind. The back button's view is kept in titleLeftView so its listener can be removed
 * later. unbind throws if it is called a second time.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class UserYHQActivity_ViewBinding implements Unbinder {
  private UserYHQActivity target;

  private View titleLeftView;

  @UiThread
  public UserYHQActivity_ViewBinding(UserYHQActivity target) {
    // Searches the whole window, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserYHQActivity_ViewBinding(final UserYHQActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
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
    UserYHQActivity target = this.target;
    // A second unbind fails here, before it reaches the already nulled titleLeftView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    // The listener holds the activity, so it is removed before the view reference is dropped.
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
  }
}
