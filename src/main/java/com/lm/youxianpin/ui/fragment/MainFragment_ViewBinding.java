/*
 * Connects MainFragment's view fields to the views found under a layout root and wires clicks on
 * seven of those views to the fragment's handler methods. The constructor looks up each required
 * id under the source view and stores it on the target. For views that also take clicks, it keeps
 * its own reference so that unbind() can later detach the listener. unbind() clears every field
 * and listener and may run only once per binding. A second call throws IllegalStateException.
 */
package com.lm.youxianpin.ui.fragment;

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
import com.lm.youxianpin.util.MyGridView;
import com.lm.youxianpin.util.scrollview.IdeaScrollView;
import com.lm.youxianpin.util.scrollview.IdeaViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class MainFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses it as the guard against clearing
   * twice.
   */
  private MainFragment target;

  /**
   * These hold the views whose click listeners were set here, so unbind() can remove those
   * listeners even after the target's fields are nulled.
   */
  private View llXianshiView;
  private View llXianshi2View;
  private View tvAddressView;
  private View llChangxianMoreView;
  private View llSousuo2View;
  private View llSousuo1View;
  private View ivMessageView;

  /**
   * Must run on the main thread because it reads the view tree and sets listeners on it.
   */
  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    // Scratch variable reused for each view that needs both a field and a click handler, or only a
    // click handler.
    View view;
    // Each lookup fails with an exception if the id is missing under source; the quoted text names
    // the field in that error.
    target.recyclerView_sousuo = Utils.findRequiredViewAsType(source, R.id.recyclerView_sousuo, "field 'recyclerView_sousuo'", RecyclerView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", MyGridView.class);
    target.recyclerView_xinren = Utils.findRequiredViewAsType(source, R.id.recyclerView_xinren, "field 'recyclerView_xinren'", RecyclerView.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.tv_time1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tv_time1'", TextView.class);
    target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
    target.one = Utils.findRequiredViewAsType(source, R.id.one, "field 'one'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", IdeaViewPager.class);
    // Looked up once as a plain View and then cast, because the same view serves both as the
    // ll_xianshi field and as the toXianShi click target.
    view = Utils.findRequiredView(source, R.id.ll_xianshi, "field 'll_xianshi' and method 'toXianShi'");
    target.ll_xianshi = Utils.castView(view, R.id.ll_xianshi, "field 'll_xianshi'", LinearLayout.class);
    llXianshiView = view;
    // The debouncing listener drops a repeat tap that arrives before the previous click has been
    // handled, so toXianShi does not run twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXianShi();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xianshi2, "field 'll_xianshi2' and method 'toXianShi2'");
    target.ll_xianshi2 = Utils.castView(view, R.id.ll_xianshi2, "field 'll_xianshi2'", LinearLayout.class);
    llXianshi2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toXianShi2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tv_address' and method 'toAddress'");
    target.tv_address = Utils.castView(view, R.id.tv_address, "field 'tv_address'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddress();
      }
    });
    target.ll_xinren = Utils.findRequiredViewAsType(source, R.id.ll_xinren, "field 'll_xinren'", LinearLayout.class);
    target.ll_all_time = Utils.findRequiredViewAsType(source, R.id.ll_all_time, "field 'll_all_time'", LinearLayout.class);
    target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
    target.imageViewShopCar = Utils.findRequiredViewAsType(source, R.id.imageViewShopCar, "field 'imageViewShopCar'", ImageView.class);
    target.tv_message_size = Utils.findRequiredViewAsType(source, R.id.tv_message_size, "field 'tv_message_size'", TextView.class);
    target.ll_hint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'll_hint'", LinearLayout.class);
    target.recyclerView_hint = Utils.findRequiredViewAsType(source, R.id.recyclerView_hint, "field 'recyclerView_hint'", RecyclerView.class);
    target.tv_time1_mg = Utils.findRequiredViewAsType(source, R.id.tv_time1_mg, "field 'tv_time1_mg'", TextView.class);
    target.tv_time2_mg = Utils.findRequiredViewAsType(source, R.id.tv_time2_mg, "field 'tv_time2_mg'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_sousuo = Utils.findRequiredViewAsType(source, R.id.tv_sousuo, "field 'tv_sousuo'", TextView.class);
    target.tv_sousuo2 = Utils.findRequiredViewAsType(source, R.id.tv_sousuo2, "field 'tv_sousuo2'", TextView.class);
    target.recyclerView_tejia = Utils.findRequiredViewAsType(source, R.id.recyclerView_tejia, "field 'recyclerView_tejia'", RecyclerView.class);
    // This view has a click handler but no field on the fragment, so it is only looked up and
    // never cast or stored on target.
    view = Utils.findRequiredView(source, R.id.ll_changxian_more, "method 'toChangXian'");
    llChangxianMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toChangXian();
      }
    });
    // The views ll_sousuo2 and ll_sousuo1 both route to the same toSouSuo handler, each through
    // its own listener.
    view = Utils.findRequiredView(source, R.id.ll_sousuo2, "method 'toSouSuo'");
    llSousuo2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSouSuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sousuo1, "method 'toSouSuo'");
    llSousuo1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSouSuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'toMessage'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toMessage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any cleanup, so a second
    // unbind() hits the null check and throws.
    MainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields lets the views be released while the fragment object itself
    // lives on.
    target.recyclerView_sousuo = null;
    target.banner = null;
    target.gridView = null;
    target.recyclerView_xinren = null;
    target.recyclerView_list = null;
    target.tv_time1 = null;
    target.tv_time2 = null;
    target.headerParent = null;
    target.one = null;
    target.viewPager = null;
    target.ll_xianshi = null;
    target.ll_xianshi2 = null;
    target.tv_address = null;
    target.ll_xinren = null;
    target.ll_all_time = null;
    target.srlLayout = null;
    target.ideaScrollView = null;
    target.imageViewShopCar = null;
    target.tv_message_size = null;
    target.ll_hint = null;
    target.recyclerView_hint = null;
    target.tv_time1_mg = null;
    target.tv_time2_mg = null;
    target.iv_bg = null;
    target.tv_sousuo = null;
    target.tv_sousuo2 = null;
    target.recyclerView_tejia = null;

    // The listeners are removed because each anonymous listener captures target, so a view left
    // holding one would keep the fragment reachable.
    llXianshiView.setOnClickListener(null);
    llXianshiView = null;
    llXianshi2View.setOnClickListener(null);
    llXianshi2View = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    llChangxianMoreView.setOnClickListener(null);
    llChangxianMoreView = null;
    llSousuo2View.setOnClickListener(null);
    llSousuo2View = null;
    llSousuo1View.setOnClickListener(null);
    llSousuo1View = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
  }
}
