/*
 * Connects a PaySuccessActivity to its layout. It finds the title, grid and time-hint views and
 * assigns them to the activity's fields. It then routes clicks on the back, main and order views
 * to toBack, toMain and toOrder through debounced listeners. The three clickable views are held in
 * fields so that unbind can clear their listeners. unbind also nulls the three injected fields,
 * and a second call throws.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
    private PaySuccessActivity target;

    private View view7f09019f;
    private View view7f0901ee;
    private View view7f0901f0;

    @UiThread
    public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
        // Searches from the decor view, so the activity's content view must be set before this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails if the id is missing from the layout or the view is not of
        // the given class. Layout changes must therefore keep these ids and types.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_time_hint = Utils.findRequiredViewAsType(source, R.id.tv_time_hint, "field 'tv_time_hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_main, "method 'toMain'");
        view7f0901ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMain();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'toOrder'");
        view7f0901f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toOrder();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        PaySuccessActivity target = this.target;
        // A null target marks a binding that was already cleared. Checking it first stops the
        // listener fields below from being dereferenced after they were nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;
        target.tv_time_hint = null;

        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f0901ee.setOnClickListener(null);
        view7f0901ee = null;
        view7f0901f0.setOnClickListener(null);
        view7f0901f0 = null;

    }
}
