/*
 * Handles callbacks from the Tencent XG push SDK, with the real work done when a notification is
 * shown. The notification's custom content is parsed as JSON into a PushVo and tagged with the
 * notification id. It is kept only if a patient is logged in whose id matches the push's userId. A
 * logout push then reopens MainActivity with clear-top and vibrates the device. Any other push
 * goes to dispatchPush, which looks up its PushRoute, fills an Intent with the push extras and
 * posts the route's events on the default EventBus. Text messages and registration results are
 * only logged, and the remaining callbacks do nothing.
 */
package com.lorleren.pat.ui.receive;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lorleren.pat.ui.activity.MainActivity;
import com.lorleren.pat.ui.getui.PushVo;
import com.lorleren.pat.ui.getui.PushRoute;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import app.util.IntentUtil;
import app.util.Logger;
import app.util.log.JsonUtils;
import device.vibrate.VibrationHelper;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;

import org.greenrobot.eventbus.EventBus;

/**
 * 用于接收透传消息和通知消息等各种事件。
 */
public class QqMessageReceiver extends XGPushBaseReceiver {

    /**
     * 按推送类型构建跳转 Intent，并发送对应的刷新事件
     */
    private void dispatchPush(Context context, PushVo vo) {
        // Both guards log and return, so a missing payload or a push type with no route posts no
        // events.
        if (vo == null) {
            Logger.logWithTag("推送数据", "null");
            return;
        }
        PushRoute route = vo.getRefreshClass();
        if (route == null) {
            Logger.logWithTag("推送数据", "推送类型未定义");
            return;
        }
        // The Intent targets the route's class and carries the consult and follow ids, plus a
        // "push" extra set to the string "true" rather than a boolean.
        Intent intent = new Intent(context, route.targetClass);
        intent.putExtra("push", "true");
        intent.putExtra("consultId", vo.consultId);  //会诊号
        intent.putExtra("followId", vo.followId);  //随访号
        intent.putExtra("consultType", vo.consultType);
        if (TextUtils.isEmpty(vo.consultId)) {
            String followId = vo.followId;
        }
        // Events are posted in list order, one post per entry; an empty list posts nothing.
        for (int i = 0; i < route.events.size(); i++) {
            EventBus.getDefault().post(route.events.get(i));
        }
    }

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        // Pass-through messages are only logged here; concatenating with "" makes a null title,
        // content or custom content print as "null".
        Logger.logWithTag("onTextMessage ", "onTextMessage");
        String title = message.getTitle();
        Logger.logWithTag("onTextMessage ", title + "");
        String content = message.getContent();
        Logger.logWithTag("content ", content + "");

        String customContent = message.getCustomContent();
        Logger.logWithTag("customContent ", customContent + "");
    }

    /**
     * Clicks on a notification are not handled in this receiver.
     */
    @Override
    public void onNotificationClickedResult(Context context,
                                            XGPushClickedResult message) {
    }


    @Override
    public void onNotificationShowedResult(Context context,
                                           XGPushShowedResult notifiShowedRlt) {
        Logger.logWithTag("onNotificationShowed ", "onNotificationShowedResult");
        int notifactionId = notifiShowedRlt.getNotifactionId();   //打出的通知的id
        String title = notifiShowedRlt.getTitle();
        Logger.logWithTag("onTextMessage ", title + "");
        String content = notifiShowedRlt.getContent();
        Logger.logWithTag("content ", content + "");

        String customContent = notifiShowedRlt.getCustomContent();
        Logger.logWithTag("customContent ", customContent + "");

        Logger.logWithTag("PushService：标准医院患者端", "推送透传数据/n" + customContent);
        // If the custom content cannot be parsed into a PushVo, the push is dropped before any
        // login check.
        PushVo vo = (PushVo) JsonUtils.fromJson(customContent, PushVo.class);
        if (vo == null) {
            return;
        }
        // The id the SDK reports for this notification overwrites whatever notifactionId the
        // parsed payload held.
        vo.notifactionId = notifactionId;

        //登录确认
        UserPat userPat = ((AppApplication) context.getApplicationContext()).getPat();
        // Pushes that arrive while no patient is logged in are ignored.
        if (userPat == null) {
            Logger.logWithTag("PushService：标准医院患者端", "推送透传数据(未登录)");
            return;
        }

        // equals is called on the logged-in patient's id, so a push whose userId is null or
        // belongs to another user is dropped.
        if (!userPat.id.equals(vo.userId)) {
            Logger.logWithTag("PushService：标准医院患者端", "推送透传数据(非本用户的推送)");
            return;
        }


        // A logout push skips dispatchPush: IntentUtil starts MainActivity clear-top with the
        // arguments "2" and the alert body, and then the device vibrates.
        if (vo.isLoginOut()) {
            IntentUtil.startActivityClearTop(MainActivity.class, new String[]{String.valueOf(2), vo.alertBody});
            VibrationHelper.getInstance().vibrate();
        } else {
            dispatchPush(context, vo);
        }
    }

    @Override
    public void onUnregisterResult(Context context, int i) {

    }

    /**
     * 信鸽服务消息注册默认回调
     *
     * @param errorCode 错误码，0表示成功
     * @param message   注册信息，成功为设备token
     */
    @Override
    public void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message) {
        // Registration reports with no context or no result object are ignored without logging.
        if (context == null || message == null) {
            return;
        }
        String text = "";
        // An errorCode of 0 means success, and the logged text then includes the device token; any
        // other code logs the result object together with the code.
        if (errorCode == 0) {
            text = "注册成功，token：" + message.getToken();
            Logger.logWithTag("DLogTag", "text");
        } else {
            text = message + "注册失败，错误码：" + errorCode;
        }
        Logger.logWithTag("DLogTag", text);

    }

    /**
     * 设置标签结果回调
     */
    @Override
    public void onSetTagResult(Context context, int i, String s) {

    }

    /**
     * 删除标签结果回调
     */
    @Override
    public void onDeleteTagResult(Context context, int i, String s) {

    }



    /**
     * These account, attribute and tag callbacks are overridden with empty bodies, so their
     * results are discarded.
     */
    @Override
    public void onSetAccountResult(Context context, int i, String s) {
    }

    @Override
    public void onDeleteAccountResult(Context context, int i, String s) {
    }

    @Override
    public void onSetAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onDeleteAttributeResult(Context context, int i, String s) {

    }

    @Override
    public void onQueryTagsResult(Context context, int i, String s, String s1) {

    }
}
