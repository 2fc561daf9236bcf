/*
 * Connects BangPhone2Activity's fields and click handlers to its layout views, and unbind undoes
 * this. The one-argument constructor searches the window's decor view, and a required lookup fails
 * with the quoted description if the id is missing. tv_send is both a field and the trigger for
 * toGetYZM, while iv_back and tv_login only get click handlers.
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

public class BangPhone2Activity_ViewBinding implements Unbinder {
  private BangPhone2Activity target;

  /**
   * The view7f... fields hold each clicked view only so unbind can remove its listener.
   */
  private View view7f0803ff;

  private View view7f08016a;

  private View view7f0803cb;

  @UiThread
  public BangPhone2Activity_ViewBinding(BangPhone2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangPhone2Activity_ViewBinding(final BangPhone2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'toGetYZM'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view7f0803ff = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the previous one has been
    // processed, so a double tap sends one captcha request.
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
    BangPhone2Activity target = this.target;
    // A second unbind call throws. After unbind, the activity's bound fields are null and no
    // listener still refers to it.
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
