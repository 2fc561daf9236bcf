// Stand-in for ImagePreview (cc.shinichi.library): only the members this app calls.
package cc.shinichi.library;

import android.content.Context;

import cc.shinichi.library.view.ImagePreviewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/** Builder for the full-screen image viewer: setContext, setIndex, setImageList, then start(). */
public class ImagePreview {

    private static final ImagePreview INSTANCE = new ImagePreview();

    private WeakReference<Context> mContext;
    private int mIndex;
    private List<String> mImageList = new ArrayList<>();

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        mContext = new WeakReference<>(context);
        return this;
    }

    public ImagePreview setIndex(int index) {
        mIndex = index;
        return this;
    }

    public ImagePreview setImageList(List<String> imageList) {
        mImageList = imageList;
        return this;
    }

    public void start() {
        Context context = mContext == null ? null : mContext.get();
        if (context == null) {
            throw new IllegalArgumentException("You must call 'setContext(Context context)' first!");
        }
        ImagePreviewActivity.start(context, new ArrayList<>(mImageList), mIndex);
    }
}
