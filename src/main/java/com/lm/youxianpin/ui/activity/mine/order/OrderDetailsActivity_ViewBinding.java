/*
 * Connects the views of the order details layout to fields on OrderDetailsActivity and sends
 * clicks on six views to its handler methods, using Butter Knife's lookup helpers. The constructor
 * looks up every view under one root view. Views that only carry a click handler are kept in this
 * class's own fields so their listeners can be removed later. unbind() reverses the work once: it
 * clears the activity's view fields and detaches all six listeners, and a second call throws.
 */
package com.lm.youxianpin.ui.activity.mine.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; null after unbind(), which is how a repeated unbind() is detected.
   */
  private OrderDetailsActivity target;

  /**
   * Kept only so unbind() can remove the click listener set on this view.
   */
  private View tvBtn1View;

  private View tvBtn2View;

  private View tvBtn3View;

  private View ivTitleLeftView;

  private View tvDaohangView;

  private View tvFuzhiView;

  /**
   * Uses the window's decor view as the search root, so it must run after the activity's content
   * view is set.
   */
  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not the
    // requested type; the quoted description goes into that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_state = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tv_state'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_peisongfei = Utils.findRequiredViewAsType(source, R.id.tv_peisongfei, "field 'tv_peisongfei'", TextView.class);
    target.tv_beizhu = Utils.findRequiredViewAsType(source, R.id.tv_beizhu, "field 'tv_beizhu'", TextView.class);
    target.tv_order_sn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tv_order_sn'", TextView.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
    target.ll_address_mess = Utils.findRequiredViewAsType(source, R.id.ll_address_mess, "field 'll_address_mess'", LinearLayout.class);
    target.ll_ziqu = Utils.findRequiredViewAsType(source, R.id.ll_ziqu, "field 'll_ziqu'", LinearLayout.class);
    target.ll_peisongfei = Utils.findRequiredViewAsType(source, R.id.ll_peisongfei, "field 'll_peisongfei'", LinearLayout.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_shouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren, "field 'tv_shouhuoren'", TextView.class);
    target.tv_tihuoren = Utils.findRequiredViewAsType(source, R.id.tv_tihuoren, "field 'tv_tihuoren'", TextView.class);
    target.tv_tihuodian = Utils.findRequiredViewAsType(source, R.id.tv_tihuodian, "field 'tv_tihuodian'", TextView.class);
    target.tv_tihuodian_address = Utils.findRequiredViewAsType(source, R.id.tv_tihuodian_address, "field 'tv_tihuodian_address'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_btn1, "field 'tv_btn1' and method 'toBtn1'");
    target.tv_btn1 = Utils.castView(view, R.id.tv_btn1, "field 'tv_btn1'", TextView.class);
    tvBtn1View = view;
    // Butter Knife's debouncing listener drops a click that arrives before its shared enabled flag
    // is reset on the main thread, so a quick double tap calls toBtn1() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBtn1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn2, "field 'tv_btn2' and method 'toBtn2'");
    target.tv_btn2 = Utils.castView(view, R.id.tv_btn2, "field 'tv_btn2'", TextView.class);
    tvBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBtn2();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn3, "field 'tv_btn3' and method 'toBtn3'");
    target.tv_btn3 = Utils.castView(view, R.id.tv_btn3, "field 'tv_btn3'", TextView.class);
    tvBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBtn3();
      }
    });
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.tv_shifukuan = Utils.findRequiredViewAsType(source, R.id.tv_shifukuan, "field 'tv_shifukuan'", TextView.class);
    // Only a click handler is bound here, so the activity gets no field for this view and
    // ivTitleLeftView holds its sole reference.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    ivTitleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_daohang, "method 'toDaoHang'");
    tvDaohangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toDaoHang();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fuzhi, "method 'toFuZhi'");
    tvFuzhiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFuZhi();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and then nulls the field, so any later unbind() call fails the
    // check below.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the activity's references to the layout's views.
    target.tv_title = null;
    target.tv_state = null;
    target.recyclerView = null;
    target.tv_good_price = null;
    target.tv_peisongfei = null;
    target.tv_beizhu = null;
    target.tv_order_sn = null;
    target.tv_pay_time = null;
    target.tv_pay_type = null;
    target.ll_address_mess = null;
    target.ll_ziqu = null;
    target.ll_peisongfei = null;
    target.tv_address = null;
    target.tv_shouhuoren = null;
    target.tv_tihuoren = null;
    target.tv_tihuodian = null;
    target.tv_tihuodian_address = null;
    target.tv_btn1 = null;
    target.tv_btn2 = null;
    target.tv_btn3 = null;
    target.tv_line = null;
    target.tv_shifukuan = null;

    // Each anonymous listener captures target, so removing it stops the views from keeping the
    // activity reachable.
    tvBtn1View.setOnClickListener(null);
    tvBtn1View = null;
    tvBtn2View.setOnClickListener(null);
    tvBtn2View = null;
    tvBtn3View.setOnClickListener(null);
    tvBtn3View = null;
    ivTitleLeftView.setOnClickListener(null);
    ivTitleLeftView = null;
    tvDaohangView.setOnClickListener(null);
    tvDaohangView = null;
    tvFuzhiView.setOnClickListener(null);
    tvFuzhiView = null;
  }
}
