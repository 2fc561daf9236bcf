package health.lm.com.component_base.base.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.tbruyelle.rxpermissions2.RxPermissions;

import health.lm.com.component_base.R;
import health.lm.com.component_base.base.mvp.inner.IPresent;
import health.lm.com.component_base.base.mvp.inner.IView;

/**
 * Base fragment: inflates getLayoutId(), binds ButterKnife, creates and attaches the presenter,
 * then calls onViewReady (initData unless a subclass delays it).
 * The bindings are never cleared: screens post work on their views that may run after they close.
 */
public abstract class XFragment<P extends IPresent> extends Fragment implements IView<P> {

    protected Context context;
    protected RxPermissions rxPermissions;
    protected Bundle savedState;

    private P p;

    @Override
    public void onAttach(@NonNull Context ctx) {
        super.onAttach(ctx);
        context = ctx;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        savedState = savedInstanceState;
        rxPermissions = new RxPermissions(this);
        p = newP();
        if (p != null) {
            p.attachV(this);
        }
        onViewReady();
    }

    protected void onViewReady() {
        initData(savedState);
    }

    public P getP() {
        return p;
    }

    /**
     * A new "no data" view for a list's empty state.
     */
    protected View empty() {
        return LayoutInflater.from(context).inflate(R.layout.view_empty, null);
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false, null);
    }

    /**
     * Starts clz with the bundle as extras; isFinish closes the host activity afterwards.
     */
    public void gotoActivity(Class<?> clz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        if (p != null) {
            p.detachV();
        }
        super.onDestroyView();
    }
}
