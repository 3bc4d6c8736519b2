/*
 * Lets the user pick a patient and card, an in-hospital status, a person type, a delivery address
 * and, when not self, a DordeNix entry, then validates them before starting an AgeLimitLoader
 * request. onCreate binds the views and starts the SubstituteMedicineApi, ConsultReminderRequest
 * and saved-address requests. refreshPatView redraws the patient block and re-requests the
 * DordeNix list whenever the current record changes. Replies come back through handleServerError
 * by request code, through the EventBus onBack methods, and through callback objects such as
 * DordeNixListCallback that write into the package-visible fields here. Cards starting with "0" or
 * "1" switch on extra rows whose choices then become required.
 */
package mroom.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.check.net.CheckCardApi;
import app.check.net.CheckCardManager;
import app.check.net.DordeNixListApi;
import app.check.net.SubstituteMedicineApi;
import app.ui.dialog.ConfirmDialog;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;
import modulebase.net.req.check.CheckCardReq;
import modulebase.net.res.check.GetDordeNixTypeListRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.view.picker.DordeNixTypePopup;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.activity.address.AddrOptionActivity;
import lorrizo.ui.activity.bound.BoundRestActivity;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

import mroom.net.req.drug_person.GetDrugPersonListReq;
import mroom.net.res.drug_person.GetDordeNixListRes;
import mroom.net.res.express.ExpressRes;

import app.express.address.AddressTask;
import app.event3.ExpressAddrEvent;
import app.event3.HospitalEvent;
import pharmacy.R;
import app.express.ExpressAddTask;
import app.dordenix.ConsultReminderRequest;
import app.dordenix.SubstituteMedicineRequest;
import app.drugs.request.AgeLimitLoader;
import app.adapter.delivery.DordeNixAdapter;
import app.registration.event.PlaceholderEvent;
import lib.common.util.text.format.SpanUtil;
import app.util.log.JsonUtils;

public class MRoomHomePatActivity extends PatCardChooseActivity {

    /**
     * Written only by showCardRows; an empty card leaves the previous value in place.
     */
    String optionKhType;
    /**
     * While true, the drug-person list and its add button stay hidden, and the prescription
     * request carries flag "0" with an empty dordeNixId.
     */
    boolean isSelfPatient = true;
    RadioButton homeRadio, hosRadio, medicalRadio, hurtRadio, selfRadio,
            othersRadio;
    TextView patNameTv, patNumberTv, patPhoneTv, patCardTv,
            patCardOptionTv, hospitalNameTv;
    private TextView tipsTv;
    TextView topTipsTv;
    /**
     * Gate for submitPrescription: while false, that method only shows pendingMessage as a toast
     * and starts no check.
     */
    private boolean canSubmit = true;
    private String pendingMessage = "";
    View addressView;
    private TextView addressTv;
    /**
     * Delivery address from an ExpressAddrEvent or the first saved address (request code 300).
     * While it is set, refreshPatView posts it again with each newly chosen patient.
     */
    ExpressAddrRes expressAddr;
    private AddressTask recordPresenter;
    private ExpressAddTask expressPresenter;
    /**
     * Filled from the ExpressRes reply in request code 900; the prescription click refuses to
     * continue while it is empty and needExpressAddr is true.
     */
    String expressId;
    boolean needExpressAddr = true;

    RecyclerView personRecycler;

    /**
     * Filled by DordeNixListCallback. The adapter is built on this same list, so it has to be
     * changed in place and never reassigned.
     */
    ArrayList<GetDordeNixListRes.DordeNix> drugPersons = new ArrayList<>();
    DordeNixAdapter dordeNixAdapter;
    public boolean isEnabled = true;
    View personTypeView, inHosView;
    private TextView personTypeTv, inHosTv;
    private DordeNixTypePopup pickerDialog;
    /**
     * Option lists for the two pickers, handed to DordeNixTypePopup with codes 1114 and 1113.
     * Neither is assigned in this class.
     */
    ArrayList<GetDordeNixTypeListRes.DordeNixType> personTypes;
    ArrayList<GetDordeNixTypeListRes.DordeNixType> inHosTypes;
    /**
     * Set from the popup in onCallback. The prescription click copies each value into
     * personTypeValue or inHosValue, using an empty string when nothing is selected.
     */
    private GetDordeNixTypeListRes.DordeNixType selectedPersonType;
    private GetDordeNixTypeListRes.DordeNixType selectedInHosType;
    private CheckCardManager checkCardPresenter;
    private View medicalView;
    private View medicalDivider;
    View addPersonView;

