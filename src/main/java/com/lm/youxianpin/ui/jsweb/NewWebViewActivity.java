/*
 * Hosts a URL from the "url" extra in an AgentWeb view filling rootView, with the "title" extra in
 * the title bar, and lets the page read a stored location through the "android" bridge. A location
 * result with request code 99 updates that location and pushes it to the page's
 * setSelectLocationMessage function, and MyReceiver tells the page of a successful payment. Pause,
 * resume and destroy are forwarded to the web view's lifecycle. The remaining helpers detect a
 * navigation bar, fetch a bitmap over HTTP and read the app's version name.
 */
package com.lm.youxianpin.ui.jsweb;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.lm.youxianpin.R;

import health.lm.com.component_base.webview.agent.BaseWebActivity;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;

public class NewWebViewActivity extends BaseWebActivity {

    CommonTitleBar title_bar;

    private String latitude = "";
    private String longitude = "";
    private String cityName = "";

    private String url = "";

    final String[] items = {"保存图片"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_webview);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).init();
        title_bar = findViewById(R.id.title_bar);
        title_bar.getCenterTextView().setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");
        // The back button walks the page history first and closes the activity only when there is
        // nothing to go back to.
        title_bar.setListener((view, action, extra) -> {
            if (action == CommonTitleBar.ACTION_LEFT_BUTTON) {
                if (!agentWeb.back()) {
                    finish();
                }
            }
        });
        // Must follow the read of url, because initView loads it immediately with go(url).
        initView();
    }

    class AndroidInterface {
        @JavascriptInterface
        public String homeLocation() {
            // Fields joined with "@", the same layout sent to setSelectLocationMessage.
            return latitude + "@" + longitude + "@" + cityName;
        }
    }

    private void initView() {
        ConstraintLayout rootView = findViewById(R.id.rootView);
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(rootView, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT))
                .closeIndicator()
                .setWebViewClient(webViewClient)
                .setWebChromeClient(webChromeClient)
                .createAgentWeb()
                .ready()
                .go(url);

        agentWeb.getJsInterfaceHolder().addJavaObject("android", new AndroidInterface());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        int LOCATION_REQUEST = 99;
        if (resultCode == Activity.RESULT_OK && requestCode == LOCATION_REQUEST) {
            if (data == null) {
                return;
            }
            Bundle resultData = data.getExtras();
            String addressName = resultData.getString("addressName");
            // Stored so later homeLocation calls from the page return the chosen point.
            latitude = resultData.getString("latitude");
            longitude = resultData.getString("longitude");
            String aDefault = latitude + "@" + longitude + "@" + addressName;
            agentWeb.getJsAccessEntrace().quickCallJs("setSelectLocationMessage('" + aDefault + "')");
        }
    }

    public class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Any broadcast delivered to this receiver is treated as payment success; its intent
            // is not inspected.
            agentWeb.getJsAccessEntrace().quickCallJs("setPaySuccess('')");
        }

    }

    @Override
    protected void onPause() {
        // agentWeb is built in onCreate, so these lifecycle calls rely on initView having run.
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        agentWeb.getWebLifeCycle().onDestroy();
        super.onDestroy();
    }

    /**
     * Asks the hidden window manager service through reflection; any failure, such as the method
     * being absent, is printed and reported as false.
     */
    public static boolean deviceHasNavigationBar() {
        boolean hasNavigationBar = false;
        try {
            Class rvcClazz = Class.forName("android.view.WindowManagerGlobal");
            Method method = rvcClazz.getDeclaredMethod("getWindowManagerService");
            method.setAccessible(true);
            Object rvcObj = method.invoke(null);
            method = rvcObj.getClass().getDeclaredMethod("hasNavigationBar");
            method.setAccessible(true);
            hasNavigationBar = (boolean) method.invoke(rvcObj);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return hasNavigationBar;
    }

    /**
     * Does blocking network I/O on the calling thread with a 6000 ms connect timeout and no cache;
     * any error or undecodable data returns null.
     */
    public Bitmap GetImageInputStream(String imageurl) {
        URL url;
        HttpURLConnection connection;
        Bitmap bitmap = null;
        try {
            url = new URL(imageurl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(6000); //超时设置
            connection.setDoInput(true);
            connection.setUseCaches(false); //设置不使用缓存
            InputStream inputStream = connection.getInputStream();
            bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns the versionName of this app's package, or the empty string it started with if the
     * lookup fails.
     */
    public static String getVerName(Context context) {
        String verName = "";
        try {
            verName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return verName;
    }

}
