/*
 * Serves as the app's Application: it resolves screen-name strings to activity classes for
 * navigation, registers vendor push services and tracks whether the app is in the foreground. A
 * device string handed to postMessage passes through a main-thread Handler into PushIdTask,
 * together with currentUserName. initPush must be called before foreground tracking starts,
 * because it is what registers ForegroundTracker. That tracker counts started activities. When the
 * count moves between zero and one, it switches the Tencent IM offline-push state and adds or
 * removes its IM event listener and unread-count watcher. The resume and pause hooks clear chat
 * caches and, for a logged-in user, run MsgService.
 */
package com.lorleren.pat.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.mdrugs.ui.activity.ConfirmOrderActivity;
import com.example.mdrugs.ui.activity.ZensaRelListActivity;
import com.example.mdrugs.ui.activity.DrugSearchListActivity;
import com.example.mdrugs.ui.activity.DrugTypeListActivity;
import com.example.mdrugs.ui.activity.DrugTypeListActivityNew;
import com.example.mmapgaode.ui.activity.HandRingActivity;
import com.example.mmapgaode.ui.activity.NurseServiceAddressGActivity;
import com.heytap.msp.push.HeytapPushManager;
import com.huawei.hms.push.HmsMessaging;
import com.meizu.cloud.pushsdk.util.MzSystemUtils;
import com.elvitec.pat.mhealthcare.ui.activity.HealthMainActivity;
import com.elvitec.pat.msupportworker.ui.activity.PdfActivity22;
import com.elvitec.pat.msupportworker.ui.activity.PdfActivityShow;
import com.elvitec.pat.msupportworker.ui.activity.PdfActivityShowSign;
import com.elvitec.pat.msupportworker.ui.activity.SubmitInfoActivity;
import com.elvitec.pat.msupportworker.ui.activity.SupportInstitutionListActivity;
import com.elvitec.pat.msupportworker.ui.activity.SupportOrderListActivity;
import com.elvitec.pat.msupportworker.ui.activity.SupportServiceEvaluateActivity;
import com.elvitec.pat.msupportworker.ui.activity.SupportWorkerMainActivity;
import com.lorleren.pat.ui.activity.launch.LaunchActivity;
import com.lorleren.vaccine.ui.activity.MainActivityVaccine;
import com.lorleren.vaccine.ui.activity.VaccineOrderActivity;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.vivo.push.PushClient;
import com.xiaomi.mipush.sdk.MiPushClient;

import information.ui.activity.InformationDetailsActivity;

import maccount.ui.activity.account.MAccountLoginActivity;
import maccount.ui.activity.account.MAccountRegisterActivity;
import maccount.ui.activity.account.MAccountRegisterDataActivity;
import maccount.ui.activity.account.MAccountSuccessActivity;
import maccount.ui.activity.help.HelpActivity;
import maccount.ui.activity.phone.MAccountPhoneBindingOldActivity;
import maccount.ui.activity.pwd.MAccountPwdActivity;
import maccount.ui.activity.pwd.MAccountPwdNewActivity;
import maccount.ui.activity.user.MAccountCardEditActivity;

import map.activity.MMapActivity;
import map.activity.MMapPoiActivity;

import brirolin.ui.activity.BriroLinDetailsActivity;
import brirolin.ui.activity.BriroLinDetailsPhoneActivity;
import brirolin.ui.activity.BriroLinDetailsVideoActivity;
import brirolin.ui.activity.BriroLinEvaluate2Activity;

