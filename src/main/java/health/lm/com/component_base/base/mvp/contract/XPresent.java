package health.lm.com.component_base.base.mvp.contract;

import health.lm.com.component_base.base.mvp.inner.IPresent;

/**
 * Base presenter: holds its view between attachV and detachV. Callbacks that arrive after the
 * screen is gone check hasV() first.
 */
public class XPresent<V> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    protected V getV() {
        if (v == null) {
            throw new IllegalStateException("view is not attached");
        }
        return v;
    }

    protected boolean hasV() {
        return v != null;
    }
}
