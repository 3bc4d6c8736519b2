/*
 * Draws Code 128 barcodes as bitmaps: the zxing writer gives a bit matrix, which is copied pixel
 * by pixel into a bitmap; with text, a taller white canvas holds the bars on top and the content
 * centred beneath.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

/** One-dimensional (Code 128) barcodes of card and order numbers. */
public class BarcodeHelper {

    /**
     * The barcode of content, width by height pixels, black on white; withText writes content
     * under the bars. null when content cannot be encoded (empty, or not Code 128 characters).
     */
    public static Bitmap createBarcode(Context context, String content, int width, int height, boolean withText) {
        BitMatrix matrix;
        try {
            matrix = new MultiFormatWriter().encode(content, BarcodeFormat.CODE_128, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            return null;
        }
        // Row-major: pixel (x, y) sits at y * width + x, matching the stride given to setPixels;
        // for width 200, (3, 1) lands at 203.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bars = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bars.setPixels(pixels, 0, width, 0, 0, width, height);
        if (!withText) {
            return bars;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        // 14 scaled pixels, so the text follows the user's font size setting.
        paint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
        // The line height, rounded up, is the strip added under the bars.
        int textHeight = (int) Math.ceil(paint.getFontSpacing());
        Bitmap out = Bitmap.createBitmap(width, height + textHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(bars, 0, 0, null);
        // The baseline sits one descent above the bottom, so descenders stay inside the strip.
        canvas.drawText(content, width / 2f, height + textHeight - paint.descent(), paint);
        return out;
    }
}
