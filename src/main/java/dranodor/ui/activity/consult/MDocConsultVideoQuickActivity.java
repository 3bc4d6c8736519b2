/*
 * Builds and submits a quick audio/video consult order for one patient with a doctor. onCreate
 * reads the doctor id and flags from the launching intent, binds the views through showPicker and
 * asks the server whether a pneumonia questionnaire is required; VideoSwitchCallback stores that
 * answer in switchObj. Picked videos, filled questionnaires and patient changes arrive as EventBus
 * events and are kept in fields. On submit, onRightClick checks camera and microphone permission,
 * gathers the fields through buildRequest and sends them with ConsultVideoPresenter. The reply is
 * read in handleServerError, which opens either the consult details or the payment page.
 */
package dranodor.ui.activity.consult;


import mroom.ui.activity.UserManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.R;
import app.consult3.ConsultVideoPresenter;
import app.nurse.request.PneumoniaSwitchRequest;
import app.doc.ui.PatientListActivity;
import app.doc.consult2.ConsultMePage;

import app.image.ImageLoader2;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtil;
import app.upload.FileUploadTask;
import app.camera.EditTextUtil;

import lib.common.base.util.date.DateUtil;

import modulebase.net.res.PneumoniaRes;
import modulebase.net.res.VideoData;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.event.PushConsultEvent;
import modulebase.ui.view.popup.PermissionTipsPopup;

import dranodor.net.req.consult.ConsultAddVideoReq;
import dranodor.net.res.consult1.ConsultInfo;
import dranodor.net.res.consult1.DeptsConsultRes;
import dranodor.net.res.nurse.DiseaseQsSwitchRes;
import dranodor.ui.activity.nurse.PneumoniaActivity;
import dranodor.ui.activity.video.LoadingVideoActivity;
import dranodor.ui.activity.video.VideosActivity;
import dranodor.ui.view.ArtVideoPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description ：会诊快速下单
 */
public class MDocConsultVideoQuickActivity extends PatientListActivity {
    /**
     * Fixed notice text, set once in onCreate.
     */
    private TextView tipsView;
    private TextView tagView;
    private LinearLayout patLayout, illLayout;
    private TextView patView;
    private EditText illEdit, msgEdit, hopeTimeEdit;
    private ConsultVideoPresenter videoPresenter;
    /**
     * True only when the "arg2" extra is exactly "true"; it makes the order go out with isPay "0".
     */
    private boolean isFree;
    /**
     * The patient the order is for; showPatient replaces it each time a patient is chosen.
     */
    private IllPatRes patient;
    private String docId, tag;
    private RelativeLayout priceLayout;
    private TextView priceView;
    /**
     * Asks whether the pneumonia questionnaire is switched on; its reply goes to
     * VideoSwitchCallback.
     */
    private PneumoniaSwitchRequest switchPresenter;
    View pneumoniaRow;
    TextView pneumoniaTitleView;
    private TextView pneumoniaAnswerView;
    /**
     * Stays null until the switch request succeeds; while null, submission does not ask for the
     * questionnaire.
     */
    DiseaseQsSwitchRes.SwitchObj switchObj;
    /**
     * Answers sent back by the questionnaire page; replaced as a whole on each event.
     */
    ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaQuestions = new ArrayList<>();

    View addVideoRow;
    private ImageView videoImage;

    /**
     * 视频相关
     */
    private ArtVideoPopup videoDialog;
    View playVideoRow;
    /**
     * The picked or recorded video; when set, its uploadId is added to the order's attachments.
     * VideoClearListener sets it back to null.
     */
    VideoData videoData;
    /**
     * Where the camera app is asked to save a recording; kept so onActivityResult can use it if no
     * Uri is returned.
     */
    private String videoPath;//路径
    /**
     * Must match the code passed to recordVideo, or onActivityResult will not see the recording.
     */
    private final int videoRequestCode = 900;
    /**
     * Asked for with request code 321 when the user agrees in the permission tips popup.
     */
    private String[] permissions = {
            android.Manifest.permission.CAMERA,
            android.Manifest.permission.RECORD_AUDIO
    };
    /**
     * 是否母婴选择
     */
    private String motherBabyFlag;

