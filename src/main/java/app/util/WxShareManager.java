/*
 * Builds WeChat link shares. shareLink and shareImageText differ only in the scene they pass to
 * share, which picks a thumbnail and hands it to send. The thumbnail comes synchronously from the
 * drawable resource when iconUrl is empty, or asynchronously through Glide otherwise. send
 * registers with channel 1's app id, wraps the URL in a web-page message with title, description
 * and a square thumbnail, and posts it to WeChat. The static getters map a pay channel number to
 * its app and merchant ids, and nothing is kept between shares.
 */
package app.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat ids per pay channel, and link shares to a WeChat chat (shareLink) or to Moments
 * (shareImageText) with the icon at iconUrl, or the defaultIcon drawable, as thumbnail.
 */
public class WxShareManager {
    private static final WxShareManager instance = new WxShareManager();
    /**
     * Thumbnail edge in pixels: both the size Glide is asked for and the exact size send scales
     * to.
     */
    private static final int THUMB_SIZE = 120;

    public static WxShareManager getInstance() {
        return instance;
    }

    /**
     * Channel 1's id; send uses this, so every share goes out under channel 1.
     */
    public static String getAppId() {
        return getAppId(1);
    }

    /** The WeChat app id registered for a pay channel (set at build time; placeholders here). */
    public static String getAppId(int channel) {
        // Channel 1 gets the bare id; any other number gets channel 1's text with "_" and the
        // number appended, e.g. 2 gives that text ending in "_2".
        return channel == 1 ? "YOUR_WX_APP_ID" : "YOUR_WX_APP_ID_" + channel;
    }

    /** The merchant id of a pay channel, used when the order names none. */
    public static String getMerchantId(int channel) {
        return channel == 1 ? "YOUR_WECHAT_MCH_ID" : "YOUR_WECHAT_MCH_ID_" + channel;
    }

    public void shareLink(Activity activity, String title, String desc, String url, String iconUrl, int defaultIcon) {
        share(activity, title, desc, url, iconUrl, defaultIcon, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImageText(Activity activity, String title, String desc, String url, String iconUrl, int defaultIcon) {
        share(activity, title, desc, url, iconUrl, defaultIcon, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void share(final Activity activity, final String title, final String desc, final String url,
                       String iconUrl, final int defaultIcon, final int scene) {
        // TextUtils.isEmpty covers both null and "", so either one skips the download and sends at
        // once, decoding the resource on the calling thread.
        if (TextUtils.isEmpty(iconUrl)) {
            send(activity, title, desc, url, BitmapFactory.decodeResource(activity.getResources(), defaultIcon), scene);
            return;
        }
        // Glide.with(activity) ties the load to the activity's lifecycle, so send runs later on
        // the main thread, after this method has returned.
        Glide.with(activity).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                send(activity, title, desc, url, resource, scene);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed download still shares, falling back to the same default icon that an
                // empty iconUrl uses.
                send(activity, title, desc, url, BitmapFactory.decodeResource(activity.getResources(), defaultIcon), scene);
            }

            // Reached when Glide clears the request, e.g. when the activity is destroyed first; no
            // share is sent then.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private void send(Activity activity, String title, String desc, String url, Bitmap thumb, int scene) {
        // A fresh API handle is made for each share and registered with the app id before sendReq.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, getAppId(), true);
        api.registerApp(getAppId());
        WXMediaMessage message = new WXMediaMessage(new WXWebpageObject(url));
        message.title = title;
        message.description = desc;
        // decodeResource returns null when the resource can't be decoded as a bitmap; the message
        // then goes without a thumbnail.
        if (thumb != null) {
            // Rescales to exactly 120 by 120 whatever size arrived, e.g. a 512 by 512 icon becomes
            // 120 by 120.
            message.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Tags the request with "webpage" followed by the millisecond clock, so each share carries
        // its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
