/*
 * Collects a remote-consultation request for the current patient and submits it through
 * ConsultVideoPresenter, then opens either the consult details or the payment screen. onCreate
 * wires the views, loads the app's current patient record and runs PneumoniaSwitchRequest, whose
 * callback may fill switchObj and so make the questionnaire compulsory. EventBus subscribers take
 * in a chosen patient (PatCardEvent), questionnaire answers (a question list) and a recorded or
 * picked video (VideoData), and each one updates the shared fields that buildConsultReq later
 * reads. Video capture goes through a permission check first, then a camera intent, then
 * LoadingVideoActivity. A submit tap checks camera and audio permissions, validates the form,
 * attaches radio-type answers and sends the request.
 */
package dranodor.ui.activity.consult;

import android.Manifest;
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
import lib.common.base.util.date.DateUtil;
import app.upload.FileUploadTask;
import app.camera.EditTextUtil;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtil;
import app.image.ImageLoader2;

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

public class MDocConsultFarQuickActivity extends PatientListActivity {

    private TextView tipsTv, tagTv;
    private LinearLayout patLayout, illLayout;
    private RelativeLayout priceLayout;
    private EditText illEt, msgEt, hopeTimeEt,questionEt;
    private TextView priceTv,patTv;
    private String docId,consultTag;
    private IllPatRes patient;

