/*
 * Opens each account screen and many other screens of the build in turn, with one stub server and
 * one saved session serving them all. A screen passes when the view given for it is found after
 * setup. The session is a saved token and a saved user with a patient record and a mobile number,
 * and two ConsultTabParam beans serve the web and agreement screens. Extras go through open, which
 * numbers string extras from arg0 even when a bean comes first. Before the app-update screen
 * opens, a binder for the download service is registered in advance.
 */
package maccount;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.Serializable;

import app.base.AppConfig;
import lib.ui.bean.ConsultTabParam;
import maccount.net.req.account.MAccountRegisterReq;
import maccount.ui.activity.account.MAccountAccountActivity;
import maccount.ui.activity.account.MAccountLoginActivity;
import maccount.ui.activity.account.MAccountRegisterActivity;
import maccount.ui.activity.account.MAccountRegisterActivity2;
import maccount.ui.activity.account.MAccountRegisterDataActivity;
import maccount.ui.activity.account.MAccountSuccessActivity;
import maccount.ui.activity.account.MCancelAccountActivity;
import maccount.ui.activity.account.UrlSettingActivity;
import maccount.ui.activity.help.HelpActivity;
import maccount.ui.activity.help.HelpUseInformActivity;
import maccount.ui.activity.phone.MAccountPhoneBindingNewActivity;
import maccount.ui.activity.phone.MAccountPhoneBindingOldActivity;
import maccount.ui.activity.pwd.MAccountPwdActivity;
import maccount.ui.activity.pwd.MAccountPwdNewActivity;
import maccount.ui.activity.user.MAccountCardEditActivity;
import modulebase.net.res.code.CaptchaVo;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.activity.MBaseWebFlyActivity2;
import mroom.ui.activity.UserManager;

