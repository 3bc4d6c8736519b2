/*
 * Base for chart buffers: a fixed float array written from index, plus x and y animation phases
 * (default 1) that subclasses apply while filling it. reset only moves index back to 0 and leaves
 * the values in place.
 */
package chart.buffer;

/**
 * 用于存放一系列值的抽象基类。
 */
public abstract class ChartBuffer<T >{

    /**
     * 保存要绘制的条目
     */
    public final float[] buffer;

    /**
     * 写入buffer时当前的索引。
     */
    protected int index = 0;

    /**
     * 动画为x轴的阶段提供了动画。
     */
    protected float phaseX = 1f;

    /**
     * 为y轴做动画的相位的动画。
     */
    protected float phaseY = 1f;

    /**
     * 从哪里开始的索引。
     */
    protected int minIndex = 0;

    /**
     * 到哪里结束的索引。
     */
    protected int maxIndex = 0;

    public ChartBuffer(int size) {
        index = 0;
        buffer = new float[size];
    }

    /**
     * 重置
     */
    public void reset() {
        index = 0;
    }

    /**
     * 返回包含要绘制的条目的buffer的大小。
     */
    public int size() {
        // Returns the array capacity, not how many values the last feed wrote.
        return buffer.length ;
    }

    /**
     * 设置动画阶段(即动画的进度)。
     */
    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

}
