/*
 * Shows one video consultation to the patient: a header with the case details and attachments, a
 * paged reply list, a bottom panel chosen by consultation status and, once a video is scheduled,
 * an embedded chat fragment. onNewIntent picks the consultation id; onConsultLoaded binds the full
 * detail and onConsultInfoReady applies polled updates, and both end in applyConsultStatus, which
 * shows the panel that matches the current status. Push events, video-finish events and user
 * actions edit consultInfo.consultStatus in place and rerun that same method. A Handler ticks the
 * unpaid countdown once a second, and changes are announced to the consultation list through
 * ConsultEvent posts on EventBus.
 */
package brirolin.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.list.library.view.refresh.head.RefreshCustomList;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

import app.config.ChatConfig;
import app.consult2.NotifyManager;
import app.image.ImageLoader2;
import app.util.AppHelper;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import frame.lib.base.util.date.DateDiffUtil;
import lib.common.base.util.date.DateUtil;

import app.res6.DrawableRes;
import com.lorleren.pat.R;
import app.chat.adapter.ConsultChatAdapter;
import app.chat.adapter.ConsultImageAdapter;
import app.chat.fragment.ConsultChatFragment;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

import brirolin.net.res.ConsultInfo;
import brirolin.net.res.ConsultInfoDTO;
import brirolin.net.res.ConsultMessage;
import brirolin.net.res.ConsultReplyRes;
import brirolin.ui.view.VideoChatKeyboardLayout;

import modulebase.net.res.PneumoniaRes;
import modulebase.net.res.VideoData;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.ConsultEvent;
import modulebase.ui.event.PushConsultEvent;
import modulebase.ui.event.VideoFinishRefresh;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//视频咨询详情界面
public class BriroLinDetailsVideoActivity extends ConsultChatActivity {

    /**
     * Drives the unpaid-order countdown on the main thread by posting message 100 to itself every
     * 1000 ms; the running flag stops repeated startCountdown calls from applyConsultStatus from
     * starting a second chain of ticks.
     */
    class PayCountdownHandler extends Handler {

        private boolean running;

        /**
         * Ignores the call while a chain is already scheduled; otherwise the first tick fires one
         * second later.
         */
        public void startCountdown() {
            if (running) {
                return;
            }
            running = true;
            sendEmptyMessageDelayed(100, 1000);
        }

        /**
         * Removing message 100 drops the pending tick, so no further decrement or redraw happens;
         * onDestroy and applyConsultStatus both call this.
         */
        public void stopCountdown() {
            if (!running) {
                return;
            }
            running = false;
            removeMessages(100);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // Each tick takes one second off payWaitSeconds; while time is left the label is
            // redrawn and the next tick scheduled, e.g. 3 → 2 keeps going, while 1 → 0 falls
            // through to the cancel path.
            consultInfo.payWaitSeconds--;
            if (consultInfo.payWaitSeconds > 0) {
                refreshPayCountdown();
                sendEmptyMessageDelayed(100, 1000);
                return;
            }
            //倒计时结束,关闭
            refreshStatus();
            ToastUtil.showToast("咨询已取消");

            // Tells the consultation list page, with type 5, that this order has ended, carrying
            // the id and the read and praise counts.
            ConsultEvent event = new ConsultEvent();
            event.setClsName("MDocQueryConsultMePager");
            event.type = 5;
            event.readCount = consultInfo.getReadCount();
            event.praiseCount = consultInfo.getPraiseCount();
            event.consultId = consultId;
            EventBus.getDefault().post(event);
        }
    }

    private RefreshCustomList listView;
    private ConsultChatAdapter replyAdapter;
    private ConsultImageAdapter imageAdapter;
    /**
     * Header inflated from item_head_consult_details with the case details; onReplyListLoaded adds
     * it to and removes it from the list, so it is not fixed in place.
     */
    private View headView;

    private RelativeLayout questionRl;
    private TextView questionTv;

    private TextView videoPatTv, lookTv;
    private LinearLayout option1Ll;
    private TextView againTv, evaluateTv;
    private RelativeLayout option2Rl;
    private TextView payTimeTv, cancelTv, payTv;
    private TextView consultTagTv;
    /**
     * Bottom input panel used for status 1, 2, 4 and 6; it starts unavailable, and
     * updateReplyRemain toggles whether replies are allowed.
     */
    private VideoChatKeyboardLayout keyboardLayout4;
    private RecyclerView imagesRv;
    private TextView consultAgainTv;
    private LinearLayout option4Ll;
    private LinearLayout option5Ll;

    private ImageView videoPicIv;
    private View playVideoView;
    private TextView illnessNameTv, consultMsgTv, videoDateTv;
    private ImageView patAvatarIv;
    private TextView patNameTv, replyTv;

    private TextView rewardTv;//打赏

    //倒计时
    private PayCountdownHandler countdownHandler = new PayCountdownHandler();

    /**
     * Created only in status 3 by showChatFragment; onActionChanged uses it to post the
     * end-of-consultation text.
     */
    private ConsultChatFragment chatFragment;

    /**
     * Full response from the detail request, set only in onConsultLoaded and null before it; its
     * consultDocType decides nurse or doctor targets for the again and reward buttons.
     */
    public ConsultInfoDTO consultDetail;
    /**
     * Last DTO bound by bindConsultDetails; this is what showChatFragment hands to the chat
     * fragment.
     */
    private ConsultInfoDTO consultDto2;

    private String consultId;
    /**
     * Current consultation state; each poll and each detail load replace it whole, and push events
     * and user actions edit its consultStatus string in place before refreshStatus redraws.
     */
    private ConsultInfo consultInfo;
    private DocRes docRes;
    /**
     * Set from the first attachment whose URL contains .mp4; openVideoLoading passes it to the
     * loading screen.
     */
    private VideoData videoData;

