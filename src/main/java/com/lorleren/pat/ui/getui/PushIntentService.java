/*
 * Handles push SDK callbacks. A new client id is stored and posted to the application only when a
 * user is logged in. A pass-through payload is parsed into PushVo and checked against the
 * logged-in user; it then either triggers the logout flow or becomes a notification whose target
 * and EventBus events come from PushVo.getRefreshClass. NotifyManager keeps one notification id
 * per consult or follow-up key. The remaining callbacks do nothing.
 */
package com.lorleren.pat.ui.getui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.lorleren.pat.ui.activity.MainActivity;
import com.lorleren.pat.ui.activity.MainApplication;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;

import app.consult2.NotifyBean;
import app.consult2.NotifyManager;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.log.JsonUtils;

import device.vibrate.NotificationHelper;
import device.vibrate.VibrationHelper;

import org.greenrobot.eventbus.EventBus;

public class PushIntentService extends GTIntentService {

    /**
     * Builds the notification for a non-logout push. It only logs and returns when vo is null or
     * its type has no route.
     */
    private void showPushNotification(Context context, PushVo vo) {
        if (vo == null) {
            Logger.logWithTag("推送数据", "null");
            return;
        }
        PushRoute cls = vo.getRefreshClass();
        if (cls == null) {
            Logger.logWithTag("推送数据", "推送类型未定义");
            return;
        }
        // Tapping the notification launches the route's target with these extras, including push
        // set to "true".
        Intent intent = new Intent(context, cls.targetClass);
        intent.putExtra("push", "true");
        intent.putExtra("consultId", vo.consultId);
        intent.putExtra("followId", vo.followId);
        //点击通知栏 通知到具体页面
        intent.putExtra("consultType", vo.consultType);

        // The key is the consult id, falling back to the follow-up id when the consult id is null
        // or empty. getRefreshClass ran above, so some route builders have already overwritten
        // consultId with a fixed key.
        String keyrem = vo.consultId;
        if (TextUtils.isEmpty(keyrem)) {
            keyrem = vo.followId;
        }

        NotifyBean notifyBean = NotifyManager.findByKey(keyrem);
        if (notifyBean == null) {
            // A new key gets getMaxNotifyId() plus one, e.g. 7 becomes 8. The bean is saved so
            // later pushes with the same key find 8 again and reuse that notification id.
            int newNotifyId = NotifyManager.getMaxNotifyId() + 1;
            notifyBean = new NotifyBean();
            notifyBean.notifyKey = keyrem;
            notifyBean.notifyType = newNotifyId;
            NotifyManager.save(notifyBean);
        }

        NotificationHelper manageNotify = NotificationHelper.getInstance(context);

        //详情跳转
        manageNotify.showNotification(vo.alertTitle, vo.alertBody, "示例在线诊所", intent, notifyBean.notifyType);
        //震动
        manageNotify.vibrate(notifyBean.notifyType);
        for (int i = 0; i < cls.events.size(); i++) {
            //数据更新
            EventBus.getDefault().post(cls.events.get(i));
        }
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage gtNotificationMessage) {
    }

    @Override
    public void onReceiveClientId(Context context, String id) {
        Logger.logWithTag("PushService", "推送id获取成功:"+id);
        MainApplication applicationContext =(MainApplication)context.getApplicationContext();
        // The client id is neither stored nor posted while no user is logged in.
        if(!applicationContext.isLoggedIn()){
            Logger.logWithTag("PushService", "未登录不上传-----------");
            return;
        }
        AppApplication.pendingMessage=id;
        applicationContext.postMessage(id);
    }

    /**
     * 接收，处理推送信息监听 透传 点对点
     */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage gtTransmitMessage) {
        Logger.logWithTag("PushService", "推送透传数据 标准医院患者端");
        if (gtTransmitMessage == null) {
            return;
        }
        byte[] payload = gtTransmitMessage.getPayload();
        //没有数据
        if (payload == null || payload.length == 0) {
            return;
        }
        // The payload bytes are decoded with the platform default charset.
        String payloadData = new String(payload);
        Logger.logWithTag("PushService：标准医院患者端", "推送透传数据" + "/n" + payloadData);
        PushVo pushVo = JsonUtils.fromJson(payloadData, PushVo.class);
        if (pushVo == null) {
            return;
        }
        UserPat userPat = ((AppApplication) context.getApplicationContext()).getPat();
        if (userPat == null) {
            Logger.logWithTag("PushService：标准医院患者端", "推送透传数据(未登录)");
            return;
        }
        // Pushes addressed to another user id are dropped; a null pushVo.userId also fails this
        // check.
        if (!userPat.id.equals(pushVo.userId)) {
            Logger.logWithTag("PushService：标准医院患者端", "推送透传数据(非本用户的推送)");
            return;
        }
        //登出推送只在MainActivity弹出框
        if (pushVo.isLoginOut()) {
            // Logout pushes bypass the notification path. MainActivity is brought to the top with
            // the arguments "2" and the alert body, and all vibration is cancelled.
            IntentUtil.startActivityClearTop(MainActivity.class, new String[]{"2", pushVo.alertBody});
            VibrationHelper.getInstance().cancelAll();
            return;
        }

        //弹出推送
        showPushNotification(context, pushVo);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage gtCmdMessage) {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }
}