import mhos.ui.activity.HospitaOptionlActivity;
import mhos.ui.activity.HospitailHomeActivity;
import mhos.ui.activity.HospitaliPatQueryActivity;
import mhos.ui.activity.disease_history.DiseaseHistoryActivity;
import mhos.ui.activity.disease_history.DrugGuideActivity;
import mhos.ui.activity.disease_history.HospitaliNorneTecActivity;
import mhos.ui.activity.e_invoice.HospitalInvoiceHisActivity;
import mhos.ui.activity.guide.HosGuideActivity;
import mhos.ui.activity.order.RegisteredOrderActivity;
import mhos.ui.activity.order.RegisteredOrderTakeActivity;
import mhos.ui.activity.pay.PayConsultActivity;
import mhos.ui.activity.referral.MHosReferralListActivity;
import mhos.ui.activity.registered.HosRegisterConfirmActivity;
import mhos.ui.activity.registered.HosRegisterDeptActivity2222;
import mhos.ui.activity.registered.HosRegisterDocActivity;
import mhos.ui.activity.registered.HospitalDeptsActivity;
import mhos.ui.activity.registered.HospitalDeptsConsultActivity;
import mhos.ui.activity.registered.HospitalDocsActivity;

import mmine.ui.activity.discount.MMineDiscountOptionActivity;
import mmine.ui.activity.discount.MMineDiscountsActivity;
import mmine.ui.activity.integral.MMineIntegralActivity;
import mmine.ui.activity.integral.MMineIntegralUpdtateActivity;
import mmine.ui.activity.pay.MMinePayRecordActivity;
import mmine.ui.activity.plus.MMInePlusDetailActivity;
import mmine.ui.activity.plus.MMinePlusActivity;
import mmine.ui.activity.plus.MMinePlusApplyActivity;
import mmine.ui.activity.record.MMineRecordsActivity;
import mmine.ui.activity.user.MAccountUserDataActivity;

import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.activity.MedicalInsuranceActivity;

import dranodor.ui.activity.ChooseDepartmentByselfActivity;
import dranodor.ui.activity.DocEvaluatesActivity;
import dranodor.ui.activity.IntelligentGuidanceActivity;
import dranodor.ui.activity.advice.AdviceListActivity;
import dranodor.ui.activity.article.MDocArtDetailActivity;
import dranodor.ui.activity.card.MDocCardActivity;
import dranodor.ui.activity.card.MNurseCardActivity;
import dranodor.ui.activity.consult.MDocConsultListActivity;
import dranodor.ui.activity.consult.MDocConsultMedicalActivity;
import dranodor.ui.activity.consult.MDocConsultPhoneQuickActivity;
import dranodor.ui.activity.consult.MDocConsultQuickActivity;
import dranodor.ui.activity.consult.MDocConsultVideoQuickActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import dranodor.ui.activity.doc.MDocSearchActivity;
import dranodor.ui.activity.helper.MDocMsgBoxActivity;
import dranodor.ui.activity.know.MDocKnowDetailActivity;
import dranodor.ui.activity.medical_pay.PrescriptionDrugPayActivity;
import dranodor.ui.activity.nurse.AddServiceAddressActivity;
import dranodor.ui.activity.nurse.ChooseNurseServiceActivity;
import dranodor.ui.activity.nurse.ChooseServiceTimeActivity;
import dranodor.ui.activity.nurse.DiseaseQuestionShowActivity;
import dranodor.ui.activity.nurse.FillInBasicInfoActivity;
import dranodor.ui.activity.nurse.HospitalPayActivity;
import dranodor.ui.activity.nurse.InvitationPersonDesActivity;
import dranodor.ui.activity.nurse.NurseOrderActivity;
import dranodor.ui.activity.nurse.NursePayActivity;
import dranodor.ui.activity.nurse.NurseServiceEvaluateActivity;
import dranodor.ui.activity.nurse.RewardActivity;
import dranodor.ui.activity.nurse.ServiceAddressListActivity;
import dranodor.ui.activity.nurse.ServiceDetailsActivity;
import dranodor.ui.activity.nurse.ShareAppActivity;
import dranodor.ui.activity.nurse.health_question.HealthQuestionVipActivity;
import dranodor.ui.activity.nurse2.NurseOrderActivityDemind2;
import dranodor.ui.activity.physical_examination.PhysicalOrderListActivity;
import dranodor.ui.activity.video.LoadingVideoActivity;

import lorrizo.ui.activity.address.AddrActivity;
import lorrizo.ui.activity.address.AddrCreateActivityNuclein;
import lorrizo.ui.activity.cards.CardsActivity;
import lorrizo.ui.activity.disease_controller.DiseaseControllerActivity;

