/*
 * Smoke-tests the mhos and mroom screens: one test starts the stub server, points the API at it,
 * saves a token and a user with a patient record, then opens each screen through open() and
 * asserts that a view id from its layout is present. open() maps its trailing arguments to extras,
 * strings by position as arg0, arg1 and so on and any other object as the "bean" extra. The
 * screens run one after another in a single test, so the first one that fails ends the run and is
 * named in the assertion message.
 */
package mhos;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.Serializable;

import app.base.AppConfig;
import mhos.net.res.check.TestReportResult;
import mhos.net.res.disease_his.DiseaseHistoryRes;
import mhos.net.res.hospitalized.Hzzyxx;
import mhos.net.res.paydata.ProjectPayInfoRes;
import mhos.ui.activity.check.CheckExamineDetailActivity;
import mhos.ui.activity.disease_history.DiseaseHistoryDetailsActivity;
import mhos.ui.activity.disease_history.DiseaseHistoryActivity;
import mhos.ui.activity.disease_history.DrugGuideActivity;
import mhos.ui.activity.examine.ExamineProjectDetailsActivity;
import mhos.ui.activity.hospitalized.HospitalizedCheckOutDetailsActivity;
import mhos.ui.activity.hospitalized.HospitalizedDayDetailsActivity;
import mhos.ui.activity.hospitalized.HospitalizedPayRecordActivity;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import mroom.net.res.internet_drug.DrugPreHistoryRes;
import mroom.ui.activity.AgreementTipsH5Activity;
import mroom.ui.activity.AgreementTipsH5Activity2;
import mroom.ui.activity.UserManager;
import mroom.ui.activity.internet_drug.DrugPreHistoryActivityNew2;
import mroom.ui.activity.internet_drug.DrugPreHistoryActivityNew3;
import mroom.ui.activity.internet_drug.DrugPreHistoryDeActivityNew2;
import mroom.ui.activity.order.MRoomOrderHistoryActivity;
import stubserver.StubServer;

