/*
 * Lets the user choose a hospital and a patient before checking prescriptions. onCreate binds the
 * views, creates a HospitalRequest and starts with an empty hospital id. onResume calls reload
 * while hasLoaded is false, and onRetry sets that flag and calls doRequest. doRequest goes to the
 * superclass on a first load and to HospitalRequest otherwise. Response 2223 sets the current
 * hospital and fills the patient fields. Clicks then route to the prescription list, hospital
 * choice, card binding or card switching, and bus events update the card or the hospital.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import app.event3.HospitalEvent;

import app.ui.dialog.ConfirmDialog;
import app.util.IntentUtil;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.ui.event.PatCardEvent;

import lorrizo.ui.activity.bound.BoundRestActivity;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

import mroom.net.res.registered.YyghYyxx;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import room.net.manager.prescription.HospitalRequest;
import app.registration.event.BookingEvent;

public class PrescriptionPatActivity extends PatCardChooseActivity {
    /**
     * Built on first use with this activity as its listener, so button presses arrive in
     * onCallbackStrings.
     */
    private ConfirmDialog tipDialog;
    /**
     * The hospital in use, taken from the first 2223 entry or from a BookingEvent. The click
     * handlers and the bind dialog read its yyid, so it must be set before they run.
     */
    private YyghYyxx currentRegistration;
    TextView hospitalNameView;
    TextView patNameView;
    TextView patNumberView;
    TextView patPhoneView;
    TextView patCardView;
    TextView patCardOptionView;
    private HospitalRequest presenter;
    /**
     * Set in onRetry. While it is false, each onResume calls reload again.
     */
    private boolean hasLoaded;
    /**
     * Chooses the request in doRequest: true sends it to the superclass, false to HospitalRequest.
     * It is cleared after one use and set again when a hospital list arrives.
     */
    private boolean firstLoad=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_pat, true);
        setBarText(1, "处方检查");
        showBackButton();
        setDarkBarStyle();
        hospitalNameView = (TextView) findViewById(IdRes.hospital_name_tv);
        patNameView = (TextView) findViewById(IdRes.pat_name_tv);
        patNumberView = (TextView) findViewById(IdRes.pat_number_tv);
        patPhoneView = (TextView) findViewById(IdRes.pat_phone_tv);
        patCardView = (TextView) findViewById(IdRes.pat_card_tv);
        patCardOptionView = (TextView) findViewById(IdRes.pat_card_option_tv);
        patCardOptionView.setOnClickListener(this);
        findViewById(IdRes.pat_change_tv).setOnClickListener(this);
        findViewById(IdRes.pat_prescription_tv).setOnClickListener(this);
        findViewById(IdRes.hospital_name_ll).setOnClickListener(this);
        presenter = new HospitalRequest(this);
        // The hospital id stays empty until the 2223 response supplies one.
        setHosId("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!hasLoaded) {
            reload();
        }
    }

    @Override
    protected void onRetry() {
        hasLoaded = true;
        doRequest();
    }

    @Override
    protected void onCardsLoaded(int type) {
        // Only type 2 has an action. Other types are ignored.
        switch (type) {
            case 2:
                showAddPatPopup();
                break;
        }
    }

    private void showBindHospitalDialog() {
        if (tipDialog == null) {
            tipDialog = new ConfirmDialog(this);
            tipDialog.setListener(this);
            tipDialog.setContent("提示", "该就诊人没有绑定医院帐号，无法使用该功能，请先绑定医院帐号", "取消", "绑定");
            tipDialog.setGravity(Gravity.CENTER);
            tipDialog.setContentColor(0xff666666);
            tipDialog.setButtonColors(0xff999999, 0xffff4859);
        }
        tipDialog.show();
    }

    @Override
    public void onCallbackStrings(int position, int index, String... result) {
        super.onCallbackStrings(position, index, result);
        tipDialog.dismiss();
        switch (index) {
            case 1:
                break;
            default:
                IntentUtil.startActivityWithBundle(BoundRestActivity.class,getCurrentRecord(),"1",currentRegistration.yyid);
                break;
        }
    }

    /**
     * Expects a current record to exist. The option label reads 切换就诊卡 when isOptionKh() is true
     * and 去绑卡 otherwise, which matches the two branches of the pat_card_option_tv click.
     */
    private void fillPatientInfo() {
        IllPatRes patRes = getCurrentRecord();
        patNameView.setText("姓名：" + patRes.commpatName);
        patNumberView.setText(patRes.commpatIdcard);
        patPhoneView.setText(patRes.commpatMobile);
        patCardView.setText(patRes.getdDefaultKhShow());
        patCardOptionView.setText(patRes.isOptionKh()?"切换就诊卡":"去绑卡");
    }

    @Override
    public void handleServerError(int what, Object object, String url, String message) {
        switch (what){
            // 2223 carries the hospital list. A null list is treated as empty and ends in
            // loadingFailed. Otherwise only the first hospital is used.
            case 2223:
                List<YyghYyxx> list = (List<YyghYyxx>)object;
                if(list==null){
                    list=new ArrayList<>();
                }
                if(list.isEmpty()){
                    loadingFailed();
                    break;
                }
                currentRegistration=list.get(0);
                hospitalNameView.setText(currentRegistration.yymc);
                fillPatientInfo();
                // Setting firstLoad again makes the next doRequest go through the superclass
                // request instead of HospitalRequest.
                firstLoad=true;
                setHosId(currentRegistration.yyid);
                // refreshHospital runs only when patIdcard is non-empty. hideLoading is still
                // called after either branch.
                if(TextUtils.isEmpty(patIdcard)){
                    hideLoading();
                }else{
                    refreshHospital();
                }
                hideLoading();
                break;
            case 2224:
                loadingFailed();
                break;
        }
        // The superclass still sees every code, including 2223 and 2224.
        super.handleServerError(what, object, url, message);
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.pat_change_tv) {
            setHosId(currentRegistration.yyid);
            initOrRequest();
        } else {
            IllPatRes patRes = getCurrentRecord();
            if (id == IdRes.pat_prescription_tv) {
                String optionKh = patRes.getOptionKh();
                boolean optionKhFlag = patRes.isOptionKh();
                // Three card states: an empty card with isOptionKh true means a card can be picked
                // but is not, so a toast is shown. An empty card with isOptionKh false means no
                // hospital account is bound, so the bind dialog opens. A non-empty card opens
                // PrescriptionsActivity with the record and hospital id.
                if (TextUtils.isEmpty(optionKh) && optionKhFlag) {
                    ToastUtil.showToast("请选择就诊卡");
                    return;
                }
                if (TextUtils.isEmpty(optionKh) && !optionKhFlag) {//未绑卡，提示绑定医院帐号
                    showBindHospitalDialog();
                    return;
                }
                IntentUtil.startActivityWithBundle(PrescriptionsActivity.class, patRes, currentRegistration.yyid);
            } else if (id == IdRes.hospital_name_ll) {
                IntentUtil.startActivity(HospitaOptionlActivity.class,"1");
            } else if (id == IdRes.pat_card_option_tv) {
                if(!patRes.isOptionKh()){//去绑卡
                    // Binding from here passes the mode "3", while the dialog path passes "1".
                    IntentUtil.startActivityWithBundle(BoundRestActivity.class,patRes,"3",currentRegistration.yyid);
                }else {//切换就诊卡号
                    showCommonRecords(patRes.userCommonPatRecords);
                }
            }
        }
    }

    @Override
    protected void onRecordChanged(IllPatRes patRes) {
        fillPatientInfo();
    }

    @Override
    protected void onPatCardEvent(PatCardEvent event) {
        // Only type 1 events add a patient record. Other types are ignored.
        if(event.type==1){
            addPatRecord(event.pat);
        }
    }

    @Override
    protected void doRequest() {
        if(firstLoad){
            super.doRequest();
            firstLoad=false;
        }else{
            presenter.execute();
        }
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        // Only kind 2 events are handled. The event's hospital is turned into a patient record,
        // stored on the current patient, made the selected card and saved before the card views
        // change.
        if (event.kind != 2) {
            return;
        }
        IllPatRes patRes = getCurrentRecord();
        UserCommonPatRecord record = buildPatRecord(event.hospital);
        patRes.updatePatRecord(record);
        patRes.setOptionKh(record.compatRecord);
        updateUserPatRecord(patRes);
        patCardView.setText(patRes.getOptionKh());
        patCardOptionView.setText("切换就诊卡");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BookingEvent event) {
        // Events tagged for other screens are ignored. Choosing the hospital already in use does
        // nothing, so reselecting it triggers no refresh.
        if (!event.toCompareTag(PrescriptionPatActivity.class.getName())) {
            return;
        }
        if (currentRegistration.yyid.equals(event.clinic.yyid)) {
            return;
        }
        currentRegistration = event.clinic;
        hospitalNameView.setText(currentRegistration.yymc);
        // onLoginChanged runs before the new hospital id is applied and refreshHospital is called.
        onLoginChanged();
        setHosId(currentRegistration.yyid);
        refreshHospital();

    }
}
