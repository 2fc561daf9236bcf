/*
 * Inflates a layout holding a row container and an EditText, builds COUNT equally weighted boxes
 * into that row, then copies the EditText's text into the boxes after every edit. Character i goes
 * into box i, and boxes past the end of the text are cleared. After each edit the listener, if one
 * is set, gets inputComplete when the text is exactly COUNT long and invalidContent otherwise.
 * getEditContent reads the EditText directly, so the boxes only display the text.
 */
package com.lm.youxianpin.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lm.youxianpin.R;

/**
 * SMS-code entry: a row of COUNT boxes, each showing one digit, over a hidden EditText that
 * takes the typing.
 */
public class VerifyCodeView extends RelativeLayout {

    /**
     * COUNT sets both how many boxes are built and the text length that counts as complete.
     */
    private static final int COUNT = 6;
    private final EditText editText;
    private final TextView[] boxes = new TextView[COUNT];
    private InputCompleteListener inputCompleteListener;

    public VerifyCodeView(Context context) {
        // Passes null attrs so that both constructors inflate and build the boxes the same way.
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this view as root attaches the layout's children here, which lets the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this);
        LinearLayout ll_code = findViewById(R.id.ll_verify_boxes);
        editText = findViewById(R.id.et_verify);
        // 4 dp turned into pixels for the screen density (8 px at density 2.0), used on both sides
        // of each box.
        int margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        for (int i = 0; i < COUNT; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(getResources().getColor(R.color.color_111111));
            box.setBackgroundResource(R.drawable.shape_gray_kuang_5);
            // A width of 0 with weight 1 gives every box an equal share of the row's width.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            ll_code.addView(box, lp);
            boxes[i] = box;
        }
        // The watcher is added in the constructor, so it also sees text set from code.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < COUNT; i++) {
                    // With text "123", boxes 0-2 show 1, 2 and 3 and boxes 3-5 are cleared, so a
                    // deleted digit's box empties on the next pass.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (inputCompleteListener != null) {
                    // Only exactly COUNT characters counts as complete; shorter or longer text
                    // goes to invalidContent.
                    if (s.length() == COUNT) {
                        inputCompleteListener.inputComplete();
                    } else {
                        inputCompleteListener.invalidContent();
                    }
                }
            }
        });
    }

    /**
     * May be set at any time; passing null stops the callbacks.
     */
    public void setInputCompleteListener(InputCompleteListener inputCompleteListener) {
        this.inputCompleteListener = inputCompleteListener;
    }

    /**
     * The digits typed so far (fewer than COUNT while incomplete).
     */
    public String getEditContent() {
        return editText.getText().toString();
    }

    public interface InputCompleteListener {
        /** All boxes are filled. */
        void inputComplete();

        /** The code was edited and is not complete. */
        void invalidContent();
    }
}
