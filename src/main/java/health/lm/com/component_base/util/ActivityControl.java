package health.lm.com.component_base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities so the app can close them all at once.
 */
public class ActivityControl {
    private final List<Activity> activities = new ArrayList<>();

    public void addActivity(Activity act) {
        if (!activities.contains(act)) {
            activities.add(act);
        }
    }

    public void removeActivity(Activity act) {
        activities.remove(act);
    }

    /**
     * Finishes every activity still held.
     */
    public void appExit() {
        for (Activity act : new ArrayList<>(activities)) {
            if (!act.isFinishing()) {
                act.finish();
            }
        }
        activities.clear();
    }
}
