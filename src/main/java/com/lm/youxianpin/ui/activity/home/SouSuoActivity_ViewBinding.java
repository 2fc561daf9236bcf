/*
 * Connects SouSuoActivity's three view fields and its two click handlers to views found under a
 * root view, and undoes this in unbind. The one-argument constructor uses the window's decor view
 * as the root. Each lookup is required, so a missing id or wrong view type fails at bind time
 * instead of leaving a null field.
 */
package com.lm.youxianpin.ui.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.lm.youxianpin.util.FlowRadioGroup;

public class SouSuoActivity_ViewBinding implements Unbinder {
  private SouSuoActivity target;

  private View tvSousuoView;

  private View ivBackView;

  @UiThread
  public SouSuoActivity_ViewBinding(SouSuoActivity target) {
    // The decor view holds the whole content layout, so all five ids are searched within it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SouSuoActivity_ViewBinding(final SouSuoActivity target, View source) {
    this.target = target;

    View view;
    target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
    target.history_gridView = Utils.findRequiredViewAsType(source, R.id.history_gridView, "field 'history_gridView'", FlowRadioGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_sousuo, "method 'toSouSuo'");
    // Kept so unbind can detach the listener later.
    tvSousuoView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before it re-enables, so a
    // quick double tap calls toSouSuo once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSouSuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SouSuoActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_edit = null;
    target.history_gridView = null;
    target.recyclerView = null;

    // Removing the listeners stops these views from holding references to the activity after
    // unbind.
    tvSousuoView.setOnClickListener(null);
    tvSousuoView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
