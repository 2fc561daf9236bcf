/*
 * Connects Login2Activity's tv_send and codeView fields and its three click handlers to the
 * layout, and clears them in unbind. Views are looked up by id in the given source, which is the
 * decor view when only the activity is passed. A missing id fails with the quoted description.
 */
package com.lm.youxianpin.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.lm.youxianpin.util.VerifyCodeView;

public class Login2Activity_ViewBinding implements Unbinder {
  private Login2Activity target;

  /**
   * Each view7f... field holds a clicked view so unbind can detach its listener.
   */
  private View view7f0803ff;

  private View view7f08016a;

  private View view7f0803cb;

  @UiThread
  public Login2Activity_ViewBinding(Login2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Login2Activity_ViewBinding(final Login2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'toGetYZM'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f0803ff = view;
    // The debouncing listener runs toGetYZM once per burst of taps, so a double tap asks for one
    // captcha.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGetYZM();
      }
    });
    target.codeView = Utils.findRequiredViewAsType(source, R.id.codeView, "field 'codeView'", VerifyCodeView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    view7f08016a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'toLogin'");
    view7f0803cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Login2Activity target = this.target;
    // Guards against a second unbind. The target reference is cleared before the activity's
    // fields, so the binding no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_send = null;
    target.codeView = null;

    view7f0803ff.setOnClickListener(null);
    view7f0803ff = null;
    view7f08016a.setOnClickListener(null);
    view7f08016a = null;
    view7f0803cb.setOnClickListener(null);
    view7f0803cb = null;
  }
}
