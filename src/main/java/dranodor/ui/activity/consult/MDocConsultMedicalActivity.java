/*
 * Collects a pharmacist consultation: it shows the consulted doctor and the abnormal check-up
 * details passed in the "bean" extra, lets the user pick a patient, type a message and attach
 * images and a video, then submits it. Setup runs once in onCreate, and EventBus later delivers
 * patient choices (PatCardEvent) and prepared videos (VideoData) back to this screen. A video is
 * attached by going from the popup callback to a permission request, then to either the video
 * picker or camera recording, then to LoadingVideoActivity, whose VideoData event fills the
 * preview. Submitting builds a ConsultIssueReq and hands it to ConsultPicPresenter. The reply with
 * request id 126 opens the details screen or the payment screen.
 */
package dranodor.ui.activity.consult;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.R;
import app.consult3.ConsultPicPresenter;
import app.doc.ui.PatientListActivity;

import lib.common.base.util.date.DateUtil;
import lib.common.util.text.format.SpanUtil;

import app.upload.FileUploadTask;
import app.image.ImageLoader2;
import app.util.FileUtils;
import app.util.GenderUtil;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.PermissionConstants;
import app.util.PermissionHelper;
import app.util.ToastUtil;

import modulebase.net.res.VideoData;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.event.PushConsultEvent;

import dranodor.net.req.consult.ConsultIssueReq;
import dranodor.net.res.consult1.ConsultInfo;
import dranodor.net.res.consult1.DeptsConsultRes;
import dranodor.ui.activity.video.LoadingVideoActivity;
import dranodor.ui.activity.video.VideosActivity;
import dranodor.ui.view.ArtVideoPopup;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//药师咨询页面：体检异常描述、就诊人、视频附件
public class MDocConsultMedicalActivity extends PatientListActivity {

    private TextView consultTagText, patInfoText,describeText, contentText, docNameText, docDeptText, docScText, docPriceText;
    private LinearLayout patLayout;
    private EditText msgEdit;
    private ImageView docAvatar, videoPicView;
    View playVideoView, addVideoView;
    /**
     * Set by bindConsultInfo from the "bean" extra and read again by buildConsultRequest and
     * submitConsult for the content prefix and the doctor id.
     */
    private brirolin.net.res.ConsultInfo consultBean;
    private ConsultPicPresenter consultPresenter;

    /**
     * Starts as the app-level patient record in initData and is replaced by picker or event
     * choices; buildConsultRequest refuses to build while it is null.
     */
    private IllPatRes selectedPat;//选择的患者
    /**
     * Passed to the recorder in startRecordVideo and matched in onActivityResult to recognise the
     * recording result.
     */
    private final int videoRequestCode = 900;

