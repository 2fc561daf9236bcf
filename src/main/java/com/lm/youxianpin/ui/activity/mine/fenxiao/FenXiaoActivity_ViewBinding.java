/*
 * Binds FenXiaoActivity to its view tree. The constructor resolves the twelve view fields the
 * activity reads and writes, then attaches a debounced listener to each of six clickable views;
 * each listener calls the matching handler: toBack, toYongJMX, toTiXianMX, toTeam, toTiXian or
 * toErWeiMa. Each clicked view is kept in its own field so unbind can remove its listener. unbind
 * may run only once; it drops the target first, then nulls every view field and listener.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.lm.youxianpin.util.CircleImageView;

public class FenXiaoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value afterwards marks the binding as
   * spent.
   */
  private FenXiaoActivity target;

  private View view7f08018b;

  private View view7f080435;

  private View view7f080426;

  private View view7f0801e3;

  private View view7f080424;

  private View view7f080176;

  @UiThread
  public FenXiaoActivity_ViewBinding(FenXiaoActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FenXiaoActivity_ViewBinding(final FenXiaoActivity target, View source) {
    this.target = target;

    // A scratch variable reused for each clickable lookup; each result is then copied into its own
    // field.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_yongjin = Utils.findRequiredViewAsType(source, R.id.tv_yongjin, "field 'tv_yongjin'", TextView.class);
    target.tv_yiti_price = Utils.findRequiredViewAsType(source, R.id.tv_yiti_price, "field 'tv_yiti_price'", TextView.class);
    target.tv_tixianzhong = Utils.findRequiredViewAsType(source, R.id.tv_tixianzhong, "field 'tv_tixianzhong'", TextView.class);
    target.tv_keti_price = Utils.findRequiredViewAsType(source, R.id.tv_keti_price, "field 'tv_keti_price'", TextView.class);
    target.tv_all_price = Utils.findRequiredViewAsType(source, R.id.tv_all_price, "field 'tv_all_price'", TextView.class);
    // iv_head is checked as a CircleImageView, so the layout must use that class at R.id.iv_head
    // or binding fails here.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tuijianren = Utils.findRequiredViewAsType(source, R.id.tv_tuijianren, "field 'tv_tuijianren'", TextView.class);
    target.tv_today_price = Utils.findRequiredViewAsType(source, R.id.tv_today_price, "field 'tv_today_price'", TextView.class);
    target.tv_jinxingzhong = Utils.findRequiredViewAsType(source, R.id.tv_jinxingzhong, "field 'tv_jinxingzhong'", TextView.class);
    target.tv_team_size = Utils.findRequiredViewAsType(source, R.id.tv_team_size, "field 'tv_team_size'", TextView.class);
    // Click targets use findRequiredView without a type check, since only setOnClickListener is
    // needed. The string names the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f08018b = view;
    // Each handler captures the final target. A view that stayed attached after unbind could still
    // call into the activity, so unbind removes these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yongjin_minxi, "method 'toYongJMX'");
    view7f080435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYongJMX();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian_mingxi, "method 'toTiXianMX'");
    view7f080426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXianMX();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_team, "method 'toTeam'");
    view7f0801e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTeam();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'toTiXian'");
    view7f080424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXian();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_erweima, "method 'toErWeiMa'");
    view7f080176 = view;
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
    FenXiaoActivity target = this.target;
    // Guards against a second unbind, which would otherwise dereference fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the view fields are written, using the local copy, so the
    // binding counts as unbound even if a later step fails.
    this.target = null;

    target.tv_title = null;
    target.tv_yongjin = null;
    target.tv_yiti_price = null;
    target.tv_tixianzhong = null;
    target.tv_keti_price = null;
    target.tv_all_price = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_tuijianren = null;
    target.tv_today_price = null;
    target.tv_jinxingzhong = null;
    target.tv_team_size = null;

    // Listeners are detached before the view references are dropped. Each one needs the stored
    // view, which is why the constructor kept them.
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f080435.setOnClickListener(null);
    view7f080435 = null;
    view7f080426.setOnClickListener(null);
    view7f080426 = null;
    view7f0801e3.setOnClickListener(null);
    view7f0801e3 = null;
    view7f080424.setOnClickListener(null);
    view7f080424 = null;
    view7f080176.setOnClickListener(null);
    view7f080176 = null;
  }
}
