/*
 * A plain holder read only through its getters. Every field is a String, the status flags
 * included, so a flag holds text such as "0" or "1" rather than a number.
 */
package health.lm.com.component_base.popup.uplevel;

/**
 * Level-up / notice popup content. status "0" nothing to show; up_status "1" shows the button
 * (up_title, opens link_url); ad_status "1" shows ad_img, opened by type.
 */
public class UpLevelBean {
    private String status;
    private String up_title;
    private String up_tip;
    private String up_img;
    private String sugar;
    private String str;
    private String up_status;
    private String link_url;
    private String ad_status;
    private String ad_img;
    /**
     * Read together with ad_status and ad_img to decide how a tap on the ad opens. Its values are
     * not listed in this class.
     */
    private String type;

    public String getStatus() {
        return status;
    }

    public String getUp_title() {
        return up_title;
    }

    public String getUp_tip() {
        return up_tip;
    }

    public String getUp_img() {
        return up_img;
    }

    public String getSugar() {
        return sugar;
    }

    public String getStr() {
        return str;
    }

    public String getUp_status() {
        return up_status;
    }

    public String getLink_url() {
        return link_url;
    }

    public String getAd_status() {
        return ad_status;
    }

    public String getAd_img() {
        return ad_img;
    }

    public String getType() {
        return type;
    }
}
