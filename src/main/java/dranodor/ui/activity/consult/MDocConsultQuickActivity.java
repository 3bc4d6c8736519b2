/*
 * Lets a user compose and submit a consultation: pick a patient, type a message, and attach images
 * and a recorded video. It can also require a questionnaire and show or pick a price. onCreate
 * binds the views, reads the intent extras arg0 and arg5, and sets up the screen for the consult
 * type. For types 2 and 4 this means a department lookup through consultHelper, whose reply
 * arrives in handleServerError under code 6200. While registered with EventBus, events supply the
 * patient, the questionnaire answers and the uploaded video. onRightClick builds a
 * ConsultIssueReq, sends it down the one-to-one or department path of ConsultPicPresenter, and
 * handles the reply under code 126 by opening a details screen or a payment screen.
 */
package dranodor.ui.activity.consult;


import mroom.ui.activity.UserManager;
import android.Manifest;
import android.app.Activity;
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

import androidx.core.app.ActivityCompat;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;

import app.res9.DrawableIds;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.consult3.ConsultPicPresenter;
import app.nurse.request.PneumoniaSwitchRequest;
import app.doc.ui.PatientListActivity;
import app.consult.popup.PricePopup;

import app.ui.base.BaseActivity;
import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;

import app.code.net.CommentPresenter;
import app.upload.FileUploadTask;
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

import dranodor.net.req.consult.ConsultIssueReq;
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

public class MDocConsultQuickActivity extends PatientListActivity {
    /**
     * Receives the result of requestPermission. The request code comes back as param: 905 (the
     * storage-only request) opens the video list, and any other code, such as 904 from the camera
     * request, starts recording. State 3 shows a dialog asking the user to grant the permission by
     * hand. All other states are ignored.
     */
    class PermissionCallback implements PermissionHelper.Callback2 {
        @Override
        public void onPermissionState(int permissionState, int param) {
            switch (permissionState) {
                case 0:
                    if (param == 905) {
                        IntentUtil.startActivity(VideosActivity.class);
                    } else {
                        startRecordVideo();
                    }
                    return;
                case 3:
                    PermissionHelper.getInstance().showPermissionDialog(1, currentActivity, "您需要手动去授权，无此权限，无法进行操作");
                    return;
            }
        }

        @Override
        public void onSettingsResult(boolean isNeedCheck) {
        }
    }

    /**
     * Strips the 元 suffix so price holds a bare number, then adds it back for the label. For
     * example, "20元" gives price "20" and the label "20元", and a bare "20" gives the same result.
     */
    class PriceSelectListener implements PricePopup.PriceSelectListener {
        @Override
        public void onSelected(String price) {
            MDocConsultQuickActivity.this.price = price.replace("元", "");
            priceText.setText(price.replace("元", "") + "元");
        }
    }

    /**
     * When this is set and pneumoniaSwitch is "1", onRightClick refuses to submit until
     * questionnaire answers exist.
     */
    DiseaseQsSwitchRes.SwitchObj switchObj;
    /**
     * Replaced wholesale by the questionnaire event, passed to PneumoniaActivity for editing, and
     * filtered down to radio answers on submit.
     */
    ArrayList<PneumoniaRes.PneumoniaQuestion> pneumoniaQuestions = new ArrayList<>();
    View addVideoView;
    View playVideoView;
    private ImageView videoPicView;
    private String videoFilePath;
    private ArtVideoPopup videoPopup;
    /**
     * Set by the VideoData event; buildIssueRequest appends its uploadId to the attachment ids.
     */
    VideoData videoData;

