/*
 * Connects CaiPuDetailsActivity to its layout. The constructor looks up each annotated view by id
 * under the given root, stores it in the activity's field, and attaches click listeners that call
 * toCar, toBack, toBuy, toShare and toCollection. unbind reverses this: it nulls the activity's
 * view fields and removes the listeners. It can run only once per binding.
 */
package com.lm.youxianpin.ui.activity.home.good;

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

public class CaiPuDetailsActivity_ViewBinding implements Unbinder {
  private CaiPuDetailsActivity target;

  /**
   * Clickable views kept only so unbind can remove their listeners later.
   */
  private View ivCarView;
  private View ivBackView;
  private View llBuyView;
  private View ivShareView;
  private View llCollectionView;

  @UiThread
  public CaiPuDetailsActivity_ViewBinding(CaiPuDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaiPuDetailsActivity_ViewBinding(final CaiPuDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: if an id is missing or the view has another type, ButterKnife
    // throws, and the quoted description names the field in the message.
    target.gridView1 = Utils.findRequiredViewAsType(source, R.id.gridView1, "field 'gridView1'", MyGridView.class);
    target.gridView2 = Utils.findRequiredViewAsType(source, R.id.gridView2, "field 'gridView2'", MyGridView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_nandu = Utils.findRequiredViewAsType(source, R.id.tv_nandu, "field 'tv_nandu'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.tv_red = Utils.findRequiredViewAsType(source, R.id.tv_red, "field 'tv_red'", TextView.class);
    target.recyclerView_img = Utils.findRequiredViewAsType(source, R.id.recyclerView_img, "field 'recyclerView_img'", RecyclerView.class);
    // iv_car is both a bound field and a click target, so it is looked up once, cast to ImageView,
    // and given the toCar listener.
    view = Utils.findRequiredView(source, R.id.iv_car, "field 'iv_car' and method 'toCar'");
    target.iv_car = Utils.castView(view, R.id.iv_car, "field 'iv_car'", ImageView.class);
    ivCarView = view;
    // DebouncingOnClickListener handles one click, then ignores others until its re-enable, posted
    // to the main thread, has run, so a double tap calls toCar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCar();
      }
    });
    // These four views only carry click handlers; the activity keeps no field for them here.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'toBack'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'toBuy'");
    llBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_share, "method 'toShare'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'toCollection'");
    llCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCollection();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CaiPuDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be freed with the layout; any activity code that uses
    // them after unbind would hit null.
    target.gridView1 = null;
    target.gridView2 = null;
    target.recyclerView1 = null;
    target.recyclerView2 = null;
    target.tv_line = null;
    target.iv_bg = null;
    target.tv_title = null;
    target.tv_nandu = null;
    target.tv_time = null;
    target.ll_content = null;
    target.iv_collection = null;
    target.tv_red = null;
    target.recyclerView_img = null;
    target.iv_car = null;

    // Removing listeners breaks the view-to-activity links held by the anonymous listeners.
    ivCarView.setOnClickListener(null);
    ivCarView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llBuyView.setOnClickListener(null);
    llBuyView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
    llCollectionView.setOnClickListener(null);
    llCollectionView = null;
  }
}
