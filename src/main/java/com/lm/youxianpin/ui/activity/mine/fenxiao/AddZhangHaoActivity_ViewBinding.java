/*
 * Wires AddZhangHaoActivity to its layout. The constructor looks up the five views the activity
 * uses and attaches debounced click listeners that call toBack and toSure, keeping both clicked
 * views so unbind can detach them. unbind may run only once; it nulls the activity's view fields
 * and the listeners so the binding no longer holds on to the screen.
 */
package com.lm.youxianpin.ui.activity.mine.fenxiao;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class AddZhangHaoActivity_ViewBinding implements Unbinder {
  private AddZhangHaoActivity target;

  private View view7f08018b;

  private View view7f08040f;

  @UiThread
  public AddZhangHaoActivity_ViewBinding(AddZhangHaoActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddZhangHaoActivity_ViewBinding(final AddZhangHaoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. A missing id or a wrong view type fails here with an exception
    // naming the field, rather than leaving the field null.
    target.et_zhanghao = Utils.findRequiredViewAsType(source, R.id.et_zhanghao, "field 'et_zhanghao'", EditText.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_kaihuhang = Utils.findRequiredViewAsType(source, R.id.et_kaihuhang, "field 'et_kaihuhang'", EditText.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.ll_yinhang = Utils.findRequiredViewAsType(source, R.id.ll_yinhang, "field 'll_yinhang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'toSure'");
    view7f08040f = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, which keeps a quick double tap from calling toSure twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSure();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddZhangHaoActivity target = this.target;
    // A second unbind fails fast here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_zhanghao = null;
    target.et_name = null;
    target.et_kaihuhang = null;
    target.rg = null;
    target.ll_yinhang = null;

    // Each listener is removed through the view stored by the constructor, which is why those
    // views were kept.
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f08040f.setOnClickListener(null);
    view7f08040f = null;
  }
}
