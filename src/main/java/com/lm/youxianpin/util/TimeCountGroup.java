/*
 * Runs a group-buy countdown on a text view. Each tick of the CountDownTimer base rewrites the
 * view with the remaining whole seconds, spelled out in hour, minute and second units by timeNew,
 * and marks the view not clickable. Finishing only shows a short toast and leaves the last tick's
 * text in place. The caller starts and cancels the timer, and getTime is a zero-padded clock
 * formatter that the timer does not use.
 */
package com.lm.youxianpin.util;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

public class TimeCountGroup extends CountDownTimer { // 继承重写的父类
    private TextView tv_time;
    private Activity context;


    /**
     * The constructor parameter tv_btn is stored as tv_time, which is the view each tick writes
     * to.
     */
    public TimeCountGroup(Activity context, long millisInFuture, long countDownInterval, TextView tv_btn) {
        //第一个参数是获得倒计时和计数的总时长(例如60秒)  第二个参数是间隔(如 我们的间隔为1秒)
        super(millisInFuture, countDownInterval);// 参数依次为总时长,间隔时间, 1000为1s
        this.tv_time = tv_btn;
        this.context = context;

    }

    @Override
    public void onFinish() {//计时完成
        ToastUtils.showShort("拼团结束");
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程
        tv_time.setText(timeNew(millisUntilFinished / 1000));
        // setClickable(false) runs on every tick, so anything that makes the view clickable again
        // is undone within one interval.
        tv_time.setClickable(false);

    }

    /*
     * 特殊格式时间
     */
    public String   timeNew(long endtime) {
        long k = endtime % 3600; // 除去小时，剩下的秒数
        String time = "";
        // Unlike the clock format, no field is padded and zero fields are kept: 65 gives "1分5秒",
        // 3600 gives "1小时0分0秒", and 3725 gives "1小时2分5秒".
        if (endtime < 60) { //0-59s
            time = endtime + "秒";
            return time;
        } else if (endtime >= 60 && endtime < 3600) { //1-59m
            time = (endtime / 60) + "分" + (endtime % 60) + "秒";
            return time;
        } else {
            //多于1小时
            time = (endtime / 3600) + "小时" + (k / 60) + "分" + k % 60 + "秒";
            return time;
        }
    }



    /**
     * @desc 计时显示格式 00:00:00
     */
    public static String getTime(long time) {
        // Returns the same mm:ss or hh:mm:ss text as TimeCount3.getTime: 59 gives "00:59", 600
        // gives "10:00", and 3725 gives "01:02:05".
        long sec = time;
        String times = "";
        if (sec < 10) {
            times = "00:0" + sec;
        } else if (sec < 60) {
            times = "00:" + sec;
        } else if (sec < 3600) {
            long mins = sec / 60;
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
            // Hours come first, then minutes and seconds come from the remainder; 7384 splits into
            // 2 hours, a remainder of 184, then 3 minutes and 4 seconds, giving "02:03:04".
            long hous = sec / 3600;
            long hou_other = sec - (3600 * hous);
            long mins = hou_other / 60;
            long min_other = hou_other - (60 * mins);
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