    //列表是否添加了头布局
    private boolean headerShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are found and listeners wired before initHeaderView and initRefreshList, because
        // those helpers touch lookTv, keyboardLayout4 and listView; onNewIntent then runs on the
        // launch intent, so a first start and a later re-delivery share one id-resolving path.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_brirolin_details_video, true);
        showBackButton();
        setDarkBarStyle();

        videoPatTv = (TextView) findViewById(R.id.video_pat_tv);
        lookTv = (TextView) findViewById(R.id.video_look_tv);
        option1Ll = (LinearLayout) findViewById(R.id.option_1_ll);
        againTv = (TextView) findViewById(R.id.option_again_tv);
        evaluateTv = (TextView) findViewById(R.id.option_evaluate_tv);
        option2Rl = (RelativeLayout) findViewById(R.id.option_2_rl);
        payTimeTv = (TextView) findViewById(R.id.option_pay_time_tv);
        cancelTv = (TextView) findViewById(R.id.option_cancel_tv);
        payTv = (TextView) findViewById(R.id.option_pay_tv);
        consultAgainTv = (TextView) findViewById(R.id.option_consult_again_tv);
        option4Ll = (LinearLayout) findViewById(R.id.option_4_ll);
        option5Ll = (LinearLayout) findViewById(R.id.option_5_ll);

        questionRl = (RelativeLayout) findViewById(R.id.rl_question);
        questionRl.setOnClickListener(this);
        questionTv = (TextView) findViewById(R.id.tv_question);

        keyboardLayout4 = (VideoChatKeyboardLayout) findViewById(R.id.chat_key_board_layout);
        listView = (RefreshCustomList) findViewById(R.id.lv);

        consultTagTv = (TextView) findViewById(R.id.video_consult_tag_tv);
        rewardTv = (TextView) findViewById(R.id.tv_reward);
        rewardTv.setOnClickListener(this);

        lookTv.setOnClickListener(this);
        againTv.setOnClickListener(this);
        evaluateTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        payTv.setOnClickListener(this);
        consultAgainTv.setOnClickListener(this);

        initHeaderView();
        initRefreshList();
        hideOptionViews();
        initHelpers();

        onNewIntent(getIntent());

        // Subscribes to push and video-finish events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    //去看视频
    public void openVideoLoading() {
        // Looks the loading screen up by name through appInstance and passes videoData in the
        // bundle; the play view that triggers this is made visible only when bindConsultDetails
        // found a video.
        Class clazz = appInstance.getActivityClass("LoadingVideoActivity");
        IntentUtil.startActivityWithBundle(clazz, videoData, "", "111");
    }


    private void initRefreshList() {
        // The keyboard starts unavailable; apart from this line, only updateReplyRemain changes
        // that, enabling it once a positive remaining count is known.
        keyboardLayout4.setViewInit(this);
        keyboardLayout4.setUnavailable(true);

        replyAdapter = new ConsultChatAdapter(appInstance);
        replyAdapter.setPatient(appInstance.getPat());
        replyAdapter.setCallback(new ChatCallback());
        listView.setAdapter(replyAdapter);
        listView.setOnLoadingListener(new RefreshCallback());

        //底部footer需要有一个加回复显示
        TextView footerView = new TextView(this);
        // A transparent 100-pixel footer leaves room under the last reply.
        footerView.setHeight(100);
        footerView.setBackgroundColor(Color.TRANSPARENT);
        listView.addFooterView(footerView);

        listView.setHeadType(2);

        listView.setOnScrollListener(new ScrollListener());
    }

    private void initHeaderView() {
        headView = LayoutInflater.from(this).inflate(R.layout.item_head_consult_details, null);

        videoPicIv = (ImageView) headView.findViewById(R.id.iv_video_pic);

        playVideoView = headView.findViewById(R.id.rl_play_video);
        playVideoView.setOnClickListener(this);

        headView.findViewById(R.id.iv_delete).setOnClickListener(this);

        illnessNameTv = (TextView) headView.findViewById(R.id.pat_ill_name_tv);
        consultMsgTv = (TextView) headView.findViewById(R.id.consult_msg_tv);
        videoDateTv = (TextView) headView.findViewById(R.id.video_date_tv);
        patAvatarIv = (ImageView) headView.findViewById(R.id.Pat_iv);
        patNameTv = (TextView) headView.findViewById(R.id.pat_name_account_tv);//患者名称
        replyTv = (TextView) headView.findViewById(R.id.reply_tv);

        imagesRv = (RecyclerView) headView.findViewById(R.id.lmages_rv);
        // Attached images are laid out three per row.
        imagesRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ConsultImageAdapter(this);
        imagesRv.setAdapter(imageAdapter);
        imageAdapter.setClickEnabled(true);

        // The jump-to-top button starts hidden; textViewAt and onReplyListLoaded show it later.
        lookTv.setVisibility(View.GONE);
    }

    /**
     * Every status panel starts hidden; applyConsultStatus then turns on the one, if any, that
     * matches.
     */
    private void hideOptionViews() {
        //隐藏所有布局
        consultTagTv.setVisibility(View.GONE);
        option1Ll.setVisibility(View.GONE);
        option2Rl.setVisibility(View.GONE);
        keyboardLayout4.setVisibility(View.GONE);
        option4Ll.setVisibility(View.GONE);
        option5Ll.setVisibility(View.GONE);
        consultAgainTv.setVisibility(View.GONE);

        // The keyboard listener is reattached on each call, replacing the previous one, because
        // each full redraw comes through here.
        keyboardLayout4.setOnVideoKeyboardListener(new VideoKeyboardListener());
    }

