package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.b.s_2;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import app.res.DimenRes;
import app.util.AppHelper;
import e.h.a.c_2;
import e.h.a.f.h_2;
import e.h.a.k_2;

public class ImageLoader2 {

    /**
     * 使用自定义变换显示图片
     * @param ctx           上下文
     * @param url           图片地址
     * @param imageView     显示图片控件
     */
    public static void load(Context ctx, String url, ImageView imageView) {
        // This skips loading into a finishing or destroyed activity.
        if (!isContextValid(ctx)) {
            return;
        }
        c_2.b(ctx).a(url).a(new CropTransformation(ctx)).a(imageView);
    }

    /**
     * 直接显示图片,加载过程、失败态都不能显示预置图
     * @param ctx
     * @param url
     * @param imageView
     */
    public static void loadDirect(Context ctx, String url, ImageView imageView) {
        // There is no context check and no placeholder. The request goes straight to the loader.
        c_2.b(ctx).a(url).a(imageView);
    }

    public static void loadPlaceholderIfEmpty(Context ctx, String url, int placeImgResId, ImageView imageView) {
        // An empty url shows the placeholder even when the context is no longer valid, because
        // this check comes first.
        if ( TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeImgResId);
            return;
        }
        if (!isContextValid(ctx))  return;
        c_2.b(ctx).a(url).b(placeImgResId).a(new CropTransformation(ctx)).a(imageView);
    }


    /**
     * 圆角显示图片，支持预置图
     * @param ctx           上下文
     * @param url           图片地址
     * @param placeImgResId 占位图资源id
     * @param imageView     显示图片控件
     */
    public static void loadRounded(Context ctx, String url, int placeImgResId, ImageView imageView) {
        // This uses a fixed rounding radius of 5.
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
        // Here the context check comes first, so for a finishing activity even the placeholder is
        // not set.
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
        h_2 options = new h_2()
                .b(roundedCornersTransform)
                .a(s_2.a)
                .a(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .a(DecodeFormat.PREFER_RGB_565)
                .b(placeImgResId);

        k_2<Bitmap> builder = c_2.b(ctx).b();
        builder.a(url);
        builder.a(options).a(imageView);
    }


    /**
     * 圆角显示图片,支持预置图显示
     * @param ctx           上下文
     * @param url           图片地址
     * @param placeImgResId 占位图资源id
     * @param imageView     显示图片控件
     */
    public static void loadWithTransform(Context ctx, String url, int placeImgResId, ImageView imageView) {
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
        h_2 options = new h_2()
                .b(roundedCornersTransform)
                .b(placeImgResId);

        k_2<Bitmap> builder = c_2.b(ctx).b();
        builder.a(url);
        builder.a(options).a(imageView);
    }


    public static void loadWithPlaceholder(Context ctx, String url, int placeImgResId, ImageView imageView) {
        loadWithSuffix(ctx, url, placeImgResId, imageView,false);
    }

    public static void loadRoundedCorners(Context ctx,String url, int placeImgResId, int roundingRadius, ImageView imageView) {
        if (!isContextValid(ctx)) return;
        c_2.b(ctx).a(url).b(placeImgResId).a(new RoundedTransformation(ctx, roundingRadius)).a(imageView);
    }

    public static void loadWithSuffix(Context ctx, String url, int placeImgResId, ImageView imageView,boolean isAvatar) {
        if (!isContextValid(ctx)) {
            return;
        }
        if ( TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeImgResId);
            return;
        }

        // The suffix is only added for avatars, and only for URLs starting with "http".
        url = isAvatar?addAvatarSuffix(url):url;

         c_2.b(ctx).a(url).b(placeImgResId).b().a(imageView);
    }

    public static void loadPlaceholder(Context ctx, String url, int placeImgResId, ImageView imageView) {
        if (!isContextValid(ctx)) {
            return;
        }
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(placeImgResId);
            return;
        }
        c_2.b(ctx).a(url).b(placeImgResId).a(imageView);
    }


    /**
     * There is no context check. The placeholder is shown at once and later replaced by
     * RoundedBitmapTarget.
     */
    public static void loadBubble(Context ctx,String url,int placeImgResId,final ImageView imageView,int direction){
        imageView.setImageResource(placeImgResId);
        k_2 builder = c_2.b(ctx).b();
        builder.a(url);
        builder.b(placeImgResId)
                .a(new RoundedBitmapTarget(direction, imageView));
    }
    // 增加头像后缀。
    private static String addAvatarSuffix(String url){
        // "https" also starts with "http". The suffix goes at the very end, after any query
        // string.
        return  !TextUtils.isEmpty(url) && url.startsWith("http")?url+"!avatar":url;
    }

    /**
     * Non-Activity contexts always count as valid. isDestroyed only exists from API 17, hence the
     * version guard.
     */
    private static boolean isContextValid(Context ctx) {
        if(ctx instanceof Activity){
            Activity activity = (Activity) ctx;
            if (activity.isFinishing()) {
                return false;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {
                    return false;
                }
            }
        }
        return true;
    }


}