import mroom.ui.activity.AddTrueNamePersonActivity;
import mroom.ui.activity.AgreementTipsH5Activity;
import mroom.ui.activity.MRoomHomePatActivity;
import mroom.ui.activity.ReturnVisitAllActivity;
import mroom.ui.activity.doc_team.DocTeamCardActivity;
import mroom.ui.activity.drugs.DrugPresActivity;
import mroom.ui.activity.internet_drug.DrugPreHistoryActivityNew3;
import mroom.ui.activity.internet_drug.DrugPresActivityNew;
import mroom.ui.activity.order.MRoomOrderActivity;
import mroom.ui.activity.prescription.PrescriptionPatActivity;
import mroom.ui.activity.prescription.PrescriptionsRecordsActivity;
import mroom.ui.activity.registered.MRoomRegisterConfirmActivity;

import lorletor.ui.activity.contract.MServiceContractListActivity;
import lorletor.ui.activity.organization.MServiceOrganizationListActivity;
import lorletor.ui.activity.service.MServiceSelectServiceListActivity;

import app.util.Logger;
import app.chatlast.ChatLastCache;
import app.msg.MsgNewManager;
import app.push.PushIdTask;
import app.config.PushBrand;
import net.ralvatia.MsgService;
import device.vibrate.VibrationHelper;
import ext.sdk.core.device.badge.AppBadgeManager;

/**
 * Overrides hooks of AppApplication (getActivityClass, onAppResume, onAppPause, onContextReady).
 * isLoggedIn and currentUserName are not declared in this class, so they come from the
 * AppApplication hierarchy.
 */
public class MainApplication extends AppApplication {
    /**
     * Log tag holding the simple class name "MainApplication"; ForegroundTracker also logs with it
     * through the enclosing instance.
     */
    public String tag = MainApplication.class.getSimpleName();

    /**
     * Static handle to the running application, assigned in onCreate only after super.onCreate()
     * returns, so anything reached from the base class's own onCreate still sees null here.
     */
    public static MainApplication instance2;

    /**
     * Returns the stored instance without creating one; it is null until onCreate has assigned
     * instance2.
     */
    public static MainApplication getInstance2() {
        return instance2;
    }

