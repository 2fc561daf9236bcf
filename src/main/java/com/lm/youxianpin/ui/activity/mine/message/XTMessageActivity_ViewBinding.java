/*
 * Binds XTMessageActivity's title, RecyclerView and refresh-layout fields, wires the back icon to
 * toBack, and in unbind clears the fields and detaches the listener. initData reads mRvList and
 * srlLayout, so binding has to happen first.
 */
package com.lm.youxianpin.ui.activity.mine.message;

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

public class XTMessageActivity_ViewBinding implements Unbinder {
  private XTMessageActivity target;

  private View ivTitleLeftView;

  @UiThread
  public XTMessageActivity_ViewBinding(XTMessageActivity target) {
    // Searches from the decor view, which holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public XTMessageActivity_ViewBinding(final XTMessageActivity target, View source) {
    this.target = target;

    // Each required lookup fails with a message naming the field if the id is absent or the view
    // has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    // Debounced, so quick repeat taps on the back icon are suppressed.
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
    XTMessageActivity target = this.target;
    // A second unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRvList = null;
    target.srlLayout = null;

    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
  }
}
