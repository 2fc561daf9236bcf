package com.lm.youxianpin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lm.youxianpin.ui.activity.WelcomeActivity;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * "Runs the app" headless, as Android starts it: TestApp (BaseApplication + the stand-in backend),
 * then the launcher WelcomeActivity. A first start shows the privacy dialog: RunApp taps agree,
 * lets the splash countdown run out, swipes through the guide and follows each screen the app opens (up to -Drun.hops, 3),
 * printing its texts and saving target/screenshots/run-app-N.png. Not a surefire test (its name
 * matches no pattern): `mvn -q test-compile exec:exec@run-app` or `mvn test -Dtest=RunApp`.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RunApp {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(RunApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        System.out.println("=== backend " + System.getProperty("api.url"));
        Activity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        int hops = Integer.getInteger("run.hops", 3);
        for (int i = 0; ; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            show(activity, i);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("=== dialog");
                dump(dialog.getWindow().getDecorView(), " ");
                View agree = dialog.findViewById(R.id.btn_enter);
                if (agree != null) {
                    System.out.println("=== tap " + ((TextView) agree).getText());
                    agree.performClick();
                }
            }
            androidx.viewpager.widget.ViewPager guide = activity.findViewById(R.id.vp_guide);
            if (guide != null) { // the guide: a person swipes to its last page and taps its button
                guide.setCurrentItem(guide.getAdapter().getCount() - 1);
                shadowOf(Looper.getMainLooper()).idle();
                show(activity, i);
                activity.findViewById(R.id.tv_start).performClick();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || i >= hops) break;
            System.out.println("=== opens " + next.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(type, next).setup().get();
            for (int k = 0; k < 75; k++) { // a second and a half for the screen's first replies
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        }
    }

    private static void show(Activity activity, int index) throws Exception {
        System.out.println("=== screen " + activity.getClass().getSimpleName());
        dump(activity.getWindow().getDecorView(), " ");
        System.out.println("=== screenshot " + TestApp.screenshot(activity, "run-app-" + index).getAbsolutePath());
    }

    private static void dump(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + " ");
        }
    }
}