    /**
     * Matched in onActivityResult to recognise the result of the recording launched by
     * startRecordVideo.
     */
    private final int videoRequestCode = 900;
    TextView questionText;
    private TextView questionTips;
    View questionView;
    private EditText illEdit;
    private EditText msgEdit;
    private TextView patText;
    private TextView priceText;
    private TextView tipsText;
    private TextView tagText;
    private LinearLayout patLayout;
    private View lineView;
    private LinearLayout illLayout;
    private RelativeLayout priceLayout;
    private ConsultPicPresenter consultPicPresenter;
    /**
     * Set only through showPatient; while it is null, buildIssueRequest returns null and nothing
     * is submitted.
     */
    private IllPatRes selectedPat;
    private TextView tipsLabel;
    private PneumoniaSwitchRequest dataPresenter;
    private String docId;
    private String consultType;
    private String subtype;
    /**
     * A yuan amount kept as text. It comes from PriceSelectListener or from arg1, whose second
     * part is in cents and is divided by 100: "2&1500" gives "15.0".
     */
    private String price;
    /**
     * "1" hides the price row, "2" shows a fixed price, and "3" makes the row open the price
     * popup; in onRightClick, "2" and "3" also set the pay fee.
     */
    private String priceType;
    /**
     * oldDeptCode and oldDeptName, when not empty, override the department id and name returned
     * under code 6200.
     */
    private String oldDeptCode;
    private String oldDeptName;
    /**
     * Filled from the 6200 reply and sent as req.deptId for types 2 and 4.
     */
    private String deptId;
    private String deptName;
    private String oldContent;
    /**
     * Read from extra arg5 and copied into the request as is; in type 4 the same extra also
     * becomes the bar title.
     */
    private String motherBabyFlag;
    private PricePopup pricePopup;
    private CommentPresenter consultHelper;


    /**
     * Requested with code 321 when onCallback receives code 10411.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};


    /**
     * Returns null after a toast when no patient is selected or the message is empty; onRightClick
     * stops on null. The illness name is optional and is left unset when blank.
     */
    private ConsultIssueReq buildIssueRequest() {
        ConsultIssueReq req = new ConsultIssueReq();


        IllPatRes pat = selectedPat;
        if (pat == null) {
            ToastUtil.showToast("请选择就诊人");
            return null;
        }
        // Only the patient's name, mobile and id card go into the request; the other fields of the
        // selected record are not sent.
        req.consulterName = pat.commpatName;
        req.consulterMobile = pat.commpatMobile;
        req.consulterIdcard = pat.commpatIdcard;


        String illName = illEdit.getText().toString();
        if (!TextUtils.isEmpty(illName)) {
            req.illnessName = illName;
        }


        String content = msgEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.showToast("请填写疾病信息");
            return null;
        }

        req.consultContent = content;


        // The video's upload id joins the same list as the image ids, after them, so the request
        // carries every attachment in one list.
        ArrayList<String> imageIdsList = getImageIds();


        if (videoData != null) {
            imageIdsList.add(videoData.uploadId);
        }


        if (imageIdsList != null) {
            req.attaIdList = imageIdsList;
        }


        // Copied even when null, so a missing arg5 extra reaches the request as null.
        req.isSelectMotherBaby = motherBabyFlag;

