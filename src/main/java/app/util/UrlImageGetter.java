/*
 * Html.ImageGetter that returns an empty placeholder ImageDrawable for each image and asks Glide
 * to load the bitmap asynchronously. ImageTarget later fills the placeholder using scaleBitmap and
 * refreshes the TextView so the image shows.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/**
 * 图片自适应网页
 * 如果是从网页上加载图片，在该类中重置图片大小以适应屏幕宽度
 */
public class UrlImageGetter
        implements Html.ImageGetter
{

    public UrlImageGetter(Context context, TextView textView)
    {
        drawable = null;
        this.textView = textView;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source)
    {
        // Returned with no bitmap and empty bounds, so it takes no space until ImageTarget.onResourceReady sets
        // the scaled bitmap and its bounds.
        drawable = new ImageDrawable();
        // A new UrlImageGetter holds this placeholder, so each load updates its own drawable even
        // after the next image overwrites this.drawable.
        UrlImageGetter owner = new UrlImageGetter(context, textView);
        owner.drawable = drawable;
        RequestBuilder<Bitmap> requestBuilder = Glide.with(context).asBitmap();
        requestBuilder.load(source);
        requestBuilder.into(new ImageTarget(owner));
        return drawable;
    }

    final Bitmap scaleBitmap(Bitmap bitmap)
    {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();
        Logger.logWithTag("width", "width:" + bitmapWidth);
        Logger.logWithTag("widthP", ":" + screenWidth);
        Logger.logWithTag("height", "height:" + bitmapHeight);
        int newWidth;
        int newHeight;
        // Only images wider than the screen are shrunk to its width, keeping the aspect ratio, and
        // none are enlarged; with a 1080-pixel screen, 2160x1000 becomes 1080x500 while 500x300
        // stays 500x300.
        if(screenWidth <= bitmapWidth)
        {
            newWidth = screenWidth;
            newHeight = (int)((float)screenWidth / (float)bitmapWidth * (float)bitmapHeight);
        } else
        {
            newWidth = bitmapWidth;
            newHeight = bitmapHeight;
        }
        Logger.logWithTag("newWidth 22 ", ":" + newWidth);
        Logger.logWithTag("newHeight 22 ", ":" + newHeight);
        Matrix matrix = new Matrix();
        float scaleX = (float)newWidth / (float)bitmapWidth;
        float scaleY = (float)newHeight / (float)bitmapHeight;
        matrix.postScale(scaleX, scaleY);
        // Scaling is applied through the matrix with filtering on, and the returned bitmap's real
        // size is read back from the result.
        Bitmap scaled = Bitmap.createBitmap(bitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
        newWidth = scaled.getWidth();
        newHeight = scaled.getHeight();
        Logger.logWithTag("newWidth", "" + newWidth);
        Logger.logWithTag("newHeight", "" + newHeight);
        return scaled;
    }

    ImageDrawable drawable;
    private Context context;
    TextView textView;

    public class ImageDrawable extends BitmapDrawable
    {

        @Override
        public void draw(Canvas canvas)
        {
            // The base BitmapDrawable draws its own empty content, then the loaded bitmap is drawn
            // at the top-left corner; the space it gets in the text comes from the bounds that
            // ImageTarget sets.
            super.draw(canvas);
            if(bitmap != null)
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, getPaint());
        }

        public Bitmap bitmap;

        public ImageDrawable()
        {
        }
    }

}
