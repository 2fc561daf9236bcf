/*
 * Connects YaoQingYLActivity's six annotated view fields and its three click methods to the views
 * in its layout, and removes those connections on unbind. The constructor looks up each required
 * view by id, assigns it to the matching field, and attaches debounced listeners that call toBack,
 * toMore and toErWeiMa. Each clickable view is kept in a field of its own so that unbind can clear
 * its listener.
 */
package com.lm.youxianpin.ui.activity.mine;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class YaoQingYLActivity_ViewBinding implements Unbinder {
  private YaoQingYLActivity target;

  /**
   * These three view fields hold the clickable views only so that unbind can detach their
   * listeners.
   */
  private View view7f08016a;

  private View view7f0803d2;

  private View view7f080190;

  /**
   * Uses the activity window's decor view as the root for all lookups.
   */
  @UiThread
  public YaoQingYLActivity_ViewBinding(YaoQingYLActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YaoQingYLActivity_ViewBinding(final YaoQingYLActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted text names the field in that error.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_only_money = Utils.findRequiredViewAsType(source, R.id.tv_only_money, "field 'tv_only_money'", TextView.class);
    target.tv_leiji = Utils.findRequiredViewAsType(source, R.id.tv_leiji, "field 'tv_leiji'", TextView.class);
    target.tv_yaoqing_size = Utils.findRequiredViewAsType(source, R.id.tv_yaoqing_size, "field 'tv_yaoqing_size'", TextView.class);
    target.tv_chongzhi_size = Utils.findRequiredViewAsType(source, R.id.tv_chongzhi_size, "field 'tv_chongzhi_size'", TextView.class);
    // The back, more and invite views are only click targets, so each is looked up without a type
    // check and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    view7f08016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'toMore'");
    view7f0803d2 = view;
    // Debouncing drops clicks that come in quick succession, so a fast double tap on more requests
    // one page, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_yaoqing, "method 'toErWeiMa'");
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toErWeiMa();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YaoQingYLActivity target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared so the activity keeps no views after unbinding.
    target.gridView = null;
    target.recyclerView = null;
    target.tv_only_money = null;
    target.tv_leiji = null;
    target.tv_yaoqing_size = null;
    target.tv_chongzhi_size = null;

    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
    view7f0803d2.setOnClickListener(null);
    view7f0803d2 = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
  }
}
