package com.lm.youxianpin.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Resend countdown of the SMS-code button: while it runs the button shows the seconds left and
 * cannot be tapped; at the end it offers a resend again.
 */
public class TimeCount extends CountDownTimer {
    private TextView tv_btn;

    /**
     * millisInFuture and countDownInterval in milliseconds, e.g. 60000, 1000 for 60 s.
     */
    public TimeCount(Context context, long millisInFuture, long countDownInterval, TextView tv_btn) {
        super(millisInFuture, countDownInterval);
        this.tv_btn = tv_btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_btn.setClickable(false);
        tv_btn.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        tv_btn.setText("重新获取");
        tv_btn.setClickable(true);
    }
}
