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
import modulebase.ui.activity.AppApplication;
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
@Config(application = AppApplication.class)
public class HosScreensTest {

    @Test
    public void screensOpen() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        app.net.base.ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        AppConfig.saveToken("T1");
        UserPat pat = new UserPat();
        pat.id = "1";
        pat.patName = "张三";
        UserManager.saveUserPat(pat);

        open(CheckExamineDetailActivity.class, R.id.examine_hos_name_tv, new TestReportResult());
        open(DiseaseHistoryDetailsActivity.class, R.id.tv_department, new DiseaseHistoryRes.DiseaseHistoryDetails());
        open(DrugGuideActivity.class, R.id.rc_data, "1", "1", "R1");
        open(MRoomOrderHistoryActivity.class, R.id.value_tv, "既往史", "无");
        open(DrugPreHistoryActivityNew2.class, R.id.rc_data, "1", "1");
        open(DrugPreHistoryDeActivityNew2.class, R.id.tv_hos_name, new DrugPreHistoryRes());
        open(DrugPreHistoryActivityNew3.class, R.id.rc_data, "1", "1");
        open(DiseaseHistoryActivity.class, R.id.rc_data, "1", new IllPatRes());
        open(ExamineProjectDetailsActivity.class, R.id.dept_name_tv, "1", new ProjectPayInfoRes());
        open(HospitalizedCheckOutDetailsActivity.class, R.id.amount_price_tv, "1", "1", new Hzzyxx());
        open(HospitalizedDayDetailsActivity.class, R.id.amount_price_tv, "1", "1", new Hzzyxx());
        Hzzyxx inpatient = new Hzzyxx();
        inpatient.pat = new IllPatRes();
        open(HospitalizedPayRecordActivity.class, R.id.pat_name_tv, "1", inpatient);
        open(AgreementTipsH5Activity.class, R.id.web_view);
        open(AgreementTipsH5Activity2.class, R.id.web_view, "1", "1");
        server.stop();
    }

    /** Extras as IntentUtil passes them: a bean under "bean", strings as arg0, arg1 ... */
    static void open(Class<? extends Activity> cls, int viewId, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i++) {
            if (extras[i] instanceof String) {
                intent.putExtra("arg" + i, (String) extras[i]);
            } else {
                intent.putExtra("bean", (Serializable) extras[i]);
            }
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        assertNotNull(cls.getSimpleName(), activity.findViewById(viewId));
    }
}
