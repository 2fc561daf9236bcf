package com.lm.youxianpin.util.scrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView of a page made of sections with a tab strip on top. While scrolling it reports
 * how far the page has moved past the top pager (0..1, to fade the tab strip in) and which
 * section is at the top; setPosition scrolls to a section.
 */
public class IdeaScrollView extends ScrollView {

    private IdeaViewPager viewPager;
    private int headerHeight;
    /** Scroll offset at which each section starts, in order. */
    private List<Integer> arrayDistance = new ArrayList<>();
    private int position = 0;
    private OnScrollChangedColorListener onScrollChangedColorListener;
    private OnSelectedIndicateChangedListener onSelectedIndicateChangedListener;

    public IdeaScrollView(Context context) {
        super(context);
    }

    public IdeaScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IdeaScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The fade runs over the scroll from 0 until the pager's bottom reaches the bottom of a
     * header headerHeight tall.
     */
    public void setViewPager(IdeaViewPager viewPager, int headerHeight) {
        this.viewPager = viewPager;
        this.headerHeight = headerHeight;
    }

    public void setArrayDistance(List<Integer> arrayDistance) {
        this.arrayDistance = arrayDistance;
    }

    /**
     * Scrolls smoothly to the start of section i.
     */
    public void setPosition(int i) {
        if (i >= 0 && i < arrayDistance.size()) {
            smoothScrollTo(0, arrayDistance.get(i));
        }
    }

    public void setOnScrollChangedColorListener(OnScrollChangedColorListener listener) {
        this.onScrollChangedColorListener = listener;
    }

    public void setOnSelectedIndicateChangedListener(OnSelectedIndicateChangedListener listener) {
        this.onSelectedIndicateChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (viewPager != null && onScrollChangedColorListener != null) {
            int distance = viewPager.getBottom() - headerHeight;
            float percentage = distance > 0 ? Math.max(0f, Math.min(1f, t / (float) distance)) : (t > 0 ? 1f : 0f);
            onScrollChangedColorListener.onChanged(percentage);
            // The first half of the fade and the second half, each rescaled to 0..1.
            if (percentage < 0.5f) {
                onScrollChangedColorListener.onChangedFirstColor(percentage * 2);
            } else {
                onScrollChangedColorListener.onChangedSecondColor((percentage - 0.5f) * 2);
            }
        }
        if (!arrayDistance.isEmpty()) {
            int p = 0;
            for (int i = 0; i < arrayDistance.size(); i++) {
                if (t >= arrayDistance.get(i)) {
                    p = i;
                }
            }
            if (p != position) {
                position = p;
                if (onSelectedIndicateChangedListener != null) {
                    onSelectedIndicateChangedListener.onSelectedChanged(p);
                }
            }
        }
    }

    public interface OnScrollChangedColorListener {
        /** percentage: 0 at the top, 1 once the pager has scrolled under the header. */
        void onChanged(float percentage);

        void onChangedFirstColor(float percentage);

        void onChangedSecondColor(float percentage);
    }

    public interface OnSelectedIndicateChangedListener {
        void onSelectedChanged(int position);
    }
}
