/*
 * Measures strings with a Paint and cuts text that would exceed a given number of pixel-width
 * lines, inserting line breaks and an ellipsis.
 */
package app.util;

import android.graphics.Paint;
import android.text.TextUtils;

public class TextWidthUtils {

    /**
     * Rounds each character's width up before adding, so widths 3.2 and 4.0 give 8 rather than 7;
     * null or empty text gives 0.
     */
    public static int measureTextWidth(Paint paint, String src) {
        int result = 0;
        if (TextUtils.isEmpty(src)) {
            return 0;
        }
        int n = src.length();
        float[] cw = new float[n];
        paint.getTextWidths(src, cw);
        for (int i = 0; i < cw.length; i++) {
            result += (int) Math.ceil(cw[i]);
        }
        return result;
    }

    /**
     * Returns src unchanged when it fits, so only truncated text gets newlines. With several
     * lines, the first is length minus extra wide, middle lines are length wide, and the last is
     * length minus the width of "...." minus reserve. Example: 2 lines, length 100, letters 10 px,
     * dots 3 px. Ten letters fill line one exactly, so the break falls after index 9. Line two
     * allows 88, so letter 18 overflows and i falls back to 17. The result is ten letters, a
     * newline, eight letters and "...".
     */
    public static String wrapTextWithEllipsis(int length, int lines, int extra, int reserve, Paint paint, String src) {
        String wrappedTxt = src;
        if (TextUtils.isEmpty(src)) {
            return wrappedTxt;
        }

        int[] indexs = new int[lines];
        int ellipsisMeasureWidth = measureTextWidth(paint, "....");
        int max = length - ellipsisMeasureWidth;
        // 计算所有字符的宽度
        String text = src;
        int n = text.length();
        float[] cw = new float[n];
        paint.getTextWidths(text, cw);
        int sum = 0;
        int line = lines; //默认总行数
        boolean cross = false;
        int i = 0;
        int index = 0; //已记录的换行位置数
        while (i < n) {
            int width = 0;
            if (line > 1) { width = length - (line == lines ? extra : 0); }
            //最后一行
            if (line == 1) {
                width = max - reserve;
            }

            int currentCharWidth = (int) Math.ceil(cw[i]);
            sum += currentCharWidth;
            if (sum == width) { // 一行宽度足够时
                line--;
                if(line == 0){
                    if(i < n-1){
                        cross = true;
                    }
                    break;
                }
                indexs[index] = i;
                index = index + 1;
                sum = 0;
            } else if (sum > width) {
                line--;
                // Stepping back lets the overflowing character start the next line after the i++
                // below.
                i--;
                indexs[index] = i;
                if(line == 0){
                    if(i < n-1){
                        cross = true;
                    }
                    // The last line's slot is zeroed because 0 means "no break" when the text is
                    // joined.
                    indexs[index] = 0;
                    break;
                }
                index = index + 1;
                sum = 0;
            }
            i++;
        }
        //拼接
        if(cross){
            wrappedTxt = text.substring(0, i+1);
            // 分行
            int pre = 0;
            int keptLength = wrappedTxt.length();
            for(int j=0;j<indexs.length;j++){
                int idx = indexs[j];
                if(idx != 0){
                    if(pre == 0){
                        wrappedTxt = "";
                    }
                    wrappedTxt = wrappedTxt + text.substring(pre, idx+1) + "\n";
                    pre = idx+1;
                }
            }
            if(pre > 0 && pre < keptLength-1){
                wrappedTxt = wrappedTxt + text.substring(pre, keptLength);
            }
            wrappedTxt = wrappedTxt + "...";
        }
        return wrappedTxt;
    }
}
