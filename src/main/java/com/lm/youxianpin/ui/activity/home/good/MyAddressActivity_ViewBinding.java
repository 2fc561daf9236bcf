/*
 * Wires a MyAddressActivity to its layout. The constructor finds the title text and list views,
 * stores them in the activity's fields, then attaches debounced click listeners that call toBack
 * and toAdd. The two clicked views are kept in fields so that unbind can detach their listeners
 * and drop every reference. unbind works only once per binding.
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

public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    private View view7f09019f;
    private View view7f0901af;

    @UiThread
    public MyAddressActivity_ViewBinding(MyAddressActivity target) {
        // With no explicit root, the lookups search the window's decor view, so the activity's
        // content view must already be set before this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'toAdd'");
        view7f0901af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAdd();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        MyAddressActivity target = this.target;
        // A second unbind call finds target already null and fails here instead of touching fields
        // that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;

        // Removing the listeners breaks the link from these views back to the activity, which the
        // anonymous listener classes hold.
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f0901af.setOnClickListener(null);
        view7f0901af = null;

    }
}
