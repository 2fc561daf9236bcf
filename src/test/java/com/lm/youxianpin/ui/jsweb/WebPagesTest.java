/*
 * Robolectric tests of the app's web screens. ShadowWebView records loaded URLs,
 * loadDataWithBaseURL data, evaluated JavaScript and registered JS interfaces instead of rendering
 * them. Each test opens a screen directly or through ARouter and reads those records. It then
 * calls methods on the object registered as "android" to check the script sent back to the page.
 * Scanner results are fed in with ScanUtil.onScanned after capture, with the camera granted or
 * refused. webView and findText search the view tree depth first, and text wraps findText.
 */
package com.lm.youxianpin.ui.jsweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;


import com.alibaba.android.arouter.launcher.ARouter;
import com.lm.sjy.titlebar.widget.CommonTitleBar;
import com.lm.youxianpin.R;
import com.lm.youxianpin.TestApp;

import health.lm.com.component_base.scan.ScanUtil;
import health.lm.com.data.App;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

/** J35: the web screens load what they are given or what the backend answers, and answer their pages' JS calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WebPagesTest {
    /**
     * The member that the bridge tests sign in as.
     */
    private static final String PHONE = "13800000035";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newWebViewShowsGivenPageAndTitle() throws Exception {
        // as GuanYuActivity and WelcomeActivity open an agreement
        String url = TestApp.backend().url() + "page/user_agreement";
        // The "url" and "title" extras are what the screen loads and shows in its title bar.
        Intent intent = new Intent(app, NewWebViewActivity.class).putExtra("url", url).putExtra("title", "服务协议");
        Activity page = Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();
        assertEquals("服务协议", ((CommonTitleBar) page.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
        // The WebView is found by searching the decor view, and its last loaded URL must be the
        // given one unchanged.
        assertEquals(url, shadowOf(webView(page.getWindow().getDecorView())).getLastLoadedUrl());
        TestApp.screenshot(page, "J35-new-webview");
    }

    @Test
    public void infoPageShowsBackendTextOfItsType() throws Exception {
        // Each pair is a type code and text the backend's answer must contain; 115 and 117 expect
        // the same text.
        String[][] cases = {{"111", "会员等级"}, {"112", "关于优鲜拼"}, {"113", "使用说明"}, {"115", "用户服务协议"},
                {"116", "隐私政策"}, {"117", "用户服务协议"}, {"118", "资质证照"}};
        for (String[] c : cases) {
            ARouter.getInstance().build("/mine/InfoWebviewActivity").withInt("type", Integer.parseInt(c[0]))
                    .withString("topbar_title", "标题" + c[0]).navigation();
            // ARouter starts the screen from the application context, and TestApp.next returns the
            // activity it started.
            InfoWebviewActivity page = TestApp.next(app);
            ShadowWebView web = shadowOf((WebView) page.findViewById(R.id.wv_info));
            // The text is loaded only after a backend request, so the test waits until
            // loadDataWithBaseURL has been recorded.
            TestApp.idleUntil(() -> web.getLastLoadDataWithBaseURL() != null, 5000);
            assertTrue(c[0], web.getLastLoadDataWithBaseURL().data.contains(c[1]));
            assertEquals("标题" + c[0], ((CommonTitleBar) page.findViewById(R.id.title_bar)).getCenterTextView().getText().toString());
            if (c[0].equals("112")) TestApp.screenshot(page, "J35-info-webview");
        }
    }

    @Test
    public void jsWebPageIsAnsweredByItsBridge() throws Exception {
        String token = TestApp.signIn(PHONE);
        String url = TestApp.backend().url() + "page/news?id=7";
        ARouter.getInstance().build("/entrance/JSWebActivity").withString("url", url).navigation();
        JSWebActivity page = TestApp.next(app);
        ShadowWebView web = shadowOf(page.mAgentWeb.getWebCreator().getWebView());
        // The screen appends is_app=1 and the uid to the URL. Since page/news?id=7 already has a
        // query, they follow with "&".
        assertEquals(url + "&is_app=1&uid=" + App.getModel().getUid(), web.getLastLoadedUrl());
        JSWebActivity.JSInteraction js = (JSWebActivity.JSInteraction) web.getJavascriptInterface("android");
        // The bridge answers the page with the token that sign-in returned.
        assertEquals(token, js.token());

        // reading rewards sugar once; a like counts once (the second is refused and not reported)
        js.energy("7");
        // The first read of page 7 is answered with energy('2') and the second with energy('0'),
        // so the reward is given once.
        TestApp.idleUntil(() -> "energy('2')".equals(web.getLastEvaluatedJavascript()), 5000);
        js.energy("7");
        TestApp.idleUntil(() -> "energy('0')".equals(web.getLastEvaluatedJavascript()), 5000);
        js.zan("7");
        // A like is answered with zanResult(); the test does not check a second like.
        TestApp.idleUntil(() -> "zanResult()".equals(web.getLastEvaluatedJavascript()), 5000);

        // Camera and vibrate are granted before capture so the scanner starts. Its result is then
        // delivered through onScanned.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        js.capture();
        ScanUtil.onScanned("a'b");
        // The value is wrapped in single quotes, so its quote is escaped: a'b becomes
        // setaccounts('a\'b').
        assertEquals("setaccounts('a\\'b')", web.getLastEvaluatedJavascript());

        js.copy("YX123");
        assertEquals("YX123", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());

        // The JSON gives url, name and ext; the file is saved as name.ext, and here must end in
        // 邀请码.png and not be empty.
        js.downImg("{\"url\":\"" + TestApp.backend().url() + "code/2024\",\"name\":\"邀请码\",\"ext\":\"png\"}");
        TestApp.idleUntil(() -> text(page.getWindow().getDecorView(), "下载完成") != null, 5000);
        // The saved path is the rest of the completion text after its fixed prefix.
        String path = text(page.getWindow().getDecorView(), "下载完成").substring("下载完成，文件保存在".length());
        assertTrue(path.endsWith("邀请码.png") && new File(path).length() > 0);
        TestApp.screenshot(page, "J35-js-web");
        // Tapping the view action starts ACTION_VIEW with type image/png for the downloaded file.
        findText(page.getWindow().getDecorView(), "查看").performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("image/png", open.getType());
    }

    @Test
    public void walletPageIsAnsweredByItsBridge() {
        TestApp.signIn(PHONE);
        ARouter.getInstance().build("/entrance/JSWalletWebActivity").withString("url", TestApp.backend().url() + "page/wallet").navigation();
        JSWalletWebActivity page = TestApp.next(app);
        // The wallet screen hides its title bar and loads the given URL without additions.
        assertEquals(View.GONE, page.findViewById(R.id.title_bar).getVisibility());
        ShadowWebView web = shadowOf(page.mAgentWeb.getWebCreator().getWebView());
        assertEquals(TestApp.backend().url() + "page/wallet", web.getLastLoadedUrl());
        JSWalletWebActivity.JSInteraction js = (JSWalletWebActivity.JSInteraction) web.getJavascriptInterface("android");

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        js.capture();
        ScanUtil.onScanned("6222 \"0001\"");
        // The wallet page wraps values in double quotes instead, so 6222 "0001" becomes
        // setaccounts("6222 \"0001\"").
        assertEquals("setaccounts(\"6222 \\\"0001\\\"\")", web.getLastEvaluatedJavascript());
        js.back();
        assertTrue(page.isFinishing());
    }

    @Test
    public void newWebViewTellsItsPageThePickedLocation() {
        Intent intent = new Intent(app, NewWebViewActivity.class).putExtra("url", TestApp.backend().url() + "page/user_agreement");
        NewWebViewActivity page = Robolectric.buildActivity(NewWebViewActivity.class, intent).setup().get();
        Intent picked = new Intent().putExtra("addressName", "人民广场").putExtra("latitude", "31.2304").putExtra("longitude", "121.4737");
        // onActivityResult is called directly with request code 99. The page gets latitude,
        // longitude and name joined by @, and homeLocation returns latitude@longitude@ without the
        // name.
        page.onActivityResult(99, Activity.RESULT_OK, picked);
        ShadowWebView web = shadowOf(webView(page.getWindow().getDecorView()));
        assertEquals("setSelectLocationMessage('31.2304@121.4737@人民广场')", web.getLastEvaluatedJavascript());
        assertEquals("31.2304@121.4737@", ((NewWebViewActivity.AndroidInterface) web.getJavascriptInterface("android")).homeLocation());
    }

    @Test
    public void refusedCameraOpensNoScanner() {
        TestApp.signIn(PHONE);
        ARouter.getInstance().build("/entrance/JSWebActivity").withString("url", TestApp.backend().url() + "page/news?id=7").navigation();
        JSWebActivity news = TestApp.next(app);
        ShadowWebView newsWeb = shadowOf(news.mAgentWeb.getWebCreator().getWebView());
        ((JSWebActivity.JSInteraction) newsWeb.getJavascriptInterface("android")).capture();
        // Refusing the permission request means the later scan result must not reach the page's
        // setaccounts.
        TestApp.refusePermissions(news);
        ScanUtil.onScanned("a");
        assertNotEquals("setaccounts('a')", newsWeb.getLastEvaluatedJavascript());

        ARouter.getInstance().build("/entrance/JSWalletWebActivity").withString("url", TestApp.backend().url() + "page/wallet").navigation();
        JSWalletWebActivity wallet = TestApp.next(app);
        ShadowWebView walletWeb = shadowOf(wallet.mAgentWeb.getWebCreator().getWebView());
        ((JSWalletWebActivity.JSInteraction) walletWeb.getJavascriptInterface("android")).capture();
        // The wallet screen is checked the same way; its double-quoted call must not appear after
        // the refusal.
        TestApp.refusePermissions(wallet);
        ScanUtil.onScanned("6222");
        assertNotEquals("setaccounts(\"6222\")", walletWeb.getLastEvaluatedJavascript());
    }

    /**
     * Returns the first WebView in depth-first child order, or null if the tree has none.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = webView(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    /** The text of the first TextView under v that starts with prefix, or null. */
    private static String text(View v, String prefix) {
        TextView t = findText(v, prefix);
        return t == null ? null : t.getText().toString();
    }

    private static TextView findText(View v, String prefix) {
        // A TextView whose text starts with prefix matches at any depth, the first one in
        // depth-first child order.
        if (v instanceof TextView && ((TextView) v).getText().toString().startsWith(prefix)) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), prefix);
                if (t != null) return t;
            }
        }
        return null;
    }
}
