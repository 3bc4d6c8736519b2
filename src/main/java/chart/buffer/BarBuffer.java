/*
 * Turns one bar data set into rectangles stored as four floats each (left, top, right, bottom) in
 * the inherited buffer. feed walks as many entries as the x phase allows, writes one rectangle per
 * entry or, in stack mode, one per stack segment, and scales heights by the y phase. It resets the
 * write index at the end so the next feed starts at slot 0.
 */
package chart.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * 存放柱状图数据的buffer。
 */
public class BarBuffer extends ChartBuffer<IBarDataSet>{

    /** 数据集的索引 */
    protected int dataSetIndex = 0;

    /** 数据集的数量 */
    protected int dataSetCount = 1;

    /** 柱状是否有堆叠状态 */
    protected boolean containsStacks = false;

    /** 是否反转 */
    protected boolean inverted = false;

    /** 条柱的宽度 */
    protected float barWidth = 1f;

    public BarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size);

        this.dataSetCount = dataSetCount;
        this.containsStacks = containsStacks;
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public void setDataSetIndex(int index) {
        dataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    /**
     * Advances index by four, so the buffer needs four slots for every rectangle written.
     */
    protected void addBar (float left, float top, float right, float bottom){
        buffer[index++] = left;
        buffer[index++] = top;
        buffer[index++] = right;
        buffer[index++] = bottom;
    }

    public void feed(IBarDataSet data) {

        // 10 entries with phaseX 0.35 give 3.5, so i runs 0 to 3 and four bars are written; a null
        // entry writes nothing.
        float size = data.getEntryCount() * phaseX;
        float barWidthHalf = barWidth / 2f;

        for (int i = 0; i < size; i++) {

            BarEntry e = data.getEntryForIndex(i);

            if(e == null)
                continue;

            float x = e.getX();
            float y = e.getY();
            float[] vals = e.getYVals();

            if(!containsStacks || vals == null) {

                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float bottom, top;

                // Non-inverted, y = 5 gives top 5, bottom 0 and y = -3 gives top 0, bottom -3;
                // inverted swaps them. Then top is scaled if above zero, else bottom: non-inverted
                // y = 5 with phaseY 0.5 ends at top 2.5.
                if (inverted) {
                    bottom = y >= 0 ? y : 0;
                    top = y <= 0 ? y : 0;
                } else {
                    top = y >= 0 ? y : 0;
                    bottom = y <= 0 ? y : 0;
                }

                // multiply the height of the rect with the phase
                if (top > 0)
                    top *= phaseY;
                else
                    bottom *= phaseY;

                addBar(left, top, right, bottom);
            } else {

                // Segments are built with top <= bottom: vals {2, 3} give [0, 2] then [2, 5]; with
                // getNegativeSum() = 3, vals {-1, -2} give [-3, -2] then [-2, 0].
                float posY = 0f;
                // Positive segments stack up from 0; negative ones start at the negation of e.getNegativeSum()
                // and advance by each absolute value.
                float negY = -e.getNegativeSum();

                // fill the stack
                for (int k = 0; k < vals.length; k++) {

                    float value = vals[k];
                    float left = x - barWidthHalf;
                    float right = x + barWidthHalf;
                    float bottom, top;

                    if (value >= 0f) {
                        top = posY;
                        bottom = posY + value;
                        posY = bottom;
                    } else {
                        top = negY;
                        bottom = negY + Math.abs(value);
                        negY += Math.abs(value);
                    }

                    // Since top <= bottom already holds, the inverted branch keeps both; otherwise
                    // top takes the larger, so [2, 5] is stored as top 5, bottom 2. Both edges are
                    // then scaled by phaseY.
                    if(inverted) {
                        bottom = bottom >= top ? bottom : top;
                        top = top <= bottom ? top : bottom;
                    } else {
                        float max = top >= bottom ? top : bottom;
                        bottom = top <= bottom ? top : bottom;
                        top = max;
                    }

                    // multiply the height of the rect with the phase
                    top *= phaseY;
                    bottom *= phaseY;

                    addBar(left, top, right, bottom);
                }
            }
        }
        reset();
    }
}
