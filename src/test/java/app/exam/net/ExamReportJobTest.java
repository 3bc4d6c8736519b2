/*
 * Runs ReportListLoader against a StubServer loaded from the shared data file and checks the
 * physical-examination list returned for one ID card number. The listener stores whichever result
 * arrives in one field. The test polls the main looper until that field is set, then expects
 * exactly one history entry with a fixed examination id.
 */
package app.exam.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.net.base.ApiConfig;
import dranodor.net.res.physical_examination.PhysicalExaminationListRes;
import stubserver.StubServer;

/** Physical-exam reports: the list for the patient's ID card comes back from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ExamReportJobTest {

    /**
     * Holds either the success response or the error message, whichever callback ran; the cast to
     * PhysicalExaminationListRes expects the success case.
     */
    private Object reply;

    @Test
    public void listsTheReportsOfTheIdCard() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        try {
            ApiConfig.getInstance().setBaseUrl(server.baseUrl());
            ReportListLoader loader = new ReportListLoader(null);
            loader.setListener(new ReportListLoader.ResultListener() {
                @Override
                public void onSuccess(Object res) {
                    reply = res;
                }

                @Override
                public void onError(String msg) {
                    reply = msg;
                }
            });
            loader.getRequest().setIdcard("330106199001011234");
            loader.execute();
            // Polls at most 200 times, 50 ms apart (about 10 seconds), idling the main looper each
            // round so the loader's callback can run there. It stops as soon as reply is set.
            for (int i = 0; i < 200 && reply == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            PhysicalExaminationListRes res = (PhysicalExaminationListRes) reply;
            assertEquals(1, res.getObj().getHistoryList().size());
            assertEquals("7001", res.getObj().getHistoryList().get(0).getExaminationId());
        } finally {
            server.stop();
        }
    }
}
