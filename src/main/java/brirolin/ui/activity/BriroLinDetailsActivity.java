/*
 * Shows one consultation to its owner or to a visitor, and switches the bottom panels according to
 * the consult's numeric status. onCreate binds views and builds the list, then onNewIntent passes
 * consultId and isVisitor to the inherited sendText. The overridden callbacks take the results:
 * onConsultLoaded binds the consult through bindConsultData, and onReplyListLoaded pages replies
 * into the list under a detail header view. Push events over EventBus, confirmed dialog actions
 * and sent messages all change the shared consultInfo fields in place, then call refreshStatusView
 * again. Most handlers read consultInfo, which stays null until bindConsultData has run once.
 */
package brirolin.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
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

import app.res6.DrawableRes;
import com.lorleren.pat.R;
import app.chat.adapter.ConsultChatAdapter;
import app.chat.adapter.ConsultImageAdapter;
import app.chat.fragment.ConsultChatFragment;
import app.image.ImageLoader2;
import app.util.AppHelper;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import app.config.ChatConfig;
import app.consult2.NotifyManager;
import app.ui.dialog.ConfirmDialog;
import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import lib.tools.android.view.text.ArrowAnimator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import brirolin.net.res.ConsultInfo;
import brirolin.net.res.ConsultInfoDTO;
import brirolin.net.res.ConsultMessage;
import brirolin.net.res.ConsultReplyRes;

import modulebase.net.res.VideoData;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.loading.AttaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.ConsultEvent;
import modulebase.ui.event.PushConsultEvent;
import modulebase.ui.view.key.ChatKeyboardLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 咨询详情
 */

public class BriroLinDetailsActivity extends ConsultChatActivity implements AbsListView.OnScrollListener {

    /**
     * Taken first from the "arg0" extra and replaced in onNewIntent when an intent carries a
     * different non-empty id. Push events for any other id are ignored.
     */
    String consultId;
    /**
     * Assigned only in bindConsultData. Push events and action callbacks then change its status,
     * payStatus, replyCount and praiseCount locally without a reload.
     */
    ConsultInfo consultInfo;
    private ConsultInfoDTO consultInfoDto;
    private VideoData videoData;
    private RefreshCustomList listView;
    private View headView;
    TextView payTimeTv;
    private TextView patNameTv;
    private TextView replyTv;
    private TextView illnessNameTv;
    private TextView contentTv;
    private ImageView patAvatarIv, videoPicIv;
    private View playVideoView;
    private TextView patAccountTv;
    private TextView cancelOptionTv, payOptionTv, evaluateOptionTv, consultOptionTv, waitTv, praiseTv, consultAgainTv;
    private LinearLayout consultCancelLl;
    private RelativeLayout optionTypesLayout, choicenessLayout, questionLayout;
    private LinearLayout evaluateOptionLayout;
    private ChatKeyboardLayout keyboardLayout2;
    private TextView picLimitTv, readCountTv, checkDetailTv, rewardTv, questionTv;
    private View dividerView;
    private RecyclerView imagesRv;
    private UserPat loginPat;
    private ConsultChatFragment detailsFragment;
    private ConsultChatAdapter listAdapter;
    private ConsultImageAdapter imageAdapter;
    /**
     * True while the first visible list row is position 0, where the detail header sits. It is set
     * by onScroll and by a click on check_detail_tv.
     */
    private boolean isDetailsShown = false;
    /**
     * Records which dialog showOperationDialog opened last. The single ConfirmDialog reports back
     * to onCallbackStrings, and this field is its only way to tell a cancel from an end-consult.
     */
    private int dialogType;
    private boolean isPraised;
    /**
     * Holds a copy of the last non-null reply page. It is used only to decide whether the reward
     * button shows.
     */
    private List<ConsultReplyRes> replyList=new ArrayList<>();

    /**
     * Must run after setContentView. It registers this activity as the click listener of every
     * view that onClick branches on, so a view left out here never reaches onClick.
     */
    private void bindViews() {
        consultCancelLl = (LinearLayout) findViewById(R.id.consult_cancel_ll);
        picLimitTv= (TextView) findViewById(R.id.pic_limit_tv);
        optionTypesLayout = (RelativeLayout) findViewById(R.id.option_types_rl);
        payTimeTv = (TextView) findViewById(R.id.consult_pay_time_tv);

        cancelOptionTv = (TextView) findViewById(R.id.option_cancel_tv);
        payOptionTv = (TextView) findViewById(R.id.option_pay_tv);
        evaluateOptionLayout = (LinearLayout) findViewById(R.id.option_evaluate_ll);
        consultOptionTv = (TextView) findViewById(R.id.option_consult_tv);
        evaluateOptionTv = (TextView) findViewById(R.id.option_evaluate_tv);

        waitTv = (TextView) findViewById(R.id.conslt_wait_tv);
        consultAgainTv= (TextView) findViewById(R.id.consult_again_tv);
        choicenessLayout = (RelativeLayout) findViewById(R.id.operation_choiceness_rl);
        readCountTv = (TextView) findViewById(R.id.consult_see_tv);
        dividerView = findViewById(R.id.view);
        praiseTv = (TextView) findViewById(R.id.consult_zan_tv);
        // The field is declared further down; it is assigned here together with the other
        // bottom-bar views.
        askDocTv = (TextView) findViewById(R.id.ask_doc_tv);
        keyboardLayout2 = (ChatKeyboardLayout) findViewById(R.id.chat_key_board_layout);

        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        checkDetailTv = (TextView) findViewById(R.id.check_detail_tv);
        listView = (RefreshCustomList) findViewById(R.id.lv);
        rewardTv = (TextView) findViewById(R.id.tv_reward);
        rewardTv.setOnClickListener(this);
        patNameTv.setOnClickListener(this);
        cancelOptionTv.setOnClickListener(this);
        askDocTv.setOnClickListener(this);
        consultAgainTv.setOnClickListener(this);
        consultOptionTv.setOnClickListener(this);
        payOptionTv.setOnClickListener(this);
        evaluateOptionTv.setOnClickListener(this);
        praiseTv.setOnClickListener(this);
        checkDetailTv.setOnClickListener(this);
        questionLayout = (RelativeLayout) findViewById(R.id.rl_question);
        questionLayout.setOnClickListener(this);
        questionTv = (TextView) findViewById(R.id.tv_question);
    }

