/*
 * Connects CarFragment's annotated fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view by id, casts it to the field's type and assigns it, then
 * attaches debouncing click listeners that call toJieSuan and toGuanLi. unbind nulls every bound
 * field and detaches both listeners. Because it clears target first, a second call throws
 * IllegalStateException.
 */
package com.lm.youxianpin.ui.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class CarFragment_ViewBinding implements Unbinder {
  private CarFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0803be;

  private View view7f0803b6;

  @UiThread
  public CarFragment_ViewBinding(final CarFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the lookup throw, using the quoted field
    // description. A layout mismatch therefore fails here at bind time rather than later as a null
    // field.
    target.recyclerView_car = Utils.findRequiredViewAsType(source, R.id.recyclerView_car, "field 'recyclerView_car'", RecyclerView.class);
    target.recyclerView_xihuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_xihuan, "field 'recyclerView_xihuan'", RecyclerView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tv_jiesuan' and method 'toJieSuan'");
    target.tv_jiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tv_jiesuan'", TextView.class);
    view7f0803be = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap does
    // not run toJieSuan twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toJieSuan();
      }
    });
    target.tv_heji = Utils.findRequiredViewAsType(source, R.id.tv_heji, "field 'tv_heji'", TextView.class);
    target.tv_peisongfei = Utils.findRequiredViewAsType(source, R.id.tv_peisongfei, "field 'tv_peisongfei'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_guanli, "field 'tv_guanli' and method 'toGuanLi'");
    target.tv_guanli = Utils.castView(view, R.id.tv_guanli, "field 'tv_guanli'", TextView.class);
    view7f0803b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toGuanLi();
      }
    });
    target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds no references to the released views.
    target.recyclerView_car = null;
    target.recyclerView_xihuan = null;
    target.checkbox = null;
    target.tv_jiesuan = null;
    target.tv_heji = null;
    target.tv_peisongfei = null;
    target.tv_guanli = null;
    target.ll_price = null;

    view7f0803be.setOnClickListener(null);
    view7f0803be = null;
    view7f0803b6.setOnClickListener(null);
    view7f0803b6 = null;
  }
}