    /**
     * 刷新支付倒计时
     */
    private void refreshPayCountdown() {
        // Formats the remaining time as a zero-padded mm:ss inside the prompt; e.g. 125 seconds
        // gives minute 2 and second 5, shown as 02:05, and 3600 gives 60:00, since minutes are not
        // split into hours.
        int overTime = consultInfo.getOverTime();
        int minute = overTime / 60;
        int second = overTime % 60;
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("请在");

        String minuteStr = "" + minute;
        if (minute < 10) {
            minuteStr = "0" + minuteStr;
        }
        stringBuilder.append(minuteStr);

        String secondStr = "" + second;
        if (second < 10) {
            secondStr = "0" + secondStr;
        }
        stringBuilder.append(":" + secondStr);

        stringBuilder.append("内完成支付超时订单自动取消");
        payTimeTv.setText(stringBuilder.toString());
    }

    @Override
    protected void textViewAt(int i) {
        // While the header is off the list, the jump button stays visible whatever the argument;
        // with the header present, it hides only when the argument is 0.
        if (!headerShown) {
            lookTv.setVisibility(View.VISIBLE);
            return;
        }
        lookTv.setVisibility(i == 0 ? View.GONE : View.VISIBLE);
    }

    //处理咨询推送
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PushConsultEvent eventPush) {
        // The event is ignored unless it is tagged for this screen and concerns the consultation
        // currently open.
        if (!eventPush.toCompareTag(BriroLinDetailsVideoActivity.class)) {
            return;
        }
        if (!consultId.equals(eventPush.consultId)) {
            return;
        }

        {
            // Clears the system notification that carried this push, when the event has one.
            if (eventPush.notifactionId != 0) {
                XGPushManager.cancelNotifaction(this, eventPush.notifactionId);
            }
        }

        // Push types become local status strings before redrawing: 6 → "6", 7 → "2", 11 → "-1"
        // with payStatus "0", and 12 → "-1"; 13 always reloads, and 14 reloads only when its text
        // mentions 视频时间. Other types change nothing.
        switch (eventPush.type) {
            case 6:
            {
                consultInfo.consultStatus = "6";
                refreshStatus();
            }
            break;
            case 7:
            {
                consultInfo.consultStatus = "2";
                refreshStatus();
            }
            break;
            case 11:
            {
                consultInfo.consultStatus = "-1";
                consultInfo.payStatus = "0";
                refreshStatus();
            }
            break;
            case 12:
                applyPendingColors();
                consultInfo.consultStatus = "-1";
                refreshStatus();
                break;
            case 14:
                applyPendingColors();
                if (!TextUtils.isEmpty(eventPush.msg) && eventPush.msg.contains("视频时间")) {
                    requestRefresh();
                }
                break;

            case 13:
                requestRefresh();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // An open more-panel on the keyboard is closed first and consumes the back press.
        if (keyboardLayout4.hideMorePanel()) {
            return;
        }

        // When this screen is the only one in its task, back opens the main screen and finishes
        // this one, so it does not leave the app.
        if (isTaskRoot()) {
            Class clazz = appInstance.getActivityClass("MainActivity");
            IntentUtil.startActivity(clazz);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the countdown removes the pending tick, so it cannot fire against this activity
        // after it is destroyed.
        countdownHandler.stopCountdown();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // applyIntent runs before any extra is read. arg0 carries the id for non-push intents and
        // consultId for push intents; the two are told apart by a non-empty push extra.
        applyIntent(intent);
        String paramConsultId = getStringExtra("arg0");
        String paramConsultId2 = getStringExtra("consultId");
        boolean fromPush = !TextUtils.isEmpty(getStringExtra("push"));

        // The first intent seeds consultId from arg0; later intents leave the choice to the
        // branches below.
        if (TextUtils.isEmpty(consultId) && !TextUtils.isEmpty(paramConsultId)) {
            consultId = paramConsultId;
        }

        // A push for the consultation already on screen only calls NotifyManager.openNotify and
        // returns, so nothing is cleared or sent again.
        if (fromPush && paramConsultId2.equals(consultId)) {
            NotifyManager.openNotify(this, consultId);
            return;
        }

        // A push for another consultation clears data and blanks both bar texts before switching
        // to the pushed id.
        if (fromPush && !paramConsultId2.equals(consultId)) {
            clearData();
            setBarText(1, "");
            setBarText(2, "");
            consultId = paramConsultId2;
        }

        // The same reset happens for a non-push intent whose arg0 differs from the current id,
        // e.g. current "A" and arg0 "B" switches to "B".
        if (!fromPush && !TextUtils.isEmpty(consultId)
                && !consultId.equals(paramConsultId)) {
            clearData();
            setBarText(1, "");
            setBarText(2, "");
            consultId = paramConsultId;
        }

        // On every path that did not return early, the chosen id is stored on
        // appInstance.currentConsultId before sendText(consultId, false) is called.
        appInstance.currentConsultId = consultId;
        sendText(consultId, false);

    }

    @Override
    protected void onRightClick() {
        // The right bar button goes through dispatchClick(2); in status 3, with getVoidInTime()
        // below 15, its text is set to 结束咨询.
        dispatchClick(2);
    }

    @Override
    protected void onTitleClick() {
        // Does nothing until the detail has supplied a doctor; the doctor card is opened with
        // docRes.id.
        if (docRes == null) {
            return;
        }

        Class clazz = appInstance.getActivityClass("MDocCardActivity");
        IntentUtil.startActivity(clazz, docRes.id);
    }

    @Override
    protected void onOtherClick(int v) {

        if (v == R.id.rl_play_video) {
            openVideoLoading();
        } else if (v == R.id.video_look_tv) {
            // Jumps to the first row, where the header sits when it is attached.
            listView.setSelection(0);
        } else if (v == R.id.option_again_tv ||
                v == R.id.option_consult_again_tv) {
            // Nurse consultations open the nurse card; every other case, a not-yet-loaded detail
            // included, opens the doctor card, and both take docRes id and name.
            if (consultDetail != null){
                if (TextUtils.equals("NURSE", consultDetail.consultInfo.consultDocType)){
                    Class clazz = appInstance.getActivityClass("MNurseCardActivity");
                    IntentUtil.startActivity(clazz, docRes.id, docRes.docName);
                } else {
                    Class clazz = appInstance.getActivityClass("MDocCardActivity");
                    IntentUtil.startActivity(clazz, docRes.id, docRes.docName);
                }
            } else {
                Class clazz = appInstance.getActivityClass("MDocCardActivity");
                IntentUtil.startActivity(clazz, docRes.id, docRes.docName);
            }

        } else if (v == R.id.option_evaluate_tv) {
            // Evaluation takes the consultation id, the fixed value "1" and the consultation type,
            // the same arguments onActionChanged uses after a consultation ends.
            IntentUtil.startActivity(BriroLinEvaluate2Activity.class,
                    consultInfo.id, "1", consultInfo.consultType);
        } else if (v == R.id.option_cancel_tv) {
            dispatchClick(1);
        } else if (v == R.id.option_pay_tv) {//继续支付
            // Payment resumes with the fixed type "4", the id, the fee and getOverTime() as a
            // string, the same value refreshPayCountdown formats as mm:ss.
            Class clazz = appInstance.getActivityClass("PayConsultActivity");
            IntentUtil.startActivity(clazz, "4", consultInfo.id, consultInfo.payFee, "" + consultInfo.getOverTime());
        } else if (v == R.id.tv_reward) {//打赏
            // The reward target comes from the loaded detail's userDocVo, tagged NURSE or DOC by
            // consultDocType; without a loaded detail it falls back to docRes as DOC, and with
            // neither nothing happens.
            if (consultDetail != null) {
                if (TextUtils.equals("NURSE", consultDetail.consultInfo.consultDocType)){
                    IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"), consultInfo.id + "", consultDetail.userDocVo.id, "NURSE");
                } else {
                    IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"), consultInfo.id + "", consultDetail.userDocVo.id, "DOC");
                }
            } else if (docRes != null) {
                IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"), consultInfo.id + "", docRes.id, "DOC");
            }
        } else if (v == R.id.rl_question){
            // Opens the question screen with the questions from pneumoniaInfo; the row is only
            // visible when pneumoniaSwitch is "1".
            IntentUtil.startActivityWithBundle(appInstance.getActivityClass("DiseaseQuestionShowActivity"), consultInfo.pneumoniaInfo.getQuestions());
        }
    }

    @Override
    protected void onActionChanged(int type, ConsultInfo info) {
        // Type 5 sets the local status to "-3", which applyConsultStatus shows as the option5
        // panel.
        if (type == 5) {
            consultInfo.consultStatus = "-3";
        } else if (type == 6) {
            // Type 6 ends the consultation: replies drop to 0, the status becomes "4",
            // requestRefresh is called and the list page is told with event type 2.
            consultInfo.patReplyRemainNumber = 0;
            consultInfo.consultStatus = "4";
            requestRefresh();

            ConsultEvent consultEvent = new ConsultEvent();
            consultEvent.setClsName("MDocQueryConsultMePager");
            consultEvent.consultId = consultInfo.id;
            consultEvent.type = 2;
            EventBus.getDefault().post(consultEvent);

            // The end notice covers consultTime up to the current time; it is sent only when the
            // chat fragment exists, which needs status 3 to have been shown, and it is skipped
            // when consultTime is null.
            if (consultInfo != null && chatFragment != null) {
                Date consultTime = consultInfo.consultTime;
                if (consultTime != null) {
                    long time = consultTime.getTime();
                    MessageInfo messageInfo = MessageInfoUtil.buildTextMessage("该咨询已结束，咨询时间（"
                            + AppHelper.formatTimestamp("" + time, null) + "--" + AppHelper.getCurrentTime() + "）");
                    chatFragment.sendMessage(messageInfo);
                }
            }

            IntentUtil.startActivity(BriroLinEvaluate2Activity.class,
                    consultInfo.id, "1", consultInfo.consultType);
        }
        // Every action type, unknown ones included, ends in a full redraw.
        refreshStatus();
    }

    @Override
    public void onCallbackStrings(int event, int type, String... values) {
        // Only dialog callbacks of type 2 act; dialogType then picks the action: 1 sends reply
        // type 5, 2 sends reply type 6, and 3 calls the service number.
        if (type != 2) {
            return;
        }

        switch (dialogType) {
            case 1:
                sendReplyByType(5, consultId);
                break;
            case 2:
                sendReplyByType(6, consultId);
                break;
            case 3:
                callServiceNumber();
                break;

            default:
                break;
        }
    }

    /**
     * 根据咨询状态展示不同的界面
     */
    private void applyConsultStatus(boolean hiden) {
        //重新刷新状态
        if (hiden) {
            hideOptionViews();
        }

        countdownHandler.stopCountdown();

        // An unparseable status becomes -2, which no branch below matches, so only the hiding
        // above applies. An unpaid order (0) whose getOverTime() is 0 or less is treated as timed
        // out (-1).
        int consultStatus = NumberUtil.parseInt(consultInfo.consultStatus, -2);
        int payTime = consultInfo.getOverTime();
        if (consultStatus == 0 && payTime <= 0) {//支付超时
            consultStatus = -1;
        }

        // Status -3 shows option5 without returning; no later branch matches -3, so handling ends
        // there.
        if (consultStatus == -3) {
            option5Ll.setVisibility(View.VISIBLE);
        }

        // Status -1, cancelled or timed out, shows option4 and leaves the countdown stopped.
        if (consultStatus == -1) {
            option4Ll.setVisibility(View.VISIBLE);
            return;
        }

        // Unpaid: the countdown label is drawn now and the handler redraws it each second; the
        // stopCountdown above ensures that startCountdown here begins a fresh chain.
        if (consultStatus == 0) {//待支付
            option2Rl.setVisibility(View.VISIBLE);
            refreshPayCountdown();
            payTv.setText(consultInfo.getPayFee());
            countdownHandler.startCountdown();
            return;
        }
        // Paid but not yet scheduled: the keyboard shows waiting hints, and updateReplyRemain
        // decides whether typing is enabled.
        if (consultStatus == 1 || consultStatus == 2) {//已支付等待接诊
            keyboardLayout4.setVideoHint("请等待医生安排，24小时未处理自动退款");
            keyboardLayout4.setUnavailableHint("您暂时无法回复，请耐心等待医生处理");
            keyboardLayout4.setVideoTypeHint("测试视频");
            keyboardLayout4.setVisibility(View.VISIBLE);
            updateReplyRemain(consultInfo.patReplyRemainNumber);
            return;
        }
        if (consultStatus == 3) {//已安排视频
            // The colored span runs from index 8, right after the eight-character prefix 医生将视频安排在,
            // to 8 + timeDes.length() - 1, the last character of timeDes; e.g. a 16-character
            // timeDes colors indices 8 to 23.
            Date consultTime = consultInfo.consultTime;
            String timeDes = DateUtil.format(consultTime, DateUtil.DATE_FORMAT) +
                    makeDateName(consultTime) + DateUtil.format(consultTime, DateUtil.TIME_FORMAT);
            Spanned spanned;
            spanned = SpanUtil.getColorSpan("#EC6768",
                    "医生将视频安排在" + timeDes + "开始",
                    8, 8 + timeDes.length() - 1);
            keyboardLayout4.setVideoHint(spanned);

            String visdeoTypeDes = "测试视频";
            // When getVoidInTime() is below 15, the end button appears and the video label changes
            // to 进入视频; onInputAction applies the same bound before letting the patient enter.
            int overTime = consultInfo.getVoidInTime();
            if (overTime < 15) {
                setBarText(2, "结束咨询");
                visdeoTypeDes = "进入视频";
            }
            keyboardLayout4.setVideoTypeHint(visdeoTypeDes);
            // In this status the keyboard is hidden and the chat fragment takes its place.
            keyboardLayout4.setVisibility(View.GONE);
            updateReplyRemain(consultInfo.patReplyRemainNumber);

            // The fragment is built the first time and rebuilt only on a full redraw (hiden true),
            // so a poll that keeps status 3 does not replace it.
            if (chatFragment == null || hiden) {
                showChatFragment(consultDto2, R.id.rl_infos, ChatConfig.chatModeAlt);
            }
            return;
        }
        if (consultStatus == 4) {//视频结束，若还有次数还可以去聊天
            setBarText(2, "");
            Integer remainNumber = consultInfo.patReplyRemainNumber;
            updateReplyRemain(remainNumber);
            // With replies left, the keyboard stays open under a notice of when the video ended;
            // the span starts at index 4, after the four characters 视频已于, and ends at length - 3,
            // the last character before 结束. With none left, option1 (again and evaluate) shows.
            if (remainNumber != null && remainNumber > 0) {
                String videoEndTextStr = "视频已于" + DateUtil.format(consultInfo.completeTime, DateUtil.DATE_TIME_FORMAT) + "结束";
                Spanned spanned;
                spanned = SpanUtil.getColorSpan("#EC6768", videoEndTextStr, 4, videoEndTextStr.length() - 3);
                keyboardLayout4.hideVideoLayout();
                keyboardLayout4.setVideoHint(spanned);
                keyboardLayout4.setVisibility(View.VISIBLE);
                return;
            }
            option1Ll.setVisibility(View.VISIBLE);
            return;
        }
        if (consultStatus == 6) {//用户取消视频，若还有次数还可以去聊天
            Integer remainNumber = consultInfo.patReplyRemainNumber;
            updateReplyRemain(remainNumber);
            // Same reply-left handling as status 4, but with no replies left the consult-again
            // button shows instead of option1, and the bar text is not cleared.
            if (remainNumber != null && remainNumber > 0) {
                String videoEndTextStr = "视频已于" + DateUtil.format(consultInfo.completeTime, DateUtil.DATE_TIME_FORMAT) + "结束";
                Spanned spanned;
                spanned = SpanUtil.getColorSpan("#EC6768", videoEndTextStr, 4, videoEndTextStr.length() - 3);
                keyboardLayout4.hideVideoLayout();
                keyboardLayout4.setVideoHint(spanned);
                keyboardLayout4.setVisibility(View.VISIBLE);
                return;
            }
            consultAgainTv.setVisibility(View.VISIBLE);
            return;
        }
    }

    private String makeDateName(Date date) {
        String name = "";
        // Labels the date by its day count from now: 0 gives today, 1 tomorrow and 2 the day
        // after; any other value gives an empty label.
        int interval = DateDiffUtil.daysBetween(new Date(), date);
        if (interval == 2) {
            name = "(后天)";
        } else if (interval == 1) {
            name = "(明天)";
        } else if (interval == 0) {
            name = "(今天)";
        }
        return name;
    }

    private void scrollToBottom() {
        // Selects position count + 1, one past the reply count, to move the list to its end.
        int listSize = replyAdapter.getCount() + 1;
        listView.setSelection(listSize);
    }

    private void refreshStatus() {
        // Always a full redraw: panels are hidden first, and in status 3 the chat fragment is
        // rebuilt.
        applyConsultStatus(true);
    }

    private void bindConsultDetails(ConsultInfoDTO consultDetail) {
        // notifyTimeChanged must run while consultInfo still holds the old state, so that it can
        // compare the two consultTime values.
        consultDto2 = consultDetail;
        ConsultInfo newConsultInfo = consultDetail.consultInfo;
        notifyTimeChanged(newConsultInfo);
        this.consultInfo = newConsultInfo;
        // The DTO's betweenConsultTime and payWaitSeconds are copied onto consultInfo, because the
        // countdown decrements consultInfo.payWaitSeconds.
        consultInfo.betweenConsultTime = consultDetail.betweenConsultTime;
        consultInfo.payWaitSeconds = consultDetail.payWaitSeconds;

        //头布局，患者
        videoPatTv.setText("患者资料：" + consultInfo.getConsulterName(false)
                + "   " + consultInfo.getGender()
                + "   " + consultInfo.consulterAge + "岁");

        // An empty illness name or hope time shows 未填写.
        String illnessTextStr = this.consultInfo.illnessName;
        if (TextUtils.isEmpty(illnessTextStr)) {
            illnessTextStr = "未填写";
        }
        illnessNameTv.setText(illnessTextStr);
        consultMsgTv.setText(this.consultInfo.consultContent);
        String date = this.consultInfo.hopeTime;
        if (TextUtils.isEmpty(date)) {
            date = "未填写";
        }
        videoDateTv.setText(date);
        ArrayList<String> imageUrls = consultDetail.getImageUrls();
        imageAdapter.setPreviewEnabled(true);
        imageAdapter.setItems(imageUrls);

        //得到视频文件
        List<AttaRes> attaResArray = consultDetail.attaList;
        // Only the first attachment whose URL contains .mp4 is taken, and its URL serves as upload
        // URL, path and thumbnail alike.
        if (attaResArray != null && attaResArray.size() > 0){
            for (AttaRes res : attaResArray) {
                if (res.getUrl().contains(".mp4")) {
                    videoData = new VideoData();
                    videoData.uploadId = res.id;
                    videoData.uploadUrl = res.getUrl();
                    videoData.videoPath = res.getUrl();
                    videoData.videoImagePath = res.getUrl();
                    videoData.videoName = res.attaFileName;
                    break;
                }
            }
        }

        if (videoData != null) {
            playVideoView.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, videoData.uploadUrl.trim(), DrawableRes.default_image, videoPicIv);
        }

        this.docRes = consultDetail.userDocVo;
        // Without a doctor the bar shows a generic title; otherwise it shows the doctor's name and
        // avatar.
        if (docRes == null) {
            setBarText(1, "视频咨询");
        } else {
            setBarText(1, this.docRes.docName);
            showTitleImage(true, docRes.docAvatar, docRes.docGender);
        }

        UserPat patRes = consultDetail.userPat;
        ImageLoader2.loadAvatar(this, patRes.patAvatar,
                GenderUtil.getPatHeadRes(patRes.patGender), patAvatarIv);
        patNameTv.setText(patRes.getPatName(false));
        Date createTime = consultInfo.createTime;
        String timeDes = "";
        if (createTime != null) {
            timeDes = DateUtil.format(createTime) + "  |  ";
        }
        // The reply line joins the creation date with a count: e.g. 3 gives "<date>  |  3回复", 0
        // gives 暂无回复, and a null creation time drops the date part.
        int replyCount = NumberUtil.parseInt(consultInfo.getReplyCount(), 0);
        String replyDes = "暂无回复";
        if (replyCount != 0) {
            replyDes = replyCount + "回复";
        }
        replyTv.setText(timeDes + replyDes);

        //通知消息
        ConsultEvent consultEvent = new ConsultEvent();
        // Posts event type 1 with the reply count; the same event follows every successful send in
        // onMessageSent.
        consultEvent.setClsName("MDocQueryConsultMePager");
        consultEvent.type = 1;
        consultEvent.consultId = consultInfo.id;
        consultEvent.replyCount = consultInfo.replyCount;
        EventBus.getDefault().post(consultEvent);
    }

    @Override
    protected void onConsultLoaded(ConsultInfoDTO consultDetail) {//当咨询详情接口获取成功时回调
        // Runs when the detail request succeeds: the DTO is kept, bound to the views and the
        // status panel redrawn, then the list scrolls to its end.
        this.consultDetail = consultDetail;
        NotifyManager.openNotify(this, consultId);
        bindConsultDetails(consultDetail);
        refreshStatus();

        scrollToBottom();
        //show pneumonia.
        ConsultInfo consultInfo = consultDetail.consultInfo;
        if (consultInfo != null) {
            PneumoniaRes.PneumoniaObj pneumoniaObj = consultInfo.pneumoniaInfo;
            // The question row shows only when pneumoniaSwitch is "1"; a null consultInfo leaves
            // the row as it was.
            if (TextUtils.equals("1", consultInfo.pneumoniaSwitch)){
                questionRl.setVisibility(View.VISIBLE);
                questionTv.setText(consultInfo.pneumoniaTitle);
            } else {
                questionRl.setVisibility(View.GONE);
            }
        }
    }

    private void showChatFragment(ConsultInfoDTO consultInfoDTO, int viewId, int type) {
        // Each call creates a new fragment and replaces whatever is in viewId, passing the DTO
        // under chatInfoKey and the entry mode; the fragment gets this activity through
        // setVideoActivity.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChatConfig.chatInfoKey, consultInfoDTO);
        Logger.log("22222");
        chatFragment = new ConsultChatFragment();
        chatFragment.setVideoActivity(this);
        chatFragment.setArguments(bundle);
        chatFragment.setEntryType(type);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(viewId, chatFragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onConsultInfoReady(ConsultInfoDTO obj) {//当咨询网络轮询接口获取成功时回调
        // Runs on each successful poll.
        NotifyManager.openNotify(this, consultId);

        ConsultInfo newConsultInfo = obj.consultInfo;
        String newConsultStatus = newConsultInfo.consultStatus;
        String oldConsultStatus = this.consultInfo.consultStatus;
        notifyTimeChanged(newConsultInfo);
        this.consultInfo = newConsultInfo;
        this.consultInfo.betweenConsultTime = obj.betweenConsultTime;
        this.consultInfo.payWaitSeconds = obj.payWaitSeconds;
        // Equal status strings mean applyConsultStatus(false), which keeps the panels and any
        // existing chat fragment and only refreshes timers and hints; a changed status gets a full
        // redraw.
        boolean onlyUpTime = newConsultStatus.equals(oldConsultStatus);
        applyConsultStatus(!onlyUpTime);
    }

    private void notifyTimeChanged(ConsultInfo newConsultInfo) {
        // There is nothing to compare on the first load. A null time counts as 0, so a time
        // appearing or disappearing is a change; only a change posts event type 13 with the new
        // time.
        if (consultInfo == null) {
            return;
        }
        Date oldTime = consultInfo.consultTime;
        long oldTimeLong = 0;
        if (oldTime != null) {
            oldTimeLong = oldTime.getTime();
        }
        Date newTime = newConsultInfo.consultTime;
        long newTimeLong = 0;
        if (newTime != null) {
            newTimeLong = newTime.getTime();
        }

        if (oldTimeLong == newTimeLong) {
            return;
        }

        ConsultEvent consultEvent = new ConsultEvent();
        consultEvent.setClsName("MDocQueryConsultMePager");
        consultEvent.type = 13;
        consultEvent.consultId = newConsultInfo.id;
        consultEvent.consultTime = newTime;
        EventBus.getDefault().post(consultEvent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VideoFinishRefresh videoFinishRefresh) {
        // A finished video is handled like the patient leaving it: onInputAction(6) adds the
        // 用户已退出视频 text reply.
        onInputAction(6, "");
    }

    private void updateReplyRemain(Integer remainNumber) {
        // Null or non-positive counts disable input; positive counts enable it and prepare the
        // 您还可回复N条 label, colored from index 5 to endIndex - 1, e.g. 12 gives endIndex 7 and colors
        // indices 5 and 6, the digits "12". The label itself stays hidden.
        if (remainNumber == null) {
            consultTagTv.setVisibility(View.GONE);
            keyboardLayout4.setUnavailable(true);
            return;
        }
        if (remainNumber <= 0) {
            consultTagTv.setVisibility(View.GONE);
            keyboardLayout4.setUnavailable(true);
            return;
        }
        if (remainNumber > 0) {
            int endIndex = 5 + (String.valueOf(remainNumber).length());
            Spanned spanned;
            spanned = SpanUtil.getColorSpan("#0893FF", "您还可回复" + remainNumber + "条",
                    5, endIndex - 1);
            consultTagTv.setText(spanned);
            consultTagTv.setVisibility(View.GONE);
        }
        keyboardLayout4.setUnavailable(false);
    }

    @Override
    protected void onReplyListLoaded(List<ConsultReplyRes> replyResArray, boolean isFirstPage, boolean isLastPage, boolean success) {
        // Loading is finished before success is checked, so a failed page still ends the loading
        // state.
        listView.finishLoading();
        if (!success) {
            return;
        }
        // The first page replaces all items and recomputes the remaining replies; older pages go
        // to the front and show the jump button.
        if (isFirstPage) {
            listView.removeHeaderView(headView);
            headerShown = false;
            replyAdapter.setItems(replyResArray);
            updateRemainFromReplies(replyResArray);
            NotifyManager.openNotify(this, consultId);
        } else {
            replyAdapter.addMessages(0, replyResArray);
            lookTv.setVisibility(View.VISIBLE);
        }
        // Pull-to-load stays enabled, and the header is added, only while more pages remain, and
        // headerShown follows this for textViewAt. Selecting position replyResArray.size() keeps,
        // after a prepend, the row that was on top before.
        listView.setRefreshEnabled(!isLastPage);
        if (!isLastPage) {
            listView.addHeaderView(headView);
            headerShown = true;
        }
        listView.setSelectionDelayed(replyResArray.size());
    }

    private void updateRemainFromReplies(List<ConsultReplyRes> replyResArray) {
        // With an unknown remaining count, any reply carrying a doctor sets it to 5 and enables
        // input.
        if (consultInfo.patReplyRemainNumber == null) {
            for (int i = 0; i < replyResArray.size(); i++) {
                ConsultReplyRes consultReplyRes = replyResArray.get(i);
                if (consultReplyRes.userDocVo != null) {//如果 userDocVo 有值，说明已经有医生回复，可以回复5条
                    consultInfo.patReplyRemainNumber = 5;
                    updateReplyRemain(consultInfo.patReplyRemainNumber);
                    break;
                }
            }
            return;
        }

        // A positive count is kept as it is; only a zero or negative count is recalculated below.
        if (consultInfo.patReplyRemainNumber > 0) {
            return;
        }
        int replyCount = 0;
        // Walks from newest to oldest, counting patient replies until the latest system message
        // containing 医生赠送给您; its digits give the gifted number, and the patient replies after it
        // are subtracted, floored at 0, e.g. 3 gifted with 1 later patient reply gives 2. Finding
        // none leaves the count unchanged.
        for (int i = replyResArray.size() - 1; i >= 0; i--) {
            ConsultReplyRes consultReplyRes = replyResArray.get(i);

            ConsultMessage consultMessage = consultReplyRes.consultMessage;
            if ("SYS".equals(consultMessage.getMsgType())) {
                String systemRemainMessage = consultMessage.replyContent;
                if (TextUtils.isEmpty(systemRemainMessage)) {
                    continue;
                }
                if (!systemRemainMessage.contains("医生赠送给您")) {
                    continue;
                }
                // All non-digits are removed, so whatever digits remain in the text are read as
                // one number.
                String numStr = Pattern.compile("[^0-9]").matcher(systemRemainMessage).replaceAll("")
                        .trim();
                Logger.log(numStr + "");
                int remain = NumberUtil.parseInt(numStr) - replyCount;
                if (remain < 0) {
                    remain = 0;
                }
                consultInfo.patReplyRemainNumber = remain;
                refreshStatus();
                return;
            }
            if (consultReplyRes.userPat != null) {
                replyCount++;
            }
        }
    }


    @Override
    public void onInputAction(int checkedId, String content) {
        ConsultMessage consultMessage = null;
        // Maps the input action to a message: 1 text, 7 VEDIO, 2 PIC, 8 PDF; attachment messages
        // start with is7NError true, which onAttachmentSent clears after the upload. Action 4
        // opens customer service and adds nothing.
        switch (checkedId) {
            case 1:
                consultMessage = replyAdapter.createMessage("TEXT", content, 0);
                break;
            case 7:
                consultMessage = replyAdapter.createMessage("VEDIO", content, 0);
                consultMessage.is7NError = true;
                break;
            case 5: {//进入视频
                // Entering video is allowed only in status "3" with getVoidInTime() below 15, the
                // same bound that shows 进入视频; only then is the entry text added, but
                // handleUploadResult gets the result either way.
                boolean isVideoPay = "3".equals(consultInfo.consultStatus);
                if (isVideoPay) {
                    int overTime = consultInfo.getVoidInTime();
                    if (overTime < 15) {
                        isVideoPay = true;
                    } else {
                        isVideoPay = false;
                    }
                }
                Integer remainNumber = consultInfo.patReplyRemainNumber;

                if (isVideoPay) {
                    String contentS = consultInfo.consulterName + "用户已进入视频";
                    consultMessage = replyAdapter.createMessage("TEXT",
                            contentS, contentS.length());
                }
                handleUploadResult(isVideoPay, consultId);
            }
            break;
            case 6: {//用户退出视频
                Integer remainNumber = consultInfo.patReplyRemainNumber;
                // Leaving video always adds the exit text, whatever the status.
                String contentS = consultInfo.consulterName + "用户已退出视频";
                consultMessage = replyAdapter.createMessage("TEXT",
                        contentS, contentS.length());
            }
            break;

            case 4://客服点击
                callCustomerService();
                break;

            case 2://图片
                consultMessage = replyAdapter.createMessage("PIC", content, 0);
                consultMessage.is7NError = true;
                break;

            case 8://PDF
                consultMessage = replyAdapter.createMessage("PDF", content, 0);
                consultMessage.is7NError = true;
                break;
        }
        if (consultMessage == null) {
            return;
        }

        // The pending reply is keyed by clientStr, the list size before adding, e.g. "4" when four
        // rows exist; onMessageSent finds the row again through this key.
        ConsultReplyRes replyRes = new ConsultReplyRes();
        replyRes.clientStr = String.valueOf(replyAdapter.getCount());
        consultMessage.clientStr = replyRes.clientStr;
        replyRes.consultMessage = consultMessage;
        replyRes.userPat = appInstance.getPat();
        replyAdapter.add(replyRes);

        // The message appears in the list before resendFailedMessage sends it, so it shows before
        // any send result arrives.
        resendFailedMessage(consultMessage);

        scrollToBottom();
    }

    @Override
    protected void onMessageSent(ConsultMessage consultMessage, String tag, boolean success) {

        // The row for the send tag is marked 0 on success and 2 on failure.
        int status = success ? 0 : 2;
        replyAdapter.updateSendType(tag, status);

        if (!success) {
            return;
        }
        //消息回复成功后，更新列表中对应消息的内容
        if (consultMessage != null) {
            // On success, the returned replyContent replaces the local one in the row with the
            // same clientStr; when no row matches, the list is left alone.
            if (!TextUtils.isEmpty(consultMessage.clientStr)) {
                for (int i = 0; i < replyAdapter.getItems().size(); i++) {
                    if (consultMessage.clientStr.equals(((ConsultReplyRes) replyAdapter.getItems().get(i)).clientStr)) {
                        ((ConsultReplyRes) replyAdapter.getItems().get(i)).consultMessage.replyContent = consultMessage.replyContent;
                        replyAdapter.notifyDataSetChanged();
                        break;
                    }
                }
            }
        }

        ConsultEvent consultEvent = new ConsultEvent();
        consultEvent.setClsName("MDocQueryConsultMePager");
        consultEvent.type = 1;
        consultEvent.consultId = consultInfo.id;
        consultEvent.replyCount = consultInfo.replyCount;
        EventBus.getDefault().post(consultEvent);
    }

    @Override
    protected void onAttachmentSent(AttaRes uploadRes, String tag, boolean success) {
        // A failed upload marks the row as failed and sends nothing.
        if (!success) {//上传失败
            replyAdapter.markSendFailed(tag);
            return;
        }

        // On success the uploaded URL becomes the message content, is7NError is cleared and the
        // message is sent through resendFailedMessage; a missing row only shows a toast.
        ConsultMessage message = replyAdapter.findMessageBySendId(tag);
        if (message == null) {
            ToastUtil.showToast("上传失败");
            return;
        }
        message.replyContent = uploadRes.getUrl();
        message.is7NError = false;
        replyAdapter.notifyDataSetChanged();

        resendFailedMessage(message);
    }

}
