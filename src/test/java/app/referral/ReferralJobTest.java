/*
 * Sends a ReferralRequest for one ID card number to a StubServer loaded from the shared data file.
 * It checks that exactly one referral record comes back, with the expected registering hospital
 * name. The listener keeps obj from whatever event arrives, and the test polls the main looper
 * until that is set.
 */
package app.referral;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.EventListener;
import app.net.base.ApiConfig;
import mhos.net.res.referral.ReferralRecord;
import stubserver.StubServer;

/** Referral records: the patient's referrals come back by ID card number from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferralJobTest {

    /**
     * Takes obj from any event, whatever its code; the test expects it to be the list of records.
     */
    private Object reply;

    @Test
    public void listsThePatientsReferrals() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        try {
            ApiConfig.getInstance().setBaseUrl(server.baseUrl());
            ReferralRequest request = new ReferralRequest(new EventListener() {
                @Override
                public void onEvent(int what, Object obj, String msg, String tag) {
                    reply = obj;
                }

                @Override
                public void onProgress(int what, String tag, String url, long total, long current) {
                }
            });
            request.setPatIdcard("330106199001011234");
            request.execute();
            // Polls at most 200 times, 50 ms apart, idling the main looper so the event delivered
            // there can set reply.
            for (int i = 0; i < 200 && reply == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            List<?> records = (List<?>) reply;
            assertEquals(1, records.size());
            assertEquals("示例医院", ((ReferralRecord) records.get(0)).registerHosName);
        } finally {
            server.stop();
        }
    }
}
