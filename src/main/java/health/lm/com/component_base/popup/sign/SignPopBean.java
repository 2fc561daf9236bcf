package health.lm.com.component_base.popup.sign;

/**
 * One day of the sign-in row: its label, the sugar it gives, and status "0" not signed yet.
 */
public class SignPopBean {
    private String title;
    private String sugar;
    private String status;

    public String getTitle() {
        return title;
    }

    public String getSugar() {
        return sugar;
    }

    public String getStatus() {
        return status;
    }
}
