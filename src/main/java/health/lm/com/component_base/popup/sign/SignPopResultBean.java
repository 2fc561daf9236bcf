package health.lm.com.component_base.popup.sign;

import java.util.List;

/**
 * Sign-in state: status "0" not signed today; data the day row; tip, sugar, time and str the texts
 * shown after signing (str may hold HTML).
 */
public class SignPopResultBean {
    private String status;
    private List<SignPopBean> data;
    private String tip;
    private String sugar;
    private String time;
    private String str;

    public String getStatus() {
        return status;
    }

    public List<SignPopBean> getData() {
        return data;
    }

    public String getTip() {
        return tip;
    }

    public String getSugar() {
        return sugar;
    }

    public String getTime() {
        return time;
    }

    public String getStr() {
        return str;
    }
}