    /**
     * Positions count the header view when it is attached, so getCount() + 1 reaches the
     * transparent footer spacer added in initList. The list then rests below the last message.
     */
    private void scrollListToEnd() {
        listView.setSelection(listAdapter.getCount() + 1);
    }

    @Override
    protected void onKeyboardShown(boolean isShown) {
        // 键盘弹出时滚动到底部
        if (isShown) {
            scrollListToEnd();
        }
    }

    /**
     * 修改咨询状态
     */
    private void refreshStatusView() {
        // A status that is missing or not numeric becomes -2. Because -2 matches no branch,
        // control falls through to the final block, which hides every panel.
        int consultStatus = NumberUtil.parseInt(consultInfo.consultStatus, -2);
        // A visitor may open only a consult marked as choice; for any other consult the activity
        // finishes. The return keeps the code below from touching views of a finishing activity.
        if (isVisitor && !consultInfo.isChoice) {
            ToastUtil.showToast("");
            finish();
            return;
        }
        if (isVisitor && consultInfo.isChoice) {
            // For a visitor on a choice consult the status is forced to 6, so the
            // completed-visitor branch shows the read and praise counts whatever the real status
            // is.
            consultStatus = 6;
        }
        // 已关闭
        if (consultStatus == -1) {
            picLimitTv.setVisibility(View.GONE);
            optionTypesLayout.setVisibility(View.GONE);
            evaluateOptionLayout.setVisibility(View.GONE);
            waitTv.setVisibility(View.GONE);
            consultAgainTv.setVisibility(View.GONE);
            choicenessLayout.setVisibility(View.GONE);
            keyboardLayout2.setVisibility(View.GONE);
            consultCancelLl.setVisibility(View.VISIBLE);

            return;
        }

        // 待付款
        if (consultStatus == 0) {
            consultCancelLl.setVisibility(View.GONE);
            picLimitTv.setVisibility(View.GONE);
            optionTypesLayout.setVisibility(View.GONE);
            evaluateOptionLayout.setVisibility(View.GONE);
            waitTv.setVisibility(View.GONE);
            consultAgainTv.setVisibility(View.GONE);
            choicenessLayout.setVisibility(View.GONE);

            keyboardLayout2.setVisibility(View.GONE);
            // getOverTime is the remaining payment time in seconds; startCountDown multiplies it
            // by 1000. Both the timer and payTimeTv appear only when the value is positive, so a
            // deadline that has passed shows no countdown.
            if (consultInfo.getOverTime() > 0) {
                startCountDown(consultInfo.getOverTime());
            }
            // The pay row was hidden in the reset above and is shown again here, so it ends
            // visible with the fee on payOptionTv.
            optionTypesLayout.setVisibility(View.VISIBLE);
            payTimeTv.setVisibility(consultInfo.getOverTime() <= 0 ? View.GONE : View.VISIBLE);
            payOptionTv.setText(consultInfo.getPayFee());
            return;
        }
        // 等待医生回复
        if (consultStatus == 1 || consultStatus == 2) {
            consultCancelLl.setVisibility(View.GONE);
            picLimitTv.setVisibility(View.GONE);
            optionTypesLayout.setVisibility(View.GONE);
            evaluateOptionLayout.setVisibility(View.GONE);
            consultAgainTv.setVisibility(View.GONE);
            choicenessLayout.setVisibility(View.GONE);
            keyboardLayout2.setVisibility(View.GONE);

            waitTv.setVisibility(View.VISIBLE);
            // The wait text ends with the time from get24HowTime, after which, as the text says,
            // the consult is refunded.
            waitTv.setText("请等待医生回复  " + consultInfo.get24HowTime() + "未回复自动退款");
            return;
        }
        // 进行中
        if (consultStatus == 3) {
            consultCancelLl.setVisibility(View.GONE);
            optionTypesLayout.setVisibility(View.GONE);
            waitTv.setVisibility(View.GONE);
            choicenessLayout.setVisibility(View.GONE);
            consultAgainTv.setVisibility(View.GONE);
            evaluateOptionLayout.setVisibility(View.GONE);
            // In progress: the bar text is reset, updateReplyHint decides between keyboard and
            // limit notice with its flag set to true, and the chat fragment is placed into
            // rl_infos.
            setBarText(2, "");
            updateReplyHint(Integer.valueOf(consultInfo.getReplynum()), true);
            //简介内容
            showDetailFragment(consultInfoDto, R.id.rl_infos, ChatConfig.chatModeDefault);
            return;
        }
        // 待评价
        if (consultStatus == 4) {
            consultCancelLl.setVisibility(View.GONE);
            optionTypesLayout.setVisibility(View.GONE);
            waitTv.setVisibility(View.GONE);
            choicenessLayout.setVisibility(View.GONE);
            setBarText(2, "");
            consultAgainTv.setVisibility(View.GONE);
            // The evaluate row shows only when no replies remain. For example, a replynum of 0
            // shows it, and 2 hides it.
            evaluateOptionLayout.setVisibility(consultInfo.getReplynum() == 0 ? View.VISIBLE : View.GONE);
            updateReplyHint(Integer.valueOf(consultInfo.getReplynum()), false);
            return;
        }
        // 已完成
        if (consultStatus == 6 || consultStatus == 7) {
            // 非患者本人
            if (isVisitor) {
                consultCancelLl.setVisibility(View.GONE);
                picLimitTv.setVisibility(View.GONE);
                optionTypesLayout.setVisibility(View.GONE);
                evaluateOptionLayout.setVisibility(View.GONE);
                waitTv.setVisibility(View.GONE);
                consultAgainTv.setVisibility(View.GONE);
                keyboardLayout2.setVisibility(View.GONE);

                choicenessLayout.setVisibility(View.VISIBLE);
                readCountTv.setText("" + consultInfo.getReadCount());
                praiseTv.setText(consultInfo.getPraiseCount());
                praiseTv.setSelected(isPraised);
            } else {
                // 再次咨询
                consultCancelLl.setVisibility(View.GONE);
                optionTypesLayout.setVisibility(View.GONE);
                waitTv.setVisibility(View.GONE);
                choicenessLayout.setVisibility(View.GONE);
                evaluateOptionLayout.setVisibility(View.GONE);
                // Consult again is offered only once replynum reaches 0. updateReplyHint then
                // hides the keyboard, because its flag is false here.
                consultAgainTv.setVisibility(consultInfo.getReplynum() == 0 ? View.VISIBLE : View.GONE);
                updateReplyHint(Integer.valueOf(consultInfo.getReplynum()), false);
            }
            return;
        }
        // 其他状态
        consultCancelLl.setVisibility(View.GONE);
        picLimitTv.setVisibility(View.GONE);
        optionTypesLayout.setVisibility(View.GONE);
        evaluateOptionLayout.setVisibility(View.GONE);
        waitTv.setVisibility(View.GONE);
        consultAgainTv.setVisibility(View.GONE);
        choicenessLayout.setVisibility(View.GONE);
        keyboardLayout2.setVisibility(View.GONE);
    }

