/*
 * Push payload parsed from JSON, with unknown properties ignored, that also decides what each push
 * does. getRefreshClass dispatches on type, and for consult pushes also on consultType, to a
 * private builder. That builder returns a PushRoute with the activity to open and the EventBus
 * events to post; an unrecognized type gives null. Some builders have side effects: they bump
 * unread counters, update the last-message cache, or overwrite consultId, which PushIntentService
 * reads afterwards as the notification key. Logout pushes are detected by isLoginOut and return in
 * PushIntentService before getRefreshClass is called.
 */
package com.lorleren.pat.ui.getui;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.lorleren.pat.ui.activity.MainActivity;

import java.io.Serializable;

import hos.ui.event.BaseEvent;

import brirolin.ui.activity.BriroLinDetailsActivity;
import brirolin.ui.activity.BriroLinDetailsPhoneActivity;
import brirolin.ui.activity.BriroLinDetailsVideoActivity;

import mhos.ui.activity.HospitaliPatQueryActivity;
import mhos.ui.activity.queue.HosQueuesActivity;

import mmine.ui.activity.plus.MMInePlusDetailActivity;

import mine.event.StatusEvent;

import modulebase.ui.event.PushConsultEvent;

import dranodor.ui.activity.chat.ChatActivity;
import dranodor.ui.activity.helper.MDocMsgChatActivity;
import dranodor.ui.activity.nurse.PatMessageDetailsActivity;

import mvideo.ui.activity.video.T3RoomPortraitActivity;

import app.chatlast.ChatLastCache;
import app.doc.consult2.ConsultMePage;
import app.event4.ChatEvent;
import app.msg.MsgNewManager;

