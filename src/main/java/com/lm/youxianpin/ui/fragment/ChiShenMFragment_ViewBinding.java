/*
 * Attaches ChiShenMFragment's tab strip, pager and two click handlers to views found in its
 * layout, and detaches them again. The constructor looks each view up by id. unbind clears the
 * fragment's fields and the click listeners, and may be called only once.
 */
package com.lm.youxianpin.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.lm.youxianpin.R;

public class ChiShenMFragment_ViewBinding implements Unbinder {
    private ChiShenMFragment target;

    private View view7f0801e1;
    private View view7f080171;

    @UiThread
    public ChiShenMFragment_ViewBinding(final ChiShenMFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text names the member in the error raised when the view is missing or of
        // another type.
        target.mTabNews = Utils.findRequiredViewAsType(source, R.id.tab_news, "field 'mTabNews'", XTabLayout.class);
        target.mVpViewPage = Utils.findRequiredViewAsType(source, R.id.vp_viewPage, "field 'mVpViewPage'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.ll_sousuo1, "method 'toSouSuo'");
        // Kept so unbind can remove the listener.
        view7f0801e1 = view;
        // The debouncing listener ignores further clicks that arrive in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSouSuo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_collection, "method 'toCollection'");
        view7f080171 = view;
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
        ChiShenMFragment target = this.target;
        // A second unbind fails instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabNews = null;
        target.mVpViewPage = null;

        view7f0801e1.setOnClickListener(null);
        view7f0801e1 = null;
        view7f080171.setOnClickListener(null);
        view7f080171 = null;
    }
}