    private ArtVideoPopup videoDialog;
    private String videoPath;
    /**
     * Assigned only by the VideoData event handler; its uploadId becomes the last attachment id
     * and it is the bundle handed to playback.
     */
    VideoData videoData;
    /**
     * Used only for the type 10411 callback, requested with code 321.
     */
    private String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_medical);

        setDarkBarStyle();
        setDarkBarStyle();
        setBarText(1, "药师咨询");
        initImagesLayout(true);
        // initViews must run before initData, because bindConsultInfo and setPatient write into
        // the views found there.
        initViews();
        initData();
    }
    private void initViews() {
        videoPicView = findViewById(R.id.iv_video_pic);
        playVideoView = findViewById(R.id.rl_play_video);
        playVideoView.setOnClickListener(this);
        findViewById(R.id.iv_delete).setOnClickListener(this);
        addVideoView = findViewById(R.id.rl_add_video);
        addVideoView.setOnClickListener(this);
        consultTagText = findViewById(R.id.consult_tag_tv);
        patLayout = findViewById(R.id.consult_pat_ll);
        patInfoText = findViewById(R.id.consult_pat_tv);
        describeText=findViewById(R.id.medical_describe_tv);
        contentText = findViewById(R.id.medical_content_tv);
        msgEdit = findViewById(R.id.consult_msg_et);
        docAvatar = findViewById(R.id.doc_iv);
        docNameText = findViewById(R.id.doc_name_tv);
        docDeptText = findViewById(R.id.doc_dept_tv);
        docScText = findViewById(R.id.doc_sc_tv);
        docPriceText = findViewById(R.id.doc_price_tv);
        findViewById(R.id.submit_ll).setOnClickListener(this);
        patLayout.setOnClickListener(this);
    }



    private void initData() {
        bindConsultInfo();
        msgEdit.addTextChangedListener(new TextChangeListener());
        consultPresenter=new ConsultPicPresenter(this);
        setPatient(appInstance.getPat().patRecord);
        // Paired with the unregister in onDestroy, so both onBack subscribers receive events only
        // while this activity exists.
        EventBus.getDefault().register(this);
        doRequest();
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



    private void setPatient(IllPatRes record) {
        selectedPat=record;
        // Shows the name, gender and age with "岁" appended, separated by two and then three
        // spaces; the record is also kept for building the request.
        patInfoText.setText(record.commpatName + "  " + record.getPatGender() + "   " + record.getPatAge() + "岁");
    }

    @Override
    protected void onPatientSelected(IllPatRes res) {
        setPatient(res);
    }

    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        // The toast appears only when the length lands exactly on 500, so shorter or longer text
        // gives no message.
        if (s.length()==500){
            ToastUtil.showToast("输入内容500以内");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent response) {
        // Events tagged for other screens are ignored.
        if (!response.toCompareTag(MDocConsultMedicalActivity.class.getName())) {
            return;
        }
        // Type 8 falls back to the app-level patient; any other type first adds the event's
        // patient to the list and then selects it.
        if (response.type == 8) {
            setPatient(appInstance.getPat().patRecord);
        } else {
            addPatient(response.pat);
            setPatient(response.pat);
        }
    }

    private ConsultIssueReq buildConsultRequest() {
        ConsultIssueReq req = new ConsultIssueReq();
        // Returns null after the toast when no patient is chosen, so callers must check before
        // using the request.
        if (selectedPat==null){
            ToastUtil.showToast("请选择就诊人");
            return null;
        }
        req.consulterName = selectedPat.commpatName;
        req.consulterMobile = selectedPat.commpatMobile;
        req.consulterIdcard =selectedPat.commpatIdcard;
        // The abnormality description shown on screen is prefixed to the typed text with no
        // separator, so "X" plus "Y" is sent as "XY".
        req.consultContent = consultBean.arg1Value+ msgEdit.getText().toString();

        ArrayList<String> imgIdList = getImageIds();
        // The video's upload id is appended after the image ids, so it is the last attachment.
        if (videoData!=null){
            imgIdList.add(videoData.uploadId);
        }
        if (imgIdList != null) req.attaIdList = imgIdList;
        return req;
    }
    private void submitConsult() {
        ConsultIssueReq req = buildConsultRequest();
        if (req == null) {
            return;
        }
        // The doctor id comes from the passed-in bean and is added here rather than in
        // buildConsultRequest.
        req.docId = consultBean.id;
        consultPresenter.issueOneToOneConsult(req);
        // The loading dialog opens before execute and is dismissed at the start of
        // handleServerError.
        showLoadingDialog();
        consultPresenter.execute();
    }

    @Override
    public void handleServerError(int requestId, Object res, String resultCode, String message) {
        dismissLoading();
        // Request 126 is handled as the issued consultation and its response is cast to
        // DeptsConsultRes.
        if(requestId == 126) {
            DeptsConsultRes consultBean= (DeptsConsultRes) res;
            ConsultInfo consultInfo=consultBean.consultInfo;
            int payFee=consultInfo.payFee;
            int payWaitSeconds= consultBean.payWaitSeconds;

            // Type 8 is posted before navigating, so other subscribers learn of the new
            // consultation before this screen finishes.
            PushConsultEvent event = new PushConsultEvent();
            event.type = 8;
            EventBus.getDefault().post(event);

            // A zero fee opens the details screen with the consult id and "5"; otherwise the pay
            // screen gets "1", the id, the fee and the wait time as strings, e.g. fee 500 and 900
            // seconds give "500" and "900". Both branches finish this activity.
            if(payFee==0){
                IntentUtil.startActivity(appInstance.getActivityClass("BriroLinDetailsActivity"), new String[]{consultInfo.id, "5"});
                finish();
            }else {
                IntentUtil.startActivity(appInstance.getActivityClass("PayConsultActivity"),"1", consultInfo.id, consultInfo.payFee+"", payWaitSeconds + "");
                finish();
            }
        }
        // The base class sees every request id, 126 included.
        super.handleServerError(requestId, res, resultCode, message);
    }

    private void bindConsultInfo() {
        // The caller must pass a ConsultInfo of this package as the "bean" extra; every line below
        // reads from it.
        consultBean= (brirolin.net.res.ConsultInfo) getSerializableExtra("bean");
        consultTagText.setText(consultBean.docName);
        String str="以下是我的体检异常描述（报告日期为"
                + consultBean.arg0Value
                + "，您可在第一栏的院内报告中查看我的体检报告）：";
        describeText.setText(str);
        contentText.setText(consultBean.arg1Value);

        ImageLoader2.loadAvatar(this, consultBean.docAvatar, GenderUtil.getDocHeadRes(consultBean.docGender), docAvatar);
        // Shows the doctor name and hospital name, separated by three spaces.
        docNameText.setText(SpanUtil.getColorSpanned(new String[]{"", ""}, new String[]{consultBean.docName + "   ", consultBean.hosName
        }));
        docDeptText.setText(consultBean.deptName + "   " + consultBean.docTitle);
        docScText.setText(consultBean.docSkill);
        // With price 20 and replyNumber 3 the label reads "(咨询费20元/3条)"; with replyNumber 0 or
        // below it reads "(咨询费20元)".
        String consultCount = consultBean.replyNumber > 0 ? "/" + consultBean.replyNumber + "条" : "";
        docPriceText.setText("(咨询费" + consultBean.price + "元" + consultCount + ")");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int vId = v.getId();
        //删除视频
        if (vId == R.id.iv_delete) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定删除此视频吗？");
            builder.setPositiveButton("确定", new MedicalClearListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        } else if (vId == R.id.rl_play_video) {
            // Tapping play does nothing until a VideoData event has arrived.
            if (videoData!=null){
                String[] type={"","111"};
                IntentUtil.startActivityWithBundle(LoadingVideoActivity.class,videoData,type);
            }
        } else if (vId == R.id.rl_add_video) {
            // The popup is created on first use and reused; its callbacks return through
            // onCallback.
            if (videoDialog == null) {
                videoDialog = new ArtVideoPopup(this);
                videoDialog.setCallback(this);
            }
            // The keyboard is hidden first so it does not cover the bottom popup.
            setSoftInputVisible(false, msgEdit);
            videoDialog.show(Gravity.BOTTOM);
        } else if (vId == R.id.consult_pat_ll) {
            setSoftInputVisible(false, msgEdit);
            showDialog();
        } else if (vId == R.id.submit_ll) {
            submitConsult();
        }
    }

    /**
     * Receives the outcome of the permission requests made in requestPermissionByType.
     */
    class PermissionCallback implements PermissionHelper.Callback2 {
        @Override
        public void onSettingsResult(boolean isSettings) {
        }

        @Override
        public void onPermissionState(int newState, int requestCode) {
            // States 1 and 2 are ignored, 0 is handled as granted, and 3 asks the user to grant
            // the permission manually in settings.
            switch (newState) {
                case 1:
                    break;
                case 2:
                    break;
                case 0://授权
                    // 905 comes from the storage-only request for picking a video; any other code,
                    // in practice 904 from the camera request, starts recording.
                    if (requestCode == 905) {
                        IntentUtil.startActivity(VideosActivity.class);
                    } else {
                        startRecordVideo();
                    }
                    break;
                case 3:
                    PermissionHelper.getInstance().showPermissionDialog(1, MDocConsultMedicalActivity.this.currentActivity, "您需要手动去授权，无此权限，无法进行操作");
                    break;
            }
        }
    }

    @Override
    public void onCallback(int type, int reqCode, Object object) {
        switch (type) {
            // Type 101 carries the popup's choice as reqCode, where 2 means pick a video and 1
            // means record.
            case 101:
                requestPermissionByType(reqCode);
                break;
            case 10411:
                ActivityCompat.requestPermissions(currentActivity, permissions, 321);
                break;
        }
    }

    /**
     * @param requestType 2 选择视频；1相机录制视频 ；
     */
    private void requestPermissionByType(int requestType) {
        // Any other requestType requests nothing.
        if (requestType == 2) {
            PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionCallback(),
                    905, PermissionConstants.storagePermissions);
        } else if (requestType == 1) {
            PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionCallback(),
                    904,
                    new String[]{Manifest.permission.CAMERA, PermissionConstants.storagePermissions[0], PermissionConstants.storagePermissions[1]});
        }
    }


    private void startRecordVideo() {
        // The file name follows yyyyMMdd_HHmmss.mp4 from the current time and is kept in videoPath
        // for onActivityResult.
        videoPath = FileUtils.getVideoPath(DateUtil.format(new Date(), "yyyyMMdd_HHmmss") + ".mp4");
        Logger.logWithTag("录制path", videoPath);
        IntentUtil.recordVideo(this, videoRequestCode, videoPath);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == RESULT_OK) {
            if (requestCode == videoRequestCode) {
                // If the recorder returns no data URI, the URI is rebuilt from the path chosen in
                // startRecordVideo.
                Uri videoUri = (intent != null && intent.getData() != null) ? intent.getData() : Uri.fromFile(new File(videoPath));
                IntentUtil.startActivity(LoadingVideoActivity.class, videoPath, videoUri.toString());
                // A handled recording returns early, so the base class does not see it; other
                // results go to super.
                return;
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onFileReady(FileUploadTask task) {
        // Every file task the base class hands over is marked with setConsultInfoImage.
        task.setConsultInfoImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VideoData bean) {
        // The add button is swapped for the preview, and the cover loads from videoImagePath with
        // the launcher icon as placeholder.
        this.videoData = bean;
        addVideoView.setVisibility(View.GONE);
        playVideoView.setVisibility(View.VISIBLE);
        //设置视频封面
        ImageLoader2.loadImage(this, bean.videoImagePath, R.drawable.ic_launcher, videoPicView);
    }

}
