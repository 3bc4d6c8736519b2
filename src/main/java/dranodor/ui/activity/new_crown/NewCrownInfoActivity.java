/*
 * Shows one submitted medication application, passed in the intent extra "bean", as a read-only
 * screen. From it the user can edit the application, ask a pharmacist or phone customer service.
 * onCreate reads the extra and fills the views through showDetails. For a logged-in patient it
 * then starts AppointmentNucleinTask with the patient id. The service number is fetched through
 * CommentPresenter on the first tap and kept in servicePhone. callCustomerService sets actionCode
 * so that onCallbackStrings knows which action a dialog answer belongs to.
 */
package dranodor.ui.activity.new_crown;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.nuclein.AppointmentNucleinTask;

import app.code.net.CommentPresenter;
import app.base.ActionBarBaseActivity;
import ui.adapter.PicsAdapter;
import app.ui.dialog.ConfirmDialog;
import app.popup4.BasePopup;
import app.popup4.PhotoPopup;
import app.util.FileUtils;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.image.ImageLoader2;
import app.picker2.ImagePicker;

import modulebase.net.res.pat.UserPat;

import dranodor.net.req.nurse2.SaveNucleinReq;
import dranodor.net.res.nurse.NucleinInfoRes;
import dranodor.ui.activity.phar.PharQueryActivity;

public class NewCrownInfoActivity extends ActionBarBaseActivity implements BasePopup.SelectListener {

    private TextView tvName;
    private TextView tvIdNumber;
    private TextView tvNext;
    private TextView tvDemand;
    private TextView tvVaccine;
    private TextView tvHighRisk;
    private TextView tvReceivePersonPhone;
    private TextView tvReceivePerson;
    private TextView tvAddress;
    private TextView tvPhone;
    private ImageView ivNuclein;
    private ImageView ivNuclein2;
    private ImageView ivIdCard;
    private ImageView ivIdCard2;
    private RecyclerView rcDisease;
    /**
     * The submission shown on screen. When the extra is missing it is null, and showDetails then
     * only binds views and attaches no data.
     */
    private NucleinInfoRes.NucleinInfoObj info;
    private TextView tvStatus;
    private View llPass;
    private TextView tvPassportName;
    private TextView tvPassportId;
    /**
     * Null or empty until loaded; onEvent then stores either the loaded number or the sentinel
     * "nothing".
     */
    private String servicePhone;
    private CommentPresenter dataLoader;
    private TextView tvAuditHint;
    private TextView tvConsult;
    private TextView tvChange;

    private ImagePicker presenter;
    private PhotoPopup photoUploader;
    /**
     * Chooses the branch of onCallbackStrings; -1 matches none, and callCustomerService sets it to
     * 1.
     */
    public int actionCode = -1;
    /**
     * Created on first use and reused for later calls.
     */
    private ConfirmDialog phoneDialog;

    /**
     * Shows the dial dialog only when a usable number exists; an empty value or the "nothing"
     * sentinel shows a not-available toast instead.
     */
    private void callCustomerService() {
        if (!TextUtils.isEmpty(servicePhone) && !servicePhone.equals("nothing")) {
            if (phoneDialog == null) {
                phoneDialog = new ConfirmDialog(this);
            }

            // Set before show() so that onCallbackStrings dials servicePhone when the answer
            // arrives with type 2.
            actionCode = 1;
            phoneDialog.setMessage("拨打客服电话" + "\n\n" + servicePhone);
            phoneDialog.setButtons("取消", "拨打");
            phoneDialog.setGravity(Gravity.CENTER);
            phoneDialog.setListener(this);
            phoneDialog.show();
        } else {
            ToastUtil.showToast("抱歉，暂未开通");
        }
    }