    private TextView askDocTv;

    /**
     * Must run before the first load, because onReplyListLoaded and onInputAction use listAdapter.
     * headView is inflated here but attached to the list only in onReplyListLoaded. The 100px
     * transparent footer keeps the last message clear of the bottom bar.
     */
    public void initList() {
        listAdapter = new ConsultChatAdapter(appInstance);
        listAdapter.setCallback(new ChatCallback());
        listView.setAdapter(listAdapter);
        listView.setOnLoadingListener(new RefreshCallback());
        listView.setOnScrollListener(this);

        TextView tv = new TextView(this);
        tv.setHeight(100);
        tv.setBackgroundColor(Color.TRANSPARENT);
        listView.addFooterView(tv);
        listView.setHeadType(2);
        listAdapter.setPatient(loginPat);
        headView = LayoutInflater.from(this).inflate(R.layout.item_head_consult_details, null);
        videoPicIv = (ImageView) headView.findViewById(R.id.iv_video_pic);
        playVideoView = headView.findViewById(R.id.rl_play_video);
        playVideoView.setOnClickListener(this);
        headView.findViewById(R.id.iv_delete).setOnClickListener(this);
        headView.findViewById(R.id.video_date_ll).setVisibility(View.GONE);
        // 疾病名称
        illnessNameTv = (TextView) headView.findViewById(R.id.pat_ill_name_tv);
        // 描述的内容
        contentTv = (TextView) headView.findViewById(R.id.consult_msg_tv);
        patAvatarIv = (ImageView) headView.findViewById(R.id.Pat_iv);
        // 用户名
        patAccountTv = (TextView) headView.findViewById(R.id.pat_name_account_tv);

        // 补述
        replyTv = (TextView) headView.findViewById(R.id.reply_tv);
        imagesRv = (RecyclerView) headView.findViewById(R.id.lmages_rv);
        // Consult images are laid out in a grid of four columns.
        imagesRv.setLayoutManager(new GridLayoutManager(this, 4));
        imageAdapter = new ConsultImageAdapter(this);
        imagesRv.setAdapter(imageAdapter);
        imageAdapter.setClickEnabled(true);
    }

    /**
     * videoData is set only when bindConsultData finds a video attachment, and the play view is
     * made visible only in that case.
     */
    public void playVideo() {
        IntentUtil.startActivityWithBundle(appInstance.getActivityClass("LoadingVideoActivity"), videoData, "", "111");
    }

