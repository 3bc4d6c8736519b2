package zzwalk;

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
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class WalkProbeTmp {
    @Test
    public void probe() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        app.net.base.ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        AppConfig.saveToken("T1");
        UserPat pat = new UserPat();
        pat.id = "1";
        pat.patName = "张三";
        pat.patRecord = new modulebase.net.res.pat.IllPatRes();
        pat.patRecord.id = "1";
        UserManager.saveUserPat(pat);
        open(mhos.ui.activity.examine.ExamineProjectActivity.class, R.id.view_pager, "1", "1", "1", new modulebase.net.res.pat.IllPatRes());
        open(mhos.ui.activity.registered.HosRegisterDeptActivity.class, R.id.dept_iv, "1200000000", "11");
        open(mhos.ui.activity.registered.HosRegisterDeptActivity2222.class, R.id.dept_iv, "1200000000", "11", "1", new modulebase.ui.event.DiseasePassEvent());
        open(com.elvitec.pat.msupportworker.ui.activity.SupportServiceDetailsActivity.class, R.id.tv_tip, new com.google.gson.Gson().fromJson("{\"serviceDetails\":{\"serviceName\":\"陪护\"}}", com.elvitec.pat.msupportworker.net.req.SaveOrderReq.class));
        open(com.elvitec.pat.msupportworker.ui.activity.ConfirmOrderActivity.class, R.id.rl_address_type, new com.google.gson.Gson().fromJson("{\"detailVo\":{\"serviceName\":\"陪护\",\"serviceTypeValue\":\"1\"}}", com.elvitec.pat.msupportworker.net.req.SaveOrderReq.class));
        open(com.elvitec.pat.msupportworker.ui.activity.SupportOrderListActivity.class, R.id.vp);
        open(com.elvitec.pat.msupportworker.ui.activity.SupportOrderListActivity.class, R.id.vp);
        server.stop();
    }

    static void open(Class<? extends Activity> cls, int viewId, Object... extras) {
        Intent intent = new Intent();
        for (int i = 0; i < extras.length; i++) {
            if (extras[i] instanceof String) intent.putExtra("arg" + i, (String) extras[i]);
            else intent.putExtra("bean", (Serializable) extras[i]);
        }
        try {
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(300);
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            System.out.println("WALK " + (activity.findViewById(viewId) != null ? "OK " : "NOVIEW ") + cls.getName());
        } catch (Throwable t) {
            System.out.println("WALK FAIL " + cls.getName());
            for (Throwable c = t; c != null; c = c.getCause()) {
                System.out.println("  CAUSE " + c);
                for (StackTraceElement e : c.getStackTrace()) {
                    String s = e.toString();
                    if (!s.startsWith("org.") && !s.startsWith("java") && !s.startsWith("jdk") && !s.startsWith("android") && !s.startsWith("sun") && !s.startsWith("retrofit") && !s.startsWith("com.google")) { System.out.println("     at " + s); }
                }
            }
        }
    }
}
