package health.lm.com.component_base.base.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;

import health.lm.com.component_base.R;
import health.lm.com.component_base.base.mvp.inner.IPresent;
import health.lm.com.component_base.base.mvp.inner.IView;
import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base screen: inflates getLayoutId(), binds ButterKnife, injects ARouter extras, creates and
 * attaches the presenter, then calls initData.
 * The bindings are never cleared: screens post work on their views that may run after they close.
 */
public abstract class XActivity<P extends IPresent> extends AppCompatActivity implements IView<P> {

    protected Activity context;
    protected Activity mActivity;
    protected ImmersionBar mImmersionBar;
    protected RxPermissions rxPermissions;

    private P p;
    private final BehaviorSubject<Boolean> destroyed = BehaviorSubject.create();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        mActivity = this;
        // fills the @Autowired fields from the intent extras
        ARouter.getInstance().inject(this);
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
            ButterKnife.bind(this);
        }
        mImmersionBar = ImmersionBar.with(this);
        rxPermissions = new RxPermissions(this);
        p = newP();
        if (p != null) {
            p.attachV(this);
        }
        initData(savedInstanceState);
    }

    public P getP() {
        return p;
    }

    /**
     * Ends a subscription when this screen is destroyed.
     */
    public <T> ObservableTransformer<T, T> bindToLife() {
        return upstream -> upstream.takeUntil(destroyed.filter(d -> d));
    }

    /**
     * A new "no data" view for a list's empty state.
     */
    protected View empty() {
        return getLayoutInflater().inflate(R.layout.view_empty, null);
    }

    public void gotoActivity(Class<?> clz) {
        gotoActivity(clz, false, null);
    }

    /**
     * Starts clz with the bundle as extras; isFinish closes this screen afterwards.
     */
    public void gotoActivity(Class<?> clz, boolean isFinish, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        if (isFinish) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        destroyed.onNext(true);
        if (p != null) {
            p.detachV();
        }
        super.onDestroy();
    }
}