    /**
     * Returns null, after a toast, when no patient is set or the message is empty; callers must
     * stop on null. The illness name is optional and left unset when blank. Attachments are the
     * uploaded image ids plus the video's uploadId, if there is one.
     */
    private ConsultAddVideoReq buildRequest() {
        ConsultAddVideoReq request = new ConsultAddVideoReq();
        IllPatRes pat = patient;
        if (pat == null) {
            ToastUtil.showToast("请选择就诊人");
            return null;
        }
        request.consulterName = pat.commpatName;
        request.consulterMobile = pat.commpatMobile;
        request.consulterIdcard = pat.commpatIdcard;
        request.hopeTime = hopeTimeEdit.getText().toString();

        String ill = illEdit.getText().toString();
        if (!TextUtils.isEmpty(ill)) {
            request.illnessName = ill;
        }
        String msg = msgEdit.getText().toString();
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast("请填写疾病信息");
            return null;
        } else {
            request.consultContent = msg;
        }
        ArrayList<String> picList = getImageIds();
        if (videoData != null) {
            picList.add(videoData.uploadId);
        }
        if (picList != null) {
            request.attaIdList = picList;
        }
        request.isSelectMotherBaby = motherBabyFlag;
        return request;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before showPicker, because showPicker finds every view the later
        // steps use.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_quick);
        setDarkBarStyle();
        setDarkBarStyle();
        setBarText(1, "音/视频咨询");
        initImagesLayout(true);
        showPicker();
        // Extras are positional: arg0 doctor id, arg1 tag text, arg2 free flag, arg3
        // mother-and-baby flag.
        docId = getStringExtra("arg0");
        tag = getStringExtra("arg1");
        String flag = getStringExtra("arg2");
        motherBabyFlag = getStringExtra("arg3");
        isFree = "true".equals(flag);
        msgEdit.addTextChangedListener(new TextChangeListener());
        videoPresenter = new ConsultVideoPresenter(this);
        // Defaults the order to the logged-in user's own patient record until another one is
        // chosen.
        showPatient(UserManager.getUser().patRecord);
        tagView.setText(tag);
        tipsView.setText("请务必保证填写资料的真实、详细；医生会在24小时内为您安排时间，否则将为您退款。");
        // Paired with unregister in onDestroy; the three onBack handlers only get events while
        // registered.
        EventBus.getDefault().register(this);
        switchPresenter = new PneumoniaSwitchRequest(this);
        switchPresenter.setListener(new VideoSwitchCallback(this));
        // The loading dialog stays up until VideoSwitchCallback hides it on success or error.
        showLoadingDialog();
        switchPresenter.execute();
    }

    @Override
    protected void initEditTexts() {
        EditTextUtil.setInputFilter(illEdit);
        EditTextUtil.setInputFilter(msgEdit);

    }

    /**
     * Finds the views and sets this activity as their click handler. It also hides the price row,
     * so price is never shown on this screen.
     */
    public void showPicker() {
        videoImage = findViewById(R.id.iv_video_pic);
        playVideoRow = findViewById(R.id.rl_play_video);
        playVideoRow.setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);//删除图标

        addVideoRow = findViewById(R.id.rl_add_video);
        addVideoRow.setOnClickListener(this);

        tipsView = findViewById(R.id.consult_tips_tv);
        tagView = findViewById(R.id.consult_tag_tv);
        patLayout = findViewById(R.id.consult_pat_ll);
        patView = findViewById(R.id.consult_pat_tv);
        illLayout = findViewById(R.id.consult_ill_ll);
        illEdit = findViewById(R.id.consult_ill_et);
        priceLayout = findViewById(R.id.consult_price_rl);
        priceView = findViewById(R.id.consult_price_tv);
        msgEdit = findViewById(R.id.consult_msg_et);
        hopeTimeEdit = findViewById(R.id.video_date_et);

        patLayout.setOnClickListener(this);
        illLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        pneumoniaRow = findViewById(R.id.rv_qu);
        pneumoniaRow.setOnClickListener(this);
        pneumoniaTitleView = findViewById(R.id.tv_qu);
        pneumoniaAnswerView = findViewById(R.id.tv_qu_tips);
        findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful recording with code 900 is handled here; everything else goes to the
        // parent. Some camera apps return no data Uri, so the Uri is then built from videoPath.
        // Both the path and the Uri go to LoadingVideoActivity.
        if (resultCode == RESULT_OK && requestCode == videoRequestCode) {
            Uri uri = (data != null && data.getData() != null) ? data.getData() : Uri.fromFile(new File(videoPath));
            IntentUtil.startActivity(LoadingVideoActivity.class, videoPath, uri.toString());
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        // Events tagged for other screens are ignored.
        if (!event.toCompareTag(MDocConsultVideoQuickActivity.class.getName())) {
            return;
        }
        // Type 8 resets to the user's own record; any other type adds the event's patient to the
        // list and selects it.
        if (event.type != 8) {
            addPatient(event.pat);
            showPatient(event.pat);
        } else {
            showPatient(UserManager.getUser().patRecord);
        }
    }

    @Override
    public void onClick(View v) {
        // The parent handles its own views first, then this screen's ids are checked.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.tv_submit) {
            onRightClick();
        } else if (id == R.id.consult_pat_ll) {
            setSoftInputVisible(false, msgEdit);
            showDialog();
        } else if (id == R.id.consult_ill_ll) {
        } else if (id == R.id.rl_add_video) {
            // The popup is built once and reused; its choices come back through onCallback.
            if (videoDialog == null) {
                videoDialog = new ArtVideoPopup(this);
                videoDialog.setCallback(this);
            }
            setSoftInputVisible(false, msgEdit);
            videoDialog.show(Gravity.BOTTOM);
        } else if (id == R.id.rv_qu) {
            IntentUtil.startActivityWithBundle(PneumoniaActivity.class, pneumoniaQuestions);
        } else if (id == R.id.iv_delete) {
            // Deleting asks for confirmation first; VideoClearListener does the clearing.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定删除此视频吗？");
            builder.setPositiveButton("确定", new VideoClearListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        } else if (id == R.id.rl_play_video) {
            // Tapping the play row does nothing once the video has been cleared.
            if (videoData != null) {//播放视频
                IntentUtil.startActivityWithBundle(LoadingVideoActivity.class, videoData, "", "111");
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }

    @Override
    protected void onFileReady(FileUploadTask task) {
        task.setConsultInfoImage();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Decides on every grant result. For request 321 these are CAMERA and RECORD_AUDIO.
        boolean granted = grantResults.length > 0;
        // granted starts true only if there is at least one result, so an empty array counts as
        // denied. Each entry then ANDs in its own state: for example, [GRANTED, DENIED] gives
        // true, then false.
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            Logger.logWithTag("权限log", "授权了");
        } else {
            ToastUtil.showToast("请开启相机，麦克风权限,否则视频功能有可能不可用");
        }
    }

    @Override
    public void onCallback(int type, int value, Object item) {
        // Shared by the video popup and the permission tips popup. Type 101 passes the chosen
        // option to requestPermission. Type 10411 asks for camera and microphone with code 321,
        // whose result is judged in onRequestPermissionsResult.
        switch (type) {
            case 101:
                requestPermission(value);
                break;
            case 10411:
                ActivityCompat.requestPermissions(currentActivity, permissions, 321);
                break;
        }
    }

    private void startRecordVideo() {
        // The file name is a timestamp to the second plus ".mp4", so recordings made in different
        // seconds never share a name.
        videoPath = FileUtils.getVideoPath(DateUtil.format(new Date(), "yyyyMMdd_HHmmss") + ".mp4");
        Logger.logWithTag("录制path", videoPath);
        IntentUtil.recordVideo(this, videoRequestCode, videoPath);
    }

    private void requestPermission(int value) {
        // Option 1 needs the camera and two storage permissions (request 904) and then records.
        // Option 2 needs only storage (request 905) and then opens the video list. Other values do
        // nothing.
        switch (value) {
            case 1:
                PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionResultHandler(), 904, new String[]{
                        android.Manifest.permission.CAMERA,
                        PermissionConstants.storagePermissions[0],
                        PermissionConstants.storagePermissions[1]});

                break;
            case 2:
                PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionResultHandler(), 905, PermissionConstants.storagePermissions);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArrayList<PneumoniaRes.PneumoniaQuestion> questions) {
        pneumoniaQuestions.clear();
        pneumoniaQuestions.addAll(questions);
        String answers = "";
        for (int ind = 0; ind < pneumoniaQuestions.size(); ind++) {
            PneumoniaRes.PneumoniaQuestion question = pneumoniaQuestions.get(ind);
            String type = question.getAnswerType();
            if (type.equals("radio")) {
                answers += question.getTitle() + "    " + question.getAnswer() + "\r\n";
            }
        }
        pneumoniaAnswerView.setText(answers);
        pneumoniaAnswerView.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VideoData video) {
        videoData = video;
        addVideoRow.setVisibility(View.GONE);
        playVideoRow.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(this, video.videoImagePath, R.drawable.ic_launcher, videoImage);
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        // Fires only when the length equals 500 exactly, so a paste that jumps past 500 shows no
        // toast.
        if (s.length() == 500) {
            ToastUtil.showToast("输入内容500以内");
        }
    }

    @Override
    protected void onPatientSelected(IllPatRes item) {
        showPatient(item);
    }

    private void showPatient(IllPatRes patIlls) {
        patient = patIlls;
        // Shows name, gender and age in years, separated by spaces.
        patView.setText(patIlls.commpatName + "  " + patIlls.getPatGender() + "   " + patIlls.getPatAge() + "岁");
    }

    @Override
    protected void onRightClick() {
        //Android6.0动态权限申请
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA);
            int audioPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.RECORD_AUDIO);
            if (cameraPermission != PackageManager.PERMISSION_GRANTED || audioPermission != PackageManager.PERMISSION_GRANTED) {//看手机权限有没有开启
                PermissionTipsPopup popup = new PermissionTipsPopup(this);
                popup.setCallback(this);
                popup.setTips("系统检测到您还未开启摄像头和麦克风权限，如不开启，将影响视频咨询功能的使用，请问是否开启？");
                popup.show(Gravity.CENTER);
                return;
            }
        }
        ConsultAddVideoReq request = buildRequest();
        if (request == null) {
            return;
        }
        // When the switch is "1", at least one answer is required. Only radio-type answers are
        // sent, so a list with no radio entries sends an empty list.
        if (this.switchObj != null && switchObj.pneumoniaSwitch.equals("1")) {
            if (pneumoniaQuestions.size() != 0) {
                ArrayList<PneumoniaRes.PneumoniaQuestion> questions = new ArrayList<>();
                for (int ind = 0; ind < pneumoniaQuestions.size(); ind++) {
                    PneumoniaRes.PneumoniaQuestion question = pneumoniaQuestions.get(ind);
                    String type = question.getAnswerType();
                    if (TextUtils.equals("radio", type)) {
                        questions.add(question);
                    }
                }
                request.pneumoniaAnswers = questions;
            } else {
                ToastUtil.showToast("请填写" + switchObj.pneumoniaTitle);
                return;
            }
        }
        request.docId = docId;
        // Paid orders leave isPay unset.
        if (isFree) {
            request.isPay = "0";
        }
        showLoadingDialog();
        // The issue call sets up the request and execute sends it; the reply comes back with id
        // 600.
        videoPresenter.issueVideoConsult(request);
        videoPresenter.execute();
    }

    @Override
    public void handleServerError(int id, Object object, String error, String param) {
        hideLoading();
        // Id 600 carries the created order. A null payFee counts as 0: with 0 the details page
        // opens, while any other fee, for example 30, opens payment with "4", the order id, "30"
        // and the wait seconds. ConsultMePage is notified with type 8 first, and this screen
        // finishes in both cases.
        if (id == 600) {//视频快速下单会诊接口
            DeptsConsultRes res = (DeptsConsultRes) object;
            ConsultInfo info = res.consultInfo;
            int price = info.payFee == null ? 0 : (info.payFee);
            int payWaitSeconds = res.payWaitSeconds;
            PushConsultEvent event = new PushConsultEvent();
            event.setClsName(ConsultMePage.class);
            event.type = 8;
            EventBus.getDefault().post(event);
            if (price == 0) {
                IntentUtil.startActivityClearTop(UserManager.getActivityClass("BriroLinDetailsVideoActivity"), info.id);
                finish();
            } else {
                IntentUtil.startActivity(UserManager.getActivityClass("PayConsultActivity"),
                        "4", info.id, info.payFee + "", payWaitSeconds + "");
                finish();
            }
        }
        // The parent still handles every id, 600 included.
        super.handleServerError(id, object, error, param);
    }


    /**
     * Id 0 runs the action for the request code: 905 opens the video list, and any other code
     * records a video. Id 3 asks the user to grant the permission by hand. Ids 1 and 2 do nothing.
     */
    class PermissionResultHandler implements PermissionHelper.Callback2 {

        @Override
        public void onPermissionState(int id, int requestCode) {
            switch (id) {
                case 0:
                    if (requestCode == 905) {
                        IntentUtil.startActivity(VideosActivity.class);
                    } else {
                        startRecordVideo();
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
        public void onSettingsResult(boolean isGranted) {
        }
    }

}
