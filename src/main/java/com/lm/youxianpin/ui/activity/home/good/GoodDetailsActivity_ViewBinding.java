/*
 * Binds the views of a goods detail screen to the fields of a GoodDetailsActivity and routes
 * thirteen clickable views to eleven of its handler methods, following ButterKnife's Unbinder
 * contract. The constructor looks up every view by id under one root view. It binds the 46 plain
 * fields first and then the clickable views, keeping each clickable view in its own field so
 * unbind can detach the listener later. unbind reverses this work: it nulls the activity's fields,
 * clears each listener and drops its own reference to the activity. Binding happens once in the
 * constructor, and unbind may be called only once after it.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.lm.youxianpin.util.scrollview.IdeaScrollView;
import com.lm.youxianpin.util.scrollview.IdeaViewPager;
import com.youth.banner.Banner;

public class GoodDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; a null value marks the binding as
   * already cleared, and unbind checks for that.
   */
  private GoodDetailsActivity target;

  /**
   * Each of these View fields holds one of the thirteen clickable views found in the constructor.
   * They are kept only so unbind can remove each listener and release the view.
   */
  private View view6043;

  private View view604f;

  private View view6059;

  private View view6044;

  private View view604a;

  private View view6047;

  private View view6051;

  private View view60bf;

  private View view605d;

  private View view6053;

  private View view6056;

  private View view6057;

  private View view6058;

  /**
   * Uses the window's decor view as the lookup root, so an id anywhere in the activity window can
   * be found. The content view must already be set, or the required lookups throw.
   */
  @UiThread
  public GoodDetailsActivity_ViewBinding(GoodDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. A missing id, or a view of a different class, makes Utils throw
   * an IllegalStateException that names the field or method from the description string. Fields
   * bound before that point stay assigned on the activity, and the bindings after it are never
   * made.
   */
  @UiThread
  public GoodDetailsActivity_ViewBinding(final GoodDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.recyclerView_pintuan = Utils.findRequiredViewAsType(source, R.id.recyclerView_pintuan, "field 'recyclerView_pintuan'", RecyclerView.class);
    target.recyclerView_zong_ping = Utils.findRequiredViewAsType(source, R.id.recyclerView_zong_ping, "field 'recyclerView_zong_ping'", RecyclerView.class);
    target.recyclerView_pingjia = Utils.findRequiredViewAsType(source, R.id.recyclerView_pingjia, "field 'recyclerView_pingjia'", RecyclerView.class);
    target.recyclerView_tuijian = Utils.findRequiredViewAsType(source, R.id.recyclerView_tuijian, "field 'recyclerView_tuijian'", RecyclerView.class);
    target.tv_line = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tv_line'", TextView.class);
    target.iv_collection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'iv_collection'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_pintuan_top = Utils.findRequiredViewAsType(source, R.id.ll_pintuan_top, "field 'll_pintuan_top'", LinearLayout.class);
    target.tv_pintuan_price = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_price, "field 'tv_pintuan_price'", TextView.class);
    target.tv_pintuan_zhijiang = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_zhijiang, "field 'tv_pintuan_zhijiang'", TextView.class);
    target.tv_pintuan_old = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_old, "field 'tv_pintuan_old'", TextView.class);
    target.tv_sy_size = Utils.findRequiredViewAsType(source, R.id.tv_sy_size, "field 'tv_sy_size'", TextView.class);
    target.ll_putong1 = Utils.findRequiredViewAsType(source, R.id.ll_putong1, "field 'll_putong1'", LinearLayout.class);
    target.tv_good_price = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tv_good_price'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_yipin_size = Utils.findRequiredViewAsType(source, R.id.tv_yipin_size, "field 'tv_yipin_size'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.ll_pintuan = Utils.findRequiredViewAsType(source, R.id.ll_pintuan, "field 'll_pintuan'", LinearLayout.class);
    target.ll_putong2 = Utils.findRequiredViewAsType(source, R.id.ll_putong2, "field 'll_putong2'", LinearLayout.class);
    target.tv_count_down = Utils.findRequiredViewAsType(source, R.id.tv_count_down, "field 'tv_count_down'", TextView.class);
    target.tv_pinglun_size = Utils.findRequiredViewAsType(source, R.id.tv_pinglun_size, "field 'tv_pinglun_size'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_pinzhong = Utils.findRequiredViewAsType(source, R.id.tv_pinzhong, "field 'tv_pinzhong'", TextView.class);
    target.tv_save_tiaojian = Utils.findRequiredViewAsType(source, R.id.tv_save_tiaojian, "field 'tv_save_tiaojian'", TextView.class);
    target.tv_tuijian1 = Utils.findRequiredViewAsType(source, R.id.tv_tuijian1, "field 'tv_tuijian1'", TextView.class);
    target.tv_tuijian2 = Utils.findRequiredViewAsType(source, R.id.tv_tuijian2, "field 'tv_tuijian2'", TextView.class);
    target.tv_peisong_time = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time, "field 'tv_peisong_time'", TextView.class);
    target.tv_server = Utils.findRequiredViewAsType(source, R.id.tv_server, "field 'tv_server'", TextView.class);
    target.tv_pindan_size = Utils.findRequiredViewAsType(source, R.id.tv_pindan_size, "field 'tv_pindan_size'", TextView.class);
    target.ll_tuijian2 = Utils.findRequiredViewAsType(source, R.id.ll_tuijian2, "field 'll_tuijian2'", LinearLayout.class);
    target.ll_pintuan_btn = Utils.findRequiredViewAsType(source, R.id.ll_pintuan_btn, "field 'll_pintuan_btn'", LinearLayout.class);
    target.ll_putong_btn = Utils.findRequiredViewAsType(source, R.id.ll_putong_btn, "field 'll_putong_btn'", LinearLayout.class);
    target.tv_pintuanjia = Utils.findRequiredViewAsType(source, R.id.tv_pintuanjia, "field 'tv_pintuanjia'", TextView.class);
    target.tv_dandu_buy = Utils.findRequiredViewAsType(source, R.id.tv_dandu_buy, "field 'tv_dandu_buy'", TextView.class);
    target.tv_red1 = Utils.findRequiredViewAsType(source, R.id.tv_red1, "field 'tv_red1'", TextView.class);
    target.ideaScrollView = Utils.findRequiredViewAsType(source, R.id.ideaScrollView, "field 'ideaScrollView'", IdeaScrollView.class);
    target.headerParent = Utils.findRequiredViewAsType(source, R.id.headerParent, "field 'headerParent'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", IdeaViewPager.class);
    target.ll_one = Utils.findRequiredViewAsType(source, R.id.ll_one, "field 'll_one'", LinearLayout.class);
    target.ll_two = Utils.findRequiredViewAsType(source, R.id.ll_two, "field 'll_two'", LinearLayout.class);
    target.ll_three = Utils.findRequiredViewAsType(source, R.id.ll_three, "field 'll_three'", LinearLayout.class);
    target.ll_tuijian = Utils.findRequiredViewAsType(source, R.id.ll_tuijian, "field 'll_tuijian'", LinearLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.ll_fuwu = Utils.findRequiredViewAsType(source, R.id.ll_fuwu, "field 'll_fuwu'", LinearLayout.class);
    target.ll_peisong = Utils.findRequiredViewAsType(source, R.id.ll_peisong, "field 'll_peisong'", LinearLayout.class);
    // From here each clickable view is found with findRequiredView, which checks only that the
    // view is present and not its class, because only View's setOnClickListener is needed.
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
    view6043 = view;
    // The anonymous listener captures the final target parameter, so the view holds a reference to
    // the activity until unbind clears it. After one click, DebouncingOnClickListener drops
    // further clicks on this or any other debounced view until the main thread runs the re-enable
    // step it posts, so a double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    // Two ids lead to toBack here, and two more lead to toShare below. Each still gets its own
    // stored view field so that both listeners are detached in unbind.
    view = Utils.findRequiredView(source, R.id.iv_title_left1, "method 'toBack'");
    view604f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ling_yhq, "method 'toLing'");
    view6059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toLing();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pinglun_more, "method 'toPingLun'");
    view6044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPingLun();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_pintuan, "method 'toPinTuan'");
    view604a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPinTuan();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_car, "method 'toAddCar'");
    view6047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAddCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_buy, "method 'toBuy'");
    view6051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_dandu_buy, "method 'danDuBuy'");
    view60bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.danDuBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pindan, "method 'toPinDan'");
    view605d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toPinDan();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car, "method 'toCar'");
    view6053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right, "method 'toShare'");
    view6056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right1, "method 'toShare'");
    view6057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toShare();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collection, "method 'toCollection'");
    view6058 = view;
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
    GoodDetailsActivity target = this.target;
    // A second call finds target null and throws here. Without this check it would go on to call
    // setOnClickListener on view fields that were already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is dropped first so it no longer keeps the activity reachable;
    // the local copy is used for the remaining work.
    this.target = null;

    // Only the activity's fields are nulled and the views themselves are left as they are, so
    // activity code that runs after unbind must not read these fields.
    target.ll_content = null;
    target.recyclerView_pintuan = null;
    target.recyclerView_zong_ping = null;
    target.recyclerView_pingjia = null;
    target.recyclerView_tuijian = null;
    target.tv_line = null;
    target.iv_collection = null;
    target.banner = null;
    target.ll_pintuan_top = null;
    target.tv_pintuan_price = null;
    target.tv_pintuan_zhijiang = null;
    target.tv_pintuan_old = null;
    target.tv_sy_size = null;
    target.ll_putong1 = null;
    target.tv_good_price = null;
    target.tv_address = null;
    target.tv_yipin_size = null;
    target.tv_content = null;
    target.ll_pintuan = null;
    target.ll_putong2 = null;
    target.tv_count_down = null;
    target.tv_pinglun_size = null;
    target.tv_title = null;
    target.tv_pinzhong = null;
    target.tv_save_tiaojian = null;
    target.tv_tuijian1 = null;
    target.tv_tuijian2 = null;
    target.tv_peisong_time = null;
    target.tv_server = null;
    target.tv_pindan_size = null;
    target.ll_tuijian2 = null;
    target.ll_pintuan_btn = null;
    target.ll_putong_btn = null;
    target.tv_pintuanjia = null;
    target.tv_dandu_buy = null;
    target.tv_red1 = null;
    target.ideaScrollView = null;
    target.headerParent = null;
    target.viewPager = null;
    target.ll_one = null;
    target.ll_two = null;
    target.ll_three = null;
    target.ll_tuijian = null;
    target.radioGroup = null;
    target.ll_fuwu = null;
    target.ll_peisong = null;

    // Setting each listener to null breaks the chain from view to listener to activity that the
    // constructor created, so a view that outlives the activity does not keep it reachable.
    view6043.setOnClickListener(null);
    view6043 = null;
    view604f.setOnClickListener(null);
    view604f = null;
    view6059.setOnClickListener(null);
    view6059 = null;
    view6044.setOnClickListener(null);
    view6044 = null;
    view604a.setOnClickListener(null);
    view604a = null;
    view6047.setOnClickListener(null);
    view6047 = null;
    view6051.setOnClickListener(null);
    view6051 = null;
    view60bf.setOnClickListener(null);
    view60bf = null;
    view605d.setOnClickListener(null);
    view605d = null;
    view6053.setOnClickListener(null);
    view6053 = null;
    view6056.setOnClickListener(null);
    view6056 = null;
    view6057.setOnClickListener(null);
    view6057 = null;
    view6058.setOnClickListener(null);
    view6058 = null;
  }
}
