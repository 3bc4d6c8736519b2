/*
 * Runs the quick phone consultation screen, where the user picks a patient, describes the illness,
 * may attach images or one video, and may answer a pneumonia questionnaire before submitting.
 * onCreate binds the views through showPicker, reads the launch extras, registers with EventBus
 * and starts a PneumoniaSwitchRequest whose callback decides whether the questionnaire applies.
 * Patient cards, questionnaire answers and the chosen video arrive through the EventBus onBack
 * handlers and are kept in fields. On submit, buildConsultReq and onRightClick assemble a
 * ConsultAddVideoReq for ConsultPhonePresenter, and handleServerError routes response code 600 to
 * either the consultation details or payment.
 */
package dranodor.ui.activity.consult;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import androidx.core.app.ActivityCompat;

import app.R;
import app.doc.consult2.ConsultMePage;
import app.doc.ui.PatientListActivity;
import app.consult3.ConsultPhonePresenter;
import app.image.ImageLoader2;
import app.nurse.request.PneumoniaSwitchRequest;
import app.upload.FileUploadTask;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtil;

import app.ui.base.BaseActivity;
import lib.common.base.util.date.DateUtil;
import modulebase.net.res.PneumoniaRes;
import modulebase.net.res.VideoData;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.event.PushConsultEvent;

import dranodor.net.req.consult.ConsultAddVideoReq;
import dranodor.net.res.consult1.ConsultInfo;
import dranodor.net.res.consult1.DeptsConsultRes;
import dranodor.net.res.nurse.DiseaseQsSwitchRes;
import dranodor.ui.activity.nurse.PneumoniaActivity;
import dranodor.ui.activity.video.LoadingVideoActivity;
import dranodor.ui.activity.video.VideosActivity;
import dranodor.ui.view.ArtVideoPopup;

import app.camera.EditTextUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：快速电话咨询
 */
public class MDocConsultPhoneQuickActivity extends PatientListActivity {

