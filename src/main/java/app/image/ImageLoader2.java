/*
 * Static entry points that load a url into an ImageView through Glide, each picking a different
 * mix of placeholder, rounding, crop or bubble transforms, disk caching and bitmap format. Most of
 * them first call isContextValid so that no load starts for a finishing or destroyed Activity, and
 * many set the placeholder resource directly when the url is empty. loadAvatar and
 * loadWithPlaceholder share loadWithSuffix, which can append an avatar suffix to remote urls.
 * loadBubble delivers into RoundedBitmapTarget, which shapes the bitmap with BubbleTransform.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.res.DimenRes;
import app.util.AppHelper;

public class ImageLoader2 {

    /**
     * 使用自定义变换显示图片
     * @param ctx           上下文
     * @param url           图片地址
     * @param imageView     显示图片控件
     */
    public static void load(Context ctx, String url, ImageView imageView) {
        // A finishing or destroyed Activity makes the call a silent no-op, and the view is left
        // unchanged.
        if (!isContextValid(ctx)) {
            return;
        }
        Glide.with(ctx).load(url).transform(new CropTransformation(ctx)).into(imageView);
    }

    /**
     * 直接显示图片,加载过程、失败态都不能显示预置图
     * @param ctx
     * @param url
     * @param imageView
     */
    public static void loadDirect(Context ctx, String url, ImageView imageView) {
        // Skips the context check, so the caller must make sure the Activity is still alive.
        Glide.with(ctx).load(url).into(imageView);
    }

    public static void loadPlaceholderIfEmpty(Context ctx, String url, int placeImgResId, ImageView imageView) {
        // The url is checked before the context here, so the placeholder is shown even when the
        // Activity is finishing.
        if ( TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeImgResId);
            return;
        }
        if (!isContextValid(ctx))  return;
        Glide.with(ctx).load(url).placeholder(placeImgResId).transform(new CropTransformation(ctx)).into(imageView);
    }


    /**
     * 圆角显示图片，支持预置图
     * @param ctx           上下文
     * @param url           图片地址
     * @param placeImgResId 占位图资源id
     * @param imageView     显示图片控件
     */
    public static void loadRounded(Context ctx, String url, int placeImgResId, ImageView imageView) {
        // Uses a fixed rounding radius of 5, passed to RoundedTransformation.
        loadRoundedCorners(ctx,url,placeImgResId,5,imageView);

    }

    /**
     * 圆角显示图片,支持预置图显示,按原始尺寸以 RGB_565 格式加载位图
     * @param ctx           上下文
     * @param url           图片地址
     * @param placeImgResId 占位图资源id
     * @param imageView     显示图片控件
     */
    public static void loadCenterCrop(Context ctx, String url, int placeImgResId, ImageView imageView) {
        if (!isContextValid(ctx)) {
            return;
        }
        if ( TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeImgResId);
            return;
        }
        //圆角半径
        int padding  = AppHelper.getDimensionPx(DimenRes.padding_10);
        // The corner radius comes from the padding_10 dimension, in pixels for the current screen.
        RoundedCorners roundedCornersTransform = new RoundedCorners(padding);
        // Integer.MIN_VALUE is Glide's marker for the original size, so no downscaling happens.
        // RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha. ALL caches both the source
        // and the transformed result on disk.
        RequestOptions options = new RequestOptions()
                .transform(roundedCornersTransform)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .format(DecodeFormat.PREFER_RGB_565)
                .placeholder(placeImgResId);

        RequestBuilder<Bitmap> builder = Glide.with(ctx).asBitmap();
        builder.load(url);
        builder.apply(options).into(imageView);
    }


    /**
     * 圆角显示图片,支持预置图显示
     * @param ctx           上下文
     * @param url           图片地址
     * @param placeImgResId 占位图资源id
     * @param imageView     显示图片控件
     */
    public static void loadWithTransform(Context ctx, String url, int placeImgResId, ImageView imageView) {
        // Same rounding and placeholder as loadCenterCrop, but with Glide's default caching,
        // target size and pixel format.
        if (!isContextValid(ctx)) {
            return;
        }
        if ( TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeImgResId);
            return;
        }
        //圆角半径
        int padding  = AppHelper.getDimensionPx(DimenRes.padding_10);
        RoundedCorners roundedCornersTransform = new RoundedCorners(padding);
        RequestOptions options = new RequestOptions()
                .transform(roundedCornersTransform)
                .placeholder(placeImgResId);

        RequestBuilder<Bitmap> builder = Glide.with(ctx).asBitmap();
        builder.load(url);
        builder.apply(options).into(imageView);
    }


    /** An avatar: the placeholder for an empty url, else the url with the avatar suffix. */
    public static void loadAvatar(Context ctx, String url, int placeImgResId, ImageView imageView) {
        loadWithSuffix(ctx, url, placeImgResId, imageView, true);
    }

    public static void loadWithPlaceholder(Context ctx, String url, int placeImgResId, ImageView imageView) {
        loadWithSuffix(ctx, url, placeImgResId, imageView,false);
    }

    public static void loadRoundedCorners(Context ctx,String url, int placeImgResId, int roundingRadius, ImageView imageView) {
        if (!isContextValid(ctx)) return;
        Glide.with(ctx).load(url).placeholder(placeImgResId).transform(new RoundedTransformation(ctx, roundingRadius)).into(imageView);
    }

    public static void loadWithSuffix(Context ctx, String url, int placeImgResId, ImageView imageView,boolean isAvatar) {
        if (!isContextValid(ctx)) {
            return;
        }
        if ( TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeImgResId);
            return;
        }

        // Only avatar loads are changed, and addAvatarSuffix leaves non-http urls as they are.
        url = isAvatar?addAvatarSuffix(url):url;

         // dontAnimate stops the fade from the placeholder, so the image replaces it at once.
         Glide.with(ctx).load(url).placeholder(placeImgResId).dontAnimate().into(imageView);
    }

    public static void loadImage(Context ctx, String url, int placeImgResId, ImageView imageView) {
        if (!isContextValid(ctx)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeImgResId);
            return;
        }
        // Same as loadWithSuffix without the avatar suffix, but keeps Glide's default transition
        // animation.
        Glide.with(ctx).load(url).placeholder(placeImgResId).into(imageView);
    }


    public static void loadBubble(Context ctx,String url,int placeImgResId,final ImageView imageView,int direction){
        // The placeholder is set right away, before Glide starts. This method does not check the
        // context.
        imageView.setImageResource(placeImgResId);
        RequestBuilder<Bitmap> builder = Glide.with(ctx).asBitmap();
        builder.load(url);
        builder.placeholder(placeImgResId)
                .into(new RoundedBitmapTarget(direction, imageView));
    }
    // 增加头像后缀。
    private static String addAvatarSuffix(String url){
        // Any url starting with "http", which also covers https, gets "!avatar" appended. Local
        // paths and other schemes pass through unchanged.
        return  !TextUtils.isEmpty(url) && url.startsWith("http")?url+"!avatar":url;
    }

    /**
     * Non-Activity contexts, such as the application context, always pass.
     */
    private static boolean isContextValid(Context ctx) {
        if(ctx instanceof Activity){
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) {
                return false;
            }
            // isDestroyed exists only from API 17. Below that, only isFinishing is checked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return false;
                }
            }
        }
        return true;
    }


}
