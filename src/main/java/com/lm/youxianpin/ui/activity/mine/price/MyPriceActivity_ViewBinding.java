/*
 * Connects MyPriceActivity's fields and click handlers to the views of its layout, and unbind
 * undoes the connection. The constructor looks up each id, casts it into the matching target
 * field, and attaches a DebouncingOnClickListener that calls toZFB, toWX, toBack, toMore or
 * toChongZhi. The five clickable views are kept in fields so unbind can detach their listeners,
 * and unbind also nulls each bound field and the target.
 */
package com.lm.youxianpin.ui.activity.mine.price;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class MyPriceActivity_ViewBinding implements Unbinder {
  private MyPriceActivity target;

  private View zfbView;
  private View wxView;
  private View titleLeftView;
  private View rightView;
  private View chongZhiView;

  @UiThread
  public MyPriceActivity_ViewBinding(MyPriceActivity target) {
    // Searches from the activity window's decor view, so each id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPriceActivity_ViewBinding(final MyPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or has another type, and the quoted text
    // names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_zfb, "field 'll_zfb' and method 'toZFB'");
    target.ll_zfb = Utils.castView(view, R.id.ll_zfb, "field 'll_zfb'", LinearLayout.class);
    zfbView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls toZFB once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toZFB();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wx, "field 'll_wx' and method 'toWX'");
    target.ll_wx = Utils.castView(view, R.id.ll_wx, "field 'll_wx'", LinearLayout.class);
    wxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toWX();
      }
    });
    target.img1 = Utils.findRequiredViewAsType(source, R.id.img1, "field 'img1'", ImageView.class);
    target.img2 = Utils.findRequiredViewAsType(source, R.id.img2, "field 'img2'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    // The activity has no field for iv_title_left, only a handler, so this view is kept just in
    // titleLeftView for unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toMore'");
    rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chongzhi, "method 'toChongZhi'");
    chongZhiView = view;
    // Debouncing matters here because each accepted click calls toChongZhi, which sends a new
    // chongZhi request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChongZhi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPriceActivity target = this.target;
    // A second unbind finds target already null and throws, so bindings are released once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.ll_zfb = null;
    target.ll_wx = null;
    target.img1 = null;
    target.img2 = null;
    target.tv_price = null;

    // Each listener holds the activity, so it is removed before the view reference is dropped.
    zfbView.setOnClickListener(null);
    zfbView = null;
    wxView.setOnClickListener(null);
    wxView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    rightView.setOnClickListener(null);
    rightView = null;
    chongZhiView.setOnClickListener(null);
    chongZhiView = null;
  }
}