    /**
     * Set only in onCreate: true only when the "arg2" extra is exactly "true", so a missing extra
     * means false.
     */
    private boolean isPay;
    private ConsultVideoPresenter videoPresenter;
    private PneumoniaSwitchRequest payPresenter;
    /**
     * Replaced as a whole by the questionnaire subscriber and passed to PneumoniaActivity, so it
     * holds only the latest set of answers.
     */
    ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaQuestions = new ArrayList<>();
    DiseaseQsSwitchRes.SwitchObj switchObj;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initImagesLayout and showPicker must run before the msgEt listener, fillPatient and
        // tagTv calls below, because those fields stay null until showPicker finds the views.
        setContentView(R.layout.activity_mdoc_far_consult_quick);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "远程会诊");
        setDarkBarStyle();
        initImagesLayout(true);
        showPicker();
        // docId is copied into every submitted request, and consultTag is only displayed.
        docId = getStringExtra("arg0");
        consultTag = getStringExtra("arg1");
        isPay = "true".equals(getStringExtra("arg2"));
        msgEt.addTextChangedListener(new TextChangeListener());

        //视频
        videoPresenter = new ConsultVideoPresenter(this);


        fillPatient(appInstance.getPat().patRecord);
        tagTv.setText(consultTag);
        tipsTv.setText("请务必保证填写资料的真实、详细；医生会在24小时内为您安排时间，否则将为您退款。");

        // Registration must come before any event is posted, and it is undone in onDestroy.
        EventBus.getDefault().register(this);

        payPresenter = new PneumoniaSwitchRequest(this);
        payPresenter.setListener(new FarQuickSwitchCallback(this));
        // The loading dialog stays up until the switch request reports back through
        // FarQuickSwitchCallback.
        showLoadingDialog();
        payPresenter.execute();
    }

    public void showPicker() {
        videoPic = findViewById(R.id.iv_video_pic);
        playVideoLayout =findViewById(R.id.rl_play_video);
        playVideoLayout.setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        addVideoLayout = findViewById(R.id.rl_add_video);
        addVideoLayout.setOnClickListener(this);

        tipsTv = findViewById(R.id.consult_tips_tv);
        tagTv = findViewById(R.id.consult_tag_tv);
        patLayout = findViewById(R.id.consult_pat_ll);
        patTv = findViewById(R.id.consult_pat_tv);
        illLayout = findViewById(R.id.consult_ill_ll);
        illEt = findViewById(R.id.consult_ill_et);
        hopeTimeEt = findViewById(R.id.video_date_et);
        questionEt =  findViewById(R.id.et_question);
        priceLayout = findViewById(R.id.consult_price_rl);
        priceTv = findViewById(R.id.consult_price_tv);
        msgEt = findViewById(R.id.consult_msg_et);

        patLayout.setOnClickListener(this);
        illLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);
        rvQu=findViewById(R.id.rv_qu);
        rvQu.setOnClickListener(this);
        tvQu=findViewById(R.id.tv_qu);
        tvQuTips=findViewById(R.id.tv_qu_tips);
        // The price row is always hidden here, even though it still gets a click listener above.
        findViewById(R.id.consult_price_rl).setVisibility(View.GONE);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void initEditTexts() {
        EditTextUtil.setInputFilter(illEt);
        EditTextUtil.setInputFilter(msgEt);
    }

    private TextView tvQuTips;
    TextView tvQu;

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();
        if (id == R.id.tv_submit) {
            onRightClick();
        } else if (id == R.id.consult_pat_ll) {
            setSoftInputVisible(false, msgEt);
            showDialog();
        } else if (id == R.id.consult_ill_ll) {
        } else if (id == R.id.rl_add_video) {
            // The popup is built only on the first tap and reused after that, with this activity
            // as its callback.
            if (videoDialog == null) {
                videoDialog = new ArtVideoPopup(this);
                videoDialog.setCallback(this);
            }
            setSoftInputVisible(false, msgEt);
            videoDialog.show(Gravity.BOTTOM);
        }  else if (id == R.id.rv_qu) {
            // Sends the current answers, so an earlier selection can be edited, and the
            // onBack(ArrayList) subscriber replaces the list when a new one arrives.
            IntentUtil.startActivityWithBundle(PneumoniaActivity.class,pneumoniaQuestions);
        }  else if (id == R.id.iv_delete) {
            AlertDialog.Builder builder=new AlertDialog.Builder(this);
            builder.setMessage("确定删除此视频吗？");
            // FarQuickClearListener handles the confirm button, and the cancel button only closes
            // the dialog.
            builder.setPositiveButton("确定", new FarQuickClearListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();


        } else if (id == R.id.rl_play_video) {
            // Playback is offered only once a VideoData event has set video.
            if (video!=null) {
                String[] bundle = {"", "111"};
                IntentUtil.startActivityWithBundle(LoadingVideoActivity.class, video, bundle);
            }

        }
    }

    private void fillPatient(IllPatRes pat) {
        this.patient = pat;
        // pat must not be null, because its fields are read directly. The label joins name, gender
        // and age with the age suffix.
        patTv.setText(pat.commpatName + "  " + pat.getPatGender() + "   " + pat.getPatAge() + "岁");
    }




    @Override
    protected void onPatientSelected(IllPatRes pat) {
        fillPatient(pat);
    }

    @Override
    public void onCallback(int type, int position, Object obj) {
        if (type == 101) {
            int flag = position;
            checkPermission(flag);
        } else if(type==10411){
            //申请权限的
            ActivityCompat.requestPermissions(currentActivity, permissions, 321);
        }
    }

    /**
     * Shared by startRecording and onActivityResult, so the capture result is recognised by this
     * value alone.
     */
    private final int requestCode = 900;
    /**
     * Set just before the camera intent starts, and read back when its result arrives.
     */
    private String videoPath;
