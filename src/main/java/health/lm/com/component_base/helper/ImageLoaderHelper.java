/*
 * A single instance is made lazily on the first getInstance call and shared by every caller. load
 * skips the request when the context is an activity that is already destroyed, and otherwise
 * passes that context and the URL to Glide.
 */
package health.lm.com.component_base.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image URL into an ImageView with Glide.
 */
public class ImageLoaderHelper {
    private static ImageLoaderHelper instance;

    public static ImageLoaderHelper getInstance() {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    public void load(Context context, String url, ImageView imageView) {
        // Glide refuses a destroyed activity
        if (context instanceof Activity && ((Activity) context).isDestroyed()) {
            // Nothing is requested, so the view keeps whatever image it already showed.
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }
}
