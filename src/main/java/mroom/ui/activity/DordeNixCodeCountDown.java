/*
 * Drives the code button of AddDordeNixActivity. Each tick disables tvConfirmNumber and shows the
 * remaining time formatted by formatTime, and finishing makes it clickable again with its request
 * label.
 */
package mroom.ui.activity;

import android.os.CountDownTimer;

/**
 * 验证码倒计时
 */
class DordeNixCodeCountDown extends CountDownTimer {
    private final AddDordeNixActivity activity;

    DordeNixCodeCountDown(AddDordeNixActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.tvConfirmNumber.setClickable(true);
        activity.tvConfirmNumber.setText("获取验证码");
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Disabling on every tick keeps the button locked for the whole countdown.
        activity.tvConfirmNumber.setClickable(false);
        activity.tvConfirmNumber.setText(AddDordeNixActivity.formatTime(millisUntilFinished));
    }

}
