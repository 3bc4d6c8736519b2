/*
 * Static helpers that turn image sources into Bitmaps and reshape Bitmaps. Sources are a base64
 * string, a resource id or a file path, and the reshaping covers scaling, clipping and rotation.
 * The file decoders all end in BitmapFactory, and decodeSampled runs two passes: a bounds-only
 * decode, then calculateInSampleSize, then the real decode. decodeBase64, decodeFileWithOptions
 * and decodeSampled report failures by returning null instead of throwing. The methods share no
 * state, so they can be called in any order. saveImageToGallery hands an existing file to
 * MediaStore and the media scanner.
 */
package app.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.MediaScannerConnection;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import app.util.Logger;

public class BitmapUtil {
    /**
     * 保存图片到图库
     *
     * @param context
     * @param data
     * @param fileName
     */
    public static void saveImageToGallery(Context context, String data, String fileName) {
        // data is a file path, because insertImage reads that file. A missing file is only logged,
        // and the media scan below still runs for that path.
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    data, fileName, null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            Logger.logWithTag("插入失败", e.getMessage());
        }

        // 最后通知图库更新
        MediaScannerConnection.scanFile(context, new String[]{data}, null,
                null);

    }

    /**
     * 将图片缩放到指定宽度,高度等比例缩放
     *
     * @param bitmap 需要缩放的图片
     * @param width  指定的宽度
     * @return 返回缩放后的图片, 图片为空时返回 null
     */
    public static Bitmap scaleToWidth(Bitmap bitmap, int width) {
        if (bitmap == null) {
            return null;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // This ratio is applied to both axes. For a 400x300 source and width 200 it is 0.5, which
        // gives a 200x150 result.
        float scaleWidth = (float) width / w;
        // h * scaleWidth / h comes back to scaleWidth, so the height scales by the same factor and
        // the aspect ratio is kept.
        float scaleHeight = h * scaleWidth / h;

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter flag smooths the pixels while they are resampled by the matrix.
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
    }


    /**
     * 将base64转换成bitmap图片
     *
     * @param base64Str
     * @return
     */
    public static Bitmap decodeBase64(String base64Str) {
        if (TextUtils.isEmpty(base64Str)) {
            return null;
        }
        byte[] bytes = null;
        Bitmap bitMap = null;
        try {
            // Malformed base64 throws IllegalArgumentException, which the catch below absorbs, so
            // the result is null. Bytes that are not an image also give null, from
            // decodeByteArray.
            bytes = Base64.decode(base64Str, Base64.DEFAULT);
            bitMap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitMap;
    }

    /**
     * 从资源中加载图片
     *
     * @param context
     * @param resId
     * @return
     */
    public static Bitmap decodeResource(Context context, int resId) {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }

    /**
     * 从文件中读取图片(大图片回抛出out of memory掉)
     *
     * @param filePath
     * @return
     */
    public static Bitmap decodeFile(String filePath) {
        return decodeFileWithOptions(filePath, null);
    }

    /**
     * 使用BitmapFactory Options 按比例进行加载图片
     *
     * @param filePath
     * @return
     */
    @SuppressLint("NewApi")
    public static Bitmap decodeSampled(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight, so the full image is never held in
        // memory just to learn its size.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // The target bounds are 1080 wide and 1920 tall. The sample size picked from them shrinks
        // both axes in the second decode.
        options.inSampleSize = calculateInSampleSize(options, 1080, 1920);
        options.inJustDecodeBounds = false;
        // A file that cannot be decoded returns null, and the size logging is skipped.
        Bitmap mBitmap = BitmapFactory.decodeFile(filePath, options);
        if (mBitmap == null) {
            return null;
        }

        float sizeRow = mBitmap.getRowBytes() / 1024.0f;
        float sizeCount = mBitmap.getByteCount() / 1024;
        Logger.logWithTag("sizeRow:" + sizeRow, "sizeCount:" + sizeCount);
        return mBitmap;
    }

    /**
     * 从文件中读取图片(大图片回抛出out of memory掉)
     *
     * @param filePath
     * @param options
     * @return
     */
    public static Bitmap decodeFileWithOptions(String filePath, BitmapFactory.Options options) {
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            File imageFile = new File(filePath);
            // The stream is opened here and always closed in finally. Any error from close is
            // ignored.
            fis = new FileInputStream(imageFile);
            bitmap = BitmapFactory.decodeStream(fis, null, options);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
            // Running out of memory on a large image is caught like a missing file, so callers get
            // null in both cases.
            e.printStackTrace();
        } finally {
            try {
                if (fis != null) {
                    fis.close();
                }
            } catch (Exception e) {
            }

        }

        return bitmap;
    }


    /**
     * 获取伸缩比例
     *
     * @param options
     * @param reqWidth
     * @param reqHeight
     * @return
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Results for a 3000x4000 (width x height) image: 4000/1920 rounds to 2 and 3000/1080
        // rounds to 3, the larger ratio 3 is odd, so 4 is returned. For 1500x1000 both ratios
        // round to 1, which is bumped to 2. An image inside both bounds keeps 1.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            // Math.round rounds to the nearest whole ratio, not up, so a ratio of 2.4 becomes 2
            // and the sampled image can still exceed the bounds a little.
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final int halfWidth = Math.round((float) width / (float) reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfWidth : halfHeight;
            // An odd sample size is raised by one. So any image that exceeds a bound gets an even
            // value of at least 2.
            if (inSampleSize % 2 == 1) {
                inSampleSize += 1;
            }
        }
        return inSampleSize;
    }


    // 截取bitmap左侧指定百分比的宽度 percent是百分比
    public static Bitmap clipPercentWidth(Bitmap bitmap, float percent) {
        // The output has the source's full size in ARGB_8888, so everything outside the clip stays
        // transparent.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();

        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);

        // percent runs from 0 to 100. For a 200 px wide bitmap and percent 30 this gives 60, so
        // columns 0 to 60 are kept.
        float widthDelta = percent * bitmap.getWidth() / 100;

        float leftStart = 0;

        canvas.clipRect(leftStart, 0, widthDelta, bitmap.getHeight());

        canvas.drawBitmap(bitmap, 0, 0, paint);
        return output;
    }


    // 旋转bitmap
    public static Bitmap rotateBitmap(Bitmap bitmap, int rotate) {

        Matrix matrix = new Matrix();
        // Rotating about the center leaves the image partly outside the origin quadrant. The
        // translation below moves it back into the output.
        matrix.setRotate(rotate, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);

        float x = 0.0f;
        float y = 0.0f;

        // For 90 degrees, a w x h source rotated about the origin maps its corner (0,h) to (-h,0),
        // so x = h moves the result to start at the origin. For 270, the corner (w,0) maps to
        // (0,-w), so y = w does the same.
        if (rotate == 90) {
            x = bitmap.getHeight();
            y = 0;
        } else if (rotate == 270) {
            x = 0;
            y = bitmap.getWidth();
        } else {
            x = bitmap.getHeight();
            y = bitmap.getWidth();
        }
        float[] values = new float[9];
        matrix.getValues(values);

        // values[2] and values[5] hold the matrix's current translation. Subtracting them means
        // that after postTranslate the total translation is exactly (x, y).
        float tran_x = x - values[2];
        float tran_y = y - values[5];
        matrix.postTranslate(tran_x, tran_y);

        // The output swaps width and height, which matches the quarter turns at 90 and 270
        // degrees.
        Bitmap rotated = Bitmap.createBitmap(bitmap.getHeight(), bitmap.getWidth(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas canvas = new Canvas(rotated);
        canvas.drawBitmap(bitmap, matrix, paint);
        return rotated;


    }
}