    /**
     * Binds every view, makes this the click listener of the change, consult and next views, then
     * fills the views from info.
     */
    private void showDetails() {

        llPass = findViewById(ViewIds.ll_pass);
        tvChange = findViewById(ViewIds.tv_change);
        tvChange.setOnClickListener(this);
        tvPassportName = findViewById(ViewIds.tv_passport_name);
        tvPassportId = findViewById(ViewIds.tv_passport_id);
        tvAuditHint = findViewById(ViewIds.tv_sss);
        tvStatus = findViewById(ViewIds.tv_status);
        tvConsult = findViewById(ViewIds.tv_consult);
        tvConsult.setOnClickListener(this);
        tvName = findViewById(ViewIds.tv_name);
        tvIdNumber = findViewById(ViewIds.tv_id_number);
        tvPhone = findViewById(ViewIds.tv_phone);
        tvAddress = findViewById(ViewIds.tv_address);
        tvReceivePerson = findViewById(ViewIds.tv_receive_person);
        tvReceivePersonPhone = findViewById(ViewIds.tv_receive_person_p);
        tvHighRisk = findViewById(ViewIds.tv_high_risk);
        tvVaccine = findViewById(ViewIds.tv_vaccine);
        tvDemand = findViewById(ViewIds.tv_demand);
        tvNext = findViewById(ViewIds.tv_next);
        ivNuclein = findViewById(ViewIds.iv_nuclein);
        ivNuclein2 = findViewById(ViewIds.iv_nuclein2);
        ivIdCard = findViewById(ViewIds.iv_idcard);
        ivIdCard2 = findViewById(ViewIds.iv_idcard2);
        rcDisease = findViewById(ViewIds.rc_disease);
        tvNext.setOnClickListener(this);

        // A four-column vertical grid for the disease proof images.
        NonScrollGridLayoutManager layoutManager = new NonScrollGridLayoutManager(this, 4, LinearLayoutManager.VERTICAL);
        rcDisease.setLayoutManager(layoutManager);


        // Status "0" to "4" each set the status texts and decide which of the audit hint, reason
        // panel, consult and change views are shown. Any other value leaves the layout defaults.
        // Only "0" and "2" keep the change view visible, and "2" and "4" put the reject reason in
        // the panel.
        if (info != null) {
            String status = info.status;

            if (TextUtils.equals("0", status)) {
                tvStatus.setText("已提交,待审核");
                tvAuditHint.setText("已提交,待审核");
                tvAuditHint.setVisibility(View.VISIBLE);
                llPass.setVisibility(View.GONE);
                tvConsult.setVisibility(View.GONE);
                tvChange.setVisibility(View.VISIBLE);
            } else if (TextUtils.equals("1", status)) {
                tvStatus.setText("初审通过,请咨询药师");
                tvAuditHint.setText("审核通过,可以供药");
                llPass.setVisibility(View.VISIBLE);
                tvAuditHint.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPassportName.setText("您提交的信息已经通过审核，请咨询药师，由药师确定最终是否给您派发药品。");
            } else if (TextUtils.equals("2", status)) {
                tvStatus.setText("审核不通过，不予供药");
                tvAuditHint.setText("审核不通过，不予供药");
                llPass.setVisibility(View.VISIBLE);
                tvAuditHint.setVisibility(View.GONE);
                tvPassportName.setText("驳回理由：" + info.notGiveDrugReason);
                tvChange.setVisibility(View.VISIBLE);
                tvConsult.setVisibility(View.GONE);
            } else if (TextUtils.equals("3", status)) {
                tvStatus.setText("复审通过,请咨询药师");
                tvAuditHint.setText("复审通过,请咨询药师");
                llPass.setVisibility(View.VISIBLE);
                tvAuditHint.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
                tvPassportName.setText("通过理由：" + info.checkGiveDrugReason);
            } else if (TextUtils.equals("4", status)) {
                tvStatus.setText("复审不通过，不予供药");
                tvAuditHint.setText("复审不通过，不予供药");
                llPass.setVisibility(View.VISIBLE);
                tvPassportName.setText("驳回理由：" + info.checkNotGiveDrugReason);
                tvAuditHint.setVisibility(View.GONE);
                tvConsult.setVisibility(View.GONE);
                tvChange.setVisibility(View.GONE);
            }

            tvName.setText(info.name);
            tvAddress.setText(info.completeAddress);
            tvIdNumber.setText(info.idCard);
            tvPhone.setText(info.phone);

            tvReceivePerson.setText(info.receiverName);
            tvReceivePersonPhone.setText(info.receiverPhone);
            // The comma list becomes numbered lines: "A,B" gives "1、A\r\n2、B". A null or empty
            // value leaves the view's text as it was.
            String highRiskElementName = info.highRiskElementName;
            if (!TextUtils.isEmpty(highRiskElementName)) {
                String[] names = highRiskElementName.split(",");
                String highRiskElement = "";
                for (int i = 0; i < names.length; i++) {
                    String name = names[i];
                    if (i == 0) {
                        highRiskElement += (i + 1) + "、" + name;
                    } else {
                        highRiskElement += "\r\n" + (i + 1) + "、" + name;
                    }
                }
                tvHighRisk.setText(highRiskElement);
            }

            // Numbered the same way as the high-risk list.
            String drugDemandName = info.drugDemandName;
            if (!TextUtils.isEmpty(drugDemandName)) {
                String[] names = drugDemandName.split(",");
                String demand = "";
                for (int i = 0; i < names.length; i++) {
                    String name = names[i];
                    if (i == 0) {
                        demand += (i + 1) + "、" + name;
                    } else {
                        demand += "\r\n" + (i + 1) + "、" + name;
                    }
                }
                tvDemand.setText(demand);
            }


            // Only the exact string "1" counts as vaccinated; null or any other value shows no.
            if (TextUtils.equals("1", info.isVaccination)) {
                tvVaccine.setText("是");
            } else {
                tvVaccine.setText("否");
            }


            ImageLoader2.loadImage(this, info.cardFrontUrl, 0, ivIdCard);
            ImageLoader2.loadImage(this, info.cardReverseUrl, 0, ivIdCard2);

            // Shows at most two test images: "u1" loads the first view and hides the second, and
            // "u1,u2" loads both. split drops trailing empty parts, so "u1," counts as one URL.
            // Three or more URLs load nothing.
            String antigenNucleateUrl = info.antigenNucleateUrl;
            if (!TextUtils.isEmpty(antigenNucleateUrl)) {
                String[] antigenNucleate = antigenNucleateUrl.split(",");
                if (antigenNucleate.length == 1) {
                    ImageLoader2.loadImage(this, antigenNucleate[0], 0, ivNuclein);
                    ivNuclein2.setVisibility(View.GONE);
                } else if (antigenNucleate.length == 2) {
                    ImageLoader2.loadImage(this, antigenNucleate[0], 0, ivNuclein);
                    ImageLoader2.loadImage(this, antigenNucleate[1], 0, ivNuclein2);
                }
            }

            // Each comma-separated URL becomes one item in the four-column grid.
            String underlyDiseaseProveUrl = info.underlyDiseaseProveUrl;
            if (!TextUtils.isEmpty(underlyDiseaseProveUrl)) {
                String[] diseaseUrl = underlyDiseaseProveUrl.split(",");
                ArrayList<String> pics = new ArrayList<>(Arrays.asList(diseaseUrl));
                PicsAdapter adapter = new PicsAdapter(pics, getResources(), this);
                rcDisease.setAdapter(adapter);

            }


        }

    }


