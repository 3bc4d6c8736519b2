/*
 * Shows the detail screen of one phone consultation: a header with the patient's question, images
 * and any video attachment, a reply list, and a bottom area whose buttons and hints follow the
 * consultation status. The consult id arrives through onNewIntent, which records it and calls
 * sendText to refresh. Results then come back through the overridden hooks onConsultLoaded,
 * onConsultInfoReady, onReplyListLoaded, onMessageSent and onAttachmentSent. consultInfo is the
 * shared state: loads replace it, and push events, actions and the pay countdown change its status
 * and then redraw the options through refreshStatusViews. Changes reach a list screen as EventBus
 * ConsultEvent posts, and the activity subscribes to push and video-finish events between onCreate
 * and onDestroy.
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
import app.util.AppHelper;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.image.ImageLoader2;
import consult.R;
import app.chat.adapter.ConsultChatAdapter;
import app.chat.adapter.ConsultImageAdapter;
import app.chat.fragment.ConsultChatFragment;
import frame.lib.base.util.date.DateDiffUtil;
import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import brirolin.net.res.ConsultInfo;
import brirolin.net.res.ConsultInfoDTO;
import brirolin.net.res.ConsultMessage;
import brirolin.net.res.ConsultReplyRes;
import brirolin.net.res.docs.FollowDocpat;
import brirolin.ui.view.VideoChatKeyboardLayout;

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

/**
 * Registers itself as the click listener on its views and as an EventBus subscriber; status
 * loading and sending are reached through methods of ConsultChatActivity.
 */
public class BriroLinDetailsPhoneActivity extends ConsultChatActivity {