import feature.ui.event.BackEvent;
import consult.event.FollowEvent;
import consult.event.MessageEvent2;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PushVo implements Serializable {

    //弹出框消息
    public String alertBody;
    //弹出框标题
    public String alertTitle;
    //用户id
    public String userId;
    //userType 用户类型
    public String userType;
    //id
    public String id;
    //推送类型，例如：FOLLOW_MESSAGE 随访消息、CONSULT_CANCEL 咨询取消、CONSULT_VIDEO 视频咨询、
    //QUEUE_NUM_REMIND 排队推送、CUSTOMER_REPLY 公卫消息、PLATFORM_PUSH 平台推送消息
    public String type;
    //咨询或者随访
    public String consultId;
    /**
     * Compared against "VIDEO" and "TELEPHONE" to choose between video, phone and plain consult
     * routes. Any other value, including null, takes the plain route.
     */
    public String consultType;
    /**
     * Follow-up id, used as the notification key when consultId is empty and matched against
     * ChatActivity.currentFollowId for follow-up messages.
     */
    public String followId;

    /**
     * routePlatformPush copies this into consultId so the notification gets a key.
     */
    public String messageId; //平台推送的消息跳转ID

    /**
     * Passed on to the first PushConsultEvent of the video, phone and plain consult reply routes.
     */
    public int notifactionId;

    /**
     * Checks type in a fixed order and returns the first matching route; a null type matches
     * nothing and yields null. Each call builds a fresh PushRoute and repeats the builder's side
     * effects, such as unread counters.
     */
    public PushRoute getRefreshClass() {
        // Example: CONSULT_REPLY with consultType TELEPHONE goes to routePhoneConsultReply, with
        // VIDEO to routeVideoReply, and with null or any other value to routeConsultReply.
        if ("CONSULT_REPLY".equals(type)) {
            if ("VIDEO".equals(consultType)) {
                return routeVideoReply();
            } else if ("TELEPHONE".equals(consultType)) {
                return routePhoneConsultReply();
            } else {
                return routeConsultReply();
            }
        }
        // Completion, cancel and auto-cancel only separate VIDEO from everything else, so
        // telephone consults use the plain consult routes here.
        if ("CONSULT_COMPLETE".equals(type)) {
            if ("VIDEO".equals(consultType)) {
                return routeVideoComplete();
            } else {
                return routeConsultComplete();
            }
        }
        if ("CONSULT_CANCEL".equals(type)) {
            if ("VIDEO".equals(consultType)) {
                return routeVideoCancel();
            } else {
                return routeConsultCancel();
            }
        }
        if ("CONSULT_AUTO_CANCEL".equals(type)) {
            if ("VIDEO".equals(consultType)) {
                return routeVideoAutoCancel();
            } else {
                return routeConsultAutoCancel();
            }
        }
        if ("FOLLOW_MESSAGE".equals(type)) {
            return routeFollowMessage();
        }
        if ("QUEUE_NUM_REMIND".equals(type)) {
            return routeQueueRemind();
        }
        // A2 and A3 are handled identically by routeMinePlus.
        if ("A2".equals(type) || "A3".equals(type)) {
            return routeMinePlus();
        }
        if ("CONSULT_VIDEO".equals(type)) {
            return routeConsultVideo();
        }
        if ("CUSTOMER_REPLY".equals(type)) {
            return routeCustomerReply();
        }
        if ("PLATFORM_PUSH".equals(type)) {
            return routePlatformPush();
        }
        // Null makes PushIntentService log and skip the notification.
        return null;
    }

    //用户登出
    public boolean isLoginOut() {
        return "USER_LOGOUT".equals(this.type);
    }

    //视频咨询 回复
    private PushRoute routeVideoReply() {
        // Opens the video consult detail page and posts three events for the same consult. The
        // video detail page gets type 14 with the alert text and notification id; ConsultMePage
        // and MainActivity each get type 1.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsVideoActivity.class;


        PushConsultEvent pushConsultEvent = new PushConsultEvent();
        pushConsultEvent.type = 14;
        pushConsultEvent.consultId = this.consultId;
        pushConsultEvent.consultType = consultType;
        pushConsultEvent.notifactionId = notifactionId;
        pushConsultEvent.cls = BriroLinDetailsVideoActivity.class;
        pushConsultEvent.msg = alertBody;
        pushR.events.add(pushConsultEvent);


        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 1;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);

        PushConsultEvent pushConsultEvent3 = new PushConsultEvent();
        pushConsultEvent3.type = 1;
        pushConsultEvent3.consultId = this.consultId;
        pushConsultEvent3.consultType = consultType;
        pushConsultEvent3.cls = MainActivity.class;
        pushR.events.add(pushConsultEvent3);
        return pushR;
    }


    private PushRoute routeConsultVideo() {
        // Opens the video consult detail page and sends a ChatEvent addressed to
        // T3RoomPortraitActivity, carrying the consult id as its text; no PushConsultEvent is
        // posted.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsVideoActivity.class;
        //页面可能没关闭
        ChatEvent pushConsultEvent3 = new ChatEvent();
        pushConsultEvent3.setClsName(T3RoomPortraitActivity.class);
        pushConsultEvent3.text = this.consultId;
        pushR.events.add(pushConsultEvent3);
        return pushR;
    }

    private PushRoute routeMinePlus() {
        //刷新消息
        MsgNewManager.addPlusUnread(1);
        PushRoute pushR = new PushRoute();
        pushR.targetClass = MMInePlusDetailActivity.class;
        // Falls back to id when consultId is empty, so both the notification key and the event
        // message have a value. For example, consultId null and id "42" sends message "42".
        if (TextUtils.isEmpty(this.consultId)) {
            this.consultId = this.id;
        }
        StatusEvent pushConsultEvent2 = new StatusEvent();
        // The StatusEvent names two receiving activities, MMInePlusDetailActivity and
        // MMinePlusActivity, and carries code 2.
        pushConsultEvent2.setClsName("MMInePlusDetailActivity", "MMinePlusActivity");
        //额外数据传递
        pushConsultEvent2.code = 2;
        //表示id
        pushConsultEvent2.message = this.consultId;
        //用于详情页的更新
        pushR.events.add(pushConsultEvent2);
        return pushR;
    }

    @Override
    public String toString() {
        // Omits messageId and notifactionId, so logs of this object do not show them.
        return "PushVo{" +
                "alertTitle='" + alertTitle + '\'' +
                ", alertBody='" + alertBody + '\'' +
                ", userId='" + userId + '\'' +
                ", userType='" + userType + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", consultId='" + consultId + '\'' +
                ", consultType='" + consultType + '\'' +
                ", followId='" + followId + '\'' +
                '}';
    }

    //视频咨询 完成咨询
    private PushRoute routeVideoComplete() {
        // Posts type 13 to the video detail page and type 2 to ConsultMePage; unlike replies,
        // MainActivity gets no event.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsVideoActivity.class;
        PushConsultEvent pushConsultEvent1 = new PushConsultEvent();
        pushConsultEvent1.type = 13;
        pushConsultEvent1.consultId = this.consultId;
        pushConsultEvent1.consultType = consultType;
        pushConsultEvent1.cls = BriroLinDetailsVideoActivity.class;
        pushR.events.add(pushConsultEvent1);
        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 2;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);
        return pushR;
    }

    //视频咨询  取消
    private PushRoute routeVideoCancel() {
        // Posts type 12 to the video detail page and type 9 to ConsultMePage, the same code the
        // plain cancel route sends there.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsVideoActivity.class;
        PushConsultEvent pushConsultEvent1 = new PushConsultEvent();
        pushConsultEvent1.type = 12;
        pushConsultEvent1.consultId = this.consultId;
        pushConsultEvent1.consultType = consultType;
        pushConsultEvent1.cls = BriroLinDetailsVideoActivity.class;
        pushR.events.add(pushConsultEvent1);
        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 9;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);
        return pushR;
    }


    private PushRoute routeFollowMessage() {
        // If followId matches ChatActivity.currentFollowId, only a FollowEvent is posted.
        // Otherwise no event is posted; instead the follow unread count rises by one and the
        // cached last message for followId becomes the alert body. The notification opens
        // ChatActivity in both cases.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = ChatActivity.class;
        if (this.followId.equals(ChatActivity.currentFollowId)) {
            FollowEvent pushConsultEvent = new FollowEvent();
            pushConsultEvent.type = 1;
            //跟上随访id
            pushConsultEvent.docId = followId;
            pushConsultEvent.cls = ChatActivity.class;
            pushR.events.add(pushConsultEvent);
            return pushR;
        } else {
            MsgNewManager.addFollowUnread(1);
            ChatLastCache.updateLastMessage(followId, alertBody);
        }

        return pushR;
    }


    //取消  咨询
    private PushRoute routeConsultCancel() {
        // The plain detail page and ConsultMePage both get type 9 for the same consult.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsActivity.class;
        PushConsultEvent pushConsultEvent = new PushConsultEvent();
        pushConsultEvent.type = 9;
        pushConsultEvent.consultId = this.consultId;
        pushConsultEvent.consultType = consultType;
        pushConsultEvent.cls = BriroLinDetailsActivity.class;
        pushR.events.add(pushConsultEvent);

        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 9;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);
        return pushR;
    }


    //自动取消  咨询
    private PushRoute routeConsultAutoCancel() {
        // Both receivers get type 10, which routeVideoAutoCancel also sends to ConsultMePage, so
        // that page gets the same code for video and plain auto-cancels.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsActivity.class;
        PushConsultEvent pushConsultEvent = new PushConsultEvent();
        pushConsultEvent.type = 10;
        pushConsultEvent.consultId = this.consultId;
        pushConsultEvent.consultType = consultType;
        pushConsultEvent.cls = BriroLinDetailsActivity.class;
        pushR.events.add(pushConsultEvent);
        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 10;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);
        return pushR;
    }

    //视频咨询 自动取消
    private PushRoute routeVideoAutoCancel() {
        // The video detail page gets type 11 while ConsultMePage gets 10, as it does for plain
        // consults.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsVideoActivity.class;
        PushConsultEvent pushConsultEvent = new PushConsultEvent();
        pushConsultEvent.type = 11;
        pushConsultEvent.consultId = this.consultId;
        pushConsultEvent.consultType = consultType;
        pushConsultEvent.cls = BriroLinDetailsVideoActivity.class;
        pushR.events.add(pushConsultEvent);

        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 10;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);
        return pushR;
    }

    //咨询回复
    private PushRoute routeConsultReply() {
        // Same three receivers as the video reply route, with the plain detail page as target, but
        // every event carries type 1 and none carries the alert text.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsActivity.class;
        //当前是咨询详情页的，直接刷新页面
        PushConsultEvent pushConsultEvent = new PushConsultEvent();
        pushConsultEvent.type = 1;
        pushConsultEvent.consultId = this.consultId;
        pushConsultEvent.consultType = consultType;
        pushConsultEvent.notifactionId = notifactionId;
        pushConsultEvent.cls = BriroLinDetailsActivity.class;
        pushR.events.add(pushConsultEvent);

        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 1;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);


        PushConsultEvent pushConsultEvent3 = new PushConsultEvent();
        pushConsultEvent3.type = 1;
        pushConsultEvent3.consultId = this.consultId;
        pushConsultEvent3.consultType = consultType;
        pushConsultEvent3.cls = MainActivity.class;
        pushR.events.add(pushConsultEvent3);


        return pushR;
    }

    //咨询完成
    private PushRoute routeConsultComplete() {
        // The plain detail page and ConsultMePage both get type 2.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsActivity.class;
        PushConsultEvent pushConsultEvent = new PushConsultEvent();
        pushConsultEvent.type = 2;
        pushConsultEvent.consultId = this.consultId;
        pushConsultEvent.consultType = consultType;
        pushConsultEvent.cls = BriroLinDetailsActivity.class;
        pushR.events.add(pushConsultEvent);
        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 2;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);
        return pushR;
    }

    //电话咨询，接受回复
    private PushRoute routePhoneConsultReply() {
        // Mirrors routeVideoReply with BriroLinDetailsPhoneActivity as target and first receiver:
        // type 14 with the alert text and notification id, then type 1 for ConsultMePage and
        // MainActivity.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = BriroLinDetailsPhoneActivity.class;
        PushConsultEvent pushConsultEvent = new PushConsultEvent();
        pushConsultEvent.type = 14;
        pushConsultEvent.consultId = this.consultId;
        pushConsultEvent.consultType = consultType;
        pushConsultEvent.notifactionId = notifactionId;
        pushConsultEvent.cls = BriroLinDetailsPhoneActivity.class;
        pushConsultEvent.msg = alertBody;
        pushR.events.add(pushConsultEvent);
        PushConsultEvent pushConsultEvent2 = new PushConsultEvent();
        pushConsultEvent2.type = 1;
        pushConsultEvent2.consultId = this.consultId;
        pushConsultEvent2.consultType = consultType;
        pushConsultEvent2.cls = ConsultMePage.class;
        pushR.events.add(pushConsultEvent2);
        PushConsultEvent pushConsultEvent3 = new PushConsultEvent();
        pushConsultEvent3.type = 1;
        pushConsultEvent3.consultId = this.consultId;
        pushConsultEvent3.consultType = consultType;
        pushConsultEvent3.cls = MainActivity.class;
        pushR.events.add(pushConsultEvent3);
        return pushR;
    }

    //公卫消息推送
    private PushRoute routeCustomerReply() {
        //不可以为空
        consultId = MDocMsgChatActivity.class.getName();
        // consultId now holds the chat activity's class name, so every customer reply push shares
        // one notification key and one notification id. A single BackEvent with action 1 goes to
        // MDocMsgChatActivity.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = MDocMsgChatActivity.class;
        BackEvent pushConsultEvent = new BackEvent();
        pushConsultEvent.action = 1;
        pushConsultEvent.cls = MDocMsgChatActivity.class;
        pushR.events.add(pushConsultEvent);
        return pushR;
    }

    //平台推送消息
    private PushRoute routePlatformPush() {
        //不可以为空
        consultId = messageId;
        // With consultId taken from messageId, each platform message gets its own notification
        // key. A null messageId leaves consultId null, so the key falls back to followId. The
        // MessageEvent2 carries type 6666 and targets PatMessageDetailsActivity.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = PatMessageDetailsActivity.class;
        MessageEvent2 pushConsultEvent = new MessageEvent2();
        pushConsultEvent.type = 6666;
        pushConsultEvent.cls = PatMessageDetailsActivity.class;
        pushR.events.add(pushConsultEvent);
        return pushR;
    }

    //排队消息推送
    private PushRoute routeQueueRemind() {
        // Opens HospitaliPatQueryActivity but addresses its BaseEvent, type 1, to
        // HosQueuesActivity.
        PushRoute pushR = new PushRoute();
        pushR.targetClass = HospitaliPatQueryActivity.class;
        //不可以为空
        consultId ="QUEUE_NUM_REMIND";
        // The fixed consultId makes all queue reminders share one notification key and id.
        BaseEvent pushConsultEvent = new BaseEvent();
        pushConsultEvent.cls = HosQueuesActivity.class;
        pushConsultEvent.type = 1;
        pushR.events.add(pushConsultEvent);
        return pushR;
    }
}
