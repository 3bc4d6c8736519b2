/*
 * A Glide target that turns each loaded bitmap into a chat bubble before showing it.
 * onResourceReady scales the bitmap to 200 px wide with BubbleTransform and sets the result on the
 * ImageView it holds.
 */
package app.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

//自定义图片加载类
final class RoundedBitmapTarget extends SimpleTarget<Bitmap> {

    /**
     * Used as the BubbleTransform direction: 0 draws the arrow on the left, 1 on the right.
     */
    final int radius;
    final  ImageView imageView;
    RoundedBitmapTarget(int radius, ImageView imageView) {
        super();
        this.radius = radius;
        this.imageView = imageView;
    }

    @Override
    //自定义图片处理转换操作
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
         BubbleTransform bubbleTransform = new  BubbleTransform(radius);
         // Shaping happens on every delivery, using the fixed 200 px width.
         bitmap = bubbleTransform.transformScaled(bitmap,200);
          imageView.setImageBitmap(bitmap);
    }
}