    private RelativeLayout questionLayout;
    private View headerView2;
    private TextView lookTv, patInfoTv, payTimeTv, questionTv;
    private TextView againTv, evaluateTv, cancelTv, payTv, consultAgainTv, illnessTv, consultMsgTv,
            videoDateTv, patNameTv, replyTv, rewardTv;
    private ImageView videoPicIv, patAvatarIv;
    private View playVideoView, chatVideoLayout;
    private TextView consultTagTv;
    private RecyclerView imagesRv;
    private LinearLayout option1Layout, option4Layout, option5Layout;
    private RelativeLayout option2Layout;
    private VideoChatKeyboardLayout keyboardLayout3;
    /**
     * True while headerView2 is attached to the reply list; onReplyListLoaded keeps it in step,
     * and textViewAt reads it to decide whether lookTv shows.
     */
    private boolean hasHeader;
    private RefreshCustomList replyList;
    private ConsultChatAdapter replyAdapter;
    private String consultId;
    /**
     * Current consultation state read by the status, click and countdown paths; it is null until
     * the first bindConsultInfo, which is why notifyConsultTimeChanged checks for null.
     */
    private ConsultInfo consultInfo;
    /**
     * Full response from the first load, kept for the doctor type, the reward target and the
     * question flags used by clicks.
     */
    public ConsultInfoDTO detailDto;
    private DocRes userDoc;
    /**
     * Set from the first .mp4 attachment found; while it stays null the play button is not made
     * visible.
     */
    private VideoData videoData;
    private ConsultChatFragment consultFragment;
    /**
     * Latest DTO seen by bindConsultInfo, handed to the chat fragment when the in-progress status
     * shows it.
     */
    private ConsultInfoDTO pendingDto;
    /**
     * Drives the pay countdown one second at a time while the status is pending payment.
     */
    private CountdownHandler countdownHandler = new CountdownHandler();
    private ConsultImageAdapter imageAdapter;// 图片适配

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brirolin_details_video, true);
        setDarkBarStyle();
        showBackButton();
        patInfoTv = findViewById(R.id.video_pat_tv);
        lookTv = findViewById(R.id.video_look_tv);
        option1Layout = findViewById(R.id.option_1_ll);
        againTv = findViewById(R.id.option_again_tv);
        evaluateTv = findViewById(R.id.option_evaluate_tv);
        option2Layout = findViewById(R.id.option_2_rl);
        payTimeTv = findViewById(R.id.option_pay_time_tv);
        cancelTv = findViewById(R.id.option_cancel_tv);
        payTv = findViewById(R.id.option_pay_tv);
        consultAgainTv = findViewById(R.id.option_consult_again_tv);
        option4Layout = findViewById(R.id.option_4_ll);
        option5Layout = findViewById(R.id.option_5_ll);
        questionLayout = findViewById(R.id.rl_question);
        questionLayout.setOnClickListener(this);
        questionTv = findViewById(R.id.tv_question);
        keyboardLayout3 = findViewById(R.id.chat_key_board_layout);
        replyList = findViewById(R.id.lv);
        consultTagTv = findViewById(R.id.video_consult_tag_tv);
        rewardTv = findViewById(R.id.tv_reward);
        rewardTv.setOnClickListener(this);

        lookTv.setOnClickListener(this);
        againTv.setOnClickListener(this);
        evaluateTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        payTv.setOnClickListener(this);
        consultAgainTv.setOnClickListener(this);

        setupHeader();// 消息列表头部
        setupReplyList();// 消息列表
        hideAllOptions();// 隐藏所有显示的选项
        initHelpers();
        // The launch intent goes through the same path as later intents, so the first load and
        // re-entry share one routine; it runs last because the results it triggers write into the
        // views and adapters set up above.
        onNewIntent(getIntent());

        // Registered here and unregistered in onDestroy; both @Subscribe methods depend on it.
        EventBus.getDefault().register(this);
        chatVideoLayout = keyboardLayout3.findViewById(R.id.chat_video_ll);
        chatVideoLayout.setVisibility(View.GONE);// 开始先隐藏
    }

    @Override
    public void onBackPressed() {
        // A back press first tries to close the keyboard's extra panel; when hideMorePanel reports
        // true, nothing else happens.
        if (keyboardLayout3.hideMorePanel()) {
            return;
        }
        // When this is the only activity in its task, the main screen is started before finishing,
        // so backing out lands there instead of leaving the app.
        if (isTaskRoot()) {
            IntentUtil.startActivity(appInstance.getActivityClass("MainActivity"));
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
        // arg0 carries the id of a normal launch, consultId the id of a push launch, and a
        // non-empty push extra marks the push case.
        String arg0 = getStringExtra("arg0");
        String consultId = getStringExtra("consultId");
        String push = getStringExtra("push");
        boolean isPush = !TextUtils.isEmpty(push);// 是否是推送进入

        // The first launch adopts arg0 only while no id is held yet.
        if (TextUtils.isEmpty(this.consultId) && !TextUtils.isEmpty(arg0)) {
            this.consultId = arg0;
        }
        // A push for the consultation already shown only clears its notification and skips the
        // refresh.
        if (isPush && consultId.equals(this.consultId)) {
            NotifyManager.openNotify(this, this.consultId);// 消除通知
            return; // 推送进入相同页面
        }
        // A push for another consultation clears the screen data and both bar texts before
        // switching ids.
        if (isPush && !consultId.equals(this.consultId)) {
            clearData();// 推送进入不同页面
            setBarText(1, "");
            setBarText(2, "");
            this.consultId = consultId;
        }
        // A normal launch with a different arg0 clears and switches the same way; the same arg0
        // falls through to a plain refresh.
        if (!isPush && !TextUtils.isEmpty(this.consultId)
                && !this.consultId.equals(arg0)) {
            clearData();// 非推送进入不同页面
            setBarText(1, "");
            setBarText(2, "");
            this.consultId = arg0;
        }
        // Stores the id as the app's current consultation and then requests it; after a push
        // switch from A to B, both currentConsultId and this.consultId hold B before the request.
        sendText(appInstance.currentConsultId = this.consultId, false);// 刷新
    }

    @Override
    protected void onRightClick() {
        // Passes 2 to dispatchClick; the cancel button in onOtherClick passes 1.
        dispatchClick(2);
    }

    @Override
    protected void onTitleClick() {
        // Before the detail loads, userDoc is null and the click is ignored; afterwards it opens
        // the doctor card with the doctor id.
        if (userDoc == null) {
            return;
        }
        IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), userDoc.id);
    }

    private void setupReplyList() {
        keyboardLayout3.setViewInit(this);
        keyboardLayout3.setUnavailable(true);//默认不允许所有操作
        replyAdapter = new ConsultChatAdapter(appInstance);
        replyAdapter.setPatient(appInstance.getPat());
        replyAdapter.setCallback(new ChatCallback());

        replyList.setAdapter(replyAdapter);
        replyList.setOnLoadingListener(new RefreshCallback());
        // A transparent footer 100 pixels high leaves space below the last message.
        TextView textView = new TextView(this);
        textView.setHeight(100);
        textView.setBackgroundColor(Color.TRANSPARENT);
        replyList.addFooterView(textView);
        replyList.setHeadType(2);
        replyList.setOnScrollListener(new ScrollListener());
    }

    private void hideAllOptions() {
        consultTagTv.setVisibility(View.GONE);
        option1Layout.setVisibility(View.GONE);
        option2Layout.setVisibility(View.GONE);
        keyboardLayout3.setVisibility(View.GONE);
        option4Layout.setVisibility(View.GONE);
        option5Layout.setVisibility(View.GONE);
        consultAgainTv.setVisibility(View.GONE);
        // The keyboard listener is set again on every call, so each full refresh installs a new
        // VideoKeyboardListener.
        keyboardLayout3.setOnVideoKeyboardListener(new VideoKeyboardListener());
    }

    private void setupHeader() {
        // Inflated without a parent and not attached here; onReplyListLoaded adds it to the list
        // as a header whenever a load is not fromEnd.
        headerView2 = LayoutInflater.from(this).inflate(R.layout.item_head_consult_details, null);
        videoPicIv = headerView2.findViewById(R.id.iv_video_pic);
        playVideoView = headerView2.findViewById(R.id.rl_play_video);
        playVideoView.setOnClickListener(this);
        headerView2.findViewById(R.id.iv_delete).setOnClickListener(this);
        illnessTv = headerView2.findViewById(R.id.pat_ill_name_tv);
        consultMsgTv = headerView2.findViewById(R.id.consult_msg_tv);
        videoDateTv = headerView2.findViewById(R.id.video_date_tv);
        patAvatarIv = headerView2.findViewById(R.id.Pat_iv);
        patNameTv = headerView2.findViewById(R.id.pat_name_account_tv);
        replyTv = headerView2.findViewById(R.id.reply_tv);
        imagesRv = headerView2.findViewById(R.id.lmages_rv);
        // The question images are laid out three per row.
        imagesRv.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new ConsultImageAdapter(this);
        imagesRv.setAdapter(imageAdapter);
        imageAdapter.setClickEnabled(true);
        lookTv.setVisibility(View.GONE);
    }

    // 更新支付倒计时
    private void updatePayCountdown() {
        // The value is split into minutes and seconds, each padded to two digits: 125 gives s = 2
        // and ss = 5, shown as 02:05. Minutes are not capped, so 6000 gives 100:00.
        int time = consultInfo.getOverTime();
        int s = time / 60;
        int ss = time % 60;
        String a = s < 10 ? "0" + s : s + "";
        String b = ss < 10 ? "0" + ss : ss + "";
        String msg = "请在" + a + ":" + b + "内完成支付超时订单自动取消";
        payTimeTv.setText(msg);
    }

    private void refreshOptions() {// 刷新底部选项
        // Passes true, so every option is hidden before redrawing; onConsultInfoReady passes true
        // only when the status changed.
        refreshStatusViews(true);
    }

    private void scrollToLatest() {
        // Selecting count plus one targets a position past the last adapter item, so the list
        // lands at the bottom.
        replyList.setSelection(replyAdapter.getCount() + 1);
    }

    private void bindConsultInfo(ConsultInfoDTO consultInfoDTO) {
        // Stored first so the chat fragment later receives this same DTO.
        pendingDto = consultInfoDTO;
        ConsultInfo r = consultInfoDTO.consultInfo;
        String consultStatus = r.consultStatus;
        // An in-progress status, given either as the text label or as the code 3, sets the
        // remaining reply count to 1000, so updateReplyCountHint treats replies as open.
        boolean isP = TextUtils.equals("进行中", consultStatus);
        boolean isE = TextUtils.equals("3", consultStatus);
        if (isP || isE) {
            r.patReplyRemainNumber = 1000;
        }
        // Runs before consultInfo is replaced, because it compares the old consult time with the
        // time in r.
        notifyConsultTimeChanged(r);// 比较通知
        consultInfo = r;
        // The interval and the wait seconds live on the DTO and are copied onto consultInfo, where
        // the countdown and the status code read them.
        consultInfo.betweenConsultTime = consultInfoDTO.betweenConsultTime;
        consultInfo.payWaitSeconds = consultInfoDTO.payWaitSeconds;// 支付等待
        // Name, gender and age are joined with three spaces, so a 30-year-old patient's line ends
        // in 30岁.
        String pat = consultInfo.getConsulterName(false) + "   " + consultInfo.getGender() + "   " + consultInfo.consulterAge + "岁";
        patInfoTv.setText("患者资料：" + pat);
        String ill = consultInfo.illnessName;
        ill = TextUtils.isEmpty(ill) ? "未填写" : ill;
        illnessTv.setText(ill);
        consultMsgTv.setText(consultInfo.consultContent);
        String time = consultInfo.hopeTime;
        time = TextUtils.isEmpty(time) ? "未填写" : time;
        videoDateTv.setText(time);

        ArrayList<String> images = consultInfoDTO.getImageUrls();
        imageAdapter.setPreviewEnabled(true);
        imageAdapter.setItems(images);

        List<AttaRes> arrayList = consultInfoDTO.attaList;
        // Only the first attachment whose URL contains .mp4 becomes the video; any later ones are
        // skipped by the break.
        if (arrayList != null && arrayList.size() > 0) {
            Iterator<AttaRes> it = arrayList.iterator();
            while (it.hasNext()) {
                AttaRes attaRes = it.next();//获取附件
                if (attaRes.getUrl().contains(".mp4")) {
                    videoData = new VideoData();
                    videoData.uploadId = attaRes.id;
                    videoData.uploadUrl = attaRes.getUrl();
                    videoData.videoPath = attaRes.getUrl();
                    videoData.videoImagePath = attaRes.getUrl();
                    videoData.videoName = attaRes.attaFileName;
                    break;

                }
            }
        }
        if (videoData != null) {
            playVideoView.setVisibility(View.VISIBLE);
            String url = videoData.uploadUrl.trim();
            // The attachment URL, trimmed, is also given to the image loader for the thumbnail,
            // with R.mipmap.default_image passed as the default.
            ImageLoader2.loadImage(this, url, R.mipmap.default_image, videoPicIv);
        }

        // Without a doctor the title shows the 电话咨询 label and no avatar; with one it shows the
        // doctor's name and avatar.
        userDoc = consultInfoDTO.userDocVo;// 设置医生
        if (userDoc == null) {
            setBarText(1, "电话咨询");
        } else {
            setBarText(1, userDoc.docName);
            showTitleImage(true, userDoc.docAvatar, userDoc.docGender);
        }

        UserPat userPat = consultInfoDTO.userPat;
        // The default avatar resource is chosen by the patient's gender.
        ImageLoader2.loadAvatar(this, userPat.patAvatar, GenderUtil.getPatHeadRes(userPat.patGender), patAvatarIv);
        patNameTv.setText(userPat.getPatName(false));

        Date createTime = consultInfo.createTime;
        String str = "";
        // The date and separator appear only when a create time exists, giving either a date
        // followed by | 3回复 or just 暂无回复.
        if (createTime != null) {
            str = DateUtil.format(createTime) + "  |  ";
        }
        // A missing or unparsable count parses to 0, which shows 暂无回复.
        int k = NumberUtil.parseInt(consultInfo.getReplyCount(), 0);
        String l = k == 0 ? "暂无回复" : k + "回复";
        replyTv.setText(str + l);

        // Type 1 tells the screen named by setClsName this consultation's id and reply count.
        ConsultEvent ce = new ConsultEvent();
        ce.setClsName("MDocQueryConsultMePager");
        ce.type = 1;
        ce.consultId = consultInfo.id;
        ce.replyCount = consultInfo.replyCount;
        EventBus.getDefault().post(ce);
    }

    public void playVideo() {// 播放视频
        Class cls = appInstance.getActivityClass("LoadingVideoActivity");
        IntentUtil.startActivityWithBundle(cls, videoData, "", "111");
    }

    @Override
    protected void onConsultLoaded(ConsultInfoDTO entityDTO) {
        // First full load: binds the header, redraws the options and scrolls to the latest reply.
        detailDto = entityDTO;
        NotifyManager.openNotify(this, consultId);//消除通知
        bindConsultInfo(entityDTO);
        refreshOptions();
        scrollToLatest();
        ConsultInfo r = detailDto.consultInfo;
        if (r != null) {
            // The question row appears only when pneumoniaSwitch is "1", with pneumoniaTitle as
            // its text.
            if (TextUtils.equals("1", r.pneumoniaSwitch)) {
                questionLayout.setVisibility(View.VISIBLE);
                questionTv.setText(r.pneumoniaTitle);
            } else {
                questionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onConsultInfoReady(ConsultInfoDTO entityDTO) {
        // Status update only: unlike onConsultLoaded it does not rebind the header or images.
        NotifyManager.openNotify(this, consultId);//消除通知
        ConsultInfo r = entityDTO.consultInfo;
        String newStatus = r.consultStatus;
        // The old status is read before consultInfo is replaced; this path relies on an earlier
        // load having set consultInfo.
        String oldStatus = consultInfo.consultStatus;
        notifyConsultTimeChanged(r);// 比较通知
        consultInfo = r;
        consultInfo.betweenConsultTime = entityDTO.betweenConsultTime;
        consultInfo.payWaitSeconds = entityDTO.payWaitSeconds;
        // A full hide-and-rebuild runs only when the status changed; otherwise views update in
        // place and an existing chat fragment is kept.
        refreshStatusViews(!newStatus.equals(oldStatus));
    }

    private void notifyConsultTimeChanged(ConsultInfo consultInfo) {
        // Nothing is compared on the first load, when there is no previous state.
        if (this.consultInfo == null) return;
        Date t1 = this.consultInfo.consultTime;
        // A missing time counts as 0, so going from no time to a set time still posts an event.
        long tl1 = t1 != null ? t1.getTime() : 0L;
        Date t2 = consultInfo.consultTime;
        long tl2 = t2 != null ? t2.getTime() : 0L;
        if (tl1 == tl2) return;
        // Type 13 carries the new consult time to the list screen.
        ConsultEvent ce = new ConsultEvent();
        ce.setClsName("MDocQueryConsultMePager");
        ce.type = 13;
        ce.consultId = consultInfo.id;
        ce.consultTime = t2;
        EventBus.getDefault().post(ce);
    }

    private void refreshStatusViews(boolean alwaysResume) {// 刷新当前状态界面
        if (alwaysResume) {// 先隐藏底部全部选项
            hideAllOptions();
        }
        // Any running pay countdown stops here; only the pending-payment branch starts it again.
        countdownHandler.stopCountdown();
        String s = consultInfo.consultStatus;
        // Numeric status codes parse directly, the text labels below override the parsed value,
        // and anything else stays -2, which matches no branch, so no option is made visible.
        int currentStatus = NumberUtil.parseInt(s, -2);// -2表示状态非法
        if (TextUtils.equals("进行中", s)) {
            currentStatus = 3;
        } else if (TextUtils.equals("已取消", s)) {
            currentStatus = -1;// 已取消
        } else if (TextUtils.equals("待支付", s)) {
            currentStatus = 0;// 待支付
        } else if (TextUtils.equals("待受理", s)) {
            currentStatus = 1;// 待受理
        } else if (TextUtils.equals("待处理", s)) {
            currentStatus = 2;// 待处理
        } else if (TextUtils.equals("待评价", s)) {
            currentStatus = 4;// 待评价
        } else if (TextUtils.equals("已结束", s)
                || TextUtils.equals("已评价", s)) {
            currentStatus = 6;// 已结束
        }

        // A pending payment with no time left is treated as cancelled: 待支付 with getOverTime() of 0
        // takes the -1 branch.
        int overTime = consultInfo.getOverTime();
        if (currentStatus == 0 && overTime <= 0) {
            currentStatus = -1;// 未支付超时处理成已取消
        }

        // -3 is set by action 8 in onActionChanged and shows option5; no later branch matches it.
        if (currentStatus == -3) {
            option5Layout.setVisibility(View.VISIBLE);
        }

        if (currentStatus == -1) {// 已取消
            option4Layout.setVisibility(View.VISIBLE);
        } else if (currentStatus == 0) {// 待支付
            option2Layout.setVisibility(View.VISIBLE);
            updatePayCountdown();
            payTv.setText(consultInfo.getPayFee());
            countdownHandler.startCountdown();
        } else if (currentStatus == 1 || currentStatus == 2) {// 待受理、待处理
            // Waiting for the doctor: hints are set on the keyboard layout, which stays hidden.
            keyboardLayout3.setVideoHint("请等待医生安排，24小时未处理自动退款");
            keyboardLayout3.setUnavailableHint("您暂时无法回复，请耐心等待医生处理");
            keyboardLayout3.setVideoTypeHint("测试电话");
            keyboardLayout3.setVisibility(View.GONE);
            updateReplyCountHint(consultInfo.patReplyRemainNumber);
        } else if (currentStatus == 3) {// 进行中
            // In progress: builds the scheduled-time hint as date, day label and time, such as a
            // date followed by (明天) and a time.
            Date d = consultInfo.consultTime;
            String s1 = DateUtil.format(d, DateUtil.DATE_FORMAT);
            String s2 = DateUtil.format(d, DateUtil.TIME_FORMAT);
            String x = "";
            // A day label is added only for gaps of 0, 1 or 2 days; any other gap leaves it empty.
            int v = DateDiffUtil.daysBetween(new Date(), d);
            if (v == 2) {
                x = "(后天)";
            } else if (v == 1) {
                x = "(明天)";
            } else if (v == 0) {
                x = "(今天)";
            }
            s1 = s1 + x + s2;//日期+（今天/明天/后天）+时间
            String ss = "医生将电话安排在" + s1 + "开始";
            // The coloured range runs from 8 to 8 + s1.length() - 1, covering the scheduled time;
            // an s1 of 20 characters gives 8 to 27.
            Spanned hspan = SpanUtil.getColorSpan("#EC6768", ss, 8, 8 + s1.length() - 1);// 8为“医生将电话安排在”的长度
            keyboardLayout3.setVideoHint(hspan);// 待电话

            // A getVoidInTime result below 15 switches to the enter-call label and sets the 结束咨询
            // bar text.
            int inTime = consultInfo.getVoidInTime();//能否在时间内
            String vtype = "测试电话";

            if (inTime < 15) {// 可以在时间内
                setBarText(2, "结束咨询");//标题
                vtype = "进入电话";
            }
            keyboardLayout3.setVideoTypeHint(vtype);
            keyboardLayout3.setVisibility(View.GONE);
            updateReplyCountHint(consultInfo.patReplyRemainNumber);
            // The chat fragment is created once, and recreated only on a full refresh.
            if (consultFragment == null || alwaysResume) {
                showConsultFragment(pendingDto, R.id.rl_infos, ChatConfig.chatModeAlt);
            }
        } else if (currentStatus == 4) {// 待评价
            setBarText(2, "");// 标题
            updateReplyCountHint(consultInfo.patReplyRemainNumber);
            Integer patReplyRemainNumber = 0;
            if (patReplyRemainNumber != null && patReplyRemainNumber > 0) {
                String msgStr = "电话已于" + DateUtil.format(consultInfo.completeTime, DateUtil.DATE_TIME_FORMAT) + "结束";
                Spanned msg = SpanUtil.getColorSpan("#EC6768", msgStr, 4, msgStr.length() - 3);// 4为“电话已于”的长度
                keyboardLayout3.hideVideoLayout();
                keyboardLayout3.setVideoHint(msg);// 已结束
                keyboardLayout3.setVisibility(View.VISIBLE);
            } else {
                option1Layout.setVisibility(View.VISIBLE);
            }
        } else if (currentStatus == 6) {// 已结束
            Integer patReplyRemainNumber = 0;
            updateReplyCountHint(patReplyRemainNumber);
            if (patReplyRemainNumber != null && patReplyRemainNumber > 0) {
                String msgStr = "电话已于" + DateUtil.format(consultInfo.completeTime, DateUtil.DATE_TIME_FORMAT) + "结束";
                Spanned msg = SpanUtil.getColorSpan("#EC6768", msgStr, 4, msgStr.length() - 3);// 4为“电话已于”的长度
                keyboardLayout3.hideVideoLayout();
                keyboardLayout3.setVideoHint(msg);// 已结束
                keyboardLayout3.setVisibility(View.VISIBLE);
            } else {
                consultAgainTv.setVisibility(View.VISIBLE);
            }
        }
    }

    private void updateReplyCountHint(Integer patReplyRemainNumber) {
        // A null or non-positive count hides the tag and makes the keyboard unavailable.
        if (patReplyRemainNumber == null) {
            consultTagTv.setVisibility(View.GONE);
            keyboardLayout3.setUnavailable(true);
            return;
        }
        if (patReplyRemainNumber <= 0) {
            consultTagTv.setVisibility(View.GONE);
            keyboardLayout3.setUnavailable(true);
            return;
        }
        if (patReplyRemainNumber > 0) {
            // The number is highlighted from index 5, just after 您还可回复; for 12 the range is 5 to
            // 6.
            String hh = "您还可回复" + patReplyRemainNumber + "条";
            Spanned num = SpanUtil.getColorSpan("#0893FF", hh, 5, 5 + String.valueOf(patReplyRemainNumber).length() - 1);
            consultTagTv.setText(num);//总数量
            consultTagTv.setVisibility(View.GONE);
        }
        // Only a positive count reaches this line and makes the keyboard available.
        keyboardLayout3.setUnavailable(false);
    }

    @Override
    protected void textViewAt(int info) {
        // Without the header attached, lookTv shows; with it attached, an info of 0 hides it.
        if (!hasHeader) {
            lookTv.setVisibility(View.VISIBLE);
            return;
        }
        lookTv.setVisibility(info == 0 ? View.GONE : View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VideoFinishRefresh event) {
        // When the video screen reports it finished, action 6 adds the user-left-call notice to
        // the reply list.
        onInputAction(6, "");// 退出电话
    }

    @Override
    protected void onReplyListLoaded(List<ConsultReplyRes> messages,// 消息加载完毕
                                     boolean fromTop, boolean fromEnd, boolean success) {
        // The loading indicator stops on success and failure alike, before the success check.
        replyList.finishLoading();
        if (!success) return;
        // A load from the top replaces every item and detaches the header, so the addHeaderView
        // below does not add it twice.
        if (fromTop) {
            replyList.removeHeaderView(headerView2);
            hasHeader = false;
            replyAdapter.setItems(messages);
            syncRemainReplies(messages);// 同步可回复次数
            NotifyManager.openNotify(this, consultId);//查看后清除通知
        } else {
            // Older replies are inserted at index 0, ahead of those already shown.
            replyAdapter.addMessages(0, messages);
            lookTv.setVisibility(View.VISIBLE);
        }
        // Pull-to-load stays enabled, and the header stays attached, until a load reports fromEnd.
        replyList.setRefreshEnabled(!fromEnd);
        if (!fromEnd) {
            replyList.addHeaderView(headerView2);
            hasHeader = true;
        }
        replyList.setSelectionDelayed(messages.size());
    }

    private void syncRemainReplies(List<ConsultReplyRes> messages) {// 同步可回复次数
        // The count held on consultInfo decides the path: null scans for a doctor reply, positive
        // returns, zero or negative looks for a granted count.
        Integer r = consultInfo.patReplyRemainNumber;
        if (r == null) {// 历史记录没有次数
            for (int i = 0; i < messages.size(); i++) {
                ConsultReplyRes bean = messages.get(i);
                // The first reply from a doctor sets the count to 5 and enables input; without one
                // the count stays null.
                if (bean.userDocVo != null) {
                    consultInfo.patReplyRemainNumber = 5;
                    updateReplyCountHint(consultInfo.patReplyRemainNumber);
                    break;
                }
            }
            return;
        }
        if (r > 0) {
            return;
        }
        int l = 0;
        // Walks from the end of the list backwards, counting patient messages until it meets a
        // 医生赠送给您 system message.
        for (int i = messages.size() - 1; i >= 0; i--) {
            ConsultReplyRes replyRes = messages.get(i);
            ConsultMessage msg = replyRes.consultMessage;
            if ("SYS".equals(msg.getMsgType())) {
                String content = msg.replyContent;
                if (!TextUtils.isEmpty(content) && content.contains("医生赠送给您")) {
                    // Every non-digit is stripped, so all digits in the text join into one number;
                    // a grant of 3 with two patient messages after it leaves 3 - 2 = 1.
                    String numString = Pattern.compile("[^0-9]").matcher(content).replaceAll("").trim();
                    Logger.log("" + numString);
                    int num = NumberUtil.parseInt(numString);// 这次送来的次数
                    num -= l;// 去除用户消息后的次数
                    // More patient messages than granted replies clamp to 0 rather than a negative
                    // count.
                    if (num < 0) {
                        num = 0;
                    }
                    consultInfo.patReplyRemainNumber = num;
                    refreshOptions();
                    return;
                }
            } else if (replyRes.userPat != null) {
                l++;
            }
        }
    }

    @Override
    public void onInputAction(int target, String extra) {// 输入的事件
        ConsultMessage message = null;
        // Targets 1, 2, 7 and 8 build text, picture, video and PDF messages; 4 calls customer
        // service; 5 and 6 build the enter and leave notices.
        switch (target) {
            case 1:
                message = replyAdapter.createMessage("TEXT", extra, 0);
                break;
            case 2:
                message = replyAdapter.createMessage("PIC", extra, 0);
                // Media messages start flagged is7NError; onAttachmentSent clears the flag once
                // the upload returns a URL.
                message.is7NError = true;
                break;
            case 4:
                callCustomerService();
                break;
            case 5: {
                // Entering counts only for status "3" with getVoidInTime below 15; only then is
                // the notice built, while handleUploadResult gets the outcome either way.
                boolean waiting = "3".equals(consultInfo.consultStatus);
                if (waiting) {
                    int inTime = consultInfo.getVoidInTime();//能否在时间内
                    waiting = inTime < 15;
                }
                if (waiting) {
                    String str = consultInfo.consulterName + "用户已进入电话";
                    message = replyAdapter.createMessage("TEXT", str, str.length());
                }
                handleUploadResult(waiting, consultId);
                break;
            }
            case 6: {
                String str = consultInfo.consulterName + "用户已退出电话";
                message = replyAdapter.createMessage("TEXT", str, str.length());
                break;
            }
            case 7:
                message = replyAdapter.createMessage("VEDIO", extra, 0);
                message.is7NError = true;
                break;
            case 8:
                message = replyAdapter.createMessage("PDF", extra, 0);
                message.is7NError = true;
                break;
            default:
                break;
        }

        // Targets that build no message, such as 4 or an entry outside the window, end here
        // without adding a row.
        if (message == null) {
            return;
        }

        ConsultReplyRes bean = new ConsultReplyRes();
        // The client id is the item count before adding, so a list of 7 gives "7";
        // onAttachmentSent, markSendFailed and onMessageSent find the row by this id.
        bean.clientStr = String.valueOf(replyAdapter.getCount());
        message.clientStr = bean.clientStr;
        bean.consultMessage = message;
        bean.userPat = appInstance.getPat();
        replyAdapter.add(bean);
        resendFailedMessage(message);
        scrollToLatest();
    }

    @Override
    protected void onAttachmentSent(AttaRes atta, String clientStr, boolean
            success) {
        if (!success) {
            // A failed upload marks the row as failed and sends nothing further.
            replyAdapter.markSendFailed(clientStr);
            return;
        }
        // The row is looked up by clientStr; when it is no longer there, a toast reports the
        // failure.
        ConsultMessage r = replyAdapter.findMessageBySendId(clientStr);
        if (r == null) {
            ToastUtil.showToast("上传失败");
            return;
        }
        // The uploaded URL becomes the message content, and the flag is cleared before the message
        // is sent again.
        r.replyContent = atta.getUrl();
        r.is7NError = false;
        replyAdapter.notifyDataSetChanged();
        resendFailedMessage(r);
    }

    @Override
    protected void onMessageSent(ConsultMessage
                                         message, String id, boolean success) {
        // Success sets send type 0 on the row and failure sets 2.
        replyAdapter.updateSendType(id, success ? 0 : 2);
        if (!success) {
            return;
        }
        // The returned content is copied onto the local row with the same clientStr.
        if (message != null && !TextUtils.isEmpty(message.clientStr)) {
            for (int i = 0; i < replyAdapter.getItems().size(); i++) {
                if (message.clientStr.equals(((ConsultReplyRes) replyAdapter.getItems().get(i)).clientStr)) {
                    ((ConsultReplyRes) replyAdapter.getItems().get(i)).consultMessage.replyContent = message.replyContent;
                    replyAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // Each successful send posts type 1 so the list screen can update the reply count.
        ConsultEvent ce = new ConsultEvent();
        ce.setClsName("MDocQueryConsultMePager");
        ce.type = 1;
        ce.consultId = consultInfo.id;
        ce.replyCount = consultInfo.replyCount;
        EventBus.getDefault().post(ce);// 通知列表刷新
    }

    @Override
    protected void onOtherClick(int vid) {
        if (vid == R.id.rl_play_video) {
            playVideo();
        } else if (vid == R.id.video_look_tv) {
            replyList.setSelection(0);
        } else if (vid == R.id.option_again_tv || vid == R.id.option_consult_again_tv) {
            // Nurse consultations open the nurse card; other types, or no detail yet, open the
            // doctor card; each uses userDoc for the id and name.
            if (detailDto != null) {
                if (TextUtils.equals("NURSE", detailDto.consultInfo.consultDocType)) {
                    IntentUtil.startActivity(appInstance.getActivityClass("MNurseCardActivity"),
                            userDoc.id, userDoc.docName);
                } else {
                    IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"),
                            userDoc.id, userDoc.docName);
                }
            } else {
                IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"),
                        userDoc.id, userDoc.docName);
            }
        } else if (vid == R.id.option_evaluate_tv) {
            // Opens the evaluation screen with the consult id, "1" and the consult type, the same
            // call onActionChanged makes after action 7.
            IntentUtil.startActivity(BriroLinEvaluate2Activity.class, consultInfo.id, "1", consultInfo.consultType);
        } else if (vid == R.id.option_cancel_tv) {
            dispatchClick(1);
        } else if (vid == R.id.option_pay_tv) {
            Class cls = appInstance.getActivityClass("PayConsultActivity");
            // Passes "4", the consult id, the fee and the getOverTime value as text.
            IntentUtil.startActivity(cls, "4", consultInfo.id, consultInfo.payFee, consultInfo.getOverTime() + "");
        } else if (vid == R.id.tv_reward) { // 打赏
            if (detailDto == null) {
                return;
            }
            FollowDocpat followDocpat = detailDto.followDocpat;
            if (detailDto != null) {
                // The reward target type is NURSE for nurse consultations and DOC for all others.
                if (TextUtils.equals("NURSE", detailDto.consultInfo.consultDocType)) {
                    IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"), consultInfo.id + "", detailDto.userDocVo.id,
                            "NURSE");
                } else {
                    IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"), consultInfo.id + "", detailDto.userDocVo.id,
                            "DOC");
                }
            } else {
                IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"), consultInfo.id + "", detailDto.userDocVo.id,
                        "DOC");
            }
        } else if (vid == R.id.rl_question) {//调查问卷
            // Opens the questionnaire with the questions taken from pneumoniaInfo.
            IntentUtil.startActivityWithBundle(appInstance.getActivityClass("DiseaseQuestionShowActivity"), consultInfo.pneumoniaInfo.getQuestions());
        }

    }

    @Override
    protected void onActionChanged(int action, ConsultInfo consultInfo) {
        switch (action) {
            // Action 7 ends the consultation locally: no replies left and status "4", which
            // refreshStatusViews shows as awaiting evaluation; then a refresh request and a type 2
            // event follow.
            case 7:
                this.consultInfo.patReplyRemainNumber = 0;
                this.consultInfo.consultStatus = "4";
                requestRefresh();//请求刷新
                ConsultEvent ce = new ConsultEvent();
                ce.setClsName("MDocQueryConsultMePager");
                ce.consultId = this.consultInfo.id;
                ce.type = 2;
                EventBus.getDefault().post(ce);
                // The closing message, with the start time and the current time, goes into the
                // chat only when the fragment exists and consultTime is set.
                if (this.consultInfo != null && consultFragment != null) {
                    Date d = this.consultInfo.consultTime;
                    if (d != null) {
                        long consultTime = d.getTime();
                        MessageInfo messageInfo = MessageInfoUtil
                                .buildTextMessage("该咨询已结束，咨询时间（"
                                        + AppHelper.formatDateTimeSeconds("" + consultTime) + "--"
                                        + AppHelper.getCurrentTime() + "）");
                        consultFragment.sendMessage(messageInfo);
                    }
                }
                IntentUtil.startActivity(BriroLinEvaluate2Activity.class, this.consultInfo.id, "1", this.consultInfo
                        .consultType);
                break;
            case 8:
                // Action 8 sets "-3", which refreshStatusViews shows through option5.
                this.consultInfo.consultStatus = "-3";
                break;
        }
        // Every action, including unlisted ones, ends in a full refresh of the options.
        refreshOptions();
    }

    @Override
    public void onCallbackStrings(int requestCode, int buttonType, String... strings) {
        // Only button type 2 acts; any other button type returns here.
        if (buttonType != 2) {
            return;
        }
        // dialogType is held outside this file; dialog types 1 and 2 map to reply types 8 and 7,
        // so the numbers do not match.
        switch (dialogType) {
            case 1:
                sendReplyByType(8, consultId);
                break;
            case 2:
                sendReplyByType(7, consultId);
                break;
            case 3:
                callServiceNumber();
                break;
        }
    }

    private void showConsultFragment(ConsultInfoDTO consultInfo, int viewId, int type) {
        Bundle args = new Bundle();
        // The DTO goes to the fragment as a Serializable argument under ChatConfig.chatInfoKey.
        args.putSerializable(ChatConfig.chatInfoKey, consultInfo);

        consultFragment = new ConsultChatFragment();
        consultFragment.setPhoneActivity(this);
        consultFragment.setArguments(args);

        consultFragment.setEntryType(type);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace swaps out any earlier fragment in the container, so repeated calls leave one
        // fragment there.
        transaction.replace(viewId, consultFragment);
        transaction.commit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PushConsultEvent event) {// 收到推送
        // Pushes aimed at another screen class or another consultation are ignored.
        if (!event.toCompareTag(BriroLinDetailsPhoneActivity.class)) {
            return;
        }
        if (!consultId.equals(event.consultId)) {
            return;
        }
        // A non-zero notification id is cancelled, since this screen already shows that
        // consultation.
        if (event.notifactionId != 0) {
            XGPushManager.cancelNotifaction(this, event.notifactionId);
        }
        switch (event.type) {
            // Types 6, 7, 11 and 12 set a status locally and redraw; type 13 requests a reload
            // instead.
            case 6:
                consultInfo.consultStatus = "6";
                refreshOptions();
                break;
            case 7:
                consultInfo.consultStatus = "2";
                refreshOptions();
                break;
            case 11:
                consultInfo.consultStatus = "-1";
                consultInfo.payStatus = "0";
                refreshOptions();
                break;
            case 12:
                applyPendingColors();
                consultInfo.consultStatus = "-1";
                refreshOptions();
                break;
            case 13:
                requestRefresh();
                break;
            case 14:
                applyPendingColors();
                // Type 14 reloads only when its message mentions 电话时间.
                if (!TextUtils.isEmpty(event.msg) && event.msg.contains("电话时间")) {
                    requestRefresh();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Ticks once per second with message what 100 while running is true.
     */
    class CountdownHandler extends Handler {

        private boolean running;

        public void startCountdown() {
            // The running flag keeps a second start from queueing a duplicate tick chain.
            if (running) {
                return;
            }
            running = true;
            sendEmptyMessageDelayed(100, 1000);
        }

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
            // Each tick takes one second off payWaitSeconds; with 3 left, two ticks update the
            // text and the third reaches 0, which runs a full redraw (stopping the countdown), a
            // toast and a type 5 event.
            consultInfo.payWaitSeconds--;
            if (consultInfo.payWaitSeconds > 0) {
                updatePayCountdown();
                sendEmptyMessageDelayed(100, 1000);
            } else {
                refreshOptions();
                ToastUtil.showToast("咨询已取消");
                ConsultEvent ce = new ConsultEvent();
                ce.setClsName("MDocQueryConsultMePager");
                ce.type = 5;// 取消
                ce.readCount = consultInfo.getReadCount();
                ce.praiseCount = consultInfo.getPraiseCount();
                ce.consultId = consultId;
                EventBus.getDefault().post(ce);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so no countdown message arrives after the activity is
        // destroyed.
        countdownHandler.stopCountdown();
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }

}
