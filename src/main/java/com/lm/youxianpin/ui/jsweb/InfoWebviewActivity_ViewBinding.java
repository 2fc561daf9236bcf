/*
 * Looks up the title bar and WebView by id in the activity's view tree, assigns them to the
 * InfoWebviewActivity fields, and clears them again on unbind.
 */
package com.lm.youxianpin.ui.jsweb;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.lm.youxianpin.R;

public class InfoWebviewActivity_ViewBinding implements Unbinder {
  private InfoWebviewActivity target;

  @UiThread
  public InfoWebviewActivity_ViewBinding(InfoWebviewActivity target) {
    // Without an explicit root the window's decor view is searched, so the content layout has to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoWebviewActivity_ViewBinding(InfoWebviewActivity target, View source) {
    this.target = target;

    target.titlebar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titlebar'", CommonTitleBar.class);
    target.wvInfo = Utils.findRequiredViewAsType(source, R.id.wv_info, "field 'wvInfo'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoWebviewActivity target = this.target;
    // A second unbind call throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.wvInfo = null;
  }
}
