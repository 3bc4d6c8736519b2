/*
 * Forwards each successfully sent IM message to the registered host activities by calling
 * onInputAction with an action code and a payload. The message kind is read from the extra text:
 * voice, image, video and file markers each select a media branch, and anything else is treated as
 * text, with the extra itself as payload. Each non-null activity among detailActivity,
 * phoneActivity and videoActivity receives the message, in that order.
 */
package app.chat.fragment;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.tencent.msg_listener.QqImMsgSuccessListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import app.util.Logger;

// IM 消息发送成功回调
class MessageSendListener implements QqImMsgSuccessListener {
    final ConsultChatFragment fragment;

    MessageSendListener(ConsultChatFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public void sendMsgSuccess(MessageInfo messageInfo) {
        if (messageInfo != null) {
            Log.e("MessageInfo= ", "" + new Gson().toJson(messageInfo));
            // 获取内容
            String extra = (String) messageInfo.getExtra();
            if (TextUtils.equals("[语音]", extra)) {
                if (fragment.detailActivity != null) {
                    // Voice sends code 3 with ".m4a" in the data path replaced by ".mp3", e.g.
                    // /x/a.m4a becomes /x/a.mp3; a path without ".m4a" passes unchanged.
                    String replace = messageInfo.getDataPath().replace(".m4a", ".mp3");
                    Log.e("replace :", replace);
                    fragment.detailActivity.onInputAction(3, replace);
                }
                if (fragment.phoneActivity != null) {
                    String replace = messageInfo.getDataPath().replace(".m4a", ".mp3");
                    Log.e("replace :", replace);
                    fragment.phoneActivity.onInputAction(3, replace);
                }
                if (fragment.videoActivity != null) {
                    String replace = messageInfo.getDataPath().replace(".m4a", ".mp3");
                    Log.e("replace :", replace);
                    fragment.videoActivity.onInputAction(3, replace);
                }
            }
            else if (TextUtils.equals("[图片]", extra)) {
                if (fragment.detailActivity != null) {
                    // Images send code 2 with the data path unchanged.
                    fragment.detailActivity.onInputAction(2, messageInfo.getDataPath());
                }
                if (fragment.phoneActivity != null) {
                    fragment.phoneActivity.onInputAction(2, messageInfo.getDataPath());
                }
                if (fragment.videoActivity != null) {
                    fragment.videoActivity.onInputAction(2, messageInfo.getDataPath());
                }
            } else if (TextUtils.equals("[视频]", extra)) {
                    // Video uses the path of the data URI rather than getDataPath, and nothing is
                    // sent when the URI is null. The detail activity receives code 4; the phone
                    // and video activities receive 7.
                    Uri uri = messageInfo.getDataUri();
                    if (uri != null) {
                        String path = uri.getPath();
                        if (fragment.detailActivity != null) {
                            fragment.detailActivity.onInputAction(4, path);
                        }
                        if (fragment.phoneActivity != null) {
                            fragment.phoneActivity.onInputAction(7, path);
                        }
                        if (fragment.videoActivity != null) {
                            fragment.videoActivity.onInputAction(7, path);
                        }
                    }

            }
            else if (TextUtils.equals("[文件]", extra)) {
                String dataPath = messageInfo.getDataPath();
                Logger.log("dataPath "+ new Gson().toJson(dataPath));
                // Only files whose path contains ".pdf" are forwarded: code 5 to the detail
                // activity and 8 to the other two. Other files and empty paths are dropped.
                if (!TextUtils.isEmpty(dataPath) && dataPath.contains(".pdf")) {
                    if (fragment.detailActivity != null) {
                        fragment.detailActivity.onInputAction(5, dataPath);
                    }
                    if (fragment.phoneActivity != null) {
                        Logger.log("ssf "+ dataPath);
                        fragment.phoneActivity.onInputAction(8, dataPath);
                    }
                    if (fragment.videoActivity != null) {
                        fragment.videoActivity.onInputAction(8, dataPath);
                    }
                }
            }
            else {
                // Any other extra, including null, is forwarded as text with code 1.
                if (fragment.detailActivity != null) {
                    fragment.detailActivity.onInputAction(1, extra);
                }
                if (fragment.phoneActivity != null) {
                    fragment.phoneActivity.onInputAction(1, extra);
                }
                if (fragment.videoActivity != null) {
                    fragment.videoActivity.onInputAction(1, extra);
                }
            }
        } else {
            Log.e("MessageInfo= ", "null");
        }
    }
}
