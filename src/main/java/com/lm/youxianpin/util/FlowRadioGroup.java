/*
 * onMeasure and onLayout run the same wrapping walk over the visible children. A child starts a
 * new line when it is not first on its line and its width with margins would pass the line limit.
 * onMeasure adds up the line heights and takes the widest line to size the group. onLayout places
 * each child where that walk puts it, using the sizes from onMeasure, so it needs a measure pass
 * first.
 */
package com.lm.youxianpin.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose children flow left to right and wrap onto a new line when the width is used
 * up. Children keep their own margins and are spaced SPACING_DP apart.
 */
public class FlowRadioGroup extends RadioGroup {

    private static final int SPACING_DP = 10;
    /**
     * SPACING_DP in pixels, worked out once; for example, 10 dp at density 3 gives 30 px.
     */
    private final int spacing;

    public FlowRadioGroup(Context context) {
        this(context, null);
    }

    public FlowRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = (int) (SPACING_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit everything stays on one line.
        int lineLimit = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : maxWidth - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the group's own specs, so its width is bounded by the
            // whole group, not by the room left on the line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            // RadioGroup.LayoutParams is a MarginLayoutParams, which supplies the margins used
            // here.
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test keeps a child wider than the limit on its own line instead of leaving
            // an empty line above it. For example, with a 300 px limit, 140 px children and 30 px
            // spacing, the second child would end at 310, so it wraps.
            if (x > 0 && x + cw > lineLimit) {
                height += lineHeight + spacing;
                x = 0;
                lineHeight = 0;
            }
            x += cw;
            usedWidth = Math.max(usedWidth, x);
            // The gap is added after usedWidth is taken, so the trailing gap after a line's last
            // child never counts toward the width.
            x += spacing;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last line has no spacing below it.
        height += lineHeight;
        int width = usedWidth + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The right edge available to children, in the group's own coordinates.
        int lineLimit = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, counted from the left padding here. Both passes break
            // at the same children when the laid-out width equals the measured limit.
            if (x > getPaddingLeft() && x + cw > lineLimit) {
                y += lineHeight + spacing;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += cw + spacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
