package health.lm.com.component_base.base.mvp.fragment;

import health.lm.com.component_base.base.mvp.inner.IPresent;

/**
 * Fragment whose initData waits until it is first resumed and not hidden, i.e. first shown.
 */
public abstract class XLazyFragment<P extends IPresent> extends XFragment<P> {
    private boolean loaded;

    @Override
    protected void onViewReady() {
        loaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!loaded && !isHidden()) {
            loaded = true;
            initData(savedState);
        }
    }
}
