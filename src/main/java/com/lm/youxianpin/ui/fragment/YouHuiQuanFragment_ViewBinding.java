/*
 * Binds YouHuiQuanFragment's RecyclerView and SmartRefreshLayout by id from the given root view
 * into the fragment's fields. unbind later releases them by setting both fields to null. The
 * binding forgets its target on the first unbind, so a repeat call fails.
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
 * ButterKnife's binding for YouHuiQuanFragment's @BindView fields (no annotation processor runs in this build).
 */
public class YouHuiQuanFragment_ViewBinding implements Unbinder {
    private YouHuiQuanFragment target;

    @UiThread
    public YouHuiQuanFragment_ViewBinding(YouHuiQuanFragment target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the id is absent or the view is not of
        // the stated class.
        target.mRvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRvList'", RecyclerView.class);
        target.srlLayout = Utils.findRequiredViewAsType(source, R.id.srl_layout, "field 'srlLayout'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        YouHuiQuanFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so this binding cannot act on the fragment again.
        this.target = null;

        target.mRvList = null;
        target.srlLayout = null;
    }
}