        return req;
    }

    /**
     * arg0 is parsed with a default of 0, so a missing or non-numeric type matches no case and
     * leaves the screen unconfigured. Types 1 and 3 are doctor consults that take the doctor id
     * and name from arg1 and arg2. Types 2 and 4 are department consults that parse a price and
     * fetch a department.
     */
    private void initConsultType() {


        int consultNum = NumberUtil.parseInt(consultType, 0);
        switch (consultNum) {
            case 1:
            case 3:
                setBarText(1, "图文咨询");
                tipsText.setText("请务必保证填写资料的真实、详细.\n医生会在24小时内回复您，否则将为您退款。");
                docId = getStringExtra("arg1");
                String docName = getStringExtra("arg2");
                tagText.setText(docName);
                findViewById(ViewIds.consult_price_rl).setVisibility(View.GONE);
                // Types 1 and 3 need no server lookup, so loading ends here; the department types
                // end it in the 6200 handler.
                hideLoading();
                break;


            case 2:


                setBarText(1, "科室咨询");
                String tagName = getStringExtra("arg1");
                if (!TextUtils.isEmpty(tagName)) {
                    // arg1 has the form "type&cents", so "3&500" gives priceType "3" and price
                    // "5.0". Without "&", both priceType and price stay null, and only the first
                    // two pieces are read.
                    if (tagName.contains("&")) {
                        String[] tags = tagName.split("&");
                        priceType = tags[0];
                        price = String.valueOf(NumberUtil.parseDouble(tags[1]) / 100.);
                    }
                }


                oldContent = getStringExtra("arg2");
                oldDeptCode = getStringExtra("arg3");
                oldDeptName = getStringExtra("arg4");
                Logger.logWithTag("mOldConsultContent ", oldContent);
                Logger.logWithTag("mOldDepartmentCode ", oldDeptCode);
                Logger.logWithTag("mOldDepartmentName ", oldDeptName);
                tipsText.setText("请务必保证填写资料的真实、详细；该科室的医生会根据您的情况安排适合的医生回答。");
                if ("1".equals(priceType)) {
                    findViewById(ViewIds.consult_price_rl).setVisibility(View.GONE);
                }
                if ("2".equals(priceType)) {
                    findViewById(ViewIds.consult_price_rl).setVisibility(View.VISIBLE);
                    priceText.setText(price + "元");
                }
                if ("3".equals(priceType)) {
                    findViewById(ViewIds.consult_price_rl).setOnClickListener(this);
                }
                // The helper is created on first use and must exist before doRequest, which calls
                // execute on it.
                if (consultHelper == null) {
                    consultHelper = new CommentPresenter(this);
                }

                if (!TextUtils.isEmpty(oldContent)) {
                    msgEdit.setText(oldContent);
                }
                // Selects the quick-consultation lookup before doRequest; its reply comes back in
                // handleServerError under code 6200.
                consultHelper.useQuickConsultationSection();
                doRequest();

                break;


            case 4:


                tipsLabel.setVisibility(View.VISIBLE);


                setBarText(1, "新型冠状病毒咨询");
                tagName = getStringExtra("arg1");
                if (!TextUtils.isEmpty(tagName)) {

                    if (tagName.contains("&")) {
                        String[] tags = tagName.split("&");
                        priceType = tags[0];
                        price = String.valueOf(NumberUtil.parseDouble(tags[1]) / 100.);
                    }
                }


                oldContent = getStringExtra("arg2");
                oldDeptCode = getStringExtra("arg3");
                oldDeptName = getStringExtra("arg4");
                subtype = getStringExtra("arg5");


                // The subtype from arg5 replaces the title set a few lines above.
                setBarText(1, subtype);

                Logger.logWithTag("mOldConsultContent ", oldContent);
                Logger.logWithTag("mOldDepartmentCode ", oldDeptCode);
                Logger.logWithTag("mOldDepartmentName ", oldDeptName);
                tipsText.setText("请务必保证填写资料的真实、详细；该科室的医生会根据您的情况安排适合的医生回答。");
                // Inside this branch consultType is "4", so the row is hidden first; the next
                // check shows it again only for priceType "2".
                if ("1".equals(priceType) || "4".equals(consultType)) {
                    findViewById(ViewIds.consult_price_rl).setVisibility(View.GONE);
                }
                if ("2".equals(priceType)) {
                    findViewById(ViewIds.consult_price_rl).setVisibility(View.VISIBLE);
                    priceText.setText(price + "元");
                }
                if ("3".equals(priceType)) {
                    findViewById(ViewIds.consult_price_rl).setOnClickListener(this);
                }
                findViewById(ViewIds.ll_consult).setVisibility(View.VISIBLE);

                // A fixed label that the 6200 reply later overwrites with deptName.
                tagText.setText("呼吸与危重症医学科");
                tagText.setVisibility(View.VISIBLE);
                if (consultHelper == null) {
                    consultHelper = new CommentPresenter(this);
                }

                if (!TextUtils.isEmpty(oldContent)) {
                    msgEdit.setText(oldContent);
                }
                consultHelper.useQuickConsultationSection();
                doRequest();
                break;
            // Type 5 configures nothing here; onRightClick treats it as a one-to-one consult with
            // the current docId.
            case 5:
                break;

        }
    }

    /**
     * Names the file by the current time to the second in yyyyMMdd_HHmmss form, so two recordings
     * within the same second share a path. The path is kept in videoFilePath because
     * onActivityResult falls back to it when the recorder returns no Uri.
     */
    private void startRecordVideo() {


        Date date = new Date();

        videoFilePath = FileUtils.getVideoPath(DateUtil.format(date, "yyyyMMdd_HHmmss") + ".mp4");

        Logger.logWithTag("录制path", videoFilePath);

        IntentUtil.recordVideo(this, videoRequestCode, videoFilePath);

    }


    /**
     * Binds every view and click listener used by the rest of the screen. It must run before
     * initConsultType and showPatient, which write to tipsText, tagText, priceText, tipsLabel,
     * msgEdit and patText.
     */
    public void showPicker() {


        videoPicView = (ImageView) findViewById(ViewIds.iv_video_pic);
        playVideoView = findViewById(ViewIds.rl_play_video);
        playVideoView.setOnClickListener(this);
        findViewById(ViewIds.iv_delete).setOnClickListener(this);


        addVideoView = findViewById(ViewIds.rl_add_video);
        addVideoView.setOnClickListener(this);
        tipsText = (TextView) findViewById(ViewIds.consult_tips_tv);
        tagText = (TextView) findViewById(ViewIds.consult_tag_tv);
        patLayout = (LinearLayout) findViewById(ViewIds.consult_pat_ll);
        patText = (TextView) findViewById(ViewIds.consult_pat_tv);
        lineView = findViewById(ViewIds.consult_line_view);
        illLayout = (LinearLayout) findViewById(ViewIds.consult_ill_ll);
        illEdit = (EditText) findViewById(ViewIds.consult_ill_et);
        priceLayout = (RelativeLayout) findViewById(ViewIds.consult_price_rl);
        priceText = (TextView) findViewById(ViewIds.consult_price_tv);
        tipsLabel = (TextView) findViewById(ViewIds.tv_tips);
        msgEdit = (EditText) findViewById(ViewIds.consult_msg_et);
        patLayout.setOnClickListener(this);
        illLayout.setOnClickListener(this);
        priceLayout.setOnClickListener(this);


        questionView = findViewById(ViewIds.rv_qu);
        questionView.setOnClickListener(this);

        questionText = (TextView) findViewById(ViewIds.tv_qu);
        questionTips = (TextView) findViewById(ViewIds.tv_qu_tips);
        // Hides the video container, although the add, play and delete views inside it still get
        // listeners.
        findViewById(ViewIds.consul_video_ll).setVisibility(View.GONE);
        findViewById(ViewIds.tv_submit).setOnClickListener(this);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Prefers the Uri returned in the result intent and otherwise builds a file Uri from the
        // recorded path. Both the path and the Uri go to LoadingVideoActivity. Every other result
        // goes to the parent implementation.
        if (resultCode == Activity.RESULT_OK && requestCode == videoRequestCode) {
            Uri videoUri = (data != null && data.getData() != null) ? data.getData() : Uri.fromFile(new File(videoFilePath));
            IntentUtil.startActivity(LoadingVideoActivity.class, videoFilePath, videoUri.toString());
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent patEvent) {


        // Events carry a target tag, and events meant for other screens are ignored here.
        if (!patEvent.toCompareTag(MDocConsultQuickActivity.class.getName())) return;

        // Type 8 resets the selection to the user's own record; any other type adds the event's
        // patient to the list and selects it.
        if (patEvent.type == 8) {
            showPatient(UserManager.getUser().patRecord);
        } else {
            addPatient(patEvent.pat);
            showPatient(patEvent.pat);
        }

    }

    @Override
    public void onClick(View v) {
        // The parent's onClick runs first for every click; the ids below are then matched.
        super.onClick(v);
        int id = v.getId();
        if (id == ViewIds.tv_submit) {
            onRightClick();
        } else if (id == ViewIds.rl_add_video) {
            // The popup is built once and reused, with this activity as its callback, which
            // receives onCallback.
            if (videoPopup == null) {
                videoPopup = new ArtVideoPopup(this);
                videoPopup.setCallback(this);
            }
            setSoftInputVisible(false, msgEdit);
            videoPopup.show(Gravity.BOTTOM);
        } else if (id == ViewIds.consult_pat_ll) {
            setSoftInputVisible(false, msgEdit);
            showDialog();
        } else if (id == ViewIds.consult_ill_ll) {

        } else if (id == ViewIds.consult_price_rl) {
            // Built once; selections arrive through PriceSelectListener, which updates price and
            // the label.
            if (pricePopup == null) {
                pricePopup = new PricePopup(this);
                pricePopup.setListener(new PriceSelectListener());
            }
            pricePopup.show(Gravity.BOTTOM);
        }
    }

    /**
     * The order matters: layout, image grid, listeners and view binding come first, because
     * reading the extras and configuring the type writes to those views. The patient is shown
     * next, EventBus is registered, and the switch request runs behind a loading dialog.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mdoc_consult_quick, true);

        setDarkBarStyle();
        initImagesLayout(true);
        bindClickListeners();
        showPicker();

        consultType = getStringExtra("arg0");
        motherBabyFlag = getStringExtra("arg5");
        initConsultType();
        msgEdit.addTextChangedListener(new BaseActivity.TextChangeListener());
        consultPicPresenter = new ConsultPicPresenter(this);
        // Preselects the user's own record so a request can be built without choosing a patient.
        showPatient(UserManager.getUser().patRecord);
        EventBus.getDefault().register(this);


        dataPresenter = new PneumoniaSwitchRequest(this);
        dataPresenter.setListener(new QuickSwitchCallback(this));
        showLoadingDialog();
        dataPresenter.execute();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so no events reach a destroyed screen.
        EventBus.getDefault().unregister(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
        refreshState();
    }


    /**
     * Replaces the stored answers with the event's list and shows one line per radio answer in the
     * form "title    answer\r\n". Non-radio questions stay in the list but are not shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArrayList<PneumoniaRes.PneumoniaQuestion> data) {


        pneumoniaQuestions.clear();


        pneumoniaQuestions.addAll(data);
        String summary = "";

        for (int i = 0; i < pneumoniaQuestions.size(); i++) {
            PneumoniaRes.PneumoniaQuestion question = pneumoniaQuestions.get(i);
            if (question.getAnswerType().equals("radio")) {
                String value = question.getTitle() + "    " + question.getAnswer() + "\r\n";
                summary += value;
            }
        }
        questionTips.setText(summary);
        questionTips.setVisibility(View.VISIBLE);


    }

    /**
     * Stops if buildIssueRequest returns null. Otherwise it adds the questionnaire answers when
     * required, routes by consult type and executes.
     */
    @Override
    protected void onRightClick() {


        ConsultIssueReq req = buildIssueRequest();
        if (req == null) return;


        // With the switch on, at least one stored answer is required, and only radio answers are
        // attached to the request.
        if (switchObj != null && switchObj.pneumoniaSwitch.equals("1")) {


            if (pneumoniaQuestions.size() == 0) {
                ToastUtil.showToast("请填写" + switchObj.pneumoniaTitle);
                return;
            }

            ArrayList<PneumoniaRes.PneumoniaQuestion> questions = new ArrayList<>();

            for (int i = 0; i < pneumoniaQuestions.size(); i++) {
                PneumoniaRes.PneumoniaQuestion question = pneumoniaQuestions.get(i);
                String type = question.getAnswerType();
                if (TextUtils.equals("radio", type)) {
                    questions.add(question);
                }
            }


            req.pneumoniaAnswers = questions;
        }


        String price = this.price;

        // These locals shadow the price and consultType fields; the type is parsed again with a
        // default of 0, so unknown values fall to default.
        int consultType = NumberUtil.parseInt(this.consultType, 0);
        switch (consultType) {
            case 1:
                req.docId = docId;
                consultPicPresenter.issueOneToOneConsult(req);
                break;

            case 2:
                req.deptId = deptId;
                consultPicPresenter.issuePicConsult(req);
                // The fee is reset to "0" and replaced by price only for priceType "2" or "3"; for
                // example, priceType "2" with price "15.0" sets the fee to "15.0", while "1" keeps
                // "0".
                consultPicPresenter.setPayFee("0");
                double value = NumberUtil.parseDouble(price);
                if ("3".equals(priceType)) {
                    // A negative parsed amount shows a toast and returns before execute, so
                    // nothing is sent.
                    if (value < 0) {
                        ToastUtil.showToast("请选择悬赏金额");
                        return;
                    }
                }
                if ("2".equals(priceType) || "3".equals(priceType)) {
                    consultPicPresenter.setPayFee(price);
                }
                break;
            case 5:
                req.docId = docId;
                consultPicPresenter.issueOneToOneConsult(req);
                break;

            case 4: {
                req.deptId = deptId;
                consultPicPresenter.issuePicConsult(req);
                consultPicPresenter.setPayFee("0");
                double value2 = NumberUtil.parseDouble(price);
                if ("3".equals(priceType)) {
                    if (value2 < 0) {
                        ToastUtil.showToast("请选择悬赏金额");
                        return;
                    }
                }
                if ("2".equals(priceType) || "3".equals(priceType)) {
                    consultPicPresenter.setPayFee(price);
                }
                // In type 4, a parsed amount of 0 marks the request as unpaid with isPay "0".
                if (value2 == 0) {
                    req.isPay = "0";
                }
                break;
            }
            // Type 3 is always marked unpaid and sent as a one-to-one consult with docId.
            case 3:
                req.isPay = "0";
                req.docId = docId;
                consultPicPresenter.issueOneToOneConsult(req);
                break;
            default:
                break;
        }


        // Starts the submission and shows loading; the result comes back in handleServerError
        // under code 126.
        consultPicPresenter.execute();
        showLoadingDialog();
    }


    /**
     * Keeps the patient for buildIssueRequest and shows "name  gender   age岁" on the patient row.
     */
    private void showPatient(IllPatRes pat) {
        selectedPat = pat;
        patText.setText(pat.commpatName + "  " + pat.getPatGender() + "   " + pat.getPatAge() + "岁");

    }


    /**
     * Kind 1 asks for the camera and the first two storage permissions with code 904, and kind 2
     * asks for all storage permissions with code 905. PermissionCallback receives the code as
     * param and picks recording or the video list. Other kinds do nothing.
     */
    private void requestPermission(int permission) {
        switch (permission) {
            case 1: {
                PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionCallback(), 904, new String[]{Manifest.permission.CAMERA, PermissionConstants.storagePermissions[0], PermissionConstants.storagePermissions[1]});
                break;
            }
            case 2: {
                PermissionHelper.getInstance().requestPermissionsWithCallback(this, new PermissionCallback(), 905, PermissionConstants.storagePermissions);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Stores the uploaded video, swaps the add view for the play view, and loads its thumbnail
     * with the launcher icon as placeholder.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VideoData data) {


        videoData = data;
        addVideoView.setVisibility(View.GONE);
        playVideoView.setVisibility(View.VISIBLE);
        ImageLoader2.loadImage(this, videoData.videoImagePath, DrawableIds.ic_launcher, videoPicView);

    }

    /**
     * Dismisses loading, dispatches on the request code, and then passes every case on to the
     * parent handler.
     */
    @Override
    public void handleServerError(int requestCode, Object data, String msg, String url) {
        dismissLoading();


        switch (requestCode) {

            // Posts a type 8 PushConsultEvent, then navigates and closes this screen. With a fee
            // of 0 it opens the details screen with the consult id and type "3" for consult type
            // "1", "5" for "2", and "" otherwise. Otherwise it opens the payment screen with the
            // consult type (3 becomes 1), the id, the fee and the wait seconds.
            case 126:
                DeptsConsultRes res = (DeptsConsultRes) data;
                ConsultInfo info = res.consultInfo;
                int payMoney = info.payFee;
                int waitTime = res.payWaitSeconds;
                PushConsultEvent eventNew = new PushConsultEvent();
                eventNew.type = 8;
                EventBus.getDefault().post(eventNew);
                if (payMoney == 0) {
                    Class<?> classes = UserManager.getActivityClass("BriroLinDetailsActivity");
                    String type = "";
                    if (consultType.equals("1")) {
                        type = "3";
                    }

                    if (consultType.equals("2")) {
                        type = "5";
                    }
                    IntentUtil.startActivityClearTop(classes, new String[]{info.id, type});
                    finish();
                } else {
                    IntentUtil.startActivity(UserManager.getActivityClass("PayConsultActivity"), !"3".equals(consultType) ? consultType : "1", info.id, info.payFee + "", waitTime + "");
                    finish();
                }


                break;


            // A null or empty reply fails loading. The reply must split on the full-width comma
            // into exactly two parts: "X，Y" gives deptId X and deptName Y. Any other count fails
            // loading.
            case 6200:
                if (data == null) {
                    loadingFailed();
                    break;
                }
                String deptId = (String) data;
                if (TextUtils.isEmpty(deptId)) {
                    loadingFailed();
                    break;
                }

                String[] ids = ((String) data).split("，");
                if (ids.length != 2) {
                    loadingFailed();
                } else {
                    deptName = ids[1];
                    this.deptId = ids[0];

                    // A non-empty oldDeptName replaces the name and a non-empty oldDeptCode
                    // replaces the id, so a department passed in by the caller wins over the
                    // server's. The label ends as deptName.
                    if (!TextUtils.isEmpty(oldDeptName)) {
                        tagText.setText(oldDeptName);
                        deptName = oldDeptName;
                    }

                    if (!TextUtils.isEmpty(oldDeptCode)) {
                        this.deptId = oldDeptCode;
                    }
                    tagText.setText(deptName);

                    hideLoading();

                }
                break;
            // Any other request code is treated as a failed load.
            default:
                loadingFailed();
        }
        super.handleServerError(requestCode, data, msg, url);
    }

    /**
     * Runs the department lookup; consultHelper is created only in the type 2 and type 4 branches
     * of initConsultType.
     */
    @Override
    protected void doRequest() {
        consultHelper.execute();
    }

    @Override
    protected void onFileReady(FileUploadTask header) {
        header.setConsultInfoImage();
    }

    /**
     * rv_qu opens PneumoniaActivity with the current answers, which return through the ArrayList
     * event. The video item opens the recording popup, delete asks for confirmation, and play
     * opens the stored video.
     */
    @Override
    protected void onBarItemClick(int id) {


        if (id == ViewIds.rv_qu) {
            IntentUtil.startActivityWithBundle(PneumoniaActivity.class, pneumoniaQuestions);

        } else if (id == ViewIds.rl_add_video) {


            if (videoPopup == null) {
                videoPopup = new ArtVideoPopup(this);
                videoPopup.setCallback(this);
            }
            setSoftInputVisible(false, msgEdit);
            videoPopup.show(Gravity.BOTTOM);


        } else if (id == ViewIds.iv_delete) {
            // Only the positive button acts, through QuickClearListener; cancel just closes the
            // dialog.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("确定删除此视频吗？");
            builder.setPositiveButton("确定", new QuickClearListener(this));
            builder.setNegativeButton("取消", null);
            builder.show();
        } else if (id == ViewIds.rl_play_video) {


            // Playback opens only when a video has been uploaded; the extras "" and "111" go with
            // it.
            if (videoData != null) {
                IntentUtil.startActivityWithBundle(LoadingVideoActivity.class, videoData, new String[]{"", "111"});
            }


        }

    }

    /**
     * Code 101 forwards the permission kind to requestPermission. Code 10411 requests camera and
     * audio with code 321. Other codes are ignored.
     */
    @Override
    public void onCallback(int requestCode, int permission, Object param) {
        switch (requestCode) {
            case 101: {
                requestPermission(permission);
                break;
            }
            case 10411: {
                ActivityCompat.requestPermissions(currentActivity, permissions, 321);
                break;
            }
        }
    }

    /**
     * Called for edits to msgEdit through the TextChangeListener attached in onCreate.
     */
    @Override
    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
        // The toast appears when the whole content reaches 500 characters.
        if (s.length() == 500) {
            ToastUtil.showToast("输入内容500以内");
        }
    }

    /**
     * Routes the chosen patient into showPatient so that selectedPat and the label stay in step.
     */
    @Override
    protected void onPatientSelected(IllPatRes pat) {
        showPatient(pat);
    }

    /**
     * Takes no action when this selection is made.
     */
    @Override
    protected void onTypeTwoSelected() {

    }
}
