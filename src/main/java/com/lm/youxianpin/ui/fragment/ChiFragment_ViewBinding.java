/*
 * Binds ChiFragment's list and refresh views. The constructor looks each one up by id in the given
 * root view and stores it in the fragment's field. unbind nulls both fields, so the fragment no
 * longer holds the views. Each binding can be cleared only once.
 */
package com.lm.youxianpin.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * ButterKnife's binding for ChiFragment's @BindView fields (no annotation processor runs in this build).
 */
public class ChiFragment_ViewBinding implements Unbinder {
    private ChiFragment target;

    @UiThread
    public ChiFragment_ViewBinding(ChiFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view has another
        // class. The quoted field name goes into that error message.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChiFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvList = null;
        target.srlLayout = null;
    }
}
