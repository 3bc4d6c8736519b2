/*
 * Screen for adding a DordeNix person: it reads name, ID number and phone from its form and sends
 * them to verification requests in one of several ways. The confirm-id button runs an identity
 * check, the confirm-number button runs a check tied to the common patient passed in as arg0, and
 * tv_next or the bar's right action submits the form. Submitting either uploads a selected photo
 * on a worker thread together with the confirmation code, or goes straight to sendVerify. Each
 * request object is created on first use and reused afterwards, and a single countdown timer is
 * kept and cancelled on destroy.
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

import modulebase.ui.activity.ImageSelectActivity;

import mroom.net.req.drug_person.VarifyDrugPersonInfoReq;
import mroom.net.req.drug_person.VarifyDrugPersonInfoReq2;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.dordenix.PersonVerifyTask;
import app.dordenix.VerifyDordeNixRequest;

public class AddDordeNixActivity extends ImageSelectActivity {

    private View rlId;
    View rlVarify;
    // The photo picker, shown once the code step asks for the patient's own photo.
    View rlPhoto;
    private View rlName;
    private View viewName;
    private View viewId;
    private EditText etPhone;
    private EditText etIdNumber;
    private EditText etName;
    private EditText etConfirmNumber;
    TextView tvConfirmNumber;
    View llVarifyCode;
    private View tvConfirmId;
    private View tvConfirmPhone;
    private View tvNext;
    View rvBottom;
    /**
     * Each verification path keeps its own lazily created task and reuses it on later taps.
     */
    private PersonVerifyTask idVerifier;
    private VerifyDordeNixRequest phoneVerifier;
    private PersonVerifyTask confirmVerifier;
    private VerifyDordeNixRequest faceVerifier;

    /**
     * Read by sendVerifyWithFace; this class never assigns them, and package-private access lets
     * other classes in mroom.ui.activity do so.
     */
    String flowId;
    String medicineId;
    /**
     * Common patient id from the arg0 extra, sent as userCommonPatId by verifyCommonPatient,
     * sendVerify and sendVerifyWithFace.
     */
    private String commonPatId;
    private CountDownTimer countDownTimer;

    /**
     * Cancels any running timer first so only one counts at a time; second is in seconds, so 60
     * gives a 60000 ms timer ticking every 1000 ms.
     */
    public void startCountDown(int second) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new DordeNixCodeCountDown(this, second * 1000, 1000L);
        countDownTimer.start();
    }


    private String placeholder = "";
    /**
     * While true, submitForm requires a selected photo and uploads it; otherwise it calls
     * sendVerify directly with the three form values.
     */
    boolean photoRequired = true;

    /**
     * rlVarify, rlPhoto, llVarifyCode and rvBottom are only stored here; click listeners go to
     * tv_confirm_number, tv_confirm_id, tv_confirm_phone and tv_next, all routed to this activity.
     */
    private void bindViews() {
        rlId = findViewById(IdRes.rl_id);
        rlVarify = findViewById(IdRes.rl_varify);
        rlPhoto = findViewById(IdRes.lmages_view);

        rlName = findViewById(IdRes.rl_name);
        viewName = findViewById(IdRes.view_name);
        viewId = findViewById(IdRes.view_id);
        etPhone = (EditText) findViewById(IdRes.et_phone);
        etIdNumber = (EditText) findViewById(IdRes.et_id_number);
        etName = (EditText) findViewById(IdRes.et_name);
        etConfirmNumber = (EditText) findViewById(IdRes.et_confirm_number);
        tvConfirmNumber = (TextView) findViewById(IdRes.tv_confirm_number);
        llVarifyCode = findViewById(IdRes.ll_varify_code);
        tvConfirmNumber.setOnClickListener(this);
        tvConfirmId = findViewById(IdRes.tv_confirm_id);
        tvConfirmId.setOnClickListener(this);
        tvConfirmPhone = findViewById(IdRes.tv_confirm_phone);
        tvNext = findViewById(IdRes.tv_next);
        rvBottom = findViewById(IdRes.rv_bottom);

        tvConfirmPhone.setOnClickListener(this);
        tvNext.setOnClickListener(this);
    }

    /**
     * Fields are trimmed, then checked in the order name, ID number, phone; the first empty one
     * gets a toast and stops the submit.
     */
    private void submitForm() {
        String dordeNixName = etName.getText().toString().trim();
        String dordeNixId = etIdNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();


        if (TextUtils.isEmpty(dordeNixName)) {
            ToastUtil.showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(dordeNixId)) {
            ToastUtil.showToast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }

        if (photoRequired) {
            // getImagePaths() must hold at least one entry before any upload starts.
            if (getImagePaths().size() == 0) {
                ToastUtil.showToast("请上传本人照片");
                return;
            }
            // The confirmation code goes along as typed, even if empty, and the upload runs on a
            // new thread so its work stays off the main thread.
            String confirmNumber = etConfirmNumber.getText().toString().trim();
            showLoadingDialog();
            new Thread(new DordeNixImageUploadTask(this, dordeNixName, dordeNixId, phone, confirmNumber)).start();
        } else {
            sendVerify(dordeNixName, dordeNixId, phone);
        }

    }

    /**
     * 身份证认证代开药人
     */
    public void verifyIdentity() {
        // Same three checks as submitForm; the filled request then runs on the reused idVerifier
        // with a DordeNixVerifyCallback, after the loading dialog is shown.
        String dordeNixName = etName.getText().toString().trim();
        String dordeNixId = etIdNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(dordeNixName)) {
            ToastUtil.showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(dordeNixId)) {
            ToastUtil.showToast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }
        if (idVerifier == null) {
            idVerifier = new PersonVerifyTask(this);
        }
        VarifyDrugPersonInfoReq2 request = idVerifier.getRequest();
        request.idNo = dordeNixId;
        request.mobileNo = phone;
        request.name = dordeNixName;
        idVerifier.setCallback(new DordeNixVerifyCallback(this));
        showLoadingDialog();
        idVerifier.execute();
    }


    /**
     * 常用就诊人代开处方认证
     */
    public void verifyCommonPatient() {
        // Validates like verifyIdentity, but also sends the common patient id and the logged-in
        // user's id, and calls selectMedicineAuth on the task before executing; results go to
        // DordeNixCodeCallback.
        String dordeNixName = etName.getText().toString().trim();
        String dordeNixId = etIdNumber.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();

        if (TextUtils.isEmpty(dordeNixName)) {
            ToastUtil.showToast("请填写姓名");
            return;
        }
        if (TextUtils.isEmpty(dordeNixId)) {
            ToastUtil.showToast("请填写身份证号");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showToast("请填写手机号码");
            return;
        }
        if (confirmVerifier == null) {
            confirmVerifier = new PersonVerifyTask(this);
        }
        VarifyDrugPersonInfoReq2 request = confirmVerifier.getRequest();
        request.idNo = dordeNixId;
        request.mobileNo = phone;
        request.name = dordeNixName;
        request.userCommonPatId = commonPatId;
        request.userPatId = UserManager.getUser().id;
        confirmVerifier.selectMedicineAuth();
        confirmVerifier.setCallback(new DordeNixCodeCallback(this));
        showLoadingDialog();
        confirmVerifier.execute();
    }

    /**
     * commonPatId is read from the arg0 extra, so the caller must pass the common patient id
     * there; refreshImages runs before the views are bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_drug_person);
        setBarText(1, "添加代开药人");
        showBackButton();
        setDarkBarStyle();
        refreshImages();
        bindViews();
        commonPatId = getStringExtra("arg0");
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further ticks from reaching this activity once it is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }


    /**
     * The bar's right action submits the form, the same as tv_next.
     */
    @Override
    protected void onRightClick() {
        submitForm();
    }

    @Override
    protected void onBarItemClick(int resource) {
        // Dispatch by clicked id; tv_confirm_phone has a listener but no branch here, so it, like
        // any other id, falls through to super.
        if (resource == IdRes.tv_confirm_id) {
            verifyIdentity();
            return;
        }
        if (resource == IdRes.tv_next) {
            submitForm();
            return;
        }
        if (resource == IdRes.tv_confirm_number) {
            verifyCommonPatient();
            return;
        }
        super.onBarItemClick(resource);
    }

    @Override
    protected void onFileReady(FileUploadTask imageTask) {
        imageTask.setConsultInfoImage();
    }

    /**
     * Sends name, ID number, phone, user id and common patient id through the reused phoneVerifier
     * with DordeNixSubmitCallback; the request and its service name are logged at error level
     * first.
     */
    private void sendVerify(String name, String idNo, String mobileNo) {
        if (phoneVerifier == null) {
            phoneVerifier = new VerifyDordeNixRequest(this);
        }
        VarifyDrugPersonInfoReq request = phoneVerifier.getRequest();
        request.name = name;
        request.mobileNo = mobileNo;
        request.idNo = idNo;
        request.userPatId = UserManager.getUser().id;
        request.userCommonPatId = commonPatId;
        Log.e("req ", request.toString());
        Log.e("req ss", request.service);
        phoneVerifier.setListener(new DordeNixSubmitCallback(this));
        showLoadingDialog();
        phoneVerifier.execute();
    }

    /**
     * Builds the face-based request: besides the identity fields it carries faceUrl as
     * base64FaceUrl and the medicineId field, and switchToSubstituteAuthNew is applied before
     * execute, with DordeNixFinishCallback handling the result.
     */
    void sendVerifyWithFace(String name, String idNo, String mobileNo, String faceUrl, String code) {
        if (faceVerifier == null) {
            faceVerifier = new VerifyDordeNixRequest(this);
        }
        VarifyDrugPersonInfoReq request = faceVerifier.getRequest();
        request.name = name;
        request.mobileNo = mobileNo;
        request.idNo = idNo;
        request.userPatId = UserManager.getUser().id;
        request.userCommonPatId = commonPatId;

        request.base64FaceUrl = faceUrl;
        request.medicineId = medicineId;
        // The code and flowId are set only when code is non-empty; otherwise both are set to null.
        if (!TextUtils.isEmpty(code)) {
            request.authcode = code;
            request.flowId = flowId;
        } else {
            request.authcode = null;
            request.flowId = null;
        }

        faceVerifier.switchToSubstituteAuthNew();
        faceVerifier.setListener(new DordeNixFinishCallback(this));
        showLoadingDialog();
        faceVerifier.execute();
    }

    /**
     * Formats a duration in milliseconds as minutes and seconds against GMT, so the local zone
     * adds no offset; 65000 gives "01分05秒", and since there is no hour field 3660000 also gives
     * "01分00秒".
     */
    public static String formatTime(long ms) {
        SimpleDateFormat format = new SimpleDateFormat("mm分ss秒");
        //设置时区，时区的ID从TimeZone.getAvailableIDs()方法中获得。
        format.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return format.format(ms);
    }

}
