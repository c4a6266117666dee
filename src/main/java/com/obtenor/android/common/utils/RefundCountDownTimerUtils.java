/*
 * A countdown that writes the remaining time, formatted by TimeUtils.formatMinTime, into a
 * TextView on each tick. onFinish is empty, so the last tick's text stays.
 */
package com.obtenor.android.common.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class RefundCountDownTimerUtils extends CountDownTimer {

    private TextView button;

    public RefundCountDownTimerUtils(TextView btn, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.button = btn;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setText(TimeUtils.formatMinTime(millisUntilFinished));
    }


    @Override
    public void onFinish() {

    }
}
