/*
 * Collects what a doctor-team booking needs: the patient, one of its card numbers, in-hospital and
 * insurance-type choices, a DordeNix entry when not booking for self, and a delivery address.
 * onCreate binds the views, shows the schedule and fee from the RegistrationBean extra, and starts
 * the SubstituteMedicineApi, ConsultReminderRequest, DordeNix list and address requests, whose
 * replies come back through callback classes and handleServerError keyed by request code. A tap on
 * the prescription button runs a chain of checks, then a camera and microphone check, then
 * AgeLimitLoader. checkCard and submitExpressOrder verify the card where required and post the
 * OrderRequest, and a reply with code 9020 leads to goPaySettle. The selected* fields and
 * expressId are shared between the event handlers that fill them and the submit checks that read
 * them.
 */
package mroom.ui.activity.doc_team;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.adapter.delivery.DordeNixAdapter;
import app.check.net.CheckCardApi;
import app.check.net.DordeNixListApi;
import app.check.net.SubstituteMedicineApi;
import app.ui.dialog.ConfirmDialog;
import app.dordenix.ConsultReminderRequest;
import app.dordenix.SubstituteMedicineRequest;
import app.drugs.request.AgeLimitLoader;
import app.event3.ExpressAddrEvent;
import app.event3.HospitalEvent;
import app.express.ExpressAddTask;
import app.express.address.AddressTask;
import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import app.pay2.RegistrationBean;
import app.pay2.RegistrationInfo;
import app.registration.event.BespeakListEvent;
import app.registration.event.PlaceholderEvent;
import app.registration2.OrderRequest;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import modulebase.net.req.check.CheckCardReq;
import modulebase.net.res.check.GetDordeNixTypeListRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.ui.event.PatCardEvent;
import modulebase.ui.view.picker.DordeNixTypePopup;
import modulebase.ui.view.popup.PermissionTipsPopup;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.activity.address.AddrOptionActivity;
import lorrizo.ui.activity.bound.BoundRestActivity;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

import mroom.net.req.drug_person.GetDrugPersonListReq;
import mroom.net.res.drug_person.GetDordeNixListRes;
import mroom.net.res.express.ExpressRes;
import mroom.net.res.registered.BookOrderVo;
import mroom.net.res.registered.WsResNum;
import mroom.net.res.registered.WsScheme;
import mroom.ui.activity.AddDordeNixActivity;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 就诊人选择(医生团队)页面
 */
public class MRoomHomeDocTeamActivity extends PatCardChooseActivity {
    /**
     * Set from the bottom popup in onCallback (code 1114); its value becomes personTypeValue when
     * the prescription button is tapped.
     */
    private GetDordeNixTypeListRes.DordeNixType selectedPersonType;
    private GetDordeNixTypeListRes.DordeNixType selectedInHos;
    View personTypeView, inHosView;
    private TextView personTypeTv, inHosTv, tipsTv;
    TextView patNameTv, patNumberTv, patPhoneTv, patCardTv, topTipsTv;
    TextView patCardOptionTv, hospitalNameTv;
    private TextView addressTv;
    RadioButton homeRadio, hospitalRadio, medicalRadio, hurtRadio, selfRadio, othersRadio;
    RecyclerView personList;
    DordeNixAdapter patientBean;
    private TextView bookInfoTv;
    /**
     * "1" when the chosen card number starts with "0" or "1", "0" for any other non-empty number;
     * left unchanged when no card is chosen.
     */
    String optionKhType;
    /**
     * Stays false until onRetry, so each onResume before that calls reload() again.
     */
    private boolean loaded;

    private CheckCardApi cardCheckHelper;
    /**
     * The address shown in the address row; submitExpressOrder reads its name, mobile and area
     * from here, so it must be set before submitting.
     */
    ExpressAddrRes selectedAddress;
    private OrderRequest submitRequest;
    /**
     * inHosValue, personTypeValue, dordeNixFlag and dordeNixId are recomputed on each prescription
     * tap; expressId is only filled by a code 900 reply.
     */
    String inHosValue, personTypeValue, dordeNixFlag, dordeNixId, expressId;
    /**
     * Fixed hospital id, assigned in onCreate and passed to setHosId and the card binding screens.
     */
    private String hosId3;

