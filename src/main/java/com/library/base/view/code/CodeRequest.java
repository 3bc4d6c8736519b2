package com.library.base.view.code;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

/**
 * The "get code" button of a verification-code field. A click while idle asks the listener for a
 * code (onRequestCode); startTiming then locks the button for 60 seconds and reports each second,
 * as two digits, to the countdown listener; stopTiming or the end of the count unlocks it.
 */
public class CodeRequest extends TextView {
    private static final int SECONDS = 60;
    protected CodeRequestListener codeListener;
    private CountDownListener countDownListener;
    private int[] textColors;
    private int[] bgIcons;
    private CountDownTimer timer;
    private boolean timing;

    public CodeRequest(Context context) {
        super(context);
    }

    public CodeRequest(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRequestCode(CodeRequestListener listener) {
        this.codeListener = listener;
    }

    public void setOnCountDownListener(CountDownListener listener) {
        this.countDownListener = listener;
    }

    /** Text colours: [0] while the button can be pressed, [1] while it counts down. */
    public void setTextColors(int[] colors) {
        this.textColors = colors;
    }

    /** Background drawables: [0] while the button can be pressed, [1] while it counts down. */
    public void setBgIcons(int[] icons) {
        this.bgIcons = icons;
    }

    /** Applies the colours and backgrounds set before, the label, and the click handling. */
    public void initView() {
        setGravity(Gravity.CENTER);
        initText();
        applyState();
        setOnClickListener(new RequestClick());
    }

    public void initText() {
        setText("获取验证码");
    }

    public boolean isTiming() {
        return timing;
    }

    public void startTiming() {
        stopTimer();
        timing = true;
        applyState();
        if (countDownListener != null) {
            countDownListener.onStart();
        }
        timer = new Timer(SECONDS * 1000L);
        timer.start();
    }

    public void stopTiming() {
        stopTimer();
        finishTiming();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        timing = false;
        applyState();
        super.onDetachedFromWindow();
    }

    private void stopTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void finishTiming() {
        timing = false;
        applyState();
        if (countDownListener != null) {
            countDownListener.onFinish();
        }
    }

    private void applyState() {
        int index = timing ? 1 : 0;
        if (textColors != null && textColors.length > index) {
            setTextColor(textColors[index]);
        }
        if (bgIcons != null && bgIcons.length > index) {
            setBackgroundResource(bgIcons[index]);
        }
        setEnabled(!timing);
    }

    private class Timer extends CountDownTimer {
        Timer(long millis) {
            super(millis, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (countDownListener != null) {
                long seconds = (millisUntilFinished + 999) / 1000;
                countDownListener.onTick(String.format(Locale.CHINA, "%02d", seconds));
            }
        }

        @Override
        public void onFinish() {
            timer = null;
            finishTiming();
        }
    }

    private class RequestClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (!timing && codeListener != null) {
                codeListener.onRequestCode(CodeRequest.this);
            }
        }
    }

    /** The code asked for (the screen then sends it), the send or check result, and a failed send. */
    public interface CodeRequestListener {
        void onRequestCode(CodeRequest request);

        void onVerifyResult(boolean success, Object result);

        void onSendFailed(int code);
    }

    public interface CountDownListener {
        void onStart();

        /** seconds left, two digits ("59" ... "01"). */
        void onTick(String seconds);

        void onFinish();
    }
}
