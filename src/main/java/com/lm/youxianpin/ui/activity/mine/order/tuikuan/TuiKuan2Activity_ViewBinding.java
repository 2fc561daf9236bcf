/*
 * Connects TuiKuan2Activity's twelve view fields to the layout and routes four clickable views to
 * the activity's methods; unbind undoes all of it. ll_huanhuo is both a bound field and a click
 * source. It and ll_yuanyin both call toYuanYin. Each lookup throws an exception naming the field
 * or method when its id is absent from the layout, so the layout must contain every id used here,
 * including the ones on rows that the activity hides. Listeners are the debouncing kind, so a
 * rapid second tap on any of them is dropped.
 */
package com.lm.youxianpin.ui.activity.mine.order.tuikuan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class TuiKuan2Activity_ViewBinding implements Unbinder {
  private TuiKuan2Activity target;

  /**
   * Clicked views are kept only so that unbind can detach their listeners.
   */
  private View view7f0801ca;

  private View view7f08018b;

  private View view7f0801f8;

  private View view7f08041a;

  @UiThread
  public TuiKuan2Activity_ViewBinding(TuiKuan2Activity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuiKuan2Activity_ViewBinding(final TuiKuan2Activity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.mRvPublish = Utils.findRequiredViewAsType(source, R.id.rv_publish, "field 'mRvPublish'", RecyclerView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_max_price = Utils.findRequiredViewAsType(source, R.id.tv_max_price, "field 'tv_max_price'", TextView.class);
    target.et_price = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'et_price'", EditText.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.tv_yuanyin = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin, "field 'tv_yuanyin'", TextView.class);
    // The view is looked up as a plain View first because the same object is then both cast into
    // the field and given the click listener.
    view = Utils.findRequiredView(source, R.id.ll_huanhuo, "field 'll_huanhuo' and method 'toYuanYin'");
    target.ll_huanhuo = Utils.castView(view, R.id.ll_huanhuo, "field 'll_huanhuo'", LinearLayout.class);
    view7f0801ca = view;
    // This listener and the one on ll_yuanyin both open the reason popup; the activity chooses the
    // target label by type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYuanYin();
      }
    });
    // ll_tuikuan is bound only as a field, so the activity can hide it; it has no click handler
    // here.
    target.ll_tuikuan = Utils.findRequiredViewAsType(source, R.id.ll_tuikuan, "field 'll_tuikuan'", LinearLayout.class);
    target.tv_yuanyin2 = Utils.findRequiredViewAsType(source, R.id.tv_yuanyin2, "field 'tv_yuanyin2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view7f08018b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yuanyin, "method 'toYuanYin'");
    view7f0801f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toYuanYin();
      }
    });
    // Debouncing here drops a second tap that arrives before the first call to toTiJiao is
    // handled, on top of the activity's own uploading check.
    view = Utils.findRequiredView(source, R.id.tv_tijiao, "method 'toTiJiao'");
    view7f08041a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toTiJiao();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuiKuan2Activity target = this.target;
    // A second unbind throws instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so any later unbind stops at the check above.
    this.target = null;

    // Nulling every bound field lets the activity's views be released even if the activity object
    // stays referenced.
    target.tv_title = null;
    target.tv_line = null;
    target.mRvPublish = null;
    target.tv_no = null;
    target.tv_price = null;
    target.tv_max_price = null;
    target.et_price = null;
    target.et_content = null;
    target.tv_yuanyin = null;
    target.ll_huanhuo = null;
    target.ll_tuikuan = null;
    target.tv_yuanyin2 = null;

    // Detaching each listener removes the views' references back to the activity through the
    // anonymous classes.
    view7f0801ca.setOnClickListener(null);
    view7f0801ca = null;
    view7f08018b.setOnClickListener(null);
    view7f08018b = null;
    view7f0801f8.setOnClickListener(null);
    view7f0801f8 = null;
    view7f08041a.setOnClickListener(null);
    view7f08041a = null;
  }
}
