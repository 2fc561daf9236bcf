package com.lm.youxianpin.ui.activity.home.good;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.lm.youxianpin.TestApp;
import com.lm.youxianpin.ui.activity.home.JMainActivity;
import com.lm.youxianpin.ui.fragment.CarFragment;
import health.lm.com.network.callback.SimpleCallBack;
import health.lm.com.network.exception.ApiException;
import java.util.function.Consumer;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Steps the cart, checkout and address tests share. */
public final class Steps {
    private Steps() {
    }

    /** The main window of a signed-in member who allowed location (the home page stores the fix). */
    public static JMainActivity start(String phone) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE);
        TestApp.signIn(phone);
        return Robolectric.buildActivity(JMainActivity.class).setup().get();
    }

    public static CarFragment cart(JMainActivity main) {
        ((TabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag("gouwuche");
        TestApp.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("gouwuche") != null, 5000);
        return (CarFragment) main.getSupportFragmentManager().findFragmentByTag("gouwuche");
    }

    /** Runs one of the app's own model calls (setup) and waits for its success. */
    public static void call(Consumer<SimpleCallBack<Object>> request) {
        boolean[] done = {false};
        request.accept(new SimpleCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                done[0] = true;
            }

            @Override
            public void onError(ApiException e) {
                throw new AssertionError(e.toString());
            }
        });
        TestApp.idleUntil(() -> done[0], 5000);
    }

    public static View row(RecyclerView list, int i) {
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first text in v's tree. */
    public static String text(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText().toString();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** The next screen, once a reply has asked for it. */
    public static <T extends Activity> T next(Activity from) {
        TestApp.idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null, 5000);
        return TestApp.next(from);
    }

    private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** Takes back the permissions start gave, so the next checkout asks for them. */
    public static void denyLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
    }

    /**
     * Answers a screen's open request for those permissions with refusals, which the system would ask
     * about again when rationale is set; the request the screen then has open, or null.
     */
    public static Fragment refuseLocation(FragmentActivity screen, boolean rationale) {
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(LOCATION[0], rationale);
        TestApp.refusePermissions(screen);
        return TestApp.permissionRequest(screen);
    }

    /** Gives the caller the result the finished picker set, as Android does. */
    public static void answer(Activity caller, Activity picker) {
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
