/*
 * Connects TiXianActivity to its layout. The constructor finds each view by id, stores it into the
 * activity's fields and wires five clickable views to the activity's handler methods, and unbind
 * reverses all of this. The view references kept here exist only so unbind can detach their
 * listeners. A binding is built on the UI thread after the layout is set, and is unbound once.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class TiXianActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the binding as already released.
   */
  private TiXianActivity target;

  private View tvRightView;

  private View ivTitleLeftView;

  private View tvTixianView;

  private View tvTixianAllView;

  private View llZhanghaoView;

  @UiThread
  public TiXianActivity_ViewBinding(TiXianActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiXianActivity_ViewBinding(final TiXianActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws an exception naming the field if the id is absent or the view has
    // another type, rather than leaving the field null.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_right is both a field and a click target, so it is found once, cast into the field, and
    // given the toRight listener.
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tv_right' and method 'toRight'");
    target.tv_right = Utils.castView(view, R.id.tv_right, "field 'tv_right'", TextView.class);
    tvRightView = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still pending, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toRight();
      }
    });
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_all_money = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tv_all_money'", TextView.class);
    target.tv_all_money1 = Utils.findRequiredViewAsType(source, R.id.tv_all_money1, "field 'tv_all_money1'", TextView.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.iv_img1 = Utils.findRequiredViewAsType(source, R.id.iv_img1, "field 'iv_img1'", ImageView.class);
    target.tv_zhanghao = Utils.findRequiredViewAsType(source, R.id.tv_zhanghao, "field 'tv_zhanghao'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    // The submit button has no field in the activity; it is looked up only to attach toTiXian.
    view = Utils.findRequiredView(source, R.id.tv_tixian, "method 'toTiXian'");
    tvTixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXian();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tixian_all, "method 'toTiXianAll'");
    tvTixianAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiXianAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zhanghao, "method 'toZhangHao'");
    llZhanghaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZhangHao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TiXianActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even if the activity object lives on.
    target.tv_title = null;
    target.tv_right = null;
    target.tv_line = null;
    target.tv_all_money = null;
    target.tv_all_money1 = null;
    target.et_money = null;
    target.iv_img1 = null;
    target.tv_zhanghao = null;

    // Removing each listener drops the anonymous class that captured the activity, so the views no
    // longer reference it.
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvTixianView.setOnClickListener(null);
    tvTixianView = null;
    tvTixianAllView.setOnClickListener(null);
    tvTixianAllView = null;
    llZhanghaoView.setOnClickListener(null);
    llZhanghaoView = null;
  }
}