    String extraArg1, extraArg2;
    /**
     * Recomputed on every prescription click. personTypeValue is also sent as fundtype in
     * submitPrescription and passed to BoundRestActivity.
     */
    String inHosValue,personTypeValue;
    String personTypeFlag;
    String dordeNixId;
    private ConfirmDialog bindDialog;
    private SubstituteMedicineRequest dordeNixPresenter;
    private SubstituteMedicineApi userInfoPresenter;
    /**
     * Set only by onRetry; until then every onResume calls reload.
     */
    private boolean hasLoaded;
    /**
     * Fixed in onCreate to the same literal sent as hosId in both card checks. It is reused when
     * switching patient and when opening BoundRestActivity.
     */
    private String hosId2;
    String hosName;
    private CheckCardApi checkPresenter;
    /**
     * After each load this is the first list entry, or null when the list is empty or missing. The
     * prescription click requires it when isSelfPatient is false.
     */
    GetDordeNixListRes.DordeNix selectedDordeNix;

    /**
     * Called from handleServerError case 7100. Its reply goes to HomePatCheckCallback, not to
     * DordeNixListCallback as in clearAllRecords.
     */
    private void loadDordeNixList() {
        DordeNixListApi personListApi = new DordeNixListApi(this);
        personListApi.setListener(new HomePatCheckCallback(this));
        personListApi.execute();
    }


    /**
     * Builds a new request on each call, with DordeNixTipsCallback as its listener; onCreate calls
     * it once.
     */
    private void loadInHosOptions() {
        ConsultReminderRequest reminderRequest = new ConsultReminderRequest(this);
        reminderRequest.setListener(new DordeNixTipsCallback(this));
        reminderRequest.execute();
    }

    /**
     * Reuses one SubstituteMedicineApi but sets a fresh DordeNixTypeCallback listener before each
     * execute.
     */
    private void loadUserInfo() {
        if (userInfoPresenter == null) {
            userInfoPresenter = new SubstituteMedicineApi(this);
        }
        userInfoPresenter.setListener(new DordeNixTypeCallback(this));
        userInfoPresenter.execute();
    }


    /**
     * For a card starting with "0" or "1", starts a CheckCardApi check with flag "0",
     * personTypeValue as fundtype and the patient's id card, patient id, record id and card
     * number; CheckResultCallback gets the reply. Any other card goes to checkMedicalCard instead.
     */
    final void submitPrescription() {
        if (canSubmit) {
            IllPatRes illPatRes = getCurrentRecord();
            String optionKh = illPatRes.getOptionKh();
            if (optionKh.startsWith("0") || optionKh.startsWith("1")) {
                if (checkPresenter == null) {
                    checkPresenter = new CheckCardApi(this);
                }
                CheckCardReq request = checkPresenter.getRequest();
                request.flag = "0";
                request.fundtype = personTypeValue;
                request.idcard = currentRecord.commpatIdcard;
                request.hzid = currentRecord.patId;
                request.patvisitId = currentRecord.id;
                request.medcardno = currentRecord.getOptionKh();
                request.hosId = "1200000000";
                Log.e("req ", new Gson()
                        .toJson(request));
                Log.e("req ss", request.service);
                checkPresenter.setListener(new CheckResultCallback(this));
                checkPresenter.execute();
                showLoadingDialog();
            } else {
                checkMedicalCard();
            }
        } else {
            ToastUtil.showToast(pendingMessage);
        }
    }

