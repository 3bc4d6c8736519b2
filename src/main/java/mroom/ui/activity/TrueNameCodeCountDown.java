/*
 * Drives the code button of AddTrueNamePersonActivity. Each tick disables confirmNumberText and
 * shows the time from formatDuration, and finishing re-enables it with its request label.
 */
package mroom.ui.activity;

import android.os.CountDownTimer;

/**
 * 验证码倒计时
 */
 class TrueNameCodeCountDown extends CountDownTimer {

    final AddTrueNamePersonActivity activity;

    TrueNameCodeCountDown(AddTrueNamePersonActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.confirmNumberText.setClickable(true);
        activity.confirmNumberText.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling on every tick keeps the button locked for the whole countdown.
        activity.confirmNumberText.setClickable(false);
        activity.confirmNumberText.setText(AddTrueNamePersonActivity.formatDuration(millisUntilFinished));
    }

}