    /**
     * Maps a screen-name string to its activity class, so callers can navigate by name without
     * referencing these classes directly. Matching is exact and case-sensitive, because a String
     * switch compares with equals. Several keys are aliases or differ from the class's simple
     * name, so the key, not the class name, is what callers must pass.
     */
    @Override
    public Class<?> getActivityClass(String activityName) {
        // Also keeps a null name away from the switch, where switching on a null String would
        // throw NullPointerException; null and empty names both return null without logging.
        if (TextUtils.isEmpty(activityName)) {
            return null;
        }
        Class<?> activityClass = null;
        // Each case assigns one class and breaks; a name with no matching case falls through and
        // leaves activityClass null for the check after the switch.
        switch (activityName) {
            case "MainActivity":
                activityClass = MainActivity.class;
                break;
            case "DocTeamCardActivity":
                activityClass = DocTeamCardActivity.class;
                break;
            case "MAccountLoginActivity":
                activityClass = MAccountLoginActivity.class;
                break;
            case "MAccountRegisterActivity":
                activityClass = MAccountRegisterActivity.class;
                break;
            // The key and the class name differ here: "MAccountSubmitDataActivity" opens
            // MAccountRegisterDataActivity, and the success, password and new-password keys below
            // likewise map to differently named classes.
            case "MAccountSubmitDataActivity":
                activityClass = MAccountRegisterDataActivity.class;
                break;
            case "MAccountRegisterSuccessActivity":
                activityClass = MAccountSuccessActivity.class;
                break;
            case "MAccountPasswordActivity":
                activityClass = MAccountPwdActivity.class;
                break;
            case "MAccountNewPswActivity":
                activityClass = MAccountPwdNewActivity.class;
                break;
            case "MAccountPhoneBindingOldActivity":
                activityClass = MAccountPhoneBindingOldActivity.class;
                break;
            case "MAccountCardEditActivity":
                activityClass = MAccountCardEditActivity.class;
                break;
            // The key "MRoomHomeActivity" resolves to MRoomHomePatActivity, another case where
            // callers must use the key, not the class name.
            case "MRoomHomeActivity":
                activityClass = MRoomHomePatActivity.class;
                break;
            case "AgreementTipsH5Activity":
                activityClass = AgreementTipsH5Activity.class;
                break;
            case "AddTrueNamePersonActivity":
                activityClass = AddTrueNamePersonActivity.class;
                break;
            case "MRoomOrderActivity":
                activityClass = MRoomOrderActivity.class;
                break;
            case "MRoomRegisterConfirmActivity":
                activityClass = MRoomRegisterConfirmActivity.class;
                break;
            case "PrescriptionPatActivity":
                activityClass = PrescriptionPatActivity.class;
                break;
            case "HosGuideActivity":
                activityClass = HosGuideActivity.class;
                break;
            case "HosRegisterDocActivity":
                activityClass = HosRegisterDocActivity.class;
                break;
            case "HospitaOptionlActivity":
                activityClass = HospitaOptionlActivity.class;
                break;
            // The key "HospitailIndexActivity" returns HospitailHomeActivity; the key must be
            // passed exactly as written here.
            case "HospitailIndexActivity":
                activityClass = HospitailHomeActivity.class;
                break;
            case "HospitaliPatQueryActivity":
                activityClass = HospitaliPatQueryActivity.class;
                break;
            case "HosRegisterConfirmActivity":
                activityClass = HosRegisterConfirmActivity.class;
                break;
            case "RegisteredOrderActivity":
                activityClass = RegisteredOrderActivity.class;
                break;
            case "RegisteredOrderTakeActivity":
                activityClass = RegisteredOrderTakeActivity.class;
                break;
            case "MMineRecordsActivity":
                activityClass = MMineRecordsActivity.class;
                break;
            case "MDocQueryActivity":
                activityClass = MDocQueryActivity.class;
                break;
            case "MDocCardActivity":
                activityClass = MDocCardActivity.class;
                break;
            case "MDocConsultQuickActivity":
                activityClass = MDocConsultQuickActivity.class;
                break;
            case "MDocConsultMedicalActivity":
                activityClass = MDocConsultMedicalActivity.class;
                break;
            // Second key for MAccountCardEditActivity: both "MAccountCardEditActivity" and
            // "MAccountPatEditIdCardActivity" open the same screen.
            case "MAccountPatEditIdCardActivity":
                activityClass = MAccountCardEditActivity.class;
                break;
            case "MAccountUserDataActivity":
                activityClass = MAccountUserDataActivity.class;
                break;
            case "BriroLinDetailsActivity":
                activityClass = BriroLinDetailsActivity.class;
                break;
            case "BriroLinDetailsVideoActivity":
                activityClass = BriroLinDetailsVideoActivity.class;
                break;
            case "BriroLinDetailsPhoneActivity":
                activityClass = BriroLinDetailsPhoneActivity.class;
                break;
            case "CardsActivity":
                activityClass = CardsActivity.class;
                break;
            case "MMinePayRecordActivity":
                activityClass = MMinePayRecordActivity.class;
                break;
            case "MMinePlusActivity":
                activityClass = MMinePlusActivity.class;
                break;
            // The key is spelled "MMinePlusDetailActivity" while the class is
            // MMInePlusDetailActivity; only the key's spelling matters for the match.
            case "MMinePlusDetailActivity":
                activityClass = MMInePlusDetailActivity.class;
                break;
            case "MMinePlusApplyActivity":
                activityClass = MMinePlusApplyActivity.class;
                break;
            case "HospitalDeptsConsultActivity":
                activityClass = HospitalDeptsConsultActivity.class;
                break;
            // Alias: "MRoomDocSearchActivity" and "MDocSearchActivity" both return
            // MDocSearchActivity.
            case "MRoomDocSearchActivity":
                activityClass = MDocSearchActivity.class;
                break;
            case "MDocSearchActivity":
                activityClass = MDocSearchActivity.class;
                break;
            case "HelpActivity":
                activityClass = HelpActivity.class;
                break;
            case "PayConsultActivity":
                activityClass = PayConsultActivity.class;
                break;
            case "MMapActivity":
                activityClass = MMapActivity.class;
                break;
            case "MMapPoiActivity":
                activityClass = MMapPoiActivity.class;
                break;
            case "MDocConsultListActivity":
                activityClass = MDocConsultListActivity.class;
                break;
            case "MBaseWebFlyActivity":
                activityClass = MBaseWebFlyActivity.class;
                break;
            case "MDocArtDetailActivity":
                activityClass = MDocArtDetailActivity.class;
                break;
            case "MDocKnowDetailActivity":
                activityClass = MDocKnowDetailActivity.class;
                break;
            case "DocEvaluatesActivity":
                activityClass = DocEvaluatesActivity.class;
                break;
            case "MDocMsgBoxActivity":
                activityClass = MDocMsgBoxActivity.class;
                break;
            case "MDocConsultVideoQuickActivity":
                activityClass = MDocConsultVideoQuickActivity.class;
                break;
            case "MDocConsultPhoneQuickActivity":
                activityClass = MDocConsultPhoneQuickActivity.class;
                break;
            case "MServiceSelectServiceListActivity":
                activityClass = MServiceSelectServiceListActivity.class;
                break;
            case "MServiceContractListActivity":
                activityClass = MServiceContractListActivity.class;
                break;
            case "InformationDetailsActivity":
                activityClass = InformationDetailsActivity.class;
                break;
            case "IntelligentGuidanceActivity":
                activityClass = IntelligentGuidanceActivity.class;
                break;
            case "ChooseDepartmentByselfActivity":
                activityClass = ChooseDepartmentByselfActivity.class;
                break;
            case "DrugPresActivity":
                activityClass = DrugPresActivity.class;
                break;
            // Requests under the key "MConsultEvaluate2Activity" open BriroLinEvaluate2Activity.
            case "MConsultEvaluate2Activity":
                activityClass = BriroLinEvaluate2Activity.class;
                break;
            case "MMineDiscountsActivity":
                activityClass = MMineDiscountsActivity.class;
                break;
            case "MMineDiscountOptionActivity":
                activityClass = MMineDiscountOptionActivity.class;
                break;
            case "MMineIntegralActivity":
                activityClass = MMineIntegralActivity.class;
                break;
            case "MMineIntegralUpdtateActivity":
                activityClass = MMineIntegralUpdtateActivity.class;
                break;
            case "ChooseNurseServiceActivity":
                activityClass = ChooseNurseServiceActivity.class;
                break;
            case "ServiceDetailsActivity":
                activityClass = ServiceDetailsActivity.class;
                break;
            case "FillInBasicInfoActivity":
                activityClass = FillInBasicInfoActivity.class;
                break;
            case "ChooseServiceTimeActivity":
                activityClass = ChooseServiceTimeActivity.class;
                break;
            case "ServiceAddressListActivity":
                activityClass = ServiceAddressListActivity.class;
                break;
            case "AddServiceAddressActivity":
                activityClass = AddServiceAddressActivity.class;
                break;
            case "NursePayActivity":
                activityClass = NursePayActivity.class;
                break;
            case "NurseOrderActivity":
                activityClass = NurseOrderActivity.class;
                break;
            case "MHosReferralListActivity":
                activityClass = MHosReferralListActivity.class;
                break;
            case "HospitalDocsActivity":
                activityClass = HospitalDocsActivity.class;
                break;
            case "HospitalDeptsActivity":
                activityClass = HospitalDeptsActivity.class;
                break;
            case "ShareAppActivity":
                activityClass = ShareAppActivity.class;
                break;
            case "InvitationPersonDesActivity":
                activityClass = InvitationPersonDesActivity.class;
                break;
            case "DrugTypeListActivity":
                activityClass = DrugTypeListActivity.class;
                break;
            case "AddrActivity":
                activityClass = AddrActivity.class;
                break;
            case "ConfirmOrderActivity":
                activityClass = ConfirmOrderActivity.class;
                break;
            case "ZensaRelListActivity":
                activityClass = ZensaRelListActivity.class;
                break;
            case "PhysicalOrderListActivity":
                activityClass = PhysicalOrderListActivity.class;
                break;
            case "HospitaliNorneTecActivity":
                activityClass = HospitaliNorneTecActivity.class;
                break;
            case "DiseaseHistoryActivity":
                activityClass = DiseaseHistoryActivity.class;
                break;
            case "NurseServiceAddressGActivity":
                activityClass = NurseServiceAddressGActivity.class;
                break;
            case "MServiceOrganizationListActivity":
                activityClass = MServiceOrganizationListActivity.class;
                break;
            case "RewardActivity":
                activityClass = RewardActivity.class;
                break;
            case "AdviceListActivity":
                activityClass = AdviceListActivity.class;
                break;
            case "DiseaseQuestionShowActivity":
                activityClass = DiseaseQuestionShowActivity.class;
                break;
            case "HospitalInvoiceHisActivity":
                activityClass = HospitalInvoiceHisActivity.class;
                break;
            case "SupportWorkerMainActivity":
                activityClass = SupportWorkerMainActivity.class;
                break;
            case "SupportOrderListActivity":
                activityClass = SupportOrderListActivity.class;
                break;
            case "SupportInstitutionListActivity":
                activityClass = SupportInstitutionListActivity.class;
                break;
            case "PrescriptionsRecordsActivity":
                activityClass = PrescriptionsRecordsActivity.class;
                break;
            case "DrugGuideActivity":
                activityClass = DrugGuideActivity.class;
                break;
            case "SubmitInfoActivity":
                activityClass = SubmitInfoActivity.class;
                break;
            case "HosRegisterDeptActivity2222":
                activityClass = HosRegisterDeptActivity2222.class;
                break;
            case "DiseaseControllerActivity":
                activityClass = DiseaseControllerActivity.class;
                break;
            case "HealthQuestionVipActivity":
                activityClass = HealthQuestionVipActivity.class;
                break;
            case "MedicalInsuranceActivity":
                activityClass = MedicalInsuranceActivity.class;
                break;
            case "ReturnVisitAllActivity":
                activityClass = ReturnVisitAllActivity.class;
                break;
            case "HospitalPayActivity":
                activityClass = HospitalPayActivity.class;
                break;
            case "MNurseCardActivity":
                activityClass = MNurseCardActivity.class;
                break;
            case "PdfActivityShowSign":
                activityClass = PdfActivityShowSign.class;
                break;
            case "DrugPresActivityNew":
                activityClass = DrugPresActivityNew.class;
                break;
            case "DrugPreHistoryActivityNew3":
                activityClass = DrugPreHistoryActivityNew3.class;
                break;
            // Stacked labels: both "PdfActivity" and "PdfActivity22" return PdfActivity22.
            case "PdfActivity":
            case "PdfActivity22":
                activityClass = PdfActivity22.class;
                break;
            case "PdfActivityShow":
                activityClass = PdfActivityShow.class;
                break;
            case "MainActivityVaccine":
                activityClass = MainActivityVaccine.class;
                break;
            case "VaccineOrderActivity":
                activityClass = VaccineOrderActivity.class;
                break;
            case "SupportServiceEvaluateActivity":
                activityClass = SupportServiceEvaluateActivity.class;
                break;
            case "LoadingVideoActivity":
                activityClass = LoadingVideoActivity.class;
                break;
            case "HealthMainActivity":
                activityClass = HealthMainActivity.class;
                break;
            case "HandRingActivity":
                activityClass = HandRingActivity.class;
                break;
            case "PrescriptionDrugPayActivity":
                activityClass = PrescriptionDrugPayActivity.class;
                break;
            case "NurseOrderActivityDemind2":
                activityClass = NurseOrderActivityDemind2.class;
                break;
            case "DrugTypeListActivityNew":
                activityClass = DrugTypeListActivityNew.class;
                break;
            case "AddrCreateActivityNuclein":
                activityClass = AddrCreateActivityNuclein.class;
                break;
            case "DrugSearchListActivity":
                activityClass = DrugSearchListActivity.class;
                break;
            case "NurseServiceEvaluateActivity":
                activityClass = NurseServiceEvaluateActivity.class;
                break;
        }
        // A non-empty but unknown name is reported through Logger together with the requested
        // name, and null is still returned. For example, getActivityClass("Foo") logs a message
        // containing "Foo" and returns null, so callers must handle a null result.
        if (activityClass == null) {
            Logger.logWithTag("跳转activity:" + activityName, "没有找到.....");
        }
        return activityClass;
    }

