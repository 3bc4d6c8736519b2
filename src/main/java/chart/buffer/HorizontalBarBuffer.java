/*
 * Builds rectangles exactly as BarBuffer.feed does, with the same x-phase entry limit, stack
 * segments, inversion and y-phase scaling, but swaps the axes on write so bars run sideways: the
 * value range goes into the left and right slots and the x span into top and bottom. The write
 * index is reset at the end as in BarBuffer.
 */
package chart.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class HorizontalBarBuffer extends BarBuffer{
    public HorizontalBarBuffer(int size, int dataSetCount, boolean containsStacks) {
        super(size, dataSetCount, containsStacks);
    }
    @Override
    public void feed(IBarDataSet data) {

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

                // Example: x = 2, barWidth 0.8, y = 5, phases 1 give left 1.6, right 2.4, top 5,
                // bottom 0, which are written as left 0, top 2.4, right 5, bottom 1.6.
                float left = x - barWidthHalf;
                float right = x + barWidthHalf;
                float bottom, top;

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

                // 水平方向：坐标轴互换
                addBar(bottom, right, top, left);
            } else {

                float posY = 0f;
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
                    // Stacked segments are swapped the same way: segment [2, 5] at x = 2 with
                    // barWidth 0.8 is written as left 2, top 2.4, right 5, bottom 1.6.
                    bottom *= phaseY;

                    // 水平方向：坐标轴互换
                    addBar(bottom, right, top, left);
                }
            }
        }
        reset();
    }
}
