package com.lm.youxianpin.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 加入购物车动画: the good's picture flies in an arc from the tapped view to the cart icon.
 */
public class CarAnmUtil {

    private static final int SIZE_DP = 40;
    private static final long DURATION = 600;

    /**
     * @param startView the tapped add button or item
     * @param carView   the cart icon the picture lands on
     * @param imgPath   the good's picture, loaded with Glide
     */
    public static void showAddShopCarAnim(View startView, ImageView carView, String imgPath) {
        // The flying picture is drawn over everything in the window's root view.
        final ViewGroup root = (ViewGroup) startView.getRootView();
        int size = (int) (SIZE_DP * startView.getResources().getDisplayMetrics().density);
        final ImageView goods = new ImageView(startView.getContext());
        goods.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(startView.getContext()).load(imgPath).into(goods);
        root.addView(goods, new FrameLayout.LayoutParams(size, size));

        int[] rootLoc = new int[2];
        int[] startLoc = new int[2];
        int[] endLoc = new int[2];
        root.getLocationInWindow(rootLoc);
        startView.getLocationInWindow(startLoc);
        carView.getLocationInWindow(endLoc);

        // Centres of both views, relative to the root, less half the picture so it is centred.
        float startX = startLoc[0] - rootLoc[0] + startView.getWidth() / 2f - size / 2f;
        float startY = startLoc[1] - rootLoc[1] + startView.getHeight() / 2f - size / 2f;
        float endX = endLoc[0] - rootLoc[0] + carView.getWidth() / 2f - size / 2f;
        float endY = endLoc[1] - rootLoc[1] + carView.getHeight() / 2f - size / 2f;

        // Quadratic curve whose control point sits above the start, so the picture rises then falls.
        Path path = new Path();
        path.moveTo(startX, startY);
        path.quadTo((startX + endX) / 2, Math.min(startY, endY) - size * 2, endX, endY);
        final PathMeasure measure = new PathMeasure(path, false);
        final float[] pos = new float[2];
        goods.setX(startX);
        goods.setY(startY);

        ValueAnimator animator = ValueAnimator.ofFloat(0, measure.getLength());
        animator.setDuration(DURATION);
        animator.setInterpolator(new AccelerateInterpolator());
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            measure.getPosTan(value, pos, null);
            goods.setX(pos[0]);
            goods.setY(pos[1]);
            // Shrinks to half size on the way.
            float scale = 1f - 0.5f * animation.getAnimatedFraction();
            goods.setScaleX(scale);
            goods.setScaleY(scale);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                root.removeView(goods);
                // The cart icon gives a short bounce when the picture lands.
                carView.animate().scaleX(1.2f).scaleY(1.2f).setDuration(100)
                        .withEndAction(() -> carView.animate().scaleX(1f).scaleY(1f).setDuration(100).start())
                        .start();
            }
        });
        animator.start();
    }
}