    /**
     * Built once and then reused. The activity is its listener; onCallbackStrings dismisses it
     * and, for any id other than 1, opens BoundRestActivity.
     */
    private void showNoBindDialog() {
        if (bindDialog == null) {
            bindDialog = new ConfirmDialog(this);
            bindDialog.setListener(this);
            bindDialog.setContent("提示",
                    "该就诊人没有绑定医院帐号，无法使用该功能，请先绑定医院帐号", "取消",
                    "绑定");
            bindDialog.setTitleSize(17);
            bindDialog.setTitleColor(0xFF666666);
            bindDialog.setButtonColors(0xFF999999, 0xFFFF4859);
        }
        bindDialog.show();
    }


    /**
     * A card starting with "0" or "1" shows the in-hospital, person-type and medical rows and sets
     * type "1"; another card hides them and sets type "0"; no card hides them and keeps the type.
     */
    private void showCardRows(String cardNumber) {
        if (!TextUtils.isEmpty(cardNumber) && (cardNumber.startsWith("0") || cardNumber.startsWith("1"))) {
            inHosView.setVisibility(View.VISIBLE);
            personTypeView.setVisibility(View.VISIBLE);
            medicalView.setVisibility(View.VISIBLE);
            optionKhType = "1";
        } else if (!TextUtils.isEmpty(cardNumber)) {
            inHosView.setVisibility(View.GONE);
            personTypeView.setVisibility(View.GONE);
            medicalView.setVisibility(View.GONE);
            optionKhType = "0";
        } else {
            inHosView.setVisibility(View.GONE);
            personTypeView.setVisibility(View.GONE);
            medicalView.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the patient block for getCurrentRecord(). If the record has no card, it adopts the
     * first linked record whose compatRecord starts with "0" or "1". It then fills the name, the
     * masked id card and phone, the card text and the bind/switch label, toggles the card rows,
     * re-requests the DordeNix list and re-posts any delivery address.
     */
    private void refreshPatView() {
        IllPatRes patRes = getCurrentRecord();
        List<UserCommonPatRecord> records = patRes.userCommonPatRecords;
        // Example: with an empty card and linked records "9", "15", "03", the loop skips "9", sets
        // the card to "15" and stops before "03".
        if (TextUtils.isEmpty(patRes.getOptionKh()) && records != null) {
            for (int i = 0; i < records.size(); i++) {
                UserCommonPatRecord record = records.get(i);
                if (!TextUtils.isEmpty(record.compatRecord) && (record.compatRecord.startsWith("0") || record.compatRecord.startsWith("1"))) {
                    patRes.setOptionKh(record.compatRecord);
                    break;
                }

            }
        }
        patNameTv.setText("姓名：" + patRes.commpatName);
        patNumberTv.setText(AppHelper.maskIdCard(patRes.commpatIdcard));
        patPhoneTv.setText(SpanUtil.mask(patRes.commpatMobile, 3, 4));

        AppHelper.setStyledText(patRes.getdDefaultKhShow(), patCardTv);

        // When isOptionKh is false the label reads "go bind card", otherwise "switch card". The
        // pat_card_option_tv click branch tests the same flag to decide where to go.
        String optionKh = !patRes.isOptionKh() ? "去绑卡" : "切换就诊卡";
        patCardOptionTv.setText(optionKh);

        String cardNumber = patRes.getOptionKh();
        showCardRows(cardNumber);


        // Despite the name, this requests the drug-person list for the current patient.
        // DordeNixListCallback fills it.
        clearAllRecords();

        if (isSelfPatient) {
            addPersonView.setVisibility(View.GONE);
            personRecycler.setVisibility(View.GONE);
        } else {
            addPersonView.setVisibility(View.VISIBLE);
            personRecycler.setVisibility(View.VISIBLE);
        }

        // Runs only once an address exists, so the delivery record is re-created for the newly
        // shown patient.
        if (expressAddr != null) {
            if (expressPresenter == null) {
                expressPresenter = new ExpressAddTask(this);
            }
            showLoadingDialog();
            expressPresenter.setPatientAndAddress(getCurrentRecord(), expressAddr);
            expressPresenter.execute();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_home_pat, true);
        needsRefresh = true;
        setBarText(1, "选择就诊人");
        showBackButton();
        setDarkBarStyle();
        // 获取传递的数据
        sourceType = getStringExtra("arg0");
        extraArg1 = getStringExtra("arg1");
        extraArg2 = getStringExtra("arg2");
        // 绑定视图
        addressView = findViewById(R.id.rv_address);
        addressView.setOnClickListener(this);
        addressTv = (TextView) findViewById(R.id.tv_address);
        hospitalNameTv = (TextView) findViewById(R.id.hospital_name_tv);
        patNameTv = (TextView) findViewById(R.id.pat_name_tv);
        patNumberTv = (TextView) findViewById(R.id.pat_number_tv);
        patPhoneTv = (TextView) findViewById(R.id.pat_phone_tv);
        patCardTv = (TextView) findViewById(R.id.pat_card_tv);
        patCardOptionTv = (TextView) findViewById(R.id.pat_card_option_tv);
        patCardOptionTv.setOnClickListener(this);
        homeRadio = (RadioButton) findViewById(R.id.rb_home);
        hosRadio = (RadioButton) findViewById(R.id.rb_hos);

        findViewById(R.id.pat_change_tv).setOnClickListener(this);

        findViewById(R.id.pat_prescription_tv).setOnClickListener(this);
        medicalRadio = (RadioButton) findViewById(R.id.rb_medical);
        hurtRadio = (RadioButton) findViewById(R.id.rb_hurt);
        selfRadio = (RadioButton) findViewById(R.id.rb_self);
        othersRadio = (RadioButton) findViewById(R.id.rb_others);
        personRecycler = (RecyclerView) findViewById(R.id.rc_person_info);
        addPersonView = findViewById(R.id.tv_add_person);
        addPersonView.setOnClickListener(this);
        personRecycler.setLayoutManager(new LinearLayoutManager(this));
        medicalView = findViewById(R.id.rv_medical);
        medicalDivider = findViewById(R.id.view_medical);
        inHosView = findViewById(R.id.rv_is_in_hos);
        inHosView.setOnClickListener(this);
        personTypeView = findViewById(R.id.rv_person_type);
        personTypeView.setOnClickListener(this);
        inHosTv = (TextView) findViewById(R.id.tv_is_in_hos);
        personTypeTv = (TextView) findViewById(R.id.tv_person_type);
        tipsTv = (TextView) findViewById(R.id.tv_tips);
        topTipsTv = (TextView) findViewById(R.id.tv_top_tips);

        // Runs before setHosId and before the card requests, so the first redraw and DordeNix list
        // request use the record the base class already holds.
        refreshPatView();
        hosId2 = "1200000000";
        setHosId(hosId2);
        if (!TextUtils.isEmpty(patIdcard)) {// 刷新就诊人信息
            refreshPatient();
        } else {
            requestAllCards();
        }
        medicalRadio
                .setOnCheckedChangeListener(new AgreementCheckListener(this));
        hurtRadio.setOnCheckedChangeListener(new PatSelfPayCheckListener(this));

        homeRadio
                .setOnCheckedChangeListener(new PatInsuranceCheckListener(this));
        hosRadio
                .setOnCheckedChangeListener(new PatNoInsuranceCheckListener(this));

        othersRadio.setOnCheckedChangeListener(new QaOffCheckListener(this));

        selfRadio.setOnCheckedChangeListener(new QaOnCheckListener(this));
        loadUserInfo();
        loadInHosOptions();
        // The presenter is kept in a field, and listAddresses starts the saved-address request
        // during creation.
        recordPresenter = new AddressTask(this);
        recordPresenter.listAddresses();
    }

    /**
     * Calls reload on every resume until onRetry sets hasLoaded.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!hasLoaded) {
            reload();
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == R.id.rv_address) {
            IllPatRes patRes = getCurrentRecord();
            if (patRes == null) {
                ToastUtil.showToast("请选择就诊人");
                return;
            }
            if (TextUtils.isEmpty(patRes.getOptionKh())) {
                ToastUtil.showToast("请选择就诊卡号");
                return;
            }
            // "111" matches the only flag that onBack(ExpressAddrEvent) accepts; events with any
            // other flag are ignored.
            String[] args = new String[1];
            args[0] = "111";
            IntentUtil.startActivity(AddrOptionActivity.class, args);
        } else if (id == R.id.pat_change_tv) {
            setHosId(hosId2);
            initOrRequest();
        } else {
            IllPatRes patRes = getCurrentRecord();
            if (id == R.id.pat_prescription_tv) {// 开处方
                // Checks run in order: a card is present (otherwise a toast or the bind dialog), a
                // DordeNix entry when not self, in-hospital and person type for "0"/"1" cards, a
                // delivery address, then an id card. AgeLimitLoader starts only when every check
                // passes.
                String optionKhValue = patRes.getOptionKh();
                boolean isOptionKh = patRes.isOptionKh();
                // An empty card gives a toast when isOptionKh is true and opens the bind dialog
                // when it is false, following the same flag that picks the label in
                // refreshPatView.
                if (TextUtils.isEmpty(optionKhValue) && isOptionKh) {
                    ToastUtil.showToast("请选择就诊卡");
                    return;
                } else if (TextUtils.isEmpty(optionKhValue) && !isOptionKh) {
                    showNoBindDialog();
                    return;
                } else {
                    // Recomputed on every click, so a missing selection becomes an empty string
                    // instead of keeping an older value.
                    if (selectedInHosType != null) {
                        inHosValue = selectedInHosType.value;
                    }else{
                        inHosValue="";
                    }
                    if (selectedPersonType != null) {
                        personTypeValue = selectedPersonType.value;
                    }else{
                        personTypeValue="";
                    }
                    if(isSelfPatient){
                        dordeNixId="";
                        personTypeFlag="0";
                    }else{
                        if(selectedDordeNix!=null) {
                            dordeNixId = selectedDordeNix.id;
                        }else{
                            dordeNixId="";
                        }
                        personTypeFlag="1";
                        // Reached only when not self. Example: an empty list leaves
                        // selectedDordeNix null and dordeNixId "", so the click stops here with a
                        // toast.
                        if(TextUtils.isEmpty(dordeNixId)){
                            ToastUtil.showToast("请选择代开药人");
                            return;
                        }
                    }
                    String optionKh=getCurrentRecord().getOptionKh();
                    if (TextUtils.isEmpty(optionKh)) {
                        ToastUtil.showToast("请绑定就诊卡");
                        return;
                    } else if (optionKh.startsWith("0") || optionKh.startsWith("1")) {
                        if (TextUtils.isEmpty(inHosValue)) {
                            ToastUtil.showToast("请选择是否在院");
                            return;
                        } else if (TextUtils.isEmpty(personTypeValue)){
                            ToastUtil.showToast("请选择险种类型");
                            return;
                        }
                    }
                    if (needExpressAddr && TextUtils.isEmpty(expressId)) {
                        ToastUtil.showToast("请选择送药到家地址");
                        return;
                    }


                    // A missing id card ends the click silently, with no toast and no request.
                    if (TextUtils.isEmpty(getCurrentRecord().commpatIdcard)) {
                        return;
                    }

                    AgeLimitLoader ageLimitLoader = new AgeLimitLoader(this);
                    // The age check is keyed by the patient record id, and the loading dialog
                    // opens right after the request starts.
                    ageLimitLoader.setUserCommonPatId(patRes.id);
                    ageLimitLoader.execute();
                    showLoadingDialog();
                }

            } else if (id == R.id.pat_card_option_tv) {// 去绑卡，切换就诊卡
                // Note the negation: this local is true when the record reports no bound card.
                // That case opens BoundRestActivity with "3", hosId2 and the person type;
                // otherwise the linked records are offered for switching.
                boolean isOptionKh = !patRes.isOptionKh();
                if (isOptionKh) {
                    IntentUtil.startActivityWithBundle(BoundRestActivity.class,
                            patRes, "3", hosId2, personTypeValue);

                } else {
                    showCommonRecords(patRes.userCommonPatRecords);
                }
            } else if (id == R.id.tv_add_person) {
                patRes = getCurrentRecord();
                String[] args = new String[1];
                // String concatenation turns the record id into the single text argument passed to
                // AddDordeNixActivity.
                String erd = "" + getCurrentRecord().id;
                args[0] = erd;
                IntentUtil.startActivity(AddDordeNixActivity.class, args);
            } else if (id == R.id.rv_is_in_hos) {
                // One popup serves both pickers. The code passed to updatePersonTypes (1113 or
                // 1114) returns as result in onCallback, so each choice lands in the right field.
                if (pickerDialog == null) {
                    pickerDialog = new DordeNixTypePopup(this);
                    pickerDialog.setCallback(this);
                }
                pickerDialog.updatePersonTypes(1113, inHosTypes);
                pickerDialog.show(Gravity.BOTTOM);
            } else if (id == R.id.rv_person_type) {
                if (pickerDialog == null) {
                    pickerDialog = new DordeNixTypePopup(this);
                    pickerDialog.setCallback(this);
                }
                pickerDialog.updatePersonTypes(1114, personTypes);
                pickerDialog.show(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Request goes out for the logged-in user and the current patient. The loading dialog closes
     * in DordeNixListCallback.
     */
    public void clearAllRecords() {
        if (dordeNixPresenter == null) {
            dordeNixPresenter = new SubstituteMedicineRequest(this);
        }
        GetDrugPersonListReq request = dordeNixPresenter.getRequest();
        // Needs both a logged-in user and a current record; the list is requested for that pair of
        // ids.
        request.loginUserId = UserManager.getUser().id;
        request.userCommonPatId = getCurrentRecord().id;
        // The presenter is reused, but the listener is replaced on every call.
        dordeNixPresenter.setListener(new DordeNixListCallback(this));
        dordeNixPresenter.execute();
        showLoadingDialog();

    }


    /**
     * Card check that submitPrescription uses for cards not starting with "0" or "1". It sends the
     * card number as jzkh, the fixed hospital id and the id card through one reused
     * CheckCardManager; ExistCheckCallback handles the reply.
     */
    public void checkMedicalCard() {
        if (checkCardPresenter == null) {
            checkCardPresenter = new CheckCardManager(this);
        }
        CheckCardReq request = checkCardPresenter.getRequest();
        request.jzkh = currentRecord.getOptionKh();
        request.hosId = "1200000000";
        request.idNumber = currentRecord.commpatIdcard;
        Log.e("req  ", JsonUtils.toJson(request));
        checkCardPresenter.setListener(new ExistCheckCallback(this));
        showLoadingDialog();
        checkCardPresenter.execute();
    }

    /**
     * Shows the address as name, phone, area and street, then posts it together with the current
     * patient.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event) {

        if (event.flag != 111) {
            return;
        }

        this.expressAddr = event.expressAddr;
        addressTv.setText(expressAddr.name + " " + expressAddr.mobile + " "
                + expressAddr.areaName + expressAddr.address);

        if (expressPresenter == null) {
            expressPresenter = new ExpressAddTask(this);
        }
        showLoadingDialog();
        expressPresenter.setPatientAndAddress(getCurrentRecord(), expressAddr);
        expressPresenter.execute();
    }

    /**
     * Any patient switch redraws everything, including a fresh DordeNix list request and an
     * address re-post.
     */
    @Override
    protected void onRecordChanged(IllPatRes patRes) {
        refreshPatView();
    }

    /**
     * Only type 2 has an effect, opening the add-patient popup; every other type is ignored.
     */
    @Override
    protected void onCardsLoaded(int type) {
        switch (type) {
            case 2:
                showAddPatPopup();
                break;
        }

    }

    /**
     * Marks loading as done so onResume stops calling reload, then repeats the base request.
     */
    @Override
    protected void onRetry() {
        hasLoaded = true;
        doRequest();
    }

    /**
     * Handles several kinds of reply by request code. After the switch it always closes the
     * loading dialog and then passes the call on to the base class.
     */
    @Override
    public void handleServerError(int requestCode, Object result, String errorMsg, String hosId) {
        switch (requestCode) {
            case 300:
                // Code 300 carries saved addresses. The first one becomes the delivery address and
                // is posted if a patient is current. requestAllCards runs even when the list is
                // empty.
                List<ExpressAddrRes> expressAddrResList = (List) result;
                if (expressAddrResList.size() > 0) {
                    expressAddr = expressAddrResList.get(0);
                    addressTv.setText(expressAddr.name + " " + expressAddr.mobile + " " + expressAddr.areaName + expressAddr.address);
                    if (getCurrentRecord() != null) {
                        if (expressPresenter == null) {
                            expressPresenter = new ExpressAddTask(this);
                        }
                        showLoadingDialog();
                        expressPresenter.setPatientAndAddress(getCurrentRecord(), expressAddr);
                        expressPresenter.execute();
                    }
                }

                requestAllCards();
                break;
            case 900:
                // Stores the delivery record id that the prescription click requires.
                ExpressRes res = (ExpressRes) result;
                expressId = res.id;
                dismissLoading();
                break;
            case 7101:
                dismissLoading();
                ToastUtil.showToast(errorMsg + "");
                break;
            // Reloads the drug-person list through DordeNixListApi.
            case 7100:
                dismissLoading();
                loadDordeNixList();
                break;
            default:
                break;

        }
        dismissLoading();
        super.handleServerError(requestCode, result, errorMsg, hosId);
    }


    /**
     * Result of the bind dialog: id 1 only closes it. Any other id opens BoundRestActivity with
     * "1" and hosId2 for the current patient, unlike the "3" used by the card-option click.
     */
    @Override
    public void onCallbackStrings(int tag, int id, String... params) {
        super.onCallbackStrings(tag, id, params);
        bindDialog.dismiss();
        if (id == 1) {
            return;
        }

        IntentUtil.startActivityWithBundle(BoundRestActivity.class,
                getCurrentRecord(),
                "1", hosId2);
    }

    /**
     * Any PlaceholderEvent re-requests the DordeNix list for the current patient.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PlaceholderEvent event) {
        clearAllRecords();
    }

    /**
     * For kind 2 only, builds a record from the event's hospital, stores it on the patient and
     * makes its compatRecord the selected card. It then redraws the card text, label and rows and
     * re-requests the DordeNix list, without the address re-post that refreshPatView does.
     */
    @Override
    protected void onTagEvent(HospitalEvent event) {

        if (event.kind != 2) {
            return;
        }

        IllPatRes patRes = getCurrentRecord();

        UserCommonPatRecord patRecord = buildPatRecord(event.hospital);
        patRes.updatePatRecord(patRecord);
        patRes.setOptionKh(patRecord.compatRecord);

        updateUserPatRecord(patRes);
        AppHelper.setStyledText(patRes.getOptionKh(), patCardTv);
        patCardOptionTv.setText("切换就诊卡");
        clearAllRecords();
        String optionKh = patRes.getOptionKh();
        showCardRows(optionKh);

        if (isSelfPatient) {
            addPersonView.setVisibility(View.GONE);
            personRecycler.setVisibility(View.GONE);
        } else {
            addPersonView.setVisibility(View.VISIBLE);
            personRecycler.setVisibility(View.VISIBLE);
        }
    }


    /**
     * The posted patient becomes current with its card cleared, so refreshPatView then adopts its
     * first linked "0"/"1" record, if it has one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatRes patRes) {
        currentRecord = patRes;
        currentRecord.setOptionKh("");
        refreshPatView();
    }

    @Override
    protected void onPatCardEvent(PatCardEvent event) {
        if (event.type != 1) {
            return;
        }
        // 更新数据
        addPatRecord(event.pat);
    }

    /**
     * Tag 1116 stores the chosen type and shows its name, with result 1114 for person type and
     * 1113 for in-hospital. Every call still reaches the base class.
     */
    @Override
    public void onCallback(int tag, int result, Object out) {
        if (tag == 1116) {
            if (result == 1114) {
                selectedPersonType = (GetDordeNixTypeListRes.DordeNixType) out;
                personTypeTv.setText(selectedPersonType.name);
            } else if (result == 1113) {
                selectedInHosType = (GetDordeNixTypeListRes.DordeNixType) out;
                inHosTv.setText(selectedInHosType.name);
            }

        }
        super.onCallback(tag, result, out);
    }
}
