/*
 * Runs as an XActivity with no presenter. After the base inflates activity_web, initData reads the
 * url extra and sends the title bar's left button to the same back handling as the system back
 * key. It then builds the AgentWeb page inside ll_web and only afterwards calls setJsInterface, so
 * mAgentWeb is already set when a subclass uses it. The resume, pause and destroy callbacks pass
 * to AgentWeb's web lifecycle before the activity's own.
 */
package health.lm.com.component_base.webview;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.lm.sjy.titlebar.widget.CommonTitleBar;

import health.lm.com.component_base.R;
import health.lm.com.component_base.base.mvp.activity.XActivity;
import health.lm.com.component_base.base.mvp.inner.IPresent;

/**
 * Web screen with a title bar: loads the "url" extra in an AgentWeb page, shows the page title,
 * and lets subclasses add JavaScript objects in setJsInterface. Back goes back in the page first.
 */
public class WebAcitivity extends XActivity<IPresent> {
    protected CommonTitleBar titlebar;
    protected LinearLayout linearLayout;
    public AgentWeb mAgentWeb;
    protected String url;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    public IPresent newP() {
        // With null returned, the base skips attachV and detachV for this screen.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        url = getIntent().getStringExtra("url");
        // A missing extra becomes an empty string, so go never receives null.
        if (url == null) {
            url = "";
        }
        titlebar = findViewById(R.id.title_bar);
        linearLayout = findViewById(R.id.ll_web);
        titlebar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                onBackPressed();
            }
        });
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(linearLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        // Each title the page reports replaces the bar's centre text.
                        titlebar.getCenterTextView().setText(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        setJsInterface();
    }

    /**
     * Subclasses add their JavaScript objects to mAgentWeb here.
     */
    protected void setJsInterface() {
    }

    /**
     * A route to another screen, for the caller to add its values to and navigate.
     */
    protected Postcard withValueActivity(String path) {
        return ARouter.getInstance().build(path);
    }

    @Override
    public void onBackPressed() {
        // back() returns true when AgentWeb handled the press itself, such as by going back in the
        // page history. Only otherwise does the activity take the back press.
        if (mAgentWeb == null || !mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
        }
        super.onDestroy();
    }
}
