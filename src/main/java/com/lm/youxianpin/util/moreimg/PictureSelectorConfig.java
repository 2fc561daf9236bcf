package com.lm.youxianpin.util.moreimg;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import java.io.File;
import java.util.List;

/**
 * Opens PictureSelector's photo gallery the same way for every screen that picks photos. The
 * result comes back to the activity's onActivityResult with PictureConfig.CHOOSE_REQUEST.
 */
public class PictureSelectorConfig {

    private static PictureSelectorConfig instance;

    public static PictureSelectorConfig getInstance() {
        if (instance == null) {
            instance = new PictureSelectorConfig();
        }
        return instance;
    }

    /**
     * @param selectList photos already chosen; they show as checked in the gallery
     * @param maxNum     how many photos may be chosen
     * @param enableCrop whether each chosen photo goes through the crop screen
     */
    public void create(Activity activity, List<LocalMedia> selectList, int maxNum, boolean enableCrop) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.INSTANCE)
                .maxSelectNum(maxNum)
                .isCamera(true)
                .isEnableCrop(enableCrop)
                .isCompress(true)
                // Compressed copies, which callers upload, are kept apart from the cache that
                // deleteCache empties.
                .compressSavePath(compressDir(activity))
                .selectionData(selectList)
                // The (request, enter anim, exit anim) overload: the one-argument forResult has a
                // sibling taking androidx.activity's ActivityResultLauncher (activity 1.2+), which
                // javac cannot resolve against the activity 1.1.0 of this build.
                .forResult(PictureConfig.CHOOSE_REQUEST, android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Deletes the picker's own files (camera shots, crops) once the result has been taken.
     */
    public void deleteCache(Context context) {
        PictureFileUtils.deleteCacheDirFile(context, PictureMimeType.ofImage());
    }

    private static String compressDir(Context context) {
        File dir = new File(context.getCacheDir(), "compress");
        dir.mkdirs();
        return dir.getPath();
    }

    /**
     * PictureSelector draws its thumbnails and previews through this Glide loader.
     */
    private static class GlideEngine implements ImageEngine {
        static final GlideEngine INSTANCE = new GlideEngine();

        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, String url, ImageView imageView,
                              SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadFolderImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).centerCrop().into(imageView);
        }
    }
}
