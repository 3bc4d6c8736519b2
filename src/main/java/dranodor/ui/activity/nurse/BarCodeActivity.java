/*
 * Renders one fixed value as CODE_39 barcodes at five pixel sizes, each shown in its own
 * ImageView. encodeBitmap is static, so it can render barcodes for any caller, not only this
 * screen.
 */
package dranodor.ui.activity.nurse;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import com.lorleren.pat.R;
import app.res9.ViewIds;

public class BarCodeActivity extends AppCompatActivity {

    private ImageView barCodeView1, barCodeView2, barCodeView3, barCodeView4, barCodeView5;

    /**
     * ZXing encodes the text into a BitMatrix, and each set module becomes an opaque black pixel
     * and each clear one an opaque white pixel. The pixels go into an ARGB_8888 bitmap.
     */
    protected static Bitmap encodeBitmap(String url, BarcodeFormat format, int width, int height) {
        MultiFormatWriter writer = new MultiFormatWriter();
        // 参数含义分别为
        // 生成的内容
        // 条码格式
        // 宽度
        // 高度
        BitMatrix matrix = null;
        try {
            matrix = writer.encode(url, format, width, height,
                    null);
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // 宽度
        int width1 = matrix.getWidth();
        // 高度
        int height1 = matrix.getHeight();
        // Sized from the matrix the writer returned, not from the requested width and height, so
        // the pixel array always matches the matrix. Pixels are stored row by row: with width1
        // 600, module (3, 2) lands at index 2*600+3 = 1203.
        int[] pixels = new int[width1 * height1];
        for (int y = 0; y < height1; y++) {
            for (int x = 0; x < width1; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width1 + x] = 0xff000000;
                } else {
                    pixels[y * width1 + x] = 0xffffffff;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width1, height1,
                Bitmap.Config.ARGB_8888);
        // The stride equals width1 because the array holds rows back to back with no padding.
        bitmap.setPixels(pixels, 0, width1, 0, 0, width1, height1);
        return bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_code);
        barCodeView1 = (ImageView) findViewById(ViewIds.iv);
        barCodeView2 = findViewById(ViewIds.iv2);
        barCodeView3 = findViewById(ViewIds.iv3);
        barCodeView4 = findViewById(ViewIds.iv4);
        barCodeView5 = findViewById(ViewIds.iv5);

        // The content and format are the same in all five calls; only width and height vary (600,
        // 700 or 800 by 210 or 310).
        Bitmap bitmap1 =  encodeBitmap("781000040", BarcodeFormat.CODE_39, 600, 210);
        Bitmap bitmap2 =  encodeBitmap("781000040", BarcodeFormat.CODE_39, 700, 210);
        Bitmap bitmap3 =  encodeBitmap("781000040", BarcodeFormat.CODE_39, 800, 210);
        Bitmap bitmap4 =  encodeBitmap("781000040", BarcodeFormat.CODE_39, 800, 310);
        Bitmap bitmap5 =  encodeBitmap("781000040", BarcodeFormat.CODE_39, 700, 310);
        barCodeView1.setImageBitmap(bitmap1);
        barCodeView2.setImageBitmap(bitmap2);
        barCodeView3.setImageBitmap(bitmap3);
        barCodeView4.setImageBitmap(bitmap4);
        barCodeView5.setImageBitmap(bitmap5);
    }
}
