package health.lm.com.data;

import android.app.Application;

/**
 * Application base of the app: holds the user model that every request reads.
 */
public class App extends Application {
    public static AppModel model = new AppModel();

    public static AppModel getModel() {
        return model;
    }
}
