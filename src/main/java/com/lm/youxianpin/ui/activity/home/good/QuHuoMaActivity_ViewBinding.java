/*
 * Binds a QuHuoMaActivity. It finds the title and image views, stores them in the activity's
 * fields, and sends debounced clicks on the back view to toBack. unbind clears both fields,
 * detaches the back listener and drops the target, so it can run only once per binding.
 */
package com.lm.youxianpin.ui.activity.home.good;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lm.youxianpin.R;

public class QuHuoMaActivity_ViewBinding implements Unbinder {
    private QuHuoMaActivity target;

    private View view7f09019f;

    @UiThread
    public QuHuoMaActivity_ViewBinding(QuHuoMaActivity target) {
        // Searching from the decor view means the content view has to be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public QuHuoMaActivity_ViewBinding(final QuHuoMaActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'toBack'");
        view7f09019f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toBack();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        QuHuoMaActivity target = this.target;
        // A null target means unbind already ran. Throwing here keeps a second call from
        // dereferencing the back view field, which has already been nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.iv_img = null;

        view7f09019f.setOnClickListener(null);
        view7f09019f = null;

    }
}