    /**
     * attachBaseContext runs before onCreate, so this push setting is in place before any code in
     * this class's or the base class's onCreate reaches the Tencent push SDK.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        /*** true: sdk 内部自动做 init 和 start 操作。 false: 用户自行操作。 */
        XGPushConfig.setAutoInit(false);

    }

    /**
     * Created while the application object is being constructed. The no-argument Handler
     * constructor binds it to that thread's Looper, which for an Application is the main thread,
     * so strings posted from any thread are handled there.
     */
    private Handler messageHandler = new MessageHandler();

    /**
     * Handles every message the same way: it ignores what and treats obj as the device string to
     * upload.
     */
    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The cast holds for messages from postMessage, which always stores a String; a
            // message carrying another obj type would throw ClassCastException here.
            String content = (String) msg.obj;
            // currentUserName is read when the message is handled, not when it was posted, so if
            // the user changes in between, the newer name is sent along with the device string.
            PushIdTask.getInstance().setDeviceInfo(content, currentUserName).execute();
        }
    }

    /**
     * Only enqueues the string. The PushIdTask call happens later, on the handler's thread, after
     * any messages already queued there.
     */
    public void postMessage(String msg) {
        Message message = new Message();
        message.obj = msg;
        // what is set to 1, but MessageHandler never reads it.
        message.what = 1;
        messageHandler.sendMessage(message);

    }

    /**
     * After the base class's resume handling, each return to the app empties ChatLastCache and
     * MsgNewManager, so nothing they held before the pause survives it.
     */
    @Override
    public void onAppResume() {
        super.onAppResume();
        ChatLastCache.clearAll();
        MsgNewManager.clearAll();
    }

    /**
     * Runs MsgService only for a logged-in user; otherwise it returns immediately. Unlike
     * onAppResume, this override does not call super.
     */
    @Override
    public void onAppPause() {
        if (!isLoggedIn()) {
            return;
        }
        MsgService.getInstance().execute();
    }


    /**
     * Not called from onCreate in this class, so it must be invoked explicitly. It registers the
     * device's vendor push channel and then installs ForegroundTracker.
     */
    public void initPush() {
        // Heytap push init runs on every device, before and regardless of the brand checks that
        // follow.
        HeytapPushManager.init(this, true);
        // At most one branch runs, checked in the order Xiaomi, Huawei, vivo; a device matching
        // none of them gets only the Heytap init above.
        if (PushBrand.isXiaomi()) {
            MiPushClient.registerPush(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        } else if (PushBrand.isHuawei()) {
            // turnOnPush completes asynchronously; HuaweiPushCallback receives the result and is
            // given this application.
            HmsMessaging.getInstance(this).turnOnPush().addOnCompleteListener(new HuaweiPushCallback(this));
        } else if (!MzSystemUtils.isBrandMeizu(this) && PushBrand.isVivo()) {
            // Reached only when the device is not Meizu-branded and PushBrand reports vivo; a
            // Meizu device skips this even if the vivo check would pass.
            PushClient.getInstance(getApplicationContext()).initialize();
        }
        // Foreground tracking starts from this call, so activities started before initPush are not
        // counted by ForegroundTracker.
        registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance2 = this;
    }

    /**
     * Base-class hook that vibrates for the given duration through VibrationHelper, using the
     * supplied context rather than this application.
     */
    @Override
    public void onContextReady(Context context, int duration) {
        VibrationHelper.getInstance(context).vibrate(duration);
    }

    /**
     * Derives the foreground or background state from activity start and stop counts: the app
     * counts as foreground while at least one activity is started.
     */
    class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
        /**
         * Explicit reference to the enclosing application instance.
         */
        final MainApplication application = MainApplication.this;

        // App位于前台、后台切换监听
        private int startedActivities = 0;
        /**
         * Set in onActivityStopped from isChangingConfigurations() and read by the next
         * onActivityCreated and onActivityStarted. This keeps a recreation caused by rotation or
         * another configuration change from being handled as a restore from saved state or as a
         * return from background.
         */
        private boolean wasChangingConfig;
        /**
         * The listener and the watcher are each created once per tracker and reused, so the
         * objects removed on return to foreground are the same ones added on entering background.
         */
        private IMEventListener imEventListener = new IMMessageListener(this);
        private ConversationManagerKit.MessageUnreadWatcher unreadWatcher = new UnreadBadgeWatcher(this);

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            Log.e(tag, "onActivityCreated bundle: " + savedInstanceState);
            // 页面由系统恢复时，重新唤起LaunchActivity
            if (savedInstanceState != null && !wasChangingConfig) {
                // A non-null bundle without a preceding configuration change means Android is
                // rebuilding this activity from saved state. This startActivity is the
                // Application's, and starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK. The restored activity itself is not finished here.
                Intent intent = new Intent(activity, LaunchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Trace: the first start moves the count from 0 to 1 and enters the foreground block.
            // Opening B from A gives 1→2 on B's start, then 2→1 on A's stop, so neither transition
            // block runs.
            startedActivities++;
            // App仅在配置变更（例如横竖屏切换），不会发生切后台的动作
            if (startedActivities == 1) {
                // 从后台切换到前台
                if (!wasChangingConfig) {
                    // After a configuration change, wasChangingConfig is still true at this point.
                    // The rebuilt activity's start takes the count from 0 to 1 but skips this
                    // foreground work.
                    Log.e(tag, "application enter foreground");
                    // 应用在前台，通知IM切为前台状态
                    V2TIMManager.getOfflinePushManager().doForeground(new ForegroundCallback(this));
                    // 移除IM事件监听
                    TUIKit.removeIMEventListener(imEventListener);
                    // 移除未读数监听
                    ConversationManagerKit.getInstance().removeUnreadWatcher(unreadWatcher);
                    // 回到前台时刷新一次未读角标
                    AppBadgeManager.getInstance().refresh();
                }
            }
            // Cleared on every start, so the flag set by a stop affects only the first start that
            // follows it.
            wasChangingConfig = false;
        }

        /**
         * Resume, pause, save-state and destroy events play no part in the foreground state, so
         * these callbacks are empty.
         */
        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {
            // The count is decremented before the check, so the last stop reaches 0. For example,
            // pressing Home with one started activity gives 1→0 and runs the background block.
            startedActivities--;
            if (startedActivities == 0) {
                // 从前台切换到后台
                Log.e(tag, "application enter background");
                // The unread total is sampled once, at the moment of the transition, and passed to
                // doBackground. The IM listener and unread watcher then stay registered until the
                // next 0→1 start removes them.
                int unReadCount = ConversationManagerKit.getInstance().getUnreadTotal();
                // 应用在后台，通知IM切为后台状态，并传递未读数
                V2TIMManager.getOfflinePushManager().doBackground(unReadCount, new BackgroundCallback(this));
                // 添加IM事件监听
                TUIKit.addIMEventListener(imEventListener);
                // 添加未读数监听
                ConversationManagerKit.getInstance().addUnreadWatcher(unreadWatcher);
            }
            // Recorded after the count check, so it describes the activity that just stopped and
            // is consumed by the next create or start. For example, rotating the only activity
            // stores true, so its recreation neither relaunches LaunchActivity nor runs the
            // foreground block.
            wasChangingConfig = activity.isChangingConfigurations();
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    }

}
