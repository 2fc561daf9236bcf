package com.lm.youxianpin.util.moreimg;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Space around each grid cell: leftRight dp on each side, and topBottom dp between rows (half
 * above, half below).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    public SpacesItemDecoration(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        float density = view.getResources().getDisplayMetrics().density;
        outRect.left = outRect.right = (int) (leftRight * density);
        outRect.top = outRect.bottom = (int) (topBottom * density / 2);
    }
}
