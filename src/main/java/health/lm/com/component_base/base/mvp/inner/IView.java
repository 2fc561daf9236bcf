package health.lm.com.component_base.base.mvp.inner;

import android.os.Bundle;

/**
 * What XActivity and XFragment ask of their screens. P is unbounded here so that a raw
 * subclass may declare "Object newP()".
 */
public interface IView<P> {
    int getLayoutId();

    void initData(Bundle savedInstanceState);

    P newP();
}
