/*
 * Binds TiXianMXActivity's title, list and refresh views by id and routes the back button to
 * toBack through a debounced click listener. unbind nulls those fields and detaches the listener,
 * and it may be called only once.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TiXianMXActivity_ViewBinding implements Unbinder {
  private TiXianMXActivity target;

  private View ivTitleLeftView;

  @UiThread
  public TiXianMXActivity_ViewBinding(TiXianMXActivity target) {
    // Searches from the decor view, so the layout must already be set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianMXActivity_ViewBinding(final TiXianMXActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The lookup is by id, not by field name. A missing or wrongly typed view throws instead of
    // leaving the field null.
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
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
    TiXianMXActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRvList = null;
    target.srlLayout = null;

    // Detaching the listener drops its captured reference to the activity.
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
