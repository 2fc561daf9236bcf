/*
 * Connects BangPhoneActivity's et_phone field and the tv_get click handler to the layout, and
 * releases both in unbind. The one-argument constructor searches the window's decor view.
 */
package com.lm.youxianpin.ui.activity.login;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class BangPhoneActivity_ViewBinding implements Unbinder {
  private BangPhoneActivity target;

  private View view7f0803b2;

  @UiThread
  public BangPhoneActivity_ViewBinding(BangPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BangPhoneActivity_ViewBinding(final BangPhoneActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted description if et_phone is missing from the source view.
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get, "method 'toGet'");
    view7f0803b2 = view;
    // Debounced, so a rapid double tap on tv_get causes one toGet call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGet();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BangPhoneActivity target = this.target;
    // Calling unbind twice throws. view7f0803b2 is held only so its listener can be cleared here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;

    view7f0803b2.setOnClickListener(null);
    view7f0803b2 = null;
  }
}
