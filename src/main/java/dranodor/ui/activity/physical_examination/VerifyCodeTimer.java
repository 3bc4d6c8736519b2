/*
 * Counts down on VarifyIdentityActivity's confirmNumberButton: each tick keeps the button
 * unclickable and shows the remaining time as formatted by VarifyIdentityActivity.formatDuration,
 * and onFinish makes it clickable again and restores its fixed prompt label.
 */
package dranodor.ui.activity.physical_examination;

import android.os.CountDownTimer;

class VerifyCodeTimer extends CountDownTimer{
    final VarifyIdentityActivity activity;

    VerifyCodeTimer(VarifyIdentityActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.confirmNumberButton.setClickable(false);
        String btnText = VarifyIdentityActivity.formatDuration(millisUntilFinished);
        activity.confirmNumberButton.setText(btnText);
    }

    @Override
    public void onFinish() {
        activity.confirmNumberButton.setClickable(true);
        activity.confirmNumberButton.setText("获取验证码");
    }
}
