/*
 * Drives a payment countdown on a text view. The CountDownTimer base calls onTick at each
 * interval, which turns the remaining milliseconds into whole seconds and shows them after the
 * label "去支付 " through timeNew. onFinish shows a short timeout toast and hides the view. The
 * caller must call start() on an instance, and cancel() stops both callbacks. getTime is a static
 * clock formatter with fixed two-digit fields that the timer itself does not call.
 */
package com.lm.youxianpin.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

/**
 * @desc: 新的timerCount  自定义textView
 */
public class TimeCount3 extends CountDownTimer { // 继承重写的父类
    private TextView tv_btn;
    private Context context;


    public TimeCount3(Context context,long millisInFuture, long countDownInterval, TextView tv_btn) {
        //第一个参数是获得倒计时和计数的总时长(例如60秒)  第二个参数是间隔(如 我们的间隔为1秒)
        super(millisInFuture, countDownInterval);// 参数依次为总时长,间隔时间, 1000为1s
        this.tv_btn = tv_btn;
        this.context = context;

    }

    @Override
    public void onFinish() {//计时完成
        ToastUtils.showShort("订单超时");
        if (tv_btn != null){
            tv_btn.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程
        // Integer division drops the partial second, so 59999 ms remaining shows as 59, and 3725 s
        // remaining shows as "去支付 1:02:05".
        tv_btn.setText("去支付 "+timeNew(millisUntilFinished/1000));
    }

    /*
     * 特殊格式时间
     */
    public String timeNew(long endtime) {
        long k = endtime % 3600; // 除去小时，剩下的秒数

        // Fields after the first are zero-padded: 5 gives "5", 65 gives "1:05", 3725 gives "1:02:05".
        if (endtime < 60) { //0-59s
            return endtime + "";
        } else if (endtime >= 60 && endtime < 3600) { //1-59m
            return (endtime / 60) + ":" + String.format("%02d", endtime % 60);
        } else {
            //多于1小时
            return (endtime / 3600) + ":" + String.format("%02d", k / 60) + "" + ":" + String.format("%02d", k % 60);
        }
    }



    /**
     * @desc 计时显示格式 00:00:00
     */
    public static String getTime(long time) {
        // Formats seconds as mm:ss below an hour and hh:mm:ss from an hour on, padding a field by
        // prepending "0" when it is below 10: 7 gives "00:07", 605 gives "10:05", 3725 gives
        // "01:02:05". Hours are not capped, so 36000 gives "10:00:00" and 360000 gives
        // "100:00:00".
        long sec = time;
        String times = "";
        if (sec < 10) {
            times = "00:0" + sec;
        } else if (sec < 60) {
            times = "00:" + sec;
        } else if (sec < 3600) {
            long mins = sec / 60;
            // sec_other is the seconds left after whole minutes, the same value as sec % 60.
            long sec_other = sec - (60 * mins);
            if (mins < 10) {
                if (sec_other < 10) {
                    times = "0" + mins + ":" + "0" + sec_other;
                } else {
                    times = "0" + mins + ":" + "" + sec_other;
                }
            } else if (sec_other < 10) {
                times = mins + ":" + "0" + sec_other;
            } else {
                times = mins + ":" + "" + sec_other;
            }
        } else {
            long hous = sec / 3600;
            // hou_other holds the seconds left after whole hours and is then split into mins and
            // min_other; for 3725 that is 125, then 2 and 5.
            long hou_other = sec - (3600 * hous);
            long mins = hou_other / 60;
            long min_other = hou_other - (60 * mins);
            // The nested branches pick one of eight padding combinations, one for each pair of
            // hour-below-10 and minute-below-10 tests and the seconds test.
            if (hous < 10) {
                if (mins < 10) {
                    if (min_other < 10) {
                        times = "0" + hous + ":" + "0" + mins + ":" + "0" + min_other;
                    } else {
                        times = "0" + hous + ":" + "0" + mins + ":" + min_other;
                    }
                } else {
                    if (min_other < 10) {
                        times = "0" + hous + ":" + mins + ":" + "0" + min_other;
                    } else {
                        times = "0" + hous + ":" + mins + ":" + min_other;
                    }
                }
            } else {
                if (mins < 10) {
                    if (min_other < 10) {
                        times = hous + ":" + "0" + mins + ":" + "0" + min_other;
                    } else {
                        times = hous + ":" + "0" + mins + ":" + min_other;
                    }
                } else {
                    if (min_other < 10) {
                        times = hous + ":" + mins + ":" + "0" + min_other;
                    } else {
                        times = hous + ":" + mins + ":" + min_other;
                    }
                }
            }
        }


        return times;
    }
}
