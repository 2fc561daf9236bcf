package com.lm.youxianpin.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a typed number to at most the set count of digits after the decimal point, e.g. with
 * setDigits(2) "12.34" is accepted and a third decimal is refused.
 */
public class NumberDecimalFilter implements InputFilter {

    private int digits;

    public NumberDecimalFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        int dot = result.indexOf('.');
        if (dot >= 0 && result.length() - dot - 1 > digits) {
            // Refuse the edit: keep the replaced text as it was.
            return dest.subSequence(dstart, dend);
        }
        return null;
    }
}
