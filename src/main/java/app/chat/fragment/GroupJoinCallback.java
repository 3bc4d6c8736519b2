/*
 * Receives the result of joining the consultation group. Success is only logged; failure is logged
 * with its code and description and, for most codes, shown as a toast.
 */
package app.chat.fragment;

import com.tencent.imsdk.v2.V2TIMCallback;

import app.util.Logger;
import app.util.ToastUtil;

class GroupJoinCallback implements V2TIMCallback {
    public GroupJoinCallback(ConsultChatFragment consultChatFragment) {
        this.consultChatFragment = consultChatFragment;
    }
    final ConsultChatFragment consultChatFragment;

    @Override
    public void onSuccess() {
        Logger.log("onError 加入群聊成功");
    }

    @Override
    public void onError(int code, String desc) {
        Logger.log("onError 加入群聊失败");
        Logger.log("onError 加入群聊失败" + code + "  " + desc);
        // 错误码 10013 不提示
        if (code != 10013) {
            String message = "启动聊天失败 error：";
            message = message + code + ";" + desc;

            ToastUtil.showToast(message);
        }
    }

}
