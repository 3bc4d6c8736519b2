/*
 * Holds x and y animation factors for charts, both starting at 1, and can keep an update listener
 * given to its constructor. Nothing shown here changes the factors after construction; the getters
 * only read them.
 */
package chart.animation;

import android.animation.ValueAnimator;

/**
 * 图表动画,保存x轴和y轴的动画因子。
 */
public class ChartAnimator {
    /**
     * 表示进展的animation-time因子
     */
     protected float scaleX = 1f;

    /**
     * 表示进展的animation-time因子
     */
     protected float scaleY = 1f;

    /**动画更新的监听器*/
    private ValueAnimator.AnimatorUpdateListener updateListener;

    public ChartAnimator() {
    }

    /*获取y轴当前的动画因子*/
     public float getScaleY() {
        return scaleY;
    }

     /* 获取x轴当前的动画因子 */
     public float getScaleX() {
        return scaleX;
    }

    /**
     * 带监听器的构造函数
     */
    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.updateListener = listener;
    }
}