    private SubstituteMedicineRequest dordeNixTask;
    private SubstituteMedicineApi teamLoader;

    ArrayList<GetDordeNixTypeListRes.DordeNixType> personTypes, inHosTypes;
    ArrayList<GetDordeNixListRes.DordeNix> drugPersons = new ArrayList();
    /**
     * When true, the drug person list and the add button stay hidden and dordeNixFlag is sent as
     * "0".
     */
    boolean isSelf = true;
    private boolean enabled = true;
    private String disabledMessage = "";
    boolean needAddress = true;
    public boolean isFirst = true;
    GetDordeNixListRes.DordeNix selectedDordeNix;
    /**
     * Built once by showBindDialog; onCallbackStrings dismisses it, so that callback assumes the
     * dialog already exists.
     */
    private ConfirmDialog bindDialog;

    /**
     * One popup serves both the in-hospital and the insurance-type rows; the code passed to
     * updatePersonTypes tells them apart.
     */
    private DordeNixTypePopup choiceDialog;
    private RegistrationBean registrationBean;
    private ExpressAddTask addressPresenter;
    View addressView, addPersonView;
    private View medicalView, medicalDivider;

    private AddressTask pageHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mroom_activity_home_doc_team, true);
        needsRefresh = true;
        setBarText(1, "选择就诊人");
        showBackButton();
        setDarkBarStyle();

        // The booking carried over from the previous screen; it can be null, in which case the
        // title and booking text keep their defaults.
        registrationBean = (RegistrationBean) getIntent().getSerializableExtra("bean");
        sourceType = getStringExtra("arg0");
        addressView = findViewById(IdRes.rv_address);
        addressView.setOnClickListener(this);
        addressTv = (TextView) findViewById(IdRes.tv_address);

        hospitalNameTv = (TextView) findViewById(IdRes.hospital_name_tv);
        patNameTv = (TextView) findViewById(IdRes.pat_name_tv);
        patNumberTv = (TextView) findViewById(IdRes.pat_number_tv);
        patPhoneTv = (TextView) findViewById(IdRes.pat_phone_tv);
        patCardTv = (TextView) findViewById(IdRes.pat_card_tv);
        patCardOptionTv = (TextView) findViewById(IdRes.pat_card_option_tv);
        bookInfoTv = (TextView) findViewById(IdRes.tv_book_info);

        patCardOptionTv.setOnClickListener(this);
        homeRadio = (RadioButton) findViewById(IdRes.rb_home);
        hospitalRadio = (RadioButton) findViewById(IdRes.rb_hos);

        findViewById(IdRes.pat_change_tv).setOnClickListener(this);
        findViewById(IdRes.pat_prescription_tv).setOnClickListener(this);

        medicalRadio = (RadioButton) findViewById(IdRes.rb_medical);
        hurtRadio = (RadioButton) findViewById(IdRes.rb_hurt);

        selfRadio = (RadioButton) findViewById(IdRes.rb_self);
        othersRadio = (RadioButton) findViewById(IdRes.rb_others);
        personList = (RecyclerView) findViewById(IdRes.rc_person_info);
        addPersonView = findViewById(IdRes.tv_add_person);
        addPersonView.setOnClickListener(this);
        personList.setLayoutManager(new LinearLayoutManager(this));

        medicalView = findViewById(IdRes.rv_medical);
        medicalDivider = findViewById(IdRes.view_medical);

        inHosView = findViewById(IdRes.rv_is_in_hos);
        inHosView.setOnClickListener(this);
        personTypeView = findViewById(IdRes.rv_person_type);
        personTypeView.setOnClickListener(this);
        inHosTv = (TextView) findViewById(IdRes.tv_is_in_hos);
        personTypeTv = (TextView) findViewById(IdRes.tv_person_type);

        tipsTv = (TextView) findViewById(IdRes.tv_tips);
        topTipsTv = (TextView) findViewById(IdRes.tv_top_tips);

        // The text is built from up to three parts, e.g. time "T1", number 5 with time "T2" and
        // fee 10 give "T1\n5号  T2\n挂号费：￥10"; without a resNum only the first and last lines
        // appear.
        if (registrationBean != null) {
            String bookInfo = "";
            setBarText(1, registrationBean.deptName + "医生团队");
            WsScheme shcedule = registrationBean.scheme;
            if (shcedule != null) {
                bookInfo = shcedule.getTime();
                WsResNum numInfo = registrationBean.resNum;
                if (numInfo != null) {
                    bookInfo = bookInfo + "\n" + numInfo.numno + "号  " + numInfo.getTime();
                }
                bookInfo += "\n挂号费：￥" + shcedule.regfee;
            }
            bookInfoTv.setText(bookInfo);
        }

        // Runs before any patient reload and reads getCurrentRecord() without a null check, so a
        // current record must already exist when the screen opens.
        refreshPatientView();

        hosId3 = "1200000000";
        setHosId(hosId3);

        // With a known ID card the current patient is refreshed; otherwise the whole card list is
        // fetched.
        if (!TextUtils.isEmpty(patIdcard)) {
            refreshPatient();
        } else {
            requestAllCards();
        }

        medicalRadio.setOnCheckedChangeListener(new FirstChoiceCheckListener(this));
        hurtRadio.setOnCheckedChangeListener(new SecondChoiceCheckListener(this));
        homeRadio.setOnCheckedChangeListener(new EnableCheckListener(this));
        hospitalRadio.setOnCheckedChangeListener(new DisableCheckListener(this));
        othersRadio.setOnCheckedChangeListener(new ToggleOffCheckListener(this));
        selfRadio.setOnCheckedChangeListener(new ToggleOnCheckListener(this));

        // The order below only starts requests; none of them waits for another, and their results
        // arrive later through listeners.
        loadTeamInfo();
        loadOrderInfo();

        pageHelper = new AddressTask(this);
        pageHelper.listAddresses();

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Every entry, camera and audio, is read, whatever the request code was. An empty result
        // counts as refused and shows the toast.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) { //条件是授予
            Logger.logWithTag("权限log", "授权了");
        } else {
            ToastUtil.showToast("请开启相机，麦克风权限,否则视频功能有可能不可用");
        }
    }

    /**
     * Requested together with code 321 when the permission popup reports back through onCallback
     * (10411).
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    @Override
    protected void onResume() {
        super.onResume();
        if (!loaded) {
            reload();
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        // The address picker is only opened once a patient with a chosen card exists, because a
        // new address is immediately sent with that patient.
        if (id == IdRes.rv_address) {
            IllPatRes currentPatient = getCurrentRecord();
            if (currentPatient == null) {
                ToastUtil.showToast("请选择就诊人");
                return;
            }
            String khNumber = currentPatient.getOptionKh();
            if (TextUtils.isEmpty(khNumber)) {
                ToastUtil.showToast("请选择就诊卡号");
                return;
            }

            // 111 is the flag onBack(ExpressAddrEvent) accepts, so the picked address is routed
            // back to this screen.
            String[] args = {"111"};
            IntentUtil.startActivity(AddrOptionActivity.class, args);
        } else if (id == IdRes.pat_change_tv) {
            setHosId(hosId3);
            initOrRequest();
        } else if (id == IdRes.pat_prescription_tv) {
            // Checks run in a fixed order and each failure stops with a toast or dialog; only when
            // all pass does the request start.
            IllPatRes currentPatient = getCurrentRecord();
            String khNumber = currentPatient.getOptionKh();
            boolean selectKhNumber = currentPatient.isOptionKh();
            // An empty card number means two things: if the patient already has card records the
            // user must pick one, otherwise there is no bound account and the bind dialog opens.
            if (TextUtils.isEmpty(khNumber) && selectKhNumber) {
                ToastUtil.showToast("请选择就诊卡");
                return;
            }
            if (TextUtils.isEmpty(khNumber) && !selectKhNumber) {
                showBindDialog();
                return;
            }
            if (selectedInHos != null) {
                inHosValue = selectedInHos.value;
            } else {
                inHosValue = "";
            }

            if (selectedPersonType != null) {
                personTypeValue = selectedPersonType.value;
            } else {
                personTypeValue = "";
            }

            // For self the flag is "0" with no id; for someone else the flag is "1" and a chosen
            // DordeNix entry is required.
            if (isSelf) {
                dordeNixId = "";
                dordeNixFlag = "0";
            } else {

                if (selectedDordeNix != null) {
                    dordeNixId = selectedDordeNix.id;
                } else {
                    dordeNixId = "";
                }

                dordeNixFlag = "1";

                if (TextUtils.isEmpty(dordeNixId)) {
                    ToastUtil.showToast("请选择代开药人");
                    return;
                }
            }

            String mKhNumber = getCurrentRecord().getOptionKh();
            if (TextUtils.isEmpty(mKhNumber)) {
                ToastUtil.showToast("请绑定就诊卡");
                return;
            } else {
                // In-hospital and insurance type are only required for card numbers starting with
                // "0" or "1", matching the rows that refreshPatientView shows for those cards.
                if (mKhNumber.startsWith("0") || mKhNumber.startsWith("1")) {
                    if (TextUtils.isEmpty(inHosValue)) {
                        ToastUtil.showToast("请选择是否在院");
                        return;
                    }
                    if (TextUtils.isEmpty(personTypeValue)) {
                        ToastUtil.showToast("请选择险种类型");
                        return;
                    }
                }
            }

            // expressId only exists after a delivery record was created for the current address,
            // so choosing an address is not enough until that reply arrives.
            if (needAddress) {
                if (TextUtils.isEmpty(expressId)) {
                    ToastUtil.showToast("请选择送药到家地址");
                    return;
                }
            }

            // A patient without an ID card is stopped here silently, with no message.
            if (TextUtils.isEmpty(getCurrentRecord().commpatIdcard)) {
                return;
            }

            // Runtime permissions exist only from Android 6.0; if either camera or microphone is
            // missing, the popup asks and the tap ends here, so the user must tap again after
            // granting.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int permission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                int permission2 = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                if (permission != PackageManager.PERMISSION_GRANTED || permission2 != PackageManager.PERMISSION_GRANTED) {
                    PermissionTipsPopup popup = new PermissionTipsPopup(this);
                    popup.setCallback(this);
                    popup.setTips("系统检测到您还未开启摄像头和麦克风权限，如不开启，将影响视频功能的使用，请问是否开启？");
                    popup.show(Gravity.CENTER);
                    return;
                }
            }

            // Starts the age check for the current patient and shows the loading dialog until a
            // reply arrives.
            AgeLimitLoader limitLoader = new AgeLimitLoader(this);
            limitLoader.setUserCommonPatId(currentPatient.id);
            limitLoader.execute();
            showLoadingDialog();

        } else if (id == IdRes.pat_card_option_tv) {
            IllPatRes currentPatient = getCurrentRecord();
            // A patient without card records is sent to binding with mode "3"; otherwise the
            // existing records are listed for switching.
            if (!currentPatient.isOptionKh()) {
                IntentUtil.startActivityWithBundle(BoundRestActivity.class, currentPatient, "3", hosId3, personTypeValue);
                return;
            }
            List<UserCommonPatRecord> cards = currentPatient.userCommonPatRecords;
            showCommonRecords(cards);
        } else if (id == IdRes.tv_add_person) {
            IllPatRes currentPatient = getCurrentRecord();
            // The patient id is passed as a string so the new DordeNix entry is created for this
            // patient.
            String[] args = {currentPatient.id + ""};
            IntentUtil.startActivity(AddDordeNixActivity.class, args);
        } else if (id == IdRes.rv_is_in_hos) {
            // Created lazily and reused; onCallback treats index 1113 as the in-hospital choice
            // and 1114 as the insurance type, matching the codes passed here.
            if (choiceDialog == null) {
                choiceDialog = new DordeNixTypePopup(this);
                choiceDialog.setCallback(this);
            }
            choiceDialog.updatePersonTypes(1113, inHosTypes);
            choiceDialog.show(Gravity.BOTTOM);
        } else if (id == IdRes.rv_person_type) {
            if (choiceDialog == null) {
                choiceDialog = new DordeNixTypePopup(this);
                choiceDialog.setCallback(this);
            }
            choiceDialog.updatePersonTypes(1114, personTypes);
            choiceDialog.show(Gravity.BOTTOM);
        }
    }

    @Override
    protected void onRecordChanged(IllPatRes newRecord) {
        refreshPatientView();
    }

    @Override
    protected void onCardsLoaded(int type) {
        // Only type 2 leads to an action, offering to add a patient; types 1 and 3 do nothing
        // here.
        switch (type) {
            case 1:
                break;
            case 2:
                showAddPatPopup();
                break;
            case 3:
                break;
        }
    }

    @Override
    protected void onRetry() {
        // Marks the page loaded so onResume no longer calls reload.
        loaded = true;
        doRequest();
    }

    @Override
    public void onCallbackStrings(int what, int index, String... parameter) {
        super.onCallbackStrings(what, index, parameter);

        // This callback comes from the bind dialog, so it is closed before the choice is acted on.
        bindDialog.dismiss();

        // Index 1 only closes the dialog; any other index opens binding in mode "1" for the
        // current patient.
        if (index == 1) {
            return;
        }
        IntentUtil.startActivityWithBundle(BoundRestActivity.class, getCurrentRecord(), "1", hosId3);
    }

    private void loadDordeNixList() {
        DordeNixListApi api = new DordeNixListApi(this);
        api.setListener(new IsTestCallback(this));
        api.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event) {
        // Address events with any other flag belong to other screens and are ignored.
        if (event.flag != 111) {
            return;
        }
        selectedAddress = event.expressAddr;
        addressTv.setText(selectedAddress.name + " " + selectedAddress.mobile + " " + selectedAddress.areaName + selectedAddress.address);
        // The chosen address is registered for the current patient at once; the reply with code
        // 900 then supplies expressId.
        if (addressPresenter == null) {
            addressPresenter = new ExpressAddTask(this);
        }
        showLoadingDialog();
        addressPresenter.setPatientAndAddress(getCurrentRecord(), selectedAddress);
        addressPresenter.execute();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PlaceholderEvent event) {
        // Despite the name, clearAllRecords reloads the DordeNix list for the current patient, so
        // a new entry shows up after it is added.
        clearAllRecords();
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        int kind = event.kind;
        // Only hospital events of kind 2 carry a newly bound card for this screen.
        if (kind != 2)
            return;
        IllPatRes currentPatient = getCurrentRecord();
        // The new record is stored on the patient, made the chosen card and saved, so later checks
        // read this card number.
        UserCommonPatRecord commonPatRecord = buildPatRecord(event.hospital);
        currentPatient.updatePatRecord(commonPatRecord);
        currentPatient.setOptionKh(commonPatRecord.compatRecord);
        updateUserPatRecord(currentPatient);

        AppHelper.setStyledText(currentPatient.getOptionKh(), patCardTv);
        patCardOptionTv.setText("切换就诊卡");

        clearAllRecords();
        // Same prefix rule as refreshPatientView: numbers starting with "0" or "1" show the
        // in-hospital and insurance rows, anything else or empty hides them.
        String mKhNumber = currentPatient.getOptionKh();
        if (!TextUtils.isEmpty(mKhNumber)) {
            if (mKhNumber.startsWith("0") || mKhNumber.startsWith("1")) {
                inHosView.setVisibility(View.VISIBLE);
                personTypeView.setVisibility(View.VISIBLE);
            } else {
                inHosView.setVisibility(View.GONE);
                personTypeView.setVisibility(View.GONE);
            }
        } else {
            inHosView.setVisibility(View.GONE);
            personTypeView.setVisibility(View.GONE);
        }

        if (isSelf) {
            addPersonView.setVisibility(View.GONE);
            personList.setVisibility(View.GONE);
        } else {
            addPersonView.setVisibility(View.VISIBLE);
            personList.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(IllPatRes illPatRes) {
        currentRecord = illPatRes;
        // The chosen card is cleared so that refreshPatientView picks a card again from the new
        // patient's records.
        currentRecord.setOptionKh("");
        refreshPatientView();
        return;
    }

    @Override
    protected void onPatCardEvent(PatCardEvent event) {

        int kind = event.type;
        // Only type 1 events add a patient record here.
        if (kind != 1)
            return;

        IllPatRes patRecord = event.pat;

        addPatRecord(patRecord);
        return;
    }

    @Override
    public void handleServerError(int requestCode, Object obj, String msg, String extra) {
        // Replies are told apart by request code, and the loading dialog is closed after the
        // switch whatever the code.
        switch (requestCode) {
            case 300:
                // Code 300 carries the saved address list; the first entry becomes the default
                // address, and cards are requested afterwards even when the list is empty.
                List<ExpressAddrRes> addrs = (List<ExpressAddrRes>) obj;
                if (addrs.size() > 0) {
                    selectedAddress = addrs.get(0);
                    addressTv.setText(selectedAddress.name + " " + selectedAddress.mobile + " " + selectedAddress.areaName + selectedAddress.address);
                    if (getCurrentRecord() != null) {
                        if (addressPresenter == null) {
                            addressPresenter = new ExpressAddTask(this);
                        }
                        showLoadingDialog();
                        addressPresenter.setPatientAndAddress(getCurrentRecord(), selectedAddress);
                        addressPresenter.execute();
                    }
                }
                requestAllCards();
                break;
            case 900:
                // The reply to the delivery record request; its id is the expressId the
                // prescription tap requires.
                ExpressRes payWay = (ExpressRes) obj;
                expressId = payWay.id;
                dismissLoading();
                break;
            // On 7100 the DordeNix list is fetched again; on 7101 and 9021 the server message is
            // shown as a toast.
            case 7100:
                dismissLoading();
                loadDordeNixList();
                break;
            case 7101:
                dismissLoading();
                ToastUtil.showToast("" + msg);
                break;
            case 9021:
                dismissLoading();
                ToastUtil.showToast("" + msg);
                break;
            case 9020:
                dismissLoading();
                goPaySettle(obj);
                break;
            default:
                break;
        }
        // Also runs after the cases that already closed the dialog.
        dismissLoading();
        super.handleServerError(requestCode, obj, msg, extra);
    }

    private void goPaySettle(Object obj) {
        BookOrderVo bookOrderDetailRes = (BookOrderVo) obj;
        // registrationBean.patient is set by submitExpressOrder, so this assumes that call came
        // first.
        IllPatRes illPatRes = registrationBean.patient;
        RegistrationInfo registrationInfo = new RegistrationInfo();
        registrationInfo.orderId = bookOrderDetailRes.ddid;//订单编号
        registrationInfo.deptCode = bookOrderDetailRes.orderid;
        registrationInfo.docName = illPatRes.patId;//病人id
        registrationInfo.visitDate = illPatRes.id;
        registrationInfo.sessionId = registrationBean.bookDate;
        registrationInfo.docCode = illPatRes.commpatName;//病人名称
        registrationInfo.status = 300;

        // 0.0 is passed as the fallback value when regfee is parsed as a number.
        registrationInfo.fee = NumberUtil.parseDouble(bookOrderDetailRes.regfee, 0.0);
        registrationInfo.payType = illPatRes.commpatIdcard;
        registrationInfo.count = 0;
        registrationInfo.address = bookOrderDetailRes.treatfee;
        registrationInfo.remark = bookOrderDetailRes.regamt;
        registrationInfo.patientInfo = registrationBean.patient;

        // The event is posted with position 2 for MRoomHomeActivity before the payment screen
        // opens, and this screen then finishes.
        BespeakListEvent event = new BespeakListEvent();
        event.position = 2;
        event.setClsName(MRoomHomeActivity.class);
        EventBus.getDefault().post(event);

        IntentUtil.startActivityWithBundle(MRoomPayRegistrationActivity.class, registrationInfo);
        finish();
    }

    public void submitExpressOrder() {
        submitRequest = new OrderRequest(this);
        // The current patient is stored on the booking here because goPaySettle later reads it
        // from there.
        registrationBean.patient = getCurrentRecord();
        submitRequest.fillFundParams(inHosValue, personTypeValue, dordeNixFlag, dordeNixId, "0");
        submitRequest.fillMedicalInfo(registrationBean.hosId, registrationBean.patId, registrationBean.visitId, registrationBean.cardNo);
        // selectedAddress must not be null here; the address line is the area name joined directly
        // to the street address.
        submitRequest.fillShippingInfo(selectedAddress.name, selectedAddress.mobile, selectedAddress.areaName + selectedAddress.address, expressId, "");
        submitRequest.fillPatientInfo(getCurrentRecord().patId, getCurrentRecord().id, getCurrentRecord().getOptionKh());

        // bookType 1 sends the schedule id and 2 sends the number id; any other value sends
        // neither.
        if (registrationBean.bookType == 1) {
            //排班
            submitRequest.fillPrePaymentParams(registrationBean.bookDate, registrationBean.scheme.schid);
        }

        if (registrationBean.bookType == 2) {
            //挂号
            submitRequest.fillRegisterParams(registrationBean.bookDate, registrationBean.resNum.numid);
        }
        showLoadingDialog();
        submitRequest.execute();
    }

    final void checkCard() {
        // When disabled, only disabledMessage is shown and nothing is submitted.
        if (enabled) {
            IllPatRes currentPatient = getCurrentRecord();
            String cardType = currentPatient.getOptionKh();
            // The chosen card number must not be null here; numbers starting with "0" or "1" are
            // checked on the server first, others submit the order directly.
            if (cardType.startsWith("0") || cardType.startsWith("1")) {
                if (cardCheckHelper == null) {
                    cardCheckHelper = new CheckCardApi(this);
                }
                CheckCardReq request = cardCheckHelper.getRequest();
                request.flag = "0";
                request.fundtype = personTypeValue;
                request.idcard = currentRecord.commpatIdcard;
                request.hzid = currentRecord.patId;
                request.patvisitId = currentRecord.id;
                request.medcardno = currentRecord.getOptionKh();
                // The request uses the fixed hospital id and the insurance type chosen at the
                // prescription tap; its result arrives through CheckCallback.
                request.hosId = "1200000000";
                Log.e("req ", new Gson().toJson(request));
                Log.e("req ss", request.service);
                cardCheckHelper.setListener(new CheckCallback(this));
                cardCheckHelper.execute();
                showLoadingDialog();
            } else {
                submitExpressOrder();
            }

        } else {
            // Shows disabledMessage, which starts empty.
            ToastUtil.showToast(disabledMessage);
        }
    }

    @Override
    public void onCallback(int where, int index, Object obj) {
        switch (where) {
            case 1116:
                // 1116 is the reply from the type popup, and index tells which row the chosen item
                // belongs to.
                if (index == 1114) {
                    selectedPersonType = (GetDordeNixTypeListRes.DordeNixType) obj;
                    personTypeTv.setText(selectedPersonType.name);
                } else if (index == 1113) {
                    selectedInHos = (GetDordeNixTypeListRes.DordeNixType) obj;
                    inHosTv.setText(selectedInHos.name);
                }
                break;
            case 10411:
                // Returns without calling super; the permission result is handled in
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(currentActivity, permissions, 321);
                return;
        }

        super.onCallback(where, index, obj);
    }

    private void loadOrderInfo() {
        ConsultReminderRequest consultReminderRequest = new ConsultReminderRequest(this);
        consultReminderRequest.setListener(new DordeNixTipsCallback(this));
        consultReminderRequest.execute();
    }

    private void loadTeamInfo() {
        if (teamLoader == null) {
            teamLoader = new SubstituteMedicineApi(this);
        }
        // The loader is reused across calls, but the listener is set again before each execute.
        teamLoader.setListener(new DordeNixTypeCallback(this));
        teamLoader.execute();
    }


    private void showBindDialog() {
        // The dialog is configured once; the button choice returns through onCallbackStrings
        // because this activity is its listener.
        if (bindDialog == null) {
            bindDialog = new ConfirmDialog(this);
            bindDialog.setListener(this);
            bindDialog.setContent("提示", "该就诊人没有绑定医院帐号，无法使用该功能，请先绑定医院帐号", "取消", "绑定");
            bindDialog.setContentGravity(Gravity.CENTER);
            bindDialog.setContentColor(Color.parseColor("#666666"));
            bindDialog.setButtonColors(0xff999999, 0xffff4859);
        }
        bindDialog.show();
    }

    private void refreshPatientView() {
        IllPatRes currentPatient = getCurrentRecord();
        List<UserCommonPatRecord> cards = currentPatient.userCommonPatRecords;
        // With no chosen card, the first record whose number starts with "0" or "1" is chosen;
        // e.g. records "A12", "0345", "1999" choose "0345", and records with no such number leave
        // the card empty.
        if (TextUtils.isEmpty(currentPatient.getOptionKh()) && cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                UserCommonPatRecord record = cards.get(i);
                if (!TextUtils.isEmpty(record.compatRecord)) {
                    if (record.compatRecord.startsWith("0") || record.compatRecord.startsWith("1")) {
                        currentPatient.setOptionKh(record.compatRecord);
                        break;
                    }
                }
            }
        }

        patNameTv.setText("姓名：" + currentPatient.commpatName);
        patNumberTv.setText(AppHelper.maskIdCard(currentPatient.commpatIdcard));
        patPhoneTv.setText(SpanUtil.mask(currentPatient.commpatMobile, 3, 4));
        AppHelper.setStyledText(currentPatient.getdDefaultKhShow(), patCardTv);

        // The option button reads "切换就诊卡" when the patient has card records and "去绑卡" when binding
        // is needed.
        String text = currentPatient.isOptionKh() ? "切换就诊卡" : "去绑卡";
        patCardOptionTv.setText(text);
        String mKhNumber = currentPatient.getOptionKh();

        if (!TextUtils.isEmpty(mKhNumber)) {
            if (mKhNumber.startsWith("0") || mKhNumber.startsWith("1")) {
                inHosView.setVisibility(View.VISIBLE);
                personTypeView.setVisibility(View.VISIBLE);
                medicalView.setVisibility(View.VISIBLE);
                optionKhType = "1";
            } else {
                inHosView.setVisibility(View.GONE);
                personTypeView.setVisibility(View.GONE);
                medicalView.setVisibility(View.GONE);
                optionKhType = "0";
            }
        } else {
            // With no card the rows are hidden but optionKhType keeps its previous value.
            inHosView.setVisibility(View.GONE);
            personTypeView.setVisibility(View.GONE);
            medicalView.setVisibility(View.GONE);
        }

        // Each patient redraw reloads the DordeNix list, because the entries belong to the current
        // patient.
        clearAllRecords();

        if (isSelf) {
            addPersonView.setVisibility(View.GONE);
            personList.setVisibility(View.GONE);
        } else {
            addPersonView.setVisibility(View.VISIBLE);
            personList.setVisibility(View.VISIBLE);
        }


        // An already chosen address is registered again for the new patient, so expressId follows
        // the patient change.
        if (selectedAddress != null) {
            if (addressPresenter == null) {
                addressPresenter = new ExpressAddTask(this);
            }
            showLoadingDialog();
            addressPresenter.setPatientAndAddress(getCurrentRecord(), selectedAddress);
            addressPresenter.execute();
        }

    }

    public void clearAllRecords() {
        // The request is created once and reused; each call fills it with the logged-in user id
        // and the current patient id.
        if (dordeNixTask == null) {
            dordeNixTask = new SubstituteMedicineRequest(this);
        }
        GetDrugPersonListReq request = dordeNixTask.getRequest();
        request.loginUserId = appInstance.getPat().id;
        request.userCommonPatId = getCurrentRecord().id;
        dordeNixTask.setListener(new DordeNixListCallback(this));
        dordeNixTask.execute();
        showLoadingDialog();
    }

}
