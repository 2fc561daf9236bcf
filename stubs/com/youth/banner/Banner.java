// Stand-in for Banner v1 (com.youth.banner): only the members this app calls.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one image of the list at a time through the ImageLoader, moving on to the next every
 * 2 s while attached; a click reports the position shown.
 */
public class Banner extends FrameLayout {

    private static final int DELAY_TIME = 2000;

    private final List<Object> mImages = new ArrayList<>();
    private ImageLoader mImageLoader;
    private OnBannerListener mListener;
    private ImageView mImageView;
    private int mCurrent;

    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            show((mCurrent + 1) % mImages.size());
            postDelayed(this, DELAY_TIME);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> imageUrls) {
        mImages.clear();
        mImages.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Unlike the library's Banner, which pages through a ViewPager with swiping and an indicator,
     * this stub swaps every image into one ImageView, so the images change only by the timer and
     * clicks report the image shown.
     */
    public Banner start() {
        removeCallbacks(mAutoPlay);
        removeAllViews();
        mImageView = mImageLoader.createImageView(getContext());
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) mListener.OnBannerClick(mCurrent);
            }
        });
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (!mImages.isEmpty()) show(0);
        startAutoPlay();
        return this;
    }

    private void show(int position) {
        mCurrent = position;
        mImageLoader.displayImage(getContext(), mImages.get(position), mImageView);
    }

    private void startAutoPlay() {
        removeCallbacks(mAutoPlay);
        if (mImageView != null && mImages.size() > 1) postDelayed(mAutoPlay, DELAY_TIME);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }
}
