/*
 * Real-name verification screen for a patient: it reads name, ID card number and mobile number,
 * prefilled from an IllPatRes passed in as "bean", and sends them through PersonVerifyTask
 * requests either to check the ID card or to ask for a verification code. The final submit in
 * onRightClick then takes one of two paths. With faceRequired off, it sends the code through
 * verifyWithCode. With it on, it needs a picked photo and hands the inputs to
 * TrueNameImageUploadTask on a background thread; verifyWithFace sends the same request type with
 * a base64 image. Each request gets a callback object holding this activity. This class never
 * assigns faceRequired or flowId after construction; both are package-visible and only read here.
 */
package mroom.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import app.upload.FileUploadTask;
import app.util.ToastUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.ImageSelectActivity;

import mroom.net.req.drug_person.VarifyDrugPersonInfoReq;
import mroom.net.req.drug_person.VarifyDrugPersonInfoReq2;
import room.R;
import app.dordenix.PersonVerifyTask;
import app.dordenix.VerifyDordeNixRequest;

public class AddTrueNamePersonActivity extends ImageSelectActivity {

    /**
     * Created on the first code submit in verifyWithCode and reused after that; its request is
     * refilled field by field on each call.
     */
    private VerifyDordeNixRequest verifyTask;

    private View idView, confirmIdView, nameView, verifyLayout, confirmPhoneView;

    private EditText phoneEdit, idNumberEdit, nameEdit;

    View codeLayout;

    private String pendingCode = "";

    /**
     * Chooses the submit path in onRightClick; while it is false, no photo is asked for.
     */
    boolean faceRequired = false;

    private CountDownTimer countDownTimer;

    private VerifyDordeNixRequest faceVerifyTask;

    /**
     * Comes from the "arg0" extra and is sent as userCommonPatId in both final verification
     * requests.
     */
    private String commonPatId;

    /**
     * Copied as is into both final verification requests.
     */
    String flowId;

    private View idLayout, nameLayout;

    // The photo picker, shown once the code step asks for the patient's own photo.
    View rlPhoto;

    /**
     * Created lazily by submitIdVerify and reused for later ID checks.
     */
    private PersonVerifyTask idVerifyTask;


    /**
     * Must run after setContentView, since every lookup here searches the inflated layout; the
     * three confirm views take this activity as their click listener, and onBarItemClick below
     * handles their ids.
     */
    private void initViews() {
        idLayout = findViewById(R.id.rl_id);
        verifyLayout = findViewById(R.id.rl_varify);
        rlPhoto = findViewById(R.id.lmages_view);
        nameLayout = findViewById(R.id.rl_name);
        nameView = findViewById(R.id.view_name);
        idView = findViewById(R.id.view_id);
        phoneEdit = (EditText) findViewById(R.id.et_phone);
        idNumberEdit = (EditText) findViewById(R.id.et_id_number);
        nameEdit = (EditText) findViewById(R.id.et_name);
        confirmNumberEdit = (EditText) findViewById(R.id.et_confirm_number);
        confirmNumberText = (TextView) findViewById(R.id.tv_confirm_number);
        codeLayout = findViewById(R.id.ll_varify_code);
        confirmNumberText.setOnClickListener(this);
        confirmIdView = findViewById(R.id.tv_confirm_id);
        confirmIdView.setOnClickListener(this);
        confirmPhoneView = findViewById(R.id.tv_confirm_phone);
        confirmPhoneView.setOnClickListener(this);
    }

    //身份证认证
    public void submitIdVerify() {
        // Checks name, ID number and phone in that order and stops at the first empty one, so only
        // one toast shows per tap.
        String name = nameEdit.getText().toString().trim();
        String idNo = idNumberEdit.getText().toString().trim();
        String mobileNo = phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(idNo)) {
            ToastUtil.showToast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(mobileNo)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }

        if (idVerifyTask == null)
            idVerifyTask = new PersonVerifyTask(this);

