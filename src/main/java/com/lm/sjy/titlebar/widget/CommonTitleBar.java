/*
 * Builds a white title bar, 48dp tall, in code: a back ImageButton pinned left, a single-line
 * centred TextView, and a text button pinned right that is added only when the XML attribute gives
 * non-empty text. Both buttons send clicks through notify, which passes them with an action code
 * to the listener set by setListener. Until a listener is set, clicks are dropped. Callers change
 * the title through getCenterTextView.
 */
package com.lm.sjy.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import health.lm.com.component_base.R;

/**
 * Title bar: back button on the left, title in the centre, and a right button shown when the
 * XML attribute ctb_rightText is set. Clicks reach the listener with an action code.
 */
public class CommonTitleBar extends RelativeLayout {
    /**
     * These codes arrive as action in onClicked. The left button always sends 2 with a null extra,
     * and the right button sends 4 with its own text.
     */
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_BUTTON = 4;

    public interface OnTitleBarListener {
        /** extra is the text of the clicked view, or null. */
        void onClicked(View v, int action, String extra);
    }

    private final TextView centerTextView;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Converts 48dp to pixels and truncates the result. At density 2.0 this gives 96 px, so
        // pad below is 24 px.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int pad = height / 4;
        setMinimumHeight(height);

        ImageButton left = new ImageButton(context);
        left.setImageResource(R.drawable.abc_ic_ab_back_material);
        left.setBackgroundColor(Color.TRANSPARENT);
        left.setPadding(pad, 0, pad, 0);
        // The lambda calls notify at click time, so a listener set after construction still
        // receives the click.
        left.setOnClickListener(v -> notify(v, ACTION_LEFT_BUTTON, null));
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        lp.addRule(ALIGN_PARENT_LEFT);
        lp.addRule(CENTER_VERTICAL);
        addView(left, lp);

        centerTextView = new TextView(context);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        centerTextView.setTextColor(Color.BLACK);
        centerTextView.setSingleLine(true);
        centerTextView.setEllipsize(TextUtils.TruncateAt.END);
        centerTextView.setGravity(Gravity.CENTER);
        LayoutParams cp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
        cp.addRule(CENTER_IN_PARENT);
        // Both side margins are height + pad, which is 120 px at density 2.0. They keep the title
        // clear of the buttons and centred whether or not the right button exists, and a longer
        // title ends in an ellipsis.
        cp.leftMargin = height + pad;
        cp.rightMargin = height + pad;
        addView(centerTextView, cp);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CommonTitleBar);
        String rightText = a.getString(R.styleable.CommonTitleBar_ctb_rightText);
        // The attribute is read before recycle, because the TypedArray must not be used after it.
        a.recycle();
        // A null or empty ctb_rightText adds no right view at all.
        if (!TextUtils.isEmpty(rightText)) {
            TextView right = new TextView(context);
            right.setText(rightText);
            right.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            right.setTextColor(Color.DKGRAY);
            right.setGravity(Gravity.CENTER);
            right.setPadding(pad, 0, pad, 0);
            right.setOnClickListener(v -> notify(v, ACTION_RIGHT_BUTTON, rightText));
            LayoutParams rp = new LayoutParams(LayoutParams.WRAP_CONTENT, height);
            rp.addRule(ALIGN_PARENT_RIGHT);
            rp.addRule(CENTER_VERTICAL);
            addView(right, rp);
        }
    }

    private void notify(View v, int action, String extra) {
        if (listener != null) {
            listener.onClicked(v, action, extra);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }
}
