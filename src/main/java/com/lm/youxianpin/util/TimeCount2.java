package com.lm.youxianpin.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Time left of a group buy, shown as "剩余 hh:mm:ss" (see TimeCount3.getTime) and "已结束" at the end.
 */
public class TimeCount2 extends CountDownTimer {
    private TextView tv_time;

    public TimeCount2(Context context, long millisInFuture, long countDownInterval, TextView tv_time) {
        super(millisInFuture, countDownInterval);
        this.tv_time = tv_time;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        tv_time.setText("剩余 " + TimeCount3.getTime(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        tv_time.setText("已结束");
    }
}