        VarifyDrugPersonInfoReq2 req = idVerifyTask.getRequest();
        req.idNo = idNo;
        req.mobileNo = mobileNo;
        req.name = name;
        idVerifyTask.setCallback(new TrueNameVerifyCallback(this));
        showLoadingDialog();
        idVerifyTask.execute();
    }

    //获取验证码
    public void submitConfirm() {
        String name = nameEdit.getText().toString().trim();
        String idNo = idNumberEdit.getText().toString().trim();
        String mobileNo = phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(idNo)) {
            ToastUtil.showToast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(mobileNo)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }

        if (confirmTask == null) confirmTask = new PersonVerifyTask(this);

        VarifyDrugPersonInfoReq2 req = confirmTask.getRequest();
        req.idNo = idNo;
        req.mobileNo = mobileNo;
        req.name = name;
        // Without a passed-in patient, userCommonPatId is left as the reused request already holds
        // it.
        if (patient != null) req.userCommonPatId = patient.id;

        // This uses a task separate from idVerifyTask, switched with selectPatientAuth and
        // answered by TrueNameCodeCallback.
        confirmTask.selectPatientAuth();
        confirmTask.setCallback(new TrueNameCodeCallback(this));
        showLoadingDialog();
        confirmTask.execute();
    }

    private EditText confirmNumberEdit;

    TextView confirmNumberText;

    //倒计时，单位秒
    public void startCountDown(int seconds) {
        // Cancels a running timer first, so asking for a code again does not leave two timers
        // ticking.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Seconds become milliseconds with one tick per second: 60 gives 60000 ms and about 60
        // ticks for TrueNameCodeCountDown.
        countDownTimer = new TrueNameCodeCountDown(AddTrueNamePersonActivity.this, seconds * 1000, 1000L);
        countDownTimer.start();
    }

    private PersonVerifyTask confirmTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add__person11);
        setBarText(1, "实名");
        showBackButton();
        setDarkBarStyle();
        refreshImages();
        initViews();
        commonPatId = getStringExtra("arg0");

        patient = (IllPatRes) getSerializableExtra("bean");

        // Prefills the three inputs only when a patient record came in; otherwise they start
        // empty.
        if (patient != null) {
            idNumberEdit.setText(patient.commpatIdcard);
            nameEdit.setText(patient.commpatName);
            phoneEdit.setText(patient.commpatMobile);
        }
    }

    @Override
    protected void onDestroy() {
        // A CountDownTimer keeps delivering ticks after the activity is gone unless cancelled, so
        // it is stopped before super.onDestroy.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onRightClick() {
        String name = nameEdit.getText().toString().trim();
        String idNo = idNumberEdit.getText().toString().trim();
        String mobileNo = phoneEdit.getText().toString().trim();
        String code = confirmNumberEdit.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            ToastUtil.showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(idNo)) {
            ToastUtil.showToast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(mobileNo)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }

        // The code is required on both paths, so it is checked before faceRequired is looked at.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast("请填写验证码");
            return;
        }
        if (faceRequired) {
            // At least one picked image is needed; an empty list stops here with a toast.
            if (getImagePaths().size() == 0) {
                ToastUtil.showToast("请上传本人照片");
                return;
            }
            // This re-reads the same field as code above, so s holds the same trimmed text.
            String s = confirmNumberEdit.getText().toString().trim();
            if (TextUtils.isEmpty(s)) {
                ToastUtil.showToast("请填写验证码");
                return;
            }
            showLoadingDialog();
            // The upload runs on a plain thread, off the main thread, and the task gets the
            // activity and the four strings.
            new Thread(new TrueNameImageUploadTask(this, name, idNo, mobileNo, s)).start();

        } else {
            verifyWithCode(name, idNo, mobileNo, code);
        }

    }

    @Override
    protected void onBarItemClick(int id) {
        // The tv_confirm_phone view is registered in initViews but not matched here, so its clicks
        // reach the superclass.
        if (id == R.id.tv_confirm_id) {
            submitIdVerify();
        } else if (id == R.id.tv_confirm_number) {
            submitConfirm();
        } else
            super.onBarItemClick(id);
    }

    @Override
    protected void onFileReady(FileUploadTask task) {
        // Each FileUploadTask handed over by the ImageSelectActivity base is configured with
        // setConsultInfoImage.
        task.setConsultInfoImage();
    }

    private void verifyWithCode(String name, String idNo, String mobileNo, String s) {

        if (verifyTask == null)
            verifyTask = new VerifyDordeNixRequest(this);

        VarifyDrugPersonInfoReq req = verifyTask.getRequest();
        req.name = name;
        req.mobileNo = mobileNo;
        req.idNo = idNo;
        // UserManager.getUser() is read without a null check, so a logged-in user is required
        // here.
        req.userPatId = UserManager.getUser().id;
        req.userCommonPatId = commonPatId;
        req.authcode = s;
        req.flowId = flowId;
        // The request is switched after it is filled and before it is logged, so the logged
        // service is the one it is sent with.
        verifyTask.switchToRealNameAuth();
        Log.e("req ", req.toString());
        Log.e("req ss", req.service);
        verifyTask.setListener(new TrueNameSaveCallback(this));
        showLoadingDialog();
        verifyTask.execute();
    }

    /**
     * Same as verifyWithCode, but it adds base64FaceUrl, uses its own lazily made task switched
     * with switchToSubstituteAuth, and reports to TrueNameFinishCallback; being package-visible,
     * it can be called from outside this class once an image is encoded.
     */
    void verifyWithFace(String name, String idNo, String mobileNo, String base64Image, String s) {

        if (faceVerifyTask == null)
            faceVerifyTask = new VerifyDordeNixRequest(this);

        VarifyDrugPersonInfoReq req = faceVerifyTask.getRequest();
        req.name = name;
        req.mobileNo = mobileNo;
        req.idNo = idNo;
        req.userPatId = UserManager.getUser().id;
        req.userCommonPatId = commonPatId;
        req.base64FaceUrl = base64Image;
        req.authcode = s;
        req.flowId = flowId;
        faceVerifyTask.switchToSubstituteAuth();
        Log.e("req three ", req.toString());
        Log.e("req sv ", req.service);
        faceVerifyTask.setListener(new TrueNameFinishCallback(this));
        showLoadingDialog();
        faceVerifyTask.execute();
    }

    IllPatRes patient;

    public static String formatDuration(long duration) {
        // The pattern is formatted in GMT, so the millisecond count is read as elapsed time, not
        // local clock time: 90000 gives "01分30秒". Hours are dropped, so 3661000 gives "01分01秒".
        SimpleDateFormat formatter = new SimpleDateFormat("mm分ss秒");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return formatter.format(duration);
    }
}
