package health.lm.com.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * Flags of the app kept in the "base" preferences file.
 */
public class BaseSharedPreference {
    private static BaseSharedPreference instance;

    public static BaseSharedPreference init() {
        if (instance == null) {
            instance = new BaseSharedPreference();
        }
        return instance;
    }

    /** "1" once the user has gone past the first-run guide. */
    public void setIsfrist(String isfrist) {
        SPUtils.getInstance("base").put("isfrist", isfrist);
    }
}