    /**
     * 创建时间 / 回复次数
     */
    private void setReplyInfo(int size, Date date) {
        String text = (date != null ? DateUtil.format(date) + "  |  " : "") + (size == 0 ? "" : size + "");
        replyTv.setText(text);
    }

    /**
     * The formatter's time zone is fixed to GMT+00:00, so the result for the same millis does not
     * depend on the device's time zone.
     */
    public static String formatGmtTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("");
        //这里时间格式是固定的,但是可以设定时区,时区不同,时间显示的数字就不一样
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(millis);
    }

    /**
     * replyNum is the number of replies left, and the flag is true only for the in-progress
     * status. A negative count shows the keyboard. A count of 0 hides the keyboard, and shows the
     * limit notice only when the flag is true. A positive count sets a colored hint but ends with
     * picLimitTv hidden and the keyboard shown.
     */
    private void updateReplyHint(Integer replyNum, boolean pneumonia) {
        Logger.logWithTag("numm", replyNum + "  ");
        if (replyNum <= -1) {
            picLimitTv.setVisibility(View.GONE);
            keyboardLayout2.setVisibility(View.VISIBLE);
            return;
        }
        if (replyNum == 0 && pneumonia == false) {
            picLimitTv.setVisibility(View.GONE);
            keyboardLayout2.setVisibility(View.GONE);
            return;
        }
        if (replyNum == 0 && pneumonia == true) {
            picLimitTv.setVisibility(View.VISIBLE);
            keyboardLayout2.setVisibility(View.GONE);
            // Dismisses any open soft input, so no input remains while the hidden layout can no
            // longer send.
            keyboardLayout2.closeKeyboard();
            picLimitTv.setText("您的回复条数已用完，暂无法回复");
            return;
        }
        {
            // Three colored parts are built, with the middle part holding the remaining count. For
            // example, 3 gives the parts "", "3", "".
            String arg0 = "", arg1 = "", arg2 = "";
            Spanned hint = SpanUtil.getColorSpanned(new String[]{arg0, arg1, arg2},
                    new String[]{"", replyNum + "", ""});
            picLimitTv.setText(hint);
            picLimitTv.setVisibility(View.VISIBLE);
            picLimitTv.setVisibility(View.GONE);
            keyboardLayout2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The argument is in seconds: 900 becomes 900000 ms with a tick every 1000 ms. The product is
     * computed in int before it widens to long. Any running timer is cancelled first, so repeated
     * refreshes of the pending status keep only one countdown.
     */
    public void startCountDown(int millis) {
        long l = millis * 1000;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        countDownTimer = new PaymentCountDownTimer(this, l, 1000L);
        countDownTimer.start();
    }

    /**
     * Cancelled in onDestroy and replaced on each startCountDown call.
     */
    private CountDownTimer countDownTimer;

    /**
     * Handles push events for the asking side on the main thread. Events whose tag is for another
     * class, or whose consultId is for another consult, are dropped. A non-zero notification id is
     * cleared from the status bar before the type is handled.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PushConsultEvent event) {// 提问方收到的推送事件
        if(!event.toCompareTag(BriroLinDetailsActivity.class)){
            return;
        }
        if (!consultId.equals(event.consultId)) {
            return;
        }
        int notifyId = event.notifactionId;
        if (notifyId != 0) {
            XGPushManager.cancelNotifaction(this, notifyId);
        }

        switch (event.type) {
            // Type 1 moves a waiting consult (status 1 or 2) to in progress (3).
            // applyPendingColors runs for every type 1 event, whether or not the status changed.
            case 1:{
                String consultStatus = consultInfo.consultStatus;
                if ("1".equals(consultStatus) || "2".equals(consultStatus)) {// 转为进行中
                    consultInfo.consultStatus = "3";
                    refreshStatusView();
                }
                applyPendingColors();
                break;
            }
            case 2: {
                // Type 2 reloads the whole consult through sendText instead of changing it
                // locally.
                sendText(consultId,isVisitor);
                break;
            }
            case 6:{
                // Types 6, 7, 9 and 10 set the status directly and redraw: 6 is completed, 7 goes
                // back to waiting (2), and 9 is closed (-1). Type 10 is closed and also sets
                // payStatus to "0", which changes the cancel dialog's title.
                consultInfo.consultStatus = "6";
                refreshStatusView();
                break;
            }
            case 7:{
                consultInfo.consultStatus = "2";
                refreshStatusView();

                break;
            }
            case 9:{
                consultInfo.consultStatus = "-1";
                refreshStatusView();
                break;
            }
            case 10:{
                consultInfo.consultStatus = "-1";
                consultInfo.payStatus = "0";

                refreshStatusView();

                break;
            }
            default:
                break;
        }
    }

    /**
     * The "arg1" extra. The value "1" marks a visitor, and its number picks the back navigation in
     * onBackPressed.
     */
    private String typeArg;
    // "1" - 非患者本人查看
    boolean isVisitor;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initKeyboard and the listeners that use them. initList comes
        // before onNewIntent, because the load that onNewIntent starts fills listAdapter. The
        // EventBus registration happens last and is undone in onDestroy.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brirolin_details, true);
        bindViews();
        showBackButton();   //返回按钮
        showBackButton();    //关闭
        initKeyboard(keyboardLayout2);
        listView.setOnLoadingListener(new RefreshCallback());
        keyboardLayout2.setVoiceForbid(false);// 该页开启语音输入
        initHelpers();
        consultId = getStringExtra("arg0");
        typeArg = getStringExtra("arg1");
        // isVisitor starts from the extra, but bindConsultData also sets it to true when the
        // logged-in patient does not own the consult.
        isVisitor = "1".equals(typeArg);
        loginPat = appInstance.getPat();

        initList();
        onNewIntent(getIntent());
        EventBus.getDefault().register(this);
    }

    private String docId2;

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        appInstance.currentConsultId = "";
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
        String consultIdFromIntent = getStringExtra("consultId");
        // 合并两个入参
        if (TextUtils.isEmpty(consultIdFromIntent)) {
            consultIdFromIntent = getStringExtra("arg0");
        }
        if(!TextUtils.isEmpty(consultIdFromIntent) && !consultIdFromIntent.equals(consultId)){
            clearData();
            setBarText(1, "");
            setBarText(2, "");
            consultId = consultIdFromIntent;
            isVisitor = false;
        }
        appInstance.currentConsultId = consultId;
        sendText(consultId,isVisitor);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem != 0) {
            isDetailsShown = false;
            checkDetailTv.setVisibility(View.VISIBLE);
            ArrowAnimator.setTextDrawable(this, checkDetailTv, DrawableRes.arrow_top, "", 2);
        } else {
            isDetailsShown = true;
            checkDetailTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.rl_play_video) {
            playVideo();
            return;
        }
        if (viewId == R.id.pat_name_tv) {
            if (isVisitor) {
            }
            return;
        }
        if (viewId == R.id.option_cancel_tv) {//取消
            showOperationDialog(1);
            return;
        }
        // These three buttons open the doctor's or nurse's card with docId2. The nurse card is
        // chosen only when consultDocType equals "NURSE" and the DTO is loaded. A PLATFORMPIC
        // consult always opens the doctor card.
        if (viewId == R.id.ask_doc_tv
                || viewId == R.id.consult_again_tv
                || viewId == R.id.option_consult_tv) {

            if (consultInfo.consultType.equals("") || isVisitor) {
                if(consultInfoDto != null){
                    if(TextUtils.equals("NURSE",consultInfoDto.consultInfo.consultDocType)){
                        IntentUtil.startActivity(appInstance.getActivityClass("MNurseCardActivity"), docId2);
                    }else{
                        IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), docId2);
                    }
                }else{
                    IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), docId2);
                }
            } else if (consultInfo.consultType.equals("PLATFORMPIC")) {
                IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), docId2);
            }
            return;
        }
        // The pay page gets payType 1 for a doctor consult and 2 otherwise, with the consult id,
        // the fee and the remaining seconds, all passed as strings.
        if (viewId == R.id.option_pay_tv) {//支付
            Class<?> payCls = appInstance.getActivityClass("PayConsultActivity");
            int payType;
            if (consultInfo.isDocConsult()) {
                payType = 1;
            } else {
                payType = 2;
            }
            IntentUtil.startActivity(payCls, payType+"", consultInfo.id, consultInfo.payFee, consultInfo.getOverTime()+"");
            return;
        }
        // Opens evaluation with the same arguments as the one opened after a consult ends in
        // onActionChanged.
        if (viewId == R.id.option_evaluate_tv) {//评价
            Class cls = BriroLinEvaluate2Activity.class;
            IntentUtil.startActivity(cls, consultInfo.id, "1", consultInfo.consultType, docId2);
            return;
        }
        if (viewId == R.id.consult_zan_tv) {//点赞
            // Praise needs the inherited loginChanged flag to be true, and it is refused once
            // isPraised is set. Otherwise request type 4 is sent, and onActionChanged case 4
            // updates the count.
            if (!loginChanged) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountLoginActivity"));
                ToastUtil.showToast("");
                return;
            }
            if (isPraised) {// 已点赞
                ToastUtil.showToast("");
                return;
            }
            sendReplyByType(4, consultInfo.id);
            return;
        }

        if (viewId == R.id.check_detail_tv) {
            // Selecting position 0 brings the detail header back into view; the button is hidden
            // until onScroll shows it again.
            if (!isDetailsShown) {
                listView.setSelection(0);
                isDetailsShown = true;
                checkDetailTv.setVisibility(View.GONE);
            }
            return;
        }
        if(viewId == R.id.tv_reward){//打赏
            // Does nothing until bindConsultData has set docId2 from a doctor record. The last
            // argument tells the reward page whether the recipient is a "NURSE" or a "DOC".
            if(!TextUtils.isEmpty(docId2)){
                if(consultInfoDto != null){
                    if(TextUtils.equals("NURSE",consultInfoDto.consultInfo.consultDocType)){
                        IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"),consultInfo.id+"",docId2, "NURSE");
                    }else{
                        IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"),consultInfo.id+"",docId2, "DOC");
                    }
                }else{
                    IntentUtil.startActivity(appInstance.getActivityClass("RewardActivity"),consultInfo.id+"",docId2, "DOC");
                }
            }

            return;
        }
        //肺炎问卷
        if (viewId == R.id.rl_question) {
            IntentUtil.startActivityWithBundle(appInstance.getActivityClass("DiseaseQuestionShowActivity"), consultInfo.pneumoniaInfo.getQuestions());
            return;
        }
    }

    @Override
    protected void onRightClick() {
        showOperationDialog(2);
    }

    private ConfirmDialog operationDialog;

    /**
     * 1取消
     * 2结束咨询
     */
    private void showOperationDialog(int type) {
        dialogType = type;
        if (operationDialog == null) {
            operationDialog = new ConfirmDialog(this);
            operationDialog.setListener(this);
            operationDialog.setContentGravity(Gravity.CENTER);
            operationDialog.setTitleColor(0xFF666666);// title
            operationDialog.setButtonColors(0xFF999999, 0xFFFF4859);
        }
        if (type == 1) {
            boolean isPayEnd = "1".equals(consultInfo.payStatus);// 是否正常支付
            String title;
            if (isPayEnd) {// 已支付弹窗
                title = "";
            } else {// 未支付弹窗
                title = "是否取消咨询？";
            }
            operationDialog.setTitleAndMessage("", title);
            operationDialog.setButtons("", "");
        } else if (type == 2) {
            operationDialog.setTitleAndMessage("", "若您的问题已解决，可以结束咨询");
            operationDialog.setButtons("", "");
        }
        operationDialog.show();
    }

    @Override
    public void onCallbackStrings(int requestCode, int resultCode, String... s) {
        if (dialogType == 1 && resultCode == 2) {// 取消
            sendReplyByType(3, consultId);
        }
        if (dialogType == 2 && resultCode == 2) {// 关闭
            if ("PLATFORMPIC".equals(consultInfo.consultType)) {
                sendReplyByType(2,consultId);
            } else {
                sendReplyByType(1,consultId);
            }
        }
    }

    @Override
    public void onBackPressed() {
        int backType = NumberUtil.parseInt(typeArg);
        switch (backType){
            case 1:
                super.onBackPressed();
                return;
            case 2:
                IntentUtil.startActivity(appInstance.getActivityClass("MDocQueryActivity"));
                break;
            case 3:
                if(consultInfoDto != null){
                    if(TextUtils.equals("NURSE",consultInfoDto.consultInfo.consultDocType)){
                        IntentUtil.startActivity(appInstance.getActivityClass("MNurseCardActivity"), docId2);
                    }else{
                        IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), docId2);
                    }
                }else{
                    IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), docId2);
                }
                break;
            default:
                break;
        }

        if (isTaskRoot()) {// 任务栈底时回到首页
            IntentUtil.startActivity(appInstance.getActivityClass("MainActivity"));
        }
        finish();
    }

    @Override
    protected void onLoginChanged() {
        clearData();
        sendText(consultId,isVisitor);
    }

    @Override
    protected void onTitleClick() {
        if(consultInfo == null){
            return;
        }
        if(!consultInfo.isDocConsult()){
            return;
        }
        if(TextUtils.isEmpty(docId2)){
            return;
        }
        if(consultInfoDto != null){
            if(TextUtils.equals("NURSE",consultInfoDto.consultInfo.consultDocType)){
                IntentUtil.startActivity(appInstance.getActivityClass("MNurseCardActivity"), docId2);
            }else{
                IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), docId2);
            }
        }else{
            IntentUtil.startActivity(appInstance.getActivityClass("MDocCardActivity"), docId2);
        }
    }

    @Override
    protected void onConsultLoaded(ConsultInfoDTO info) {
        NotifyManager.openNotify(this, consultId);

        bindConsultData(info);
        scrollListToEnd();
        ConsultInfo consult = info.consultInfo;
        if(consult != null){
            // 是否使用肺炎问诊问卷功能：1使用，其他不使用
            if(TextUtils.equals("1",consult.pneumoniaSwitch)){
                questionLayout.setVisibility(View.VISIBLE);
                // 问卷标题
                questionTv.setText(consult.pneumoniaTitle);
            }else{
                questionLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onReplyListLoaded(List<ConsultReplyRes> list, boolean endReach, boolean newReach, boolean isHeader) {
        if(list != null){
            replyList.clear();
            replyList.addAll(list);
        }
        if(replyList.size() == 0){
            rewardTv.setVisibility(View.GONE);
        }else{
            rewardTv.setVisibility(View.VISIBLE);
        }
        listView.finishLoading();
        if (!isHeader) {
            return;
        }
        if (endReach) {
            listView.removeHeaderView(headView);
            listAdapter.setItems(list);
            NotifyManager.openNotify(this, consultId);
        } else {
            listAdapter.addMessages(0, list);
        }
        // Pull-to-refresh stays enabled and the header is added only while newReach is false.
        // setSelectionDelayed(list.size()) then keeps the rows the user saw in place after the new
        // rows are inserted above them.
        listView.setRefreshEnabled(!newReach);

        if(!newReach){
            listView.addHeaderView(headView);
        }
        if(list.size() > 1){
            isDetailsShown = false;
        }
        listView.setSelectionDelayed(list.size());
    }


    @Override
    protected void onAttachmentSent(AttaRes attachment, String status, boolean success) {
        if (!success) {
            listAdapter.markSendFailed(status);
            return;
        }
        ConsultMessage message = listAdapter.findMessageBySendId(status);
        if (message == null) {
            ToastUtil.showToast("");
            return;
        }
        message.replyContent = attachment.getUrl();
        message.is7NError = false;
        listAdapter.notifyDataSetChanged();
        resendFailedMessage(message);
    }


    @Override
    protected void onMessageSent(ConsultMessage message, String status, boolean success) {
        int sendType;
        if (success) {
            sendType = 0;
        } else {
            sendType = 2;
        }
        listAdapter.updateSendType(status, sendType);
        if (!success) {
            return;
        }

        consultInfo.upDateReplynum();
        refreshStatusView();

        // The reply count goes up by one locally; for example, "4" becomes 5 on screen and in the
        // event below.
        int count = NumberUtil.parseInt(consultInfo.getReplyCount(), 0) + 1;
        consultInfo.replyCount = String.valueOf(count);
        setReplyInfo(count, consultInfo.createTime);
        // The local row is found by its clientStr, and the content returned by the server is
        // copied into it. Only the first match is updated.
        if (message != null && !TextUtils.isEmpty(message.clientStr)) {
            for (int i = 0; i < listAdapter.getItems().size(); i++) {
                if (message.clientStr.equals(((ConsultReplyRes) listAdapter.getItems().get(i)).clientStr)) {
                    ((ConsultReplyRes) listAdapter.getItems().get(i)).consultMessage.replyContent = message.replyContent;
                    listAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        // 发送回复数变更
        ConsultEvent event = new ConsultEvent();
        event.setClsName("MDocQueryConsultChoicenessPager");
        event.type = 1;
        event.consultId = consultInfo.id;
        event.replyCount = consultInfo.replyCount;

        EventBus.getDefault().post(event);
    }

    // 底部输入,并在列表显示
    @Override
    public void onInputAction(int type, String input) {
        ConsultMessage message;
        switch (type) {
            case 1:
                message = listAdapter.createMessage("TEXT", input, 0);
                break;
            case 2:
                message = listAdapter.createMessage("", input, 0);
                message.is7NError = true;
                break;
            case 3:
                message = listAdapter.createMessage("AUDIO", input, 0);
                message.is7NError = true;
                break;
            case 4:
                message = listAdapter.createMessage("VEDIO", input, 0);
                message.is7NError = true;
                break;
            case 5:// 上传文件
                message = listAdapter.createMessage("PDF", input, 0);
                message.is7NError = true;
                break;
            default:
                message = null;
                break;
        }
        if (message == null) {
            return;
        }
        ConsultReplyRes reply = new ConsultReplyRes();
        // clientStr is the adapter count before the add; for example, with 7 rows the new reply
        // gets "7". onMessageSent uses it to find this row again.
        reply.clientStr = String.valueOf(listAdapter.getCount());
        message.clientStr = reply.clientStr;
        reply.consultMessage = message;
        reply.userPat = appInstance.getPat();

        listAdapter.add(reply);
        // The same method that retries failed messages sends this new message for the first time.
        resendFailedMessage(message);
        scrollListToEnd();
    }

    // 操作成功回调
    @Override
    protected void onActionChanged(int type, ConsultInfo consult) {
        // Type 1 is the end of a consult. It reloads the consult and posts status event 2. When
        // the chat fragment exists and consultTime is known, it adds an end notice giving the
        // range from that time to now. Then it opens evaluation.
        switch (type) {
            case 1:// 主动结束
                sendText(consultId,isVisitor);
                // 咨询状态变更
                ConsultEvent event = new ConsultEvent();
                event.setClsName("MDocQueryConsultMePager");
                event.consultId = consultInfo.id;
                event.type = 2;
                EventBus.getDefault().post(event);

                if(consultInfo != null && detailsFragment != null){
                    final Date consultTime = consultInfo.consultTime;
                    if (consultTime != null) {
                        long time = consultTime.getTime();
                        StringBuffer sbContent = new StringBuffer();
                        sbContent.append("该咨询已结束，咨询时间（");
                        sbContent.append(AppHelper.formatDateTimeSeconds(""+time));
                        sbContent.append("--");
                        sbContent.append(AppHelper.getCurrentTime());
                        sbContent.append("");
                        MessageInfo endInfo = MessageInfoUtil.buildTextMessage(sbContent.toString());
                        detailsFragment.sendMessage(endInfo);
                    }
                }

                Class cls = BriroLinEvaluate2Activity.class;
                IntentUtil.startActivity(cls, consultInfo.id, "1", consultInfo.consultType, docId2);
                return;
            case 4:// 点赞
                // Praise adds one to the parsed count; for example, "12" becomes 13, and a value
                // that is not numeric becomes 1. The change is then posted to the choiceness list
                // as event type 8.
                int count = NumberUtil.parseInt(consultInfo.getPraiseCount(), 0) + 1;
                consultInfo.praiseCount = String.valueOf(count);

                praiseTv.setText(String.valueOf(count));

                isPraised = true;
                praiseTv.setSelected(isPraised);

                ConsultEvent praiseEvent = new ConsultEvent();
                praiseEvent.setClsName("MDocQueryConsultChoicenessPager");
                praiseEvent.type = 8;
                praiseEvent.readCount = consultInfo.getReadCount();
                praiseEvent.praiseCount =consultInfo.getPraiseCount();
                praiseEvent.consultId = consultId;
                praiseEvent.isZan = true;
                EventBus.getDefault().post(praiseEvent);

                return;
            case 3:// 取消
                // 咨询状态变更
                consultInfo.consultStatus = "-1";
                refreshStatusView();
                ConsultEvent event1 = new ConsultEvent();
                event1.setClsName("MDocQueryConsultMePager");
                event1.type = 5;
                event1.consultId = consultInfo.id;

                EventBus.getDefault().post(event1);
                return;

        }
    }

    /**
     * Everything here depends on the DTO just loaded. isVisitor can only be set to true here: it
     * becomes true when the logged-in patient's id, or "" with no login, differs from the consult
     * owner's id. Only the owner can preview images.
     */
    private void bindConsultData(ConsultInfoDTO data) {
        // 1, 基本信息加载完成
        consultInfoDto = data;
        consultInfo = consultInfoDto.consultInfo;
        consultInfo.payWaitSeconds = consultInfoDto.payWaitSeconds;
        isPraised = consultInfoDto.isPraise();

        // 用户信息
        String mobile = loginPat == null ? "" : loginPat.id;
        UserPat userPat = consultInfoDto.userPat;
        boolean isLoginPat = mobile.equals(userPat.id);
        if (!isLoginPat) {
            isVisitor = true;
        }
        listAdapter.setPrivacyMode(isVisitor);
        // 用户详情
        String sb = "" +
                consultInfo.getConsulterName(false) + "   " +
                consultInfo.getGender() + "   " +
                consultInfo.consulterAge + "";
        patNameTv.setText(sb);
        illnessNameTv.setText(consultInfo.illnessName);
        // 病情描述
        contentTv.setText(consultInfo.consultContent);
        // 图片
        ArrayList<String> imageUrls = consultInfoDto.getImageUrls();
        imageAdapter.setPreviewEnabled(isLoginPat);
        imageAdapter.setItems(imageUrls);
        // 视频
        List<AttaRes> attaList = consultInfoDto.attaList;
        // Only the first attachment that passes the URL check becomes videoData; its URL serves as
        // the upload URL, the video path and the image path.
        if (attaList != null && attaList.size() > 0) {
            for (AttaRes temp : attaList) {
                if (temp.getUrl().contains("")) {
                    videoData = new VideoData();
                    videoData.uploadId = temp.id;
                    videoData.uploadUrl = temp.getUrl();
                    videoData.videoPath = temp.getUrl();
                    videoData.videoImagePath = temp.getUrl();
                    videoData.videoName = temp.attaFileName;
                    break;
                }
            }
        }
        if (videoData != null) {
            playVideoView.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(this, videoData.uploadUrl.trim(), DrawableRes.default_image, videoPicIv);
        }

        DocRes docRes = consultInfoDto.userDocVo;
        //图文问诊
        if (consultInfo.consultType.equals("PLATFORMPIC")) {
            //问诊顶部 头像隐藏 姓名
            setBarText(1, "");
            // 底部数据更新
            showTitleImage(false, "", "");
        }
        if (consultInfo.consultType.equals("") && docRes == null) {
            //问诊顶部 头像隐藏 姓名
            setBarText(1, "");
            // 底部数据更新
            showTitleImage(false, "", "");
        }
        // When a doctor record is present, the title bar shows the doctor's name and avatar.
        if (consultInfo.consultType.equals("") && docRes != null) {
            //问诊顶部 头像 姓名
            setBarText(1, docRes.docName);
            // 底部数据更新
            showTitleImage(true, docRes.docAvatar, docRes.docGender);
        }
        // docId2 is set only from a doctor record. The card, reward, title and evaluation actions
        // all depend on it.
        if(docRes != null){
            docId2 = docRes.id;
            consultInfo.deptName = docRes.deptName;
        }

        // 用户信息
        String gender = userPat.patGender;
        ImageLoader2.loadAvatar(this, userPat.patAvatar, GenderUtil.getPatHeadRes(gender), patAvatarIv);
        patAccountTv.setText(userPat.getPatName(false));

        // 回复内容
        int count = NumberUtil.parseInt(consultInfo.getReplyCount(), 0);
        setReplyInfo(count, consultInfo.createTime);

        // 2, 右侧按钮
        refreshStatusView();
        // 3, 通知咨询列表
        ConsultEvent event = new ConsultEvent();
        event.setClsName("MDocQueryConsultMePager");
        event.type = 1;
        event.consultId = consultInfo.id;
        event.replyCount = consultInfo.replyCount;
        EventBus.getDefault().post(event);

        // 精选情况
        if (consultInfo.isChoice) {
            ConsultEvent event2 = new ConsultEvent();
            event2.setClsName("MDocQueryConsultChoicenessPager");
            event2.type = 8;
            event2.readCount = consultInfo.getReadCount();
            event2.praiseCount = consultInfo.getPraiseCount();
            event2.consultId = consultId;
            EventBus.getDefault().post(event2);
        }
    }

    /**
     * Each call builds a new chat fragment with the DTO as a serialized argument and replaces
     * whatever layoutId holds, so the latest call's instance is the one kept in detailsFragment.
     */
    private void showDetailFragment(ConsultInfoDTO info, int layoutId, int entryType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(ChatConfig.chatInfoKey, info);
        detailsFragment = new ConsultChatFragment();
        detailsFragment.setDetailActivity(this);
        detailsFragment.setArguments(bundle);
        detailsFragment.setEntryType(entryType);
        FragmentTransaction fragment = getSupportFragmentManager().beginTransaction();
        fragment.replace(layoutId, detailsFragment);
        fragment.commit();
    }
}
