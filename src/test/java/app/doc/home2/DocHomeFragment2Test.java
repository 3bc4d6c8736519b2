/*
 * Tests DocHomeFragment2 on a HelpActivity host against a StubServer with a logged-in user. The
 * exception is the upgrade test, which feeds a response straight to the booking callbacks. The
 * tests check the headline list, the entries and banner that open screens, that the epidemic
 * consult entry takes its department from the server's settings, the upgrade notice from both
 * booking callbacks, and that reloading keeps one banner page for one ad. Each server is stopped
 * in a finally block.
 */
package app.doc.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;
import com.lorleren.vaccine.ui.activity.MainActivityVaccine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import dranodor.net.res.advice.RegisterTipsRes;
import dranodor.ui.activity.consult.HeartConsultActivity;
import dranodor.ui.activity.consult.MDocConsultQuickActivity;
import dranodor.ui.activity.doc.MDocQueryActivity;
import maccount.Area19TestUtil;
import maccount.ui.activity.help.HelpActivity;
import stubserver.StubServer;

/** Job 18: the home page lists the headlines, and its entries that onClick handles and its banner open their screens (hosted outside MainActivity's check). */
@RunWith(RobolectricTestRunner.class)
public class DocHomeFragment2Test {

    @Test
    public void homeEntriesOpenTheirScreens() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000001");
            HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
            View home = new DocHomeFragment2(host).getView();
            // 健康头条 lists the server's headlines.
            RecyclerView headlines = home.findViewById(R.id.rc_heath);
            // The headlines arrive from the server asynchronously, so the test waits for the two
            // stored rows before reading the first title.
            assertTrue(Area19TestUtil.waitFor(() -> headlines.getAdapter().getItemCount() == 2));
            assertEquals("冬季流感预防", ((TextView) Area19TestUtil.row(headlines, 0, R.id.tv_title)).getText().toString());
            home.findViewById(R.id.mdoc_hot_more_tv).performClick();
            Area19TestUtil.started(MDocQueryActivity.class);
            home.findViewById(R.id.iv_heart_consult).performClick();
            Area19TestUtil.started(HeartConsultActivity.class);
            // the banner 疫苗预约, the page shown on the screen, opens its inner route: the vaccine choice
            host.setContentView(home);
            assertTrue(Area19TestUtil.waitFor(() -> home.findViewById(R.id.im_pic) != null));
            home.findViewById(R.id.im_pic).performClick();
            Area19TestUtil.started(MainActivityVaccine.class);
        } finally {
            server.stop();
        }
    }

    /** Job 18: 防疫咨询 opens the consult of the department that the server's epidemic settings name. */
    @Test
    public void vaccineEntryOpensTheEpidemicConsult() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000001");
            // The epidemic settings are posted before the host is built. They name department 14,
            // which the consult screen must receive as arg3.
            Area19TestUtil.post(server, "{\"service\":\"smarthos.home.epidemic.add\",\"epidemicSwitch\":\"1\",\"epidemicPrice\":\"0\","
                    + "\"deptId\":\"14\",\"deptName\":\"呼吸内科\",\"epidemicTitle\":\"防疫咨询\"}");
            HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
            View vaccine = new DocHomeFragment2(host).getView().findViewById(R.id.iv_vaccine);
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // Clicks again and again until an activity starts, because the entry opens the consult
            // only after the settings have loaded. peek leaves the intent in place for started()
            // below.
            assertTrue(Area19TestUtil.waitFor(() -> {
                vaccine.performClick();
                return app.peekNextStartedActivity() != null;
            }));
            assertEquals("14", Area19TestUtil.started(MDocConsultQuickActivity.class).getStringExtra("arg3"));
        } finally {
            server.stop();
        }
    }

    /** Job 18: 预约挂号 and 当日挂号 answered with the server's upgrade code show its notice. */
    @Test
    public void upgradeAnswerToBookingShowsTheNotice() {
        // visible() makes the host's window visible so the notice can be shown. No server is used
        // here; the callbacks get the response directly.
        HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().visible().get();
        RegisterTipsRes upgrade = new RegisterTipsRes();
        // Both callbacks get the same response with this code and message, and each fragment must
        // then hold a moduleView that is showing.
        upgrade.setCode(88888888);
        upgrade.setMsg("系统正在升级");
        DocHomeFragment2 future = new DocHomeFragment2(host);
        new CheckInFutureCallback(future).onSuccess(upgrade);
        assertTrue(future.moduleView != null && future.moduleView.isShowing());
        DocHomeFragment2 today = new DocHomeFragment2(host);
        new CheckInTodayCallback(today).onSuccess(upgrade);
        assertTrue(today.moduleView != null && today.moduleView.isShowing());
    }

    @Test
    public void reloadKeepsOneBannerPagePerAd() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000001");
            HelpActivity host = Robolectric.buildActivity(HelpActivity.class).setup().get();
            DocHomeFragment2 home = new DocHomeFragment2(host);
            host.setContentView(home.getView());
            assertTrue(Area19TestUtil.waitFor(() -> home.banner.getAdapter() != null));
            // The first adapter is kept so the test can tell when loadData has bound a new one.
            Object first = home.banner.getAdapter();
            // the home data is bound again, as a pull to refresh does: the one ad stays one page
            home.loadData();
            assertTrue(Area19TestUtil.waitFor(() -> home.banner.getAdapter() != first));
            // After the rebind, the adapter still counts a single page for the single ad.
            assertEquals(1, home.banner.getAdapter().getCount());
        } finally {
            server.stop();
        }
    }
}
