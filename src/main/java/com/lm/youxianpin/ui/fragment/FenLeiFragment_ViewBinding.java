/*
 * Attaches FenLeiFragment's two lists, refresh layout, cart icon, banner and search tap to views
 * in its layout, and detaches them again. The fragment's methods use these fields directly, so
 * they hold views only between the constructor and unbind. unbind nulls them, removes the click
 * listener and may run only once.
 */
package com.lm.youxianpin.ui.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class FenLeiFragment_ViewBinding implements Unbinder {
    private FenLeiFragment target;

    private View view7f0801e1;

    @UiThread
    public FenLeiFragment_ViewBinding(final FenLeiFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails if the id is missing or the view has another type; the quoted text
        // names the field in that error.
        target.recyclerView_left = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerView_left'", RecyclerView.class);
        target.recyclerView_right = Utils.findRequiredViewAsType(source, R.id.recyclerView_right, "field 'recyclerView_right'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
        target.imageViewShopCar = Utils.findRequiredViewAsType(source, R.id.imageViewShopCar, "field 'imageViewShopCar'", ImageView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.ll_sousuo1, "method 'toSouSuo'");
        // Stored so unbind can detach the search listener.
        view7f0801e1 = view;
        // Repeated taps in quick succession are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toSouSuo();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FenLeiFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these drops the fragment's references to views that are going away.
        target.recyclerView_left = null;
        target.recyclerView_right = null;
        target.srlLayout = null;
        target.imageViewShopCar = null;
        target.banner = null;

        view7f0801e1.setOnClickListener(null);
        view7f0801e1 = null;
    }
}
