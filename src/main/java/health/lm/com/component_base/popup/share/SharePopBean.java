package health.lm.com.component_base.popup.share;

/**
 * What to share (Shop/1014 reply): title, description, the page link and its image.
 */
public class SharePopBean {
    private String title;
    private String desc;
    private String url;
    private String img;

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }
}
