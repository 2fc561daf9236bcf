/*
 * Binds the title text, comment list and refresh layout of a GoodPingLunActivity and sends clicks
 * on the back icon to its toBack method, following ButterKnife's Unbinder contract. unbind undoes
 * both steps and may be called only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodPingLunActivity_ViewBinding implements Unbinder {
  private GoodPingLunActivity target;

  private View view6043;

  @UiThread
  public GoodPingLunActivity_ViewBinding(GoodPingLunActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodPingLunActivity_ViewBinding(final GoodPingLunActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    // The back view is kept in view6043 only so that unbind can remove its listener, which
    // captures the activity.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view6043 = view;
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
    GoodPingLunActivity target = this.target;
    // A second unbind finds target null and throws here, so it never reaches the already cleared
    // view6043.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.mRvList = null;
    target.srlLayout = null;

    view6043.setOnClickListener(null);
    view6043 = null;
  }
}