/** Each activity of mhos and mroom in the build opens, logged in, with the extras its callers pass, and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class HosScreensTest {

    @Test
    public void screensOpen() throws Exception {
        // The server's address is read back through baseUrl() on the next line rather than fixed
        // here.
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        // The API base URL is switched to the stub server before any screen is built, so requests
        // made during setup reach it.
        app.net.base.ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        // A saved token and user are in place before the first screen opens, so every screen below
        // runs logged in.
        AppConfig.saveToken("T1");
        UserPat pat = new UserPat();
        pat.id = "1";
        pat.patName = "张三";
        pat.patRecord = new modulebase.net.res.pat.IllPatRes();
        pat.patRecord.commpatName = "张三";
        UserManager.saveUserPat(pat);

        // With only a bean, the intent carries just the "bean" extra and no arg keys.
        open(CheckExamineDetailActivity.class, R.id.examine_hos_name_tv, new TestReportResult());
        open(DiseaseHistoryDetailsActivity.class, R.id.tv_department, new DiseaseHistoryRes.DiseaseHistoryDetails());
        // Three strings become arg0, arg1 and arg2 in the order given.
        open(DrugGuideActivity.class, R.id.rc_data, "1", "1", "R1");
        open(MRoomOrderHistoryActivity.class, R.id.value_tv, "既往史", "无");
        open(DrugPreHistoryActivityNew2.class, R.id.rc_data, "1", "1");
        open(DrugPreHistoryDeActivityNew2.class, R.id.tv_hos_name, new DrugPreHistoryRes());
        open(DrugPreHistoryActivityNew3.class, R.id.rc_data, "1", "1");
        // The string is arg0 and the record goes under "bean", since a non-string takes no arg
        // key.
        open(DiseaseHistoryActivity.class, R.id.rc_data, "1", new IllPatRes());
        open(ExamineProjectDetailsActivity.class, R.id.dept_name_tv, "1", new ProjectPayInfoRes());
        // Keys follow each argument's index: the two strings are arg0 and arg1, and the Hzzyxx at
        // index 2 is the bean.
        open(HospitalizedCheckOutDetailsActivity.class, R.id.amount_price_tv, "1", "1", new Hzzyxx());
        open(HospitalizedDayDetailsActivity.class, R.id.amount_price_tv, "1", "1", new Hzzyxx());
        // This screen gets an inpatient whose pat field is set, unlike the bare Hzzyxx passed to
        // the two screens above.
        Hzzyxx inpatient = new Hzzyxx();
        inpatient.pat = new IllPatRes();
        open(HospitalizedPayRecordActivity.class, R.id.pat_name_tv, "1", inpatient);
        // No extras at all: the intent is empty and the screen has to open without any.
        open(AgreementTipsH5Activity.class, R.id.web_view);
        open(AgreementTipsH5Activity2.class, R.id.web_view, "1", "1");
        open(mhos.ui.activity.HospitaOptionlActivity.class, R.id.lv, "1", "1", new mhos.net.res.guide.SymptomDeptRes());
        // The long numeric string is passed through unchanged as arg0, and "1" as arg1.
        open(mhos.ui.activity.HospitailHomeActivity.class, R.id.call_helper_tv, "1200000000", "1");
        open(mhos.ui.activity.HospitaliPatQueryActivity.class, R.id.hospital_name_tv, "1");
        open(mhos.ui.activity.check.CheckVerifyDetailActivity.class, R.id.verify_name_tv, "1", new mhos.net.res.check.CheckReportResult());
        // Three strings fill arg0 to arg2 and the record at index 3 becomes the bean.
        open(mhos.ui.activity.check.ChecksActivity.class, R.id.view_pager_indicator, "1", "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.check.ChecksChoiceActivity.class, R.id.check_1_ll, "1", "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.check.ChectCategoryActivity.class, R.id.check_1_ll, "1", "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.check_out_hos.HospitalRecordsActivity.class, R.id.lv, "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.disease_history.PrescriptionRecordActivity.class, R.id.rc_data, "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.e_invoice.HospitalInvoiceHisActivity.class, R.id.hospital_name_tv, "1");
        open(mhos.ui.activity.e_invoice.InvoieListActivity.class, R.id.rc_data, "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.e_invoice.SubmitInvoiceInfoActivity.class, R.id.web_view, new mhos.net.res.disease_his.InvoiceListRes.InvoiceDetailsObj());
        open(mhos.ui.activity.examine.ExaminePayDetailsActivity.class, R.id.lv, "1", "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.examine.ExamineProjectActivity.class, R.id.view_pager, "1", "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.guide.HosGuideActivity.class, R.id.tab_image_tv);
        open(mhos.ui.activity.guide.HosGuideComplicationActivity.class, R.id.next_tv, new mhos.net.res.guide.SymptomRes());
        open(mhos.ui.activity.guide.HosGuideDeptActivity.class, R.id.lv, "1");
        open(mhos.ui.activity.guide.HosGuideSymptomActivity.class, R.id.lv, new mhos.net.res.guide.PartsRes());
        open(mhos.ui.activity.hospitalized.CheckOutSummaryActivity.class, R.id.rc_data, new mhos.net.res.hospitalized.Hzzyxx());
        open(mhos.ui.activity.hospitalized.HospitalizedDetailsActivity.class, R.id.charge_total_tv, "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.hospitalized.HospitalizedPayActivity.class, R.id.pat_name_tv, "1", new mhos.net.res.hospitalized.Hzzyxx());
        // Four strings, arg0 to arg3, then the record at index 4 under "bean".
        open(mhos.ui.activity.hospitalized.MoreHosRecordActivity.class, R.id.lv, "1", "1", "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.medical.MedicalDetailsActivity.class, R.id.medical_unscramble_tv, new mhos.net.res.medical.MedicalRes());
        open(mhos.ui.activity.medical.MedicalDocsActivity.class, R.id.lv, "1", "1");
        open(mhos.ui.activity.medical.MedicalsActivity.class, R.id.view_pager_indicator, "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.order.RegisteredOrderActivity.class, R.id.lv);
        // Gson builds the bean from JSON, setting patid to "1" without a setter or constructor in
        // the test.
        open(mhos.ui.activity.order.RegisteredOrderDetailsActivity.class, R.id.order_type_rl, "1", new com.google.gson.Gson().fromJson("{\"patid\":\"1\"}", mhos.net.res.registered.GhBespeakList.class));
        open(mhos.ui.activity.order.RegisteredOrderTakeActivity.class, R.id.lv);
        // A default-constructed PayOrder is the bean; the test sets none of its fields.
        open(mhos.ui.activity.pay.HosPayActivity.class, R.id.pay_tv, new app.pay.PayOrder());
        open(mhos.ui.activity.pay.HosPayExamineActivity.class, R.id.rl_total, new hospital.data.bean.SettlementBean());
        open(mhos.ui.activity.pay.HosPayRegistrationActivity.class, R.id.rl_total, new app.pay2.RegistrationBean());
        open(mhos.ui.activity.pay.PayConsultActivity.class, R.id.rl_total, "1", "1", "1", "1");
        open(mhos.ui.activity.referral.MHosReferralDetailActivity.class, R.id.referral_detail_hos_tv, new mhos.net.res.referral.ReferralRecord());
        open(mhos.ui.activity.referral.MHosReferralListActivity.class, R.id.recycler_view);
        // The JSON gives scheme and num empty objects, so both nested fields are non-null while
        // the fields inside them are left unset.
        open(mhos.ui.activity.registered.HosRegisterConfirmActivity.class, R.id.hos_doc_iv, new com.google.gson.Gson().fromJson("{\"scheme\":{},\"num\":{}}", mhos.ui.bean.RegisterOrder.class));
        open(mhos.ui.activity.registered.HosRegisterConfirmActivity2222.class, R.id.hos_doc_iv, new com.google.gson.Gson().fromJson("{\"scheme\":{},\"num\":{}}", mhos.ui.bean.RegisterOrder.class));
        open(mhos.ui.activity.registered.HosRegisterDocActivity.class, R.id.doc_iv, "1", "1", "1", "1");
        open(mhos.ui.activity.registered.HosRegisterSuccessActivity.class, R.id.psw, "1", "1");
        // Four strings, arg0 to arg3, and a YyghYyxx bean at index 4.
        open(mhos.ui.activity.registered.HospitalDeptsActivity.class, R.id.group_lv, "1", "1", "1", "1", new mhos.net.res.registered.YyghYyxx());
        open(mhos.ui.activity.registered.HospitalDeptsConsultActivity.class, R.id.group_lv, "1");
        open(mhos.ui.activity.registered.HospitalDocsActivity.class, R.id.view_pager, "1", "1", "1");
        open(mhos.ui.activity.registered.HospitalDocsDayActivity.class, R.id.lv, "1", "1", "1");
        open(mhos.ui.activity.registered.HospitalGuideDeptsActivity.class, R.id.lv, "1", "1", "1");
        open(mroom.ui.activity.AddDordeNixActivity.class, R.id.rl_id, "1");
        open(mroom.ui.activity.AddTrueNamePersonActivity.class, R.id.rl_id, "1", new modulebase.net.res.pat.IllPatRes());
        open(mroom.ui.activity.ReturnVisitAllActivity.class, R.id.rl_1);
        // Four strings fill arg0 to arg3 and the SyvaRioParams at index 4 is the bean.
        open(mroom.ui.activity.evaluate.DrugServiceEvaluateActivity.class, R.id.access_rb, "H1", "1", "", "111", new app.pay2.SyvaRioParams());
        open(mroom.ui.activity.express.ExpressActivity.class, R.id.view_pager_indicator, "1", new modulebase.net.res.pat.IllPatRes());
        open(mroom.ui.activity.express.ExpressDeliveryActivity.class, R.id.lv, "1", "111", new mroom.net.res.prescription.InvoiceInfo());
        // Seven strings, arg0 to arg6, and no bean.
        open(mroom.ui.activity.express.ExpressPayActivity.class, R.id.rl_yibao, "1", "1", "1", "1", "1", "1", "1");
        open(mroom.ui.activity.order.MRoomOrderAddressUpdateActivity.class, R.id.et_name, new mroom.net.res.order.GhBespeakList());
        open(mroom.ui.activity.pay.SyvaRioActivity.class, R.id.rl_total, new app.pay2.SyvaRioParams());
        open(mroom.ui.activity.prescription.HospitaOptionlActivity.class, R.id.lv, "1");
        // The JSON sets pat to an empty object, so the prescription's pat field is non-null.
        open(mroom.ui.activity.prescription.PrescriptionDetailsActivity.class, R.id.btns_ll, new com.google.gson.Gson().fromJson("{\"pat\":{}}", mroom.net.res.prescription.InvoiceInfo.class));
        open(mroom.ui.activity.prescription.PrescriptionDetailsAwaitActivity.class, R.id.btns_ll, new mroom.net.res.prescription.InvoiceUnpaidInfo());
        open(mroom.ui.activity.prescription.PrescriptionDiseaseActivity.class, R.id.tv_des, new mroom.net.res.prescription.UnpaidDetailInfo());
        open(mroom.ui.activity.prescription.PrescriptionPatActivity.class, R.id.hospital_name_tv);
        open(mroom.ui.activity.prescription.PrescriptionProjectPayActivity.class, R.id.pdf_tv, new mroom.net.res.prescription.UnpaidDetailInfo());
        open(mroom.ui.activity.prescription.PrescriptionsActivity.class, R.id.prescription_distribution_rl, "1", new modulebase.net.res.pat.IllPatRes());
        open(mroom.ui.activity.prescription.PrescriptionsRecordsActivity.class, R.id.lv, "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.registered.HosRegisterDeptActivity.class, R.id.dept_name_tv, "1200000000", "11");
        // Unlike HosRegisterDeptActivity above, this screen also gets arg2 and a DiseasePassEvent
        // bean at index 3.
        open(mhos.ui.activity.registered.HosRegisterDeptActivity2222.class, R.id.dept_name_tv, "1200000000", "11", "1", new modulebase.ui.event.DiseasePassEvent());
        open(mroom.ui.activity.ChooseDepartDocActivity.class, R.id.rc_department, new room.ui.bean.SubmitInfo());
        open(mroom.ui.activity.EnterMeetingActivity.class, R.id.rl_id);
        // No extras: this screen opens from the empty intent.
        open(mroom.ui.activity.MRoomHomeActivity.class, R.id.view_pager_indicator);
        // The card number is set through setOptionKh before the record is passed as the bean.
        modulebase.net.res.pat.IllPatRes carded = new modulebase.net.res.pat.IllPatRes();
        carded.setOptionKh("1001");
        // Seven strings, arg0 to arg6, then the carded record under "bean" at index 7.
        open(mroom.ui.activity.SubmitInfo2Activity.class, R.id.et_disease, "1", "1", "1", "1", "0", "1", carded);
        open(mroom.ui.activity.drugs.DrugPreAffirmOrderActivity.class, R.id.user_name_tv, "1", "1");
        open(mroom.ui.activity.drugs.DrugPreDetailsActivity.class, R.id.order_state_tv, "1");
        open(mroom.ui.activity.drugs.DrugPresActivity.class, R.id.view_pager);
        open(mroom.ui.activity.drugs.DrugShopActivity.class, R.id.lv, "1");
        open(mroom.ui.activity.drugs.DrugShopLocationActivity.class, R.id.shop_name_tv, new mroom.net.res.drugs.SysHos());
        open(mroom.ui.activity.express.ExpressActivityDetailsNew.class, R.id.view_pager, "1", new modulebase.net.res.pat.IllPatRes());
        open(mroom.ui.activity.internet_drug.DrugPreAffirmOrderActivityNew2.class, R.id.user_name_tv, "1");
        open(mroom.ui.activity.internet_drug.DrugPreDetailsActivity2.class, R.id.order_state_tv, "1");
        open(mroom.ui.activity.internet_drug.DrugPreDetailsActivityNew2.class, R.id.pat_name_tv, "1");
        open(mroom.ui.activity.internet_drug.DrugPresActivityNew.class, R.id.view_pager);
        open(mroom.ui.activity.order.MRoomOrderActivity.class, R.id.view_rv);
        open(mroom.ui.activity.order.MRoomOrderDetailActivity.class, R.id.order_type_ll, new mroom.net.res.order.GhBespeakList());
        open(mroom.ui.activity.order.MRoomWaitActivity.class, R.id.order_msg_tv, new mroom.net.res.order.GhBespeakList());
        open(mroom.ui.activity.pay.MRoomPayRegistrationActivity.class, R.id.rl_total, new app.pay2.RegistrationInfo());
        // Four strings, arg0 to arg3, and no bean.
        open(mroom.ui.activity.pay.PaySucceedActivity.class, R.id.succeed_tv, "1", "1", "1", "1");
        open(mroom.ui.activity.prescription.PrescriptionDetailsHomeActivity.class, R.id.btns_ll, new mroom.net.res.prescription.InvoiceUnpaidInfo());
        open(mroom.ui.activity.queue.MRoomVideoQueueActivity.class, R.id.queue_tag_tv, new mroom.net.res.order.GhBespeakList());
        open(mroom.ui.activity.registered.MRoomHistoryActivity.class, R.id.type_name_tv, "0");
        // The JSON fills type, an empty patient and a scheme with a date and ampm, so those nested
        // objects are non-null.
        open(mroom.ui.activity.registered.MRoomRegisterConfirmActivity.class, R.id.registration_hospital_name_tv, new com.google.gson.Gson().fromJson("{\"type\":1,\"patient\":{},\"scheme\":{\"schdate\":\"2030-01-07\",\"ampm\":\"1\"}}", app.registration.bean.RegisterInfo.class));
        open(mroom.ui.activity.registered.MRoomRegisterDataActivity.class, R.id.history_ill_tv, "1", "1", "1");
        // android.R.id.content is the window's content frame, so this only checks that the screen
        // got through setup.
        open(mroom.ui.activity.registered.MRoomRegisterDataSucceedActivity.class, android.R.id.content);
        open(mroom.ui.activity.registered.MRoomRegisterDeptActivity.class, R.id.scheme_fl, "1200000000", "1");
        // This is the last screen; the server is stopped only after every open() above has passed.
        open(mroom.ui.activity.registered.MRoomRegisterDocActivity.class, R.id.scheme_fl, "1200000000", "1", "1");
        server.stop();
    }

    /** Extras as IntentUtil passes them: a bean under "bean", strings as arg0, arg1 ... */
    static void open(Class<? extends Activity> cls, int viewId, Object... extras) {
        // A fresh intent per call, so extras from one screen never carry into the next.
        Intent intent = new Intent();
        // i counts every argument, not just strings, so a string after a bean keeps its own
        // position: ("1", bean) gives arg0, but (bean, "1") would give arg1.
        for (int i = 0; i < extras.length; i++) {
            if (extras[i] instanceof String) {
                intent.putExtra("arg" + i, (String) extras[i]);
            } else {
                // Every non-string is cast to Serializable and written under the same key, so with
                // two of them the later one replaces the first.
                intent.putExtra("bean", (Serializable) extras[i]);
            }
        }
        // setup() takes the activity through create, start and resume and makes it visible, so the
        // layout is inflated when the view is looked up.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The simple class name is the failure message, naming the screen whose layout lacked the
        // view.
        assertNotNull(cls.getSimpleName(), activity.findViewById(viewId));
    }
}
