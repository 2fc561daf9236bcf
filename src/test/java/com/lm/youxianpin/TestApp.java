package com.lm.youxianpin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.SPUtils;
import com.lm.youxianpin.application.BaseApplication;
import com.lm.youxianpin.bean.CodeEntity;
import com.lm.youxianpin.bean.EntranceEntity;
import com.lm.youxianpin.bean.EntranceResultEntity;
import com.lm.youxianpin.model.EntranceModel;
import health.lm.com.data.App;
import health.lm.com.network.EasyHttp;
import health.lm.com.network.callback.SimpleCallBack;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowToast;
import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.jar.JarFile;
import server.StubBackend;

/**
 * The Application Robolectric creates for each test (robolectric.properties): starts a fresh
 * stand-in backend on 127.0.0.1, points the app at it (api.url), does the host's part of ARouter's
 * route discovery (the dex scan a phone would do), then runs the app's own BaseApplication.onCreate.
 */
public class TestApp extends BaseApplication implements TestLifecycleApplication {
    static final String ROUTES = "com/alibaba/android/arouter/routes/";
    /** A backend a person started alone (-Dapi.url=...) is used as it is; "testapp.url" marks ours. */
    private static final String GIVEN_URL = System.getProperty("api.url", "").equals(System.getProperty("testapp.url", ""))
            ? null : System.getProperty("api.url");
    private static StubBackend backend;

    public static StubBackend backend() {
        return backend;
    }

    @Override
    public void onCreate() {
        if (GIVEN_URL == null) {
            if (backend != null) backend.stop();
            backend = StubBackend.start(0);
            System.setProperty("api.url", backend.url());
            System.setProperty("testapp.url", backend.url());
        }
        seedARouterCache(this);
        // A phone starts each run in a new process; Robolectric keeps statics between tests:
        // ARouter inits once, SPUtils caches preferences of the previous test's Application, and
        // ButterKnife's click guard waits for a post the previous test's looper may have dropped.
        try {
            java.lang.reflect.Field hasInit = ARouter.class.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
            java.lang.reflect.Field spCache = SPUtils.class.getDeclaredField("SP_UTILS_MAP");
            spCache.setAccessible(true);
            ((java.util.Map<?, ?>) spCache.get(null)).clear();
            java.lang.reflect.Field clicks = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    /** A request still on its way when a test ends would be answered in the next test (by its backend). */
    @Override
    public void afterTest(Method method) {
        try {
            java.lang.reflect.Field client = EasyHttp.class.getDeclaredField("client");
            client.setAccessible(true);
            Dispatcher calls = ((OkHttpClient) client.get(EasyHttp.getInstance())).dispatcher();
            idleUntil(() -> calls.runningCallsCount() + calls.queuedCallsCount() == 0, 5000);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** ARouter reads its route classes from this cache when not in debug mode and the version is unchanged. */
    static void seedARouterCache(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Set<String> names = new HashSet<>();
            for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
                File f = new File(entry);
                if (f.isDirectory()) {
                    File[] files = new File(f, ROUTES).listFiles((dir, name) -> name.endsWith(".class"));
                    if (files != null) for (File c : files) names.add(className(ROUTES + c.getName()));
                } else if (f.isFile()) {
                    try (JarFile jar = new JarFile(f)) {
                        for (Enumeration<java.util.jar.JarEntry> e = jar.entries(); e.hasMoreElements(); ) {
                            String name = e.nextElement().getName();
                            if (name.startsWith(ROUTES) && name.endsWith(".class")) names.add(className(name));
                        }
                    }
                }
            }
            context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                    .putStringSet("ROUTER_MAP", names)
                    .putString("LAST_VERSION_NAME", info.versionName)
                    .putInt("LAST_VERSION_CODE", info.versionCode)
                    .commit();
        } catch (Exception e) {
            throw new IllegalStateException("could not seed ARouter's route cache", e);
        }
    }

    private static String className(String path) {
        return path.substring(0, path.length() - ".class".length()).replace('/', '.');
    }

    /** Logs a member in through the app's own EntranceModel, keeping the token as Login2Presenter does. */
    public static String signIn(String phone) {
        final Object[] reply = new Object[1];
        EntranceModel.getInstance().getCode(new CodeEntity("", phone, "1", ""), new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                reply[0] = "sent";
            }
        });
        idleUntil(() -> reply[0] != null, 5000);
        reply[0] = null;
        EntranceModel.getInstance().login(new EntranceEntity(phone, backend.smsCode(phone)),
                new SimpleCallBack<EntranceResultEntity.ResultDataBean>() {
                    @Override
                    public void onSuccess(EntranceResultEntity.ResultDataBean bean) {
                        reply[0] = bean;
                    }
                });
        idleUntil(() -> reply[0] != null, 5000);
        EntranceResultEntity.ResultDataBean bean = (EntranceResultEntity.ResultDataBean) reply[0];
        App.getModel().setAccess_token(bean.getAccess_token());
        App.getModel().setBussiness_id(bean.getBussiness_id());
        return bean.getAccess_token();
    }

    /** Starts, as Android would, the activity that `from` (an Activity or the Application) asked for last. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Context from) {
        Intent intent = from instanceof Activity ? shadowOf((Activity) from).getNextStartedActivity()
                : shadowOf((Application) from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity was started");
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The open permission request of a screen or of one of its tabs (the RxPermissions stand-in's fragment), or null. */
    public static Fragment permissionRequest(FragmentActivity a) {
        Fragment request = a.getSupportFragmentManager().findFragmentByTag("RxPermissionsStandIn");
        for (Fragment tab : a.getSupportFragmentManager().getFragments()) {
            if (request == null && tab.isAdded()) {
                request = tab.getChildFragmentManager().findFragmentByTag("RxPermissionsStandIn");
            }
        }
        return request;
    }

    /** Answers the screen's open permission request with refusals; returns that request. */
    public static Fragment refusePermissions(FragmentActivity a) {
        shadowOf(Looper.getMainLooper()).idle();
        Fragment request = permissionRequest(a);
        String[] asked = shadowOf(a).getLastRequestedPermission().requestedPermissions;
        int[] refused = new int[asked.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        request.onRequestPermissionsResult(42, asked, refused);
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    public static void idleUntil(BooleanSupplier condition, long timeoutMs) {
        long deadline = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) throw new AssertionError("timed out after " + timeoutMs + " ms");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Draws the activity's window into target/screenshots/NAME.png. */
    public static File screenshot(Activity activity, String name) throws Exception {
        return screenshot(activity.getWindow().getDecorView(), name);
    }

    /** Draws a view (a popup's root, say) into target/screenshots/NAME.png. */
    public static File screenshot(View root, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** A tap as a user makes it: after the last one's ButterKnife debounce has been released. */
    public static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
    }

    /** A tap between two runs of the main looper: the debounce is released before and after it. */
    public static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        click(v);
    }

    /** Clicks, then lets ButterKnife's one-click-per-frame guard reopen. */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks view id of a screen, then lets ButterKnife's one-click-per-frame guard reopen. */
    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** The last toast's text once the main looper ran (ToastUtils shows its own view), or null. */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return latestToast();
    }

    /** The last toast's text as it is now, without running the looper (ToastUtils shows its own view), or null. */
    public static String latestToast() {
        Toast t = ShadowToast.getLatestToast();
        return t == null || t.getView() == null ? ShadowToast.getTextOfLatestToast()
                : ((TextView) t.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /** The text of TextView id on a screen. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The text of TextView id inside v. */
    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
