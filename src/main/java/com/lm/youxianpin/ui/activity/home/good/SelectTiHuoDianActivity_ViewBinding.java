/*
 * Binds a SelectTiHuoDianActivity to its layout. It stores the title and list views in the
 * activity's fields and sends debounced clicks on the back and confirm views to toBack and toSure.
 * Both clickable views are kept so that unbind can remove their listeners. unbind also clears the
 * injected fields and the target, and it throws if called again.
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

public class SelectTiHuoDianActivity_ViewBinding implements Unbinder {
    private SelectTiHuoDianActivity target;

    private View view7f09019f;
    private View view7f090217;

    @UiThread
    public SelectTiHuoDianActivity_ViewBinding(SelectTiHuoDianActivity target) {
        // Uses the decor view as the search root, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTiHuoDianActivity_ViewBinding(final SelectTiHuoDianActivity target, View source) {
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
        // The description string names the target method, so a missing tv_sure view is reported in
        // terms of toSure.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'toSure'");
        view7f090217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSure();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTiHuoDianActivity target = this.target;
        // The null check on target is what makes a repeated unbind fail instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.recyclerView = null;

        // Detaching the listeners drops the anonymous listeners' hold on the activity.
        view7f09019f.setOnClickListener(null);
        view7f09019f = null;
        view7f090217.setOnClickListener(null);
        view7f090217 = null;

    }
}
