/*
 * Shares one webpage message to a chat or to the timeline through the WeChat Open SDK, held in a
 * lazily created singleton. init must run first to create the IWXAPI that send uses, and
 * setWebpage must run before a share, or the share returns false. The built message stays stored,
 * so later shares resend it.
 */
package app.share.wechat;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class WeChatShare {
    private Context context;
    private static WeChatShare instance;
    private WXMediaMessage message;

    // 发送到聊天界面 —— WXSceneSession
    // 发送到朋友圈 —— WXSceneTimeline
    private IWXAPI api;
    private String type;

    public static WeChatShare getInstance() {
        return instance == null ? instance = new WeChatShare() : instance;
    }

    public boolean shareToSession() {
        int scene;
        scene = SendMessageToWX.Req.WXSceneSession;
        return send(scene);
    }

    /**
     * 分享到朋友圈
     */
    public boolean shareToTimeline() {
        int scene;
        scene = SendMessageToWX.Req.WXSceneTimeline;
        return send(scene);
    }

    /**
     * Scales only when both sides differ from 60: 100x80 becomes 60x60 and the original is
     * recycled, while 120x60 is returned as is; a bitmap passed to setWebpage must not be used
     * after it is scaled.
     */
    private Bitmap scaleThumb(Bitmap bitmap) {
        if (bitmap.getWidth() != 60 && bitmap.getHeight() != 60) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
            bitmap.recycle();
            return thumbBmp;
        }
        return bitmap;
    }

    public void init(Context context, String appID, boolean checkSignature) {
        if (context == null)
            return;
        // A repeat call with the same context returns here, so a different appID or checkSignature is
        // ignored.
        if(this.context == context)
            return;
        this.context = context;
        api = WXAPIFactory.createWXAPI(this.context, appID, checkSignature);
    }

    public WeChatShare setWebpage(String title, String summary, String url, Bitmap bitmap) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        message = new WXMediaMessage();
        message.mediaObject = webpage;
        message.title = title;
        message.description = summary;
        if (bitmap != null) {
            byte[] bytes = bitmapToBytes(bitmap);
            message.thumbData = bytes;
        }
        type = "web";
        // Returns the shared instance so a share call can be chained.
        return instance;
    }

    private boolean send(int scene) {
        if (message == null)
            return false;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction(type);
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
        return true;
    }


    private String buildTransaction(final String type) {
        // Type web and a clock reading of 1234 give web1234; a null type gives just the time.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private byte[] bitmapToBytes(Bitmap bitmap) {
        bitmap = scaleThumb(bitmap);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG ignores the quality value 100, so the thumbnail is stored losslessly.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

}
