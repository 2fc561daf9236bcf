package health.lm.com.data;

import com.blankj.utilcode.util.SPUtils;

/**
 * The signed-in user. Values live in the "base" preferences file, so a stored token survives a
 * restart and clearing "access_token" there (as BaseApplication does on 1111) logs the user out.
 */
public class AppModel {
    /** Preference key of the activity a web page joined. */
    public static final String my_activity_id = "my_activity_id";

    private static SPUtils sp() {
        return SPUtils.getInstance("base");
    }

    public String getAccess_token() {
        return sp().getString("access_token", "");
    }

    public void setAccess_token(String access_token) {
        sp().put("access_token", access_token);
    }

    public String getUid() {
        return sp().getString("uid", "");
    }

    public void setBussiness_id(String bussiness_id) {
        sp().put("bussiness_id", bussiness_id);
    }

    /** Icon of the sugar reward in the sign-in and notice popups. */
    public String getSugar_url() {
        return sp().getString("sugar_url", "");
    }

    public String getCoin_url() {
        return sp().getString("coin_url", "");
    }
}