/** Each account screen (and the other compiled screens of this part) opens, logged in, with the extras its callers pass, and shows its layout. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class AccountScreensTest {

    @Test
    public void screensOpen() throws Exception {
        // Area19TestUtil.startServer gives the server; its base URL is used again for the update
        // screen's download link.
        stubserver.StubServer server = Area19TestUtil.startServer();
        AppConfig.saveToken("T1");
        UserPat pat = new UserPat();
        pat.id = "1";
        pat.patName = "张三";
        pat.patRecord = new modulebase.net.res.pat.IllPatRes();
        pat.patRecord.id = "1";
        pat.patMobile = "13800000000";
        UserManager.saveUserPat(pat);
        // The web bean carries a type, a title and inline HTML content, and it serves all three
        // MBaseWebFly screens.
        ConsultTabParam web = new ConsultTabParam();
        web.type = 2;
        web.title = "使用条款";
        web.content = "<p>条款</p>";
        // The agreement bean sets only its type and goes to HelpUseInformActivity.
        ConsultTabParam agreement = new ConsultTabParam();
        agreement.type = 4;

        open(MAccountLoginActivity.class, R.id.tv_setting);
        // Strings alone, such as this phone number, start at arg0.
        open(MAccountRegisterActivity.class, R.id.phone_et, "13800000000");
        open(MAccountRegisterActivity2.class, R.id.et_phone, "13800000000");
        open(MAccountRegisterDataActivity.class, R.id.username_et, new MAccountRegisterReq());
        open(MAccountSuccessActivity.class, R.id.type_tv, "register");
        open(MAccountAccountActivity.class, R.id.account_phone_tv);
        open(MCancelAccountActivity.class, R.id.tv_cancel);
        open(UrlSettingActivity.class, R.id.et_url);
        open(HelpActivity.class, R.id.lv, "1");
        open(HelpUseInformActivity.class, R.id.web_view, agreement);
        open(MAccountPhoneBindingOldActivity.class, R.id.phone_old_tv);
        open(MAccountPhoneBindingNewActivity.class, R.id.phone_new_ll, new CaptchaVo());
        open(MAccountPwdActivity.class, R.id.phone_new_et, "forget_psw");
        // Four strings become arg0 to arg3 in call order.
        open(MAccountPwdNewActivity.class, R.id.password_et, "forget_psw", "C1", "1234", "13800000000");
        open(MAccountCardEditActivity.class, R.id.idCard_et);
        open(MBaseWebFlyActivity.class, R.id.web_view, web);
        open(MBaseWebFlyActivity2.class, R.id.web_view, web);
        // Bean first, then a string: open shifts the string's index down by one, so "1" lands
        // under arg0 and the bean under "bean".
        open(modulebase.ui.activity.MBaseWebFlyActivity3.class, R.id.web_view, web, "1");
        open(lorletor.ui.activity.service.MServiceServicePresentationActivity.class, R.id.service_name_tv, "1");
        open(mmine.ui.activity.integral.MMineEarnPointsActivity.class, R.id.integral_quantity_tv, "100");
        open(lorletor.ui.activity.contract.MServiceContractDetailsActivity.class, R.id.contract_time_tv, "1", "1");
        open(lorletor.ui.activity.contract.MServiceContractListActivity.class, R.id.list);
        open(lorletor.ui.activity.contract.MServiceContractRecommendActivity.class, R.id.avatar_iv, "1");
        open(lorletor.ui.activity.organization.MServiceOrganizationDetailsActivity.class, R.id.list, "1100000001");
        open(lorletor.ui.activity.organization.MServiceOrganizationListActivity.class, R.id.list);
        open(lorletor.ui.activity.pay.MServiceSignPayActivity.class, R.id.rl_total, "1", "1");
        open(lorletor.ui.activity.precontract.MServicePrecontractEvaluationActivity.class, R.id.show_ll, "1");
        open(lorletor.ui.activity.precontract.MServicePrecontractListActivity.class, R.id.list, "1");
        open(lorletor.ui.activity.precontract.MServicePrecontractServiceDetailActivity.class, R.id.serve_doc_name_tv, "1");
        // The bean is built by Gson from JSON with only serveWay set, so its other fields are left
        // as Gson creates them.
        open(lorletor.ui.activity.precontract.MServicePrecontractServiceSubmitActivity.class, R.id.hope_time_et, new com.google.gson.Gson().fromJson("{\"serveWay\":\"1\"}", lorletor.net.res.service.ContractServeFlowVo.class));
        open(lorletor.ui.activity.service.MServiceSelectServiceListActivity.class, R.id.item_price_tv, "1");
        open(mmine.ui.activity.discount.MMineDiscountOptionActivity.class, R.id.lv);
        open(mmine.ui.activity.discount.MMineDiscountsActivity.class, R.id.view_pager_indicator);
        open(mmine.ui.activity.integral.MMineIntegralDetailsActivity.class, R.id.lv);
        open(mmine.ui.activity.integral.MMineIntegralUpdtateActivity.class, R.id.integral_update_tv, "1");
        open(mmine.ui.activity.pay.MMinePayRecordActivity.class, R.id.lv);
        open(mmine.ui.activity.plus.MMinePlusApplyActivity.class, R.id.scroll_view, new modulebase.net.res.doc.DocRes());
        open(mmine.ui.activity.record.MMineDictionaryListActivity.class, R.id.recyclerview, "1");
        open(mmine.ui.activity.record.MMineRecordDetailActivity.class, R.id.record_data_tv, "add");
        open(mmine.ui.activity.record.MMineRecordHistoryActivity.class, R.id.type_name_tv, "1", "1");
        open(mmine.ui.activity.record.MMineRecordsActivity.class, R.id.pat_pic_iv);
        open(mmine.ui.activity.user.MAccountUserDataActivity.class, R.id.pat_name_tv);
        open(mmine.ui.activity.user.MAccountUserUpdateActivity.class, R.id.input_text_rl, "1", new modulebase.net.res.pat.IllPatRes());
        open(modulebase.ui.activity.CertificationActivity.class, R.id.rc_data, "1");
        // An inner CheckCertificationObj with an empty list, also made by Gson from JSON.
        open(modulebase.ui.activity.CertificationDetailsActivity.class, R.id.rc_data, new com.google.gson.Gson().fromJson("{\"list\":[]}", modulebase.net.res.check.CheckCertificationRes.CheckCertificationObj.class));
        open(modulebase.ui.activity.MBaseCodeActivity.class, R.id.code_iv, "1");
        open(modulebase.ui.activity.MedicalInsuranceActivity.class, R.id.wb_service);
        open(modulebase.ui.activity.PicShowActivity.class, R.id.wb_service, "1");
        open(modulebase.ui.activity.SignDocNameActivity.class, R.id.gov);
        open(mmine.ui.activity.plus.MMinePlusActivity.class, R.id.lv);
        open(mmine.ui.activity.plus.MMInePlusDetailActivity.class, R.id.scroll_view, "2", "1", "true");
        // Robolectric's shadow application hands this DownloadBinder, taken from a DownloadServise
        // set up through Robolectric.setupService, to any bindService call for that component.
        // Because it is registered here, a bind made by the update screen opened next gets this
        // binder.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(new ComponentName(RuntimeEnvironment.getApplication(), modulebase.service.DownloadServise.class), Robolectric.setupService(modulebase.service.DownloadServise.class).new DownloadBinder());
        // The download URL is built from the stub server's base URL; the version and notes follow
        // as arg1 and arg2.
        open(modulebase.ui.activity.MBaseAppUpdateActivity.class, R.id.update_pb, server.baseUrl() + "app.apk", "2.0", "更新说明");
        open(modulebase.ui.activity.VarifyTwoParamsActivity.class, R.id.rl_name, new modulebase.net.res.pat.IllPatRes());
        // Stopped after the last screen, so every screen above opened with the server still
        // running.
        server.stop();
    }

    /** Extras as IntentUtil passes them: a bean under "bean", strings as arg0, arg1 ... */
    static void open(Class<? extends Activity> cls, int viewId, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i++) {
            if (extras[i] instanceof String) {
                // A string's key is its index when the first extra is a string, and one less when
                // it is not: (web, "1") gives arg0, and ("2", "1", "true") gives arg0 to arg2. The
                // shift accounts only for one bean in front. When a string comes first, a later
                // bean still uses up an index, so ("1", bean, "x") would put "x" at arg2.
                intent.putExtra("arg" + (extras[0] instanceof String ? i : i - 1), (String) extras[i]);
            } else {
                // Every non-string shares the key "bean", so a second bean in one call would
                // replace the first; each call here passes at most one.
                intent.putExtra("bean", (Serializable) extras[i]);
            }
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The class name is the assertion message, so a failure names the screen.
        assertNotNull(cls.getSimpleName(), activity.findViewById(viewId));
    }
}