private   String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO};
    class PermissionCallback implements PermissionHelper.Callback2 {
        @Override
        public void onPermissionState(int state, int requestCode) {
            // State 0 continues straight away: code 905 opens the video list, and any other code,
            // in practice 904, starts recording. State 3 shows a dialog that sends the user to
            // grant the permission by hand, and states 1 and 2 do nothing.
            switch (state) {
                case 0://已拥有权限
                    if (requestCode == 905) {
                        IntentUtil.startActivity(VideosActivity.class);
                    } else {
                        startRecording();
                    }
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    PermissionHelper.getInstance().showPermissionDialog(1, currentActivity, "您需要手动去授权，无此权限，无法进行操作");
                    break;
            }
        }

        @Override
        public void onSettingsResult(boolean hasPermission) {

        }
    }

    private void checkPermission(int type) {
        switch (type) {
            case 2:
                PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionCallback(), 905, PermissionConstants.storagePermissions);
                break;
            case 1:
                PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionCallback(), 904, new String[]{Manifest.permission.CAMERA, PermissionConstants.storagePermissions[0], PermissionConstants.storagePermissions[1]});
                break;
        }
    }

    private void startRecording() {
        // The file name comes from the current time to the second, for example
        // 20240101_093015.mp4, so two recordings started in the same second share a path.
        String fileName = DateUtil.format(new Date(), "yyyyMMdd_HHmmss") + ".mp4";
        videoPath = FileUtils.getVideoPath(fileName);
        Logger.logWithTag("录制path", videoPath);
        IntentUtil.recordVideo(this, requestCode, videoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == this.requestCode) {
            // When the result intent has no data URI, the URI is built from the file path chosen
            // in startRecording.
            Uri videoUri = (data != null && data.getData() != null) ? data.getData() : Uri.fromFile(new File(videoPath));
            IntentUtil.startActivity(LoadingVideoActivity.class, videoPath, videoUri.toString());
            // Returning skips the base handler for the recording result, and every other result
            // still goes to super.
            return;

        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        // Only events tagged for this activity are handled, so other screens' patient picks are
        // ignored.
        if (!event.toCompareTag(MDocConsultFarQuickActivity.class.getName())) //不符合条件
            return;
        // Type 8 restores the app's current patient record, and any other type adds the event's
        // patient to the list and selects it.
        if (event.type == 8) {
            fillPatient(appInstance.getPat().patRecord);
        } else {
            addPatient(event.pat);
            fillPatient(event.pat);
        }
    }

    @Override
    protected void onRightClick() {
        // Camera and audio are checked only on API 23 and up. If either is missing, the tips popup
        // is shown and nothing is submitted on this tap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
            int audioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

            if (cameraPermission != PackageManager.PERMISSION_GRANTED || audioPermission != PackageManager.PERMISSION_GRANTED) {
                PermissionTipsPopup popup = new PermissionTipsPopup(this);
                popup.setCallback(this);
                popup.setTips("系统检测到您还未开启摄像头和麦克风权限，如不开启，将影响视频咨询功能的使用，请问是否开启？");
                popup.show(Gravity.CENTER);
                return;
            }
        }

        // A null result means validation failed and a toast has already been shown.
        ConsultAddVideoReq req = buildConsultReq();
        if (req == null)
            return;
        // When the server switch is "1", at least one answer is required. Only radio-type answers
        // are sent: of three answers where two are radio, the request carries those two.
        if (switchObj!=null&&switchObj.pneumoniaSwitch.equals("1")){
            if  (pneumoniaQuestions.size()==0){
                ToastUtil.showToast("请填写"+switchObj.pneumoniaTitle);
                return;
            }else {
                ArrayList<PneumoniaRes.PneumoniaQuestion> questions=new ArrayList<>();
                for (int i=0;i<pneumoniaQuestions.size();i++){
                  PneumoniaRes.PneumoniaQuestion item=  pneumoniaQuestions.get(i);
                    if (TextUtils.equals("radio",item.getAnswerType())){
                        questions.add(item);
                    }
                }
                req.pneumoniaAnswers=questions;

            }
        }
        req.docId = docId;
        // When isPay is false, the isPay field is left as the request's default.
        if (isPay) {
            req.isPay = "0";
        }

        showLoadingDialog();
        videoPresenter.issueTelemedicineConsult(req);
        videoPresenter.execute();

    }

    private ConsultAddVideoReq buildConsultReq() {
        ConsultAddVideoReq req = new ConsultAddVideoReq();
        // The patient check runs first, so no other field is read without a patient.
        if (patient == null) {
            ToastUtil.showToast("请选择就诊人");
            return null;
        }
        req.consulterName = patient.commpatName;
        req.consulterMobile = patient.commpatMobile;
        req.consulterIdcard = patient.commpatIdcard;
        // hopeTime is always copied, even when empty, while illness name and question are set only
        // when non-empty.
        req.hopeTime = hopeTimeEt.getText().toString();
        String illName = illEt.getText().toString();
        if (!TextUtils.isEmpty(illName)) {
            req.illnessName = illName;
        }
        String msg = msgEt.getText().toString();
        // The description is the only required text field.
        if (TextUtils.isEmpty(msg)) {
            ToastUtil.showToast("请填写疾病信息");
            return null;
        }
        req.consultContent = msg;
        String quest = questionEt.getText().toString();
        if (!TextUtils.isEmpty(quest)) {
            req.hopeSolveQuestion = quest;
        }

        // The attachment list holds the image upload ids followed by the video's uploadId, if a
        // video is attached.
        ArrayList<String> list = getImageIds();
        if (video != null) {
            list.add(video.uploadId);
        }
        if (list != null) {
            req.attaIdList = list;
        }
        return req;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaQuestionsD) {
        // Each posted list replaces the earlier answers. The tips text is then rebuilt from
        // scratch, with one "title    answer" line per radio question, and is shown even when no
        // line was added.
        pneumoniaQuestions.clear();
        pneumoniaQuestions.addAll(pneumoniaQuestionsD);
        tvQuTips.setText("");
        for (int i=0;i<pneumoniaQuestions.size();i++){
            PneumoniaRes.PneumoniaQuestion pneumoniaQuestion= pneumoniaQuestions.get(i);
            if (pneumoniaQuestion.getAnswerType().equals("radio")){
                tvQuTips.setText(tvQuTips.getText()+pneumoniaQuestion.getTitle()+"    "+pneumoniaQuestion.getAnswer()+"\r\n");
            }
        }
        tvQuTips .setVisibility(View.VISIBLE);

    }

    @Override
    public void handleServerError(int requestCode, Object object, String url, String msg) {
        dismissLoading();
        // Code 600 carries the DeptsConsultRes for the new consult. A null payFee counts as 0, so
        // a free consult goes to the video details screen and a paid one goes to payment with the
        // id, fee and wait seconds.
        if (requestCode == 600) {
            DeptsConsultRes body = (DeptsConsultRes) object;
            ConsultInfo consult = body.consultInfo;
            int consultPay = consult.payFee == null ? 0 : consult.payFee;

            int payWaitSeconds = body.payWaitSeconds;

            // A type-8 PushConsultEvent aimed at ConsultMePage is posted before this screen
            // closes, whichever branch follows.
            PushConsultEvent event = new PushConsultEvent();
            event.setClsName(ConsultMePage.class);
            event.type = 8;
            EventBus.getDefault().post(event);

            if (consultPay == 0) {//0调详情
                IntentUtil.startActivityClearTop(appInstance.getActivityClass("BriroLinDetailsVideoActivity"), new String[]{consult.id});
                finish();
            } else {//otherwise调支付
                IntentUtil.startActivity(appInstance.getActivityClass("PayConsultActivity"), "4", consult.id, consult.payFee + "", payWaitSeconds + "");
                finish();
            }
        }

        // super runs for every code, including 600 after finish() has been called.
        super.handleServerError(requestCode, object, url, msg);
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        // The toast appears when the whole content reaches 500 characters.
        if (s.length() == 500) {
            ToastUtil.showToast("输入内容500以内");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VideoData event) {
        // A new video replaces any earlier one, and the add tile swaps for the playback tile with
        // its thumbnail.
        this.video = event;
        addVideoLayout.setVisibility(View.GONE);
        playVideoLayout.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(this, video.videoImagePath, R.mipmap.ic_launcher, videoPic);
    }

    private ImageView videoPic;
    View addVideoLayout, playVideoLayout,rvQu;
    private ArtVideoPopup videoDialog;
    VideoData video;

    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }




    @Override
    protected void onFileReady(FileUploadTask request) {
        request.setConsultInfoImage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every result (camera and audio) is checked, whatever the request code.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            //同意授权
            Logger.logWithTag("权限log","授权了");
        }else {
            //授权失败
            ToastUtil.showToast("请开启相机，麦克风权限,否则视频功能有可能不可用");
        }
    }
}