    /**
     * Change opens the submit screen with the current info and finishes this one. Next phones
     * customer service, first fetching the number if none is stored; that result arrives in
     * onEvent case 6200. Consult opens the pharmacist query screen, and all other ids go to the
     * base class.
     */
    @Override
    protected void onBarItemClick(int resId) {
        if (resId == ViewIds.tv_change) {
            IntentUtil.startActivityWithBundle(SubmitNewCrownActivity.class,info);
            finish();
        } else if (resId == ViewIds.tv_next) {
            if (TextUtils.isEmpty(servicePhone)) {
                showLoadingDialog();
                dataLoader.useHosTelNumber();
                dataLoader.execute();
            } else {
                callCustomerService();
            }
        } else if (resId == ViewIds.tv_consult) {
            IntentUtil.startActivity(PharQueryActivity.class);
        } else {
            super.onBarItemClick(resId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_crown_info);
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "新冠用药提交资料");

        // Must be read before showDetails, which fills the views from info.
        info = (NucleinInfoRes.NucleinInfoObj) getIntent().getSerializableExtra("bean");
        showDetails();

        presenter = new ImagePicker(currentActivity);
        photoUploader = new PhotoPopup(currentActivity);
        photoUploader.setListener(this);
        photoUploader.setTitle("上传照片");

        // Created after showDetails but before any tap can reach the next branch that uses it.
        dataLoader = new CommentPresenter(this);

        AppointmentNucleinTask loader = new AppointmentNucleinTask(this);
        SaveNucleinReq request = loader.getRequest();

        // Without a logged-in patient the user is sent to login and the task never starts; the
        // details already bound stay on screen.
        UserPat patModel = appInstance.getPat();
        if (patModel == null) {
            ToastUtil.showToast("请登录");
            Class activityClass = appInstance.getActivityClass("MAccountLoginActivity");
            IntentUtil.startActivity(activityClass);
            return;
        } else {
            request.loginUserId = patModel.id;
        }

        // The task's result goes to NewCrownInfoCallback.
        loader.setListener(new NewCrownInfoCallback(this));
        loader.execute();
    }

    /**
     * Opens an empty submission form, unlike the change view, which passes info.
     */
    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(SubmitNewCrownActivity.class);
    }

    /**
     * Type 1 opens the camera through the picker; type 0 does nothing.
     */
    @Override
    public void onSelect(int resId, int type, Object model) {
        if (type == 0) {

        } else if (type == 1) {
            presenter.requestCamera();
        }
    }

    @Override
    public void onEvent(int what, Object obj, String msg, String tag) {
        switch (what) {
            // The hospital number comes in obj as a String. An empty answer is stored as "nothing"
            // so the next tap does not reload.
            case 6200:
                dismissLoading();
                servicePhone = (String) obj;
                if (TextUtils.isEmpty(servicePhone)) {
                    servicePhone = "nothing";
                    ToastUtil.showToast("抱歉，暂未开通");
                } else {
                    callCustomerService();
                }
                break;
            // Only hides the loading dialog.
            case 6301:
                dismissLoading();

        }
        // Every event, handled above or not, also reaches the base class.
        super.onEvent(what, obj, msg, tag);
    }

    /**
     * Acts only on type 2, and actionCode picks the action: 1 dials servicePhone, 2 opens the main
     * screen with "1", and 666 calls FileUtils.registerListener and shows a done toast.
     */
    @Override
    public void onCallbackStrings(int resId, int type, String... strings) {

        if (actionCode == 1) {
            if (type == 2) {
                IntentUtil.dialPhone(servicePhone);
            }
        }
        if (actionCode == 2) {
            if (type == 2) {
                Class mainActivityClass = appInstance.getActivityClass("MainActivity");
                IntentUtil.startActivity(mainActivityClass, "1");
            }
        }
        if (actionCode == 666) {
            if (type == 2) {
                FileUtils.registerListener();
                ToastUtil.showToast("清理完毕");
            }
        }
    }




}