    private LinearLayout illLayout;
    private EditText illEdit;
    private EditText contentEdit;
    private ConsultPhonePresenter presenter;
    private TextView tipsText;
    private EditText hopeTimeEdit;      //希望接诊时间
    private TextView patText;
    private IllPatRes selectedPat;      //选择的就诊人
    private String docId;
    private String consultTag;           //咨询标签
    private boolean freeConsult;
    private LinearLayout patLayout;
    private String motherBabyFlag;
    /**
     * Loads the pneumonia switch once in onCreate; its listener is a PhoneSwitchCallback holding
     * this activity.
     */
    private PneumoniaSwitchRequest dataLoader;
    TextView pneumoniaTitle;
    View pneumoniaLayout;
    private TextView pneumoniaTips;
    /**
     * Replaced wholesale by the questionnaire onBack handler and passed to PneumoniaActivity when
     * the questionnaire row is tapped.
     */
    ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaQuestions = new ArrayList<>();
    /**
     * Read by onRightClick: when its pneumoniaSwitch is "1", submission needs at least one
     * questionnaire answer.
     */
    DiseaseQsSwitchRes.SwitchObj switchObj;
    View addVideoLayout;    //添加视频
    VideoData videoData;        //视频
    private TextView priceText;
    private RelativeLayout priceLayout;
    /**
     * Holds the same value as the literal 900 that startRecord and onActivityResult use for the
     * recorder.
     */
    private final int requestCodeRecord = 900;
    /**
     * Asked for together under request code 321 when onCallback receives which 10411.
     */
    private String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};


    /**
     * Returns null after showing a toast when no patient is selected or the consultation content
     * is empty, so callers must check for null before sending. The illness name is optional and
     * set only when typed, and the hoped-for time is copied without any check, so it may be an
     * empty string. Attachment ids are the list from getImageIds with the video's uploadId
     * appended when a video is chosen; for two images and a video the list holds three ids.
     */
    private ConsultAddVideoReq buildConsultReq() {
        ConsultAddVideoReq req = new ConsultAddVideoReq();
        if (selectedPat == null) {
            ToastUtil.showToast("请选择就诊人");
            return null;
        }
        req.consulterName = selectedPat.commpatName;
        req.consulterMobile = selectedPat.commpatMobile;  //手机号
        req.consulterIdcard = selectedPat.commpatIdcard;  //身份证
        req.hopeTime = hopeTimeEdit.getText().toString();    //希望接诊时间

        String ill = illEdit.getText().toString();
        if (!TextUtils.isEmpty(ill)) {
            req.illnessName = ill;
        }
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写疾病信息");
            return null;
        }
        req.consultContent = content;
        ArrayList<String> allAttachmentIds = getImageIds();    // 附件id列表
        VideoData videoData = this.videoData;
        if (videoData != null) {
            allAttachmentIds.add(videoData.uploadId);
        }
        if (allAttachmentIds != null) {
            req.attaIdList = allAttachmentIds;
        }
        req.isSelectMotherBaby = motherBabyFlag;
        return req;
    }

    @Override
    protected void initEditTexts() {
        EditTextUtil.setInputFilter(illEdit);
        EditTextUtil.setInputFilter(contentEdit);
    }

    View playVideoLayout;

    /**
     * Binds every view field and registers this activity as their click listener; onCreate must
     * call it before showPatient, setText or addTextChangedListener touch these fields. The price
     * row gets a listener but is then hidden.
     */
    public void showPicker() {
        videoPicView = (ImageView) findViewById(R.id.iv_video_pic);
        playVideoLayout = findViewById(R.id.rl_play_video);
        playVideoLayout.setOnClickListener(this);
        View deleteImg = findViewById(R.id.iv_delete);
        deleteImg.setOnClickListener(this);

        addVideoLayout = findViewById(R.id.rl_add_video);
        addVideoLayout.setOnClickListener(this);
        tipsText = (TextView) findViewById(R.id.consult_tips_tv);
        tagText = (TextView) findViewById(R.id.consult_tag_tv);
        patLayout = (LinearLayout) findViewById(R.id.consult_pat_ll);
        patText = (TextView) findViewById(R.id.consult_pat_tv);
        illLayout = (LinearLayout) findViewById(R.id.consult_ill_ll);
        illEdit = (EditText) findViewById(R.id.consult_ill_et);

        priceLayout = (RelativeLayout) findViewById(R.id.consult_price_rl);
        priceText = (TextView) findViewById(R.id.consult_price_tv);

        contentEdit = (EditText) findViewById(R.id.consult_msg_et);
        hopeTimeEdit = (EditText) findViewById(R.id.video_date_et);

        patLayout.setOnClickListener(this);
        illLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);

        pneumoniaLayout = findViewById(R.id.rv_qu);
        pneumoniaLayout.setOnClickListener(this);
        pneumoniaTitle = (TextView) findViewById(R.id.tv_qu);
        pneumoniaTips = (TextView) findViewById(R.id.tv_qu_tips);
        findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    private String videoPath;
    /**
     * The file name comes from the current time to the second plus ".mp4"; videoPath is stored in
     * a field because onActivityResult needs it to hand the file to LoadingVideoActivity.
     */
    private void startRecord() {
        String newName = DateUtil.format(new Date(), "yyyyMMdd_HHmmss") + ".mp4";
        videoPath = FileUtils.getVideoPath(newName);
        Logger.logWithTag("录制path", videoPath);
        IntentUtil.recordVideo(this, 900, videoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 900 is the one startRecord passes to the recorder. The file was written to
        // videoPath, which goes to LoadingVideoActivity together with the returned Uri, or the
        // Uri of videoPath when none is returned. Any other result goes to the superclass.
        if (resultCode == RESULT_OK && requestCode == 900) {
            Uri videoFile = data != null && data.getData() != null ? data.getData() : Uri.fromFile(new File(videoPath));
            Logger.log("url " + videoFile.toString());
            IntentUtil.startActivity(LoadingVideoActivity.class, videoPath, videoFile.toString());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Only events whose tag matches this class name are handled. Type 8 redisplays the logged-in
     * user's own patient record without adding it to the list; any other type adds the event's
     * patient to the list and selects it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        if (!event.toCompareTag(MDocConsultPhoneQuickActivity.class.getName())) {
            return;
        }
        if (event.type != 8) {
            addPatient(event.pat);
            showPatient(event.pat);
        } else {
            showPatient(appInstance.getPat().patRecord);
        }
    }

    /**
     * The superclass handles its own clicks first; the ids checked here cover deleting, playing
     * and adding the video, choosing a patient, and the questionnaire. Tapping the illness row
     * does nothing.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_submit) {
            onRightClick();
        } else if (id == R.id.iv_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定删除此视频吗？");
            // PhoneClearListener handles the confirmed deletion; cancelling only closes the
            // dialog.
            builder.setPositiveButton("确定", new PhoneClearListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        } else if (id == R.id.rl_play_video) {
            VideoData videoData = this.videoData;
            if (videoData != null) {
                String[] params = new String[]{"", "111"};
                IntentUtil.startActivityWithBundle(LoadingVideoActivity.class, videoData, params);
            }
        } else if (id == R.id.rl_add_video) {
            // 选择视频
            if (selectPopup == null) {
                // The popup is created on first use and then reused; its choices come back through
                // onCallback.
                selectPopup = new ArtVideoPopup(this);
                selectPopup.setCallback(this);
            }
            setSoftInputVisible(false, contentEdit);
            selectPopup.show(Gravity.BOTTOM);
        } else if (id == R.id.consult_pat_ll) {
            // 就诊人列表
            setSoftInputVisible(false, contentEdit);
            showDialog();
        } else if (id == R.id.consult_ill_ll) {

        } else if (id == R.id.rv_qu) {
            IntentUtil.startActivityWithBundle(PneumoniaActivity.class,pneumoniaQuestions);
        }
    }



    /**
     * The extras arg0 to arg3 carry the doctor id, consultation tag, free flag and mother-baby
     * flag. Consultation is free only when arg2 is exactly "true"; any other value, including a
     * missing one, leaves it paid. The loading dialog shown before the switch request is left for
     * its callback to dismiss.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_quick_phone);
        initHandler();
        initImagesLayout(true);
        // 设置标题
        setBarText(1, "电话咨询");
        setDarkBarStyle();
        showPicker();

        // 获得数据
        docId = getStringExtra("arg0");
        consultTag = getStringExtra("arg1");
        String freeFlag = getStringExtra("arg2");
        motherBabyFlag = getStringExtra("arg3");
        freeConsult = "true".equals(freeFlag);
        contentEdit.addTextChangedListener(new BaseActivity.TextChangeListener());
        presenter = new ConsultPhonePresenter(this);

        // Preselects the logged-in user's own patient record so buildConsultReq has a patient even
        // if none is picked.
        showPatient(appInstance.getPat().patRecord);
        tagText.setText(consultTag);
        tipsText.setText("请务必保证填写资料的真实、详细；医生会在24小时内为您安排时间，否则将为您退款。");
        // Paired with the unregister in onDestroy; the three onBack handlers receive nothing until
        // this runs.
        EventBus.getDefault().register(this);
        dataLoader = new PneumoniaSwitchRequest(this);
        dataLoader.setListener(new PhoneSwitchCallback(this));
        showLoadingDialog();
        dataLoader.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on first display.
        showIdCardDialog();
    }

    /**
     * Stops if buildConsultReq returned null. With the questionnaire switched on, an empty answer
     * list blocks submission with a toast naming the questionnaire title; otherwise only answers
     * of type "radio" are sent, so of three answers with one text answer, two are submitted. isPay
     * is set to "0" only for free consultations and left unset otherwise.
     */
    @Override
    protected void onRightClick() {
        ConsultAddVideoReq req = buildConsultReq();
        if (req == null) {
            return;
        }

        // 肺炎问题
        if (switchObj != null && switchObj.pneumoniaSwitch.equals("1")) {
            if (pneumoniaQuestions.size() == 0) {
                ToastUtil.showToast("请填写" + switchObj.pneumoniaTitle);
                return;
            } else {
                // 过滤问题--只提交单选题
                ArrayList<PneumoniaRes.PneumoniaQuestion> questions = new ArrayList<>();
                for (int i = 0; i < pneumoniaQuestions.size(); i++) {
                    PneumoniaRes.PneumoniaQuestion questionRes = pneumoniaQuestions.get(i);
                    if (TextUtils.equals("radio", questionRes.getAnswerType())) {
                        questions.add(questionRes);
                    }
                }
                req.pneumoniaAnswers = questions;
            }
        }

        // 医生id
        req.docId = this.docId;
        if (freeConsult) {
            req.isPay = "0";
        }
        showLoadingDialog();
        presenter.issuePhoneConsult(req);
        presenter.execute();
    }

    /**
     * Code 600 carries a DeptsConsultRes: a null payFee counts as 0, and a type 8 PushConsultEvent
     * aimed at ConsultMePage is posted first. A zero fee opens the phone consultation details with
     * the consult id and clears the stack above it; any other fee opens payment with "4", the id,
     * the fee and the wait seconds as strings, so a fee of 30 with 900 seconds passes "30" and
     * "900". Either way the activity finishes, and the superclass still receives every error,
     * including 600.
     */
    @Override
    public void handleServerError(int where, Object sMsg, String method, String url) {
        dismissLoading();
        if (where == 600) {
            DeptsConsultRes res = (DeptsConsultRes) sMsg;
            ConsultInfo info = res.consultInfo;
            int payFee = info.payFee == null ? 0 : info.payFee;      //支付费用
            int payWaitSeconds = res.payWaitSeconds;

            PushConsultEvent event = new PushConsultEvent();
            event.setClsName(ConsultMePage.class);
            event.type = 8;
            EventBus.getDefault().post(event);
            if (payFee == 0) {
                // 不需要支付，跳转电话咨询详情
                IntentUtil.startActivityClearTop(appInstance.getActivityClass("BriroLinDetailsPhoneActivity"), info.id);
                finish();
            } else {
                // 需要支付
                Class clazz = appInstance.getActivityClass("PayConsultActivity");
                IntentUtil.startActivity(clazz, "4", info.id, payFee + "", payWaitSeconds + "");
                finish();
            }
        }
        super.handleServerError(where, sMsg, method, url);
    }

    /**
     * Sets the patient that buildConsultReq reads, and shows the name, gender and age followed by
     * 岁.
     */
    private void showPatient(IllPatRes pat) {
        selectedPat = pat;
        patText.setText(pat.commpatName + "  " + pat.getPatGender() + "   " + pat.getPatAge() + "岁");
    }

    @Override
    protected void onFileReady(FileUploadTask task) {
        // Every upload started from this screen is marked as a consultation info image.
        task.setConsultInfoImage();
    }

    /**
     * which 101 comes from the video popup, and its code selects recording or the video list in
     * requestPermission.
     */
    @Override
    public void onCallback(int which, int code, Object msg) {
        if (which == 101) {
            requestPermission(code);
        }else if(which == 10411){
            ActivityCompat.requestPermissions(currentActivity, permissions, 321);
        }
    }

    /**
     * Action 1 asks for the camera and the first two storage permissions under 904; action 2 asks
     * for all storage permissions under 905. Other actions are ignored.
     */
    private void requestPermission(int action) {
        switch (action) {
            case 1:
                // 录像
                PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionCallback(), 904,
                        Manifest.permission.CAMERA, PermissionConstants.storagePermissions[0], PermissionConstants.storagePermissions[1]);
                break;
            case 2:
                // 视频列表
                PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionCallback(), 905,
                        PermissionConstants.storagePermissions);
                break;
        }
    }

    /**
     * State 0 starts the action matching the request: 905 opens VideosActivity and any other code
     * starts recording. States 1 and 2 do nothing, and state 3 shows a dialog telling the user to
     * grant the permission manually.
     */
    class PermissionCallback implements PermissionHelper.Callback2 {

        @Override
        public void onPermissionState(int code, int requestCode) {
            switch (code) {
                case 0:
                    if (requestCode == 905) {
                        IntentUtil.startActivity(VideosActivity.class);
                    } else {
                        startRecord();
                    }
                    break;
                case 1:
                case 2:
                    break;
                case 3:
                    PermissionHelper.getInstance().showPermissionDialog(1, currentActivity, "您需要手动去授权，无此权限，无法进行操作");
                    break;
            }
        }

        @Override
        public void onSettingsResult(boolean state) {

        }
    }

    private TextView tagText;     //咨询标签

    private ImageView videoPicView;


    /**
     * Rebuilds the summary from the new answers, one line per radio question as title, four
     * spaces, answer and CRLF; two radio answers give two lines. The summary is made visible even
     * when no radio answers produce any text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArrayList<PneumoniaRes.PneumoniaQuestion> questions) {
        pneumoniaQuestions.clear();
        pneumoniaQuestions.addAll(questions);
        String answer= "";
        for (int i = 0; i < pneumoniaQuestions.size(); i++) {
            PneumoniaRes.PneumoniaQuestion question = pneumoniaQuestions.get(i);
            if (question.getAnswerType().equals("radio")) {
                answer = answer + question.getTitle() + "    " + question.getAnswer() + "\r\n";
            }
        }
        pneumoniaTips.setText(answer);
        pneumoniaTips.setVisibility(View.VISIBLE);
    }

    private ArtVideoPopup selectPopup;

    /**
     * Stores the video for buildConsultReq's attachment list and swaps the add-video row for the
     * playable thumbnail, showing the launcher icon while the image loads.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VideoData data) {
        // 得到视频
        videoData = data;
        addVideoLayout.setVisibility(View.GONE);
        playVideoLayout.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(this,data.videoImagePath,R.mipmap.ic_launcher,videoPicView);
    }

    /**
     * The check runs on every change, so the toast repeats for each edit while the length stays at
     * or above 500.
     */
    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        // The toast appears once the total content length reaches 500 characters.
        if (s.length() >= 500) {
            ToastUtil.showToast("输入内容500以内");
        }
    }

    @Override
    protected void onPatientSelected(IllPatRes patRes) {
        showPatient(patRes);
    }

}
