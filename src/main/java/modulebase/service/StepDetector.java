/*
 * Detects steps from raw accelerometer samples through one shared instance whose fields carry
 * state between calls. onSensorEvent turns each sample into a magnitude, detectStep compares it
 * with the previous magnitude, and checkThreshold tracks rises and falls to mark peaks and
 * troughs. At each peak, a step counts when at least minInterval ms have passed since the last
 * step and the peak-to-trough swing reaches stride. Swings of MIN_DELTA or more go into a
 * four-slot history, and estimateStride turns that history's average into the next stride.
 */
package modulebase.service;

import android.hardware.SensorEvent;

/**
 * 计算传感器的步数
 *
 */

public class StepDetector {
    public static StepDetector getInstance() {
        if (instance == null)
            instance = new StepDetector();
        return instance;
    }

    private static StepDetector instance;

    float[] accel = new float[3];
    /**
     * 记录最近波动幅度的个数
     */
    final int HISTORY_SIZE = 4;
    float[] history = new float[HISTORY_SIZE];
    int historyCount = 0;

    boolean wasAbove = false;
    int aboveCount = 0;
    int lastAboveCount = 0;
    boolean prevAbove = false;
    float peak = 0;
    float trough = 0;

    long lastStepTime = 0;
    long prevStepTime = 0;

    long now;
    float magnitude = 0;
    float lastMagnitude = 0;

    /**
     * 数值至少要达到一定值才能检测步数，模拟人的步幅
     */
    final float MIN_DELTA = 1.3f;

    float stride = 2;
    /**
     * 两步之间的最小间隔（毫秒）
     */
    int minInterval = 250;

    /**
     * 追加传感器数值
     */
    private float recordAmplitude(float value) {
        // Until the history is full, the current stride is kept. Once it is full, the average of
        // the four stored swings picks the new stride; that average is taken before the new swing
        // shifts in and the oldest drops out.
        float avg = stride;
        if (historyCount < HISTORY_SIZE) {
            history[historyCount] = value;
            historyCount++;
        } else {
            avg = estimateStride(history, HISTORY_SIZE);
            for (int i = 1; i < HISTORY_SIZE; i++) {
                history[i - 1] = history[i];
            }
            history[HISTORY_SIZE - 1] = value;
        }
        return avg;
    }

    public boolean onSensorEvent(SensorEvent event) {

        for (int i = 0; i < 3; i++) {
            accel[i] = event.values[i];
        }

        // 计算加速度的合值
        magnitude = (float) Math.sqrt(accel[0] * accel[0] + accel[1] * accel[1]
                + accel[2] * accel[2]);
        // 返回是否计步
        return detectStep(magnitude);
    }

    /**
     * 检测是否存在步数
     */
    private boolean detectStep(float mag) {
        boolean result = false;
        // The first sample only seeds lastMagnitude; a magnitude of exactly 0 also reseeds it.
        if (lastMagnitude == 0) {
            lastMagnitude = mag;
            return result;
        }

        if (!checkThreshold(mag, lastMagnitude)) {
            lastMagnitude = mag;
            return result;
        }

        // prevStepTime holds the previous step time, so both checks below measure against it even
        // after the first check moves lastStepTime.
        prevStepTime = lastStepTime;
        now = System.currentTimeMillis();
        // 超过最小间隔并且波动超过当前步幅时记一步
        if (now - prevStepTime >= minInterval && (peak - trough) >= stride) {
            lastStepTime = now;
            result = true;
        }

        // 超过了间隔并且数值超过规定值时更新步幅
        if (now - prevStepTime >= minInterval && (peak - trough) >= MIN_DELTA) {
            lastStepTime = now;
            stride = recordAmplitude(peak - trough);
        }
        lastMagnitude = mag;
        return result;
    }

    /**
     * 找出高低峰
     */
    private boolean checkThreshold(float mag, float lastMag) {
        boolean result = false;
        prevAbove = wasAbove;
        if (mag >= lastMag) {
            wasAbove = true;
            aboveCount++;
        } else {
            lastAboveCount = aboveCount;
            aboveCount = 0;
            wasAbove = false;
        }
        // 由上升转为下降，记录波峰
        if (!wasAbove && prevAbove) {
            // lastAboveCount is the number of consecutive rising samples before this fall.
            if (lastAboveCount >= 2 || lastMag >= 20) { // 排除是个点的特殊情况
                peak = lastMag;
                result = true;
            }
        }

        // A turn from falling to rising records the trough but does not return true, so steps are
        // only tested at peaks.
        if (!prevAbove && wasAbove) {
            trough = lastMag;
        }

        return result;
    }

    /**
     * 根据最近的波动幅度计算步幅
     */
    private float estimateStride(float[] values, int size) {
        float result = 0f;
        float avg = 0f;

        for (int i = 0; i < size; i++) {
            avg += values[i];
        }

        // Dividing by 4 matches size only because the sole caller passes HISTORY_SIZE. For
        // example, swings 3, 3.5, 4 and 4.5 average 3.75 and give a stride of 2.
        avg /= (4);
        if (avg >= 8) {
            // 步幅长
            result = 4.3f;
        } else if (avg >= 7 && avg < 8) {
            // 步幅中
            result = 3.3f;
        } else if (avg >= 4 && avg < 7) {
            // 步幅短
            result = 2.3f;
        } else if (avg >= 3 && avg < 4) {
            result = 2f;
        } else {
            // 步幅最密
            result = 1.3f;
        }
        return result;
    }
}
