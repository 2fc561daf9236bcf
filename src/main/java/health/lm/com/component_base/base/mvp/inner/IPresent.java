package health.lm.com.component_base.base.mvp.inner;

/**
 * A presenter, attached to its view while the view lives.
 */
public interface IPresent<V> {
    void attachV(V view);

    void detachV();
}
