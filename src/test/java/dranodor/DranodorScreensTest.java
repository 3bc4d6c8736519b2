/*
 * Opens every listed dranodor activity under Robolectric against a stub server and checks that a
 * view from its layout can be found. The test starts the server, points the API base URL at it,
 * saves a token and a patient, then calls open() once per screen, passing the id of a view that
 * must exist. open() turns its extras into the intent keys the screens read, runs setup(), checks
 * the view and destroys the activity again. Near the end the server is stopped, and the last
 * screen is opened with nothing answering its requests.
 */
package dranodor;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.Serializable;
import java.util.ArrayList;

import app.base.AppConfig;
import dranodor.net.res.advice.AdviceListRes;
import dranodor.net.res.health_control.GetManagementPlanRes;
import dranodor.net.res.physical_examination.PhysicalExaminationRes;
import dranodor.ui.activity.DocEvaluatesActivity;
import dranodor.ui.activity.advice.AdviceDetailsActivity;
import dranodor.ui.activity.advice.AdviceListActivity;
import dranodor.ui.activity.advice.SubmitAdviceActivity;
import dranodor.ui.activity.medical_pay.MyScanCodeFinishActivity;
import dranodor.ui.activity.nurse.BarCodeActivity;
import dranodor.ui.activity.nurse.InvitationPersonDesActivity;
import dranodor.ui.activity.nurse.NurseServiceEvaluationActivity;
import dranodor.ui.activity.nurse.PatMessageDetailsActivity;
import dranodor.ui.activity.nurse.DiseaseQuestionShowActivity;
import dranodor.ui.activity.nurse.PneumoniaActivity;
import dranodor.ui.activity.nurse.ShareAppActivity;
import dranodor.ui.activity.nurse.health_question.HealthManagementPlanActivity;
import dranodor.ui.activity.nurse.health_question.ManagementPlanDetailActivity;
import dranodor.ui.activity.nurse.health_question.VipCenterActivity;
import dranodor.ui.activity.physical_examination.PhysicalAdviceActivity;
import modulebase.net.res.PneumoniaRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Each activity of dranodor in the build opens, logged in, with the extras its callers pass, and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class DranodorScreensTest {

    @Test
    public void screensOpen() throws Exception {
        // The stub server answers with the replies in stubs/server/data.json; its baseUrl()
        // becomes the API base URL, so every screen below sends its requests there until stop().
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        app.net.base.ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        AppConfig.saveToken("T1");
        UserPat pat = new UserPat();
        pat.id = "1";
        pat.patName = "张三";
        // Besides patName, the patient gets a record object whose own name field is set.
        pat.patRecord = new modulebase.net.res.pat.IllPatRes();
        pat.patRecord.commpatName = "张三";
        UserManager.saveUserPat(pat);

        // Finding the given view id shows that the screen's layout was inflated; a null lookup
        // fails with the screen's simple name.
        open(AdviceListActivity.class, R.id.rc_data);
        AdviceListRes.AdviceDetails advice = new AdviceListRes.AdviceDetails();
        advice.sysAdviceAnswerVoList = new ArrayList<>();
        // The answer list is set to an empty list instead of being left null before the bean is
        // passed.
        open(AdviceDetailsActivity.class, R.id.tv_type, advice);
        open(SubmitAdviceActivity.class, R.id.et_content);
        open(BarCodeActivity.class, R.id.iv);
        open(DiseaseQuestionShowActivity.class, R.id.rc_data, new ArrayList<PneumoniaRes.PneumoniaQuestion>());
        open(HealthManagementPlanActivity.class, R.id.rc_data, "1");
        open(ManagementPlanDetailActivity.class, R.id.tv_pat_info, new GetManagementPlanRes.GetManagementPlanDetail());
        open(VipCenterActivity.class, R.id.rc_data);
        open(PhysicalAdviceActivity.class, R.id.rc_data, new PhysicalExaminationRes.ExminationAdvice());
        open(PneumoniaActivity.class, R.id.rc_data, new ArrayList<PneumoniaRes.PneumoniaQuestion>());
        open(ShareAppActivity.class, R.id.web_view);
        open(MyScanCodeFinishActivity.class, R.id.tv_state, "P1", "E1", "Q1", "1");
        open(InvitationPersonDesActivity.class, R.id.rc_person);
        open(NurseServiceEvaluationActivity.class, R.id.rc_data, "1");
        Intent message = new Intent().putExtra("consultId", "1");
        // This screen reads its id under the key consultId, not under the arg0/arg1 scheme open()
        // uses, so it is built here with its own intent; it is also not destroyed afterwards,
        // unlike the screens open() closes.
        assertNotNull(Robolectric.buildActivity(PatMessageDetailsActivity.class, message).setup().get().findViewById(R.id.tv_content));
        open(dranodor.ui.activity.consult.MDocConsultListActivity.class, R.id.lv, "1", "1");
        open(dranodor.ui.activity.hos.HospitaBlocksActivity.class, R.id.lv, "1");
        open(dranodor.ui.activity.hos.HospitaDetailsActivity.class, R.id.hos_floor_rl, "1");
        open(dranodor.ui.activity.hos.HospitaFloorsActivity.class, R.id.lv, "1");
        open(dranodor.ui.activity.hos.HospitaOptionlActivity.class, R.id.lv, "1");
        open(dranodor.ui.activity.new_crown.ServiceDrugActivity.class, R.id.tv_next, "1");
        open(dranodor.ui.activity.nurse.AddServiceAddressActivity.class, R.id.tv_company, new dranodor.net.res.nurse.AddressListRes.AddressDetails());
        open(dranodor.ui.activity.nurse.ToolDetailsActivity.class, R.id.tv_confirm, "1", "1");
        open(dranodor.ui.activity.nurse.health_question.HealthQuestionVipActivity.class, R.id.rc_data, "1");
        open(dranodor.ui.activity.nurse2.ApplyRewardSuccActivity2.class, R.id.iv_left, "1", new dranodor.net.res.nurse2.ApplyRefundRes.ApplyRefundObj());
        // Gson builds the preview bean from JSON so that photos is an empty list.
        open(dranodor.ui.activity.photos.MDocPhotoUpdateActivity.class, R.id.vp, new com.google.gson.Gson().fromJson("{\"photos\":[]}", dranodor.ui.bean.PhotoPreviewBean.class));
        open(dranodor.ui.activity.photos.MDocPhotosActivity.class, R.id.lv, "1");
        open(dranodor.ui.activity.video.LoadingVideoActivity.class, R.id.play_video, new modulebase.net.res.VideoData());
        open(dranodor.ui.activity.video.VideosActivity.class, R.id.rv);
        // An empty string is still a String, so it becomes arg1 instead of being taken as the
        // bean.
        open(dranodor.ui.activity.ChooseDepartmentByselfActivity.class, R.id.rc_department, "1", "");
        open(dranodor.ui.activity.IntelligentGuidanceActivity.class, R.id.rv_sex_age, "1", "1");
        open(dranodor.ui.activity.MDocFunsActivity.class, R.id.mdoc_home_fun1_tv);
        open(dranodor.ui.activity.article.MDocAarticlePlateActivity.class, R.id.option_dept_tv);
        open(dranodor.ui.activity.article.MDocArtDetailActivity.class, R.id.content_lt, "2301");
        open(dranodor.ui.activity.article.MDocArtSearchActivity.class, R.id.doc_list_rv);
        open(dranodor.ui.activity.article.MDocArticlesActivity.class, R.id.view_rv, "1", "李医生");
        open(dranodor.ui.activity.card.MDocCardActivity.class, R.id.card_consult_doc_ll, "201");
        open(dranodor.ui.activity.card.MDocCardActivityNew.class, R.id.card_consult_doc_ll, "201", "2");
        open(dranodor.ui.activity.card.MNurseCardActivity.class, R.id.card_consult_doc_ll, "201", "");
        open(dranodor.ui.activity.consult.HeartConsultActivity.class, R.id.mdoc_home_recommend_rc);
        open(dranodor.ui.activity.consult.MDocConsultFarQuickActivity.class, R.id.iv_video_pic, "1", "李医生");
        open(dranodor.ui.activity.consult.MDocConsultMedicalActivity.class, R.id.iv_video_pic, new brirolin.net.res.ConsultInfo());
        open(dranodor.ui.activity.consult.MDocConsultPhoneQuickActivity.class, R.id.iv_video_pic, "1", "1", "1", "1");
        // Six strings with no bean give arg0 through arg5 in the order written.
        open(dranodor.ui.activity.consult.MDocConsultQuickActivity.class, R.id.ll_consult, "4", "1", "", "1", "内科", "咨询");
        open(dranodor.ui.activity.consult.MDocConsultVideoQuickActivity.class, R.id.ll_consult, "1", "1", "1", "1");
        open(dranodor.ui.activity.doc.MDocQueryActivity.class, R.id.vp);
        open(dranodor.ui.activity.doc.MDocScanActivity.class, R.id.iv_back);
        open(dranodor.ui.activity.helper.MDocMsgChatActivity.class, R.id.list_lv);
        lib.ui.bean.ConsultTabParam tab = new lib.ui.bean.ConsultTabParam();
        tab.showTab = true;
        tab.tabType = 1;
        tab.title = "体检中心";
        // The tab parameter goes under "bean" with showTab, tabType and title set.
        open(dranodor.ui.activity.hos.HosMedicalActivity.class, R.id.web_view, tab);
        open(dranodor.ui.activity.hos.MDocHosNewDetailsActivity.class, R.id.web_view, new dranodor.ui.bean.PageBean());
        open(dranodor.ui.activity.hos.MDocHosNewsActivity.class, R.id.rc);
        open(dranodor.ui.activity.know.MDocKnowDetailActivity.class, R.id.doc_rl, "501", "1");
        open(dranodor.ui.activity.know.MDocKnowPlateActivity.class, R.id.view_pager, "1");
        open(dranodor.ui.activity.know.MDocKnowSearchActivity.class, R.id.doc_list_rv);
        open(dranodor.ui.activity.know.MDocKnowsActivity.class, R.id.rc, "1");
        open(dranodor.ui.activity.medical_pay.MyScanCodeActivity2.class, R.id.iv_back);
        open(dranodor.ui.activity.medical_pay.PrescriptionDrugPayActivity.class, R.id.tv_scan);
        open(dranodor.ui.activity.new_crown.NewCrownInfoActivity.class, R.id.ll_pass, new dranodor.net.res.nurse.NucleinInfoRes.NucleinInfoObj());
        open(dranodor.ui.activity.new_crown.NewCrownInfoListActivity.class, R.id.rc_data);
        open(dranodor.ui.activity.new_crown.SubmitNewCrownActivity.class, R.id.cb_check, new dranodor.net.res.nurse.NucleinInfoRes.NucleinInfoObj());
        open(dranodor.ui.activity.pay.HosMedicalPayActivity.class, R.id.pay_tv, new dranodor.ui.bean.SimpleBean());
        open(dranodor.ui.activity.phar.PharQueryActivity.class, R.id.vp);
        // One parsed examination bean is shared by the three physical-examination screens below;
        // it carries an examination id, a recommend block, a chosen abnormal index, a user and an
        // abnormal-index list with one entry.
        PhysicalExaminationRes.PhysicalExaminationDetails exam = new com.google.gson.Gson().fromJson("{\"examinationId\":\"7001\",\"recommend\":{\"singleAbnormalInterpretation\":{\"title\":\"单项异常解读\"}},"
                + "\"choosedAbnormal\":{\"indexName\":\"血糖\",\"indexValue\":\"7.1\"},\"user\":{\"name\":\"张三\"},\"abnormalIndexs\":{\"abnormalIndexList\":[{\"indexName\":\"血糖\",\"indexValue\":\"7.1\"}]}}", PhysicalExaminationRes.PhysicalExaminationDetails.class);
        // The strings come first and the bean last, so the keys stay consecutive: arg0 "0", arg1
        // "1", arg2 "1", and exam under "bean".
        open(dranodor.ui.activity.physical_examination.PhysicalAllDetailsActivity.class, R.id.rl_single_decode, "0", "1", "1", exam);
        open(dranodor.ui.activity.physical_examination.PhysicalExaminationDetailsActivity.class, R.id.rl_abnormal, "1", "1", "1");
        open(dranodor.ui.activity.physical_examination.PhysicalInterpretationReporActivity.class, R.id.et_name, "1", "1", "1", exam);
        open(dranodor.ui.activity.physical_examination.PhysicalOrderDetailsActivity.class, R.id.tv_top, "8001");
        open(dranodor.ui.activity.physical_examination.PhysicalSingleAbnormalActivity.class, R.id.rl_single_decode, "0", "1", "1", exam);
        open(dranodor.ui.activity.physical_examination.VarifyFileDetailsActivityPdf.class, R.id.pdfView, "1", "1", "1", "1", "1");
        open(dranodor.ui.activity.physical_examination.VarifyIdentityActivity.class, R.id.rl_varify);
        // The server is stopped here rather than at the end of the test, so only the screen opened
        // after this line runs without it.
        server.stop();
        // The stand-in's comment page carries no userDoc yet, which the header needs; opened without a reply.
        open(DocEvaluatesActivity.class, R.id.lv, "201");
    }

    /** Extras as IntentUtil passes them: a bean under "bean", strings as arg0, arg1 ... */
    static void open(Class<? extends Activity> cls, int viewId, Object... extras) {
        // Every screen gets a fresh intent, so no extra carries over from one call to the next.
        Intent intent = new Intent();
        // The key index is the extra's position in the whole list, beans included: ("1", bean)
        // gives arg0 and bean, but (bean, "1") would give bean and arg1, leaving arg0 unset.
        for (int i = 0; i < extras.length; i++) {
            if (extras[i] instanceof String) {
                intent.putExtra("arg" + i, (String) extras[i]);
            } else {
                // Every non-String extra must be Serializable, or this cast throws
                // ClassCastException; with two beans, the later one replaces the earlier under the
                // same key.
                intent.putExtra("bean", (Serializable) extras[i]);
            }
        }
        // setup() runs create, start, postCreate, resume and visible before the view lookup.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(cls, intent).setup();
        // The lookup runs on the activity's whole window, so a view id that exists anywhere in the
        // shown layout passes.
        assertNotNull(cls.getSimpleName(), screen.get().findViewById(viewId));
        // closed again, so no screen stays subscribed to the events of the tests run after this one
        screen.pause().stop().destroy();
    }
}
