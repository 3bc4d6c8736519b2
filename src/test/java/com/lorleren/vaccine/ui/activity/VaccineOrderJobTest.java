package com.lorleren.vaccine.ui.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.lorleren.pat.ui.activity.MainApplication;
import dranodor.ui.activity.nurse.NurseOrderSaveJobTest;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import stubserver.StubServer;

import static dranodor.ui.activity.nurse2.NurseOrderV2JobTest.says;

/** Job 67: the appointment booked in job 66 listed with its person, and the subscription to a vaccine out of stock under its tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class VaccineOrderJobTest {

    @Test
    public void orderAndSubscriptionListed() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat pat = Area19TestUtil.loginAs(server, "13800000267");
        String user = "\"loginUserId\":\"" + pat.id + "\",\"token\":\"" + app.base.AppConfig.getToken() + "\"";
        String person = Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.patient.add\"," + user
                + ",\"name\":\"李四\",\"idNumber\":\"110101199003070011\",\"phone\":\"13900000002\",\"relationId\":\"2\"}");
        String personId = person.replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1");
        Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.order.save\"," + user + ",\"detailId\":\"901\",\"patientId\":\""
                + personId + "\",\"appointmentDate\":\"2030-01-08\",\"appointmentTime\":\"上午\"}");
        Area19TestUtil.post(server, "{\"service\":\"smarthos.vaccine.subscription.message.notify\"," + user + ",\"detailId\":\"902\",\"patientId\":\"" + personId + "\"}");

        Activity orders = Robolectric.buildActivity(VaccineOrderActivity.class).setup().get();
        View screen = orders.getWindow().getDecorView();
        assertTrue(Area19TestUtil.waitFor(() -> NurseOrderSaveJobTest.shown(orders, R.id.tv_name) != null && says(screen, "四价流感疫苗")));
        assertTrue(says(screen, "2030-01-08  上午") && says(screen, "李四"));
        orders.findViewById(R.id.rl_register).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> NurseOrderSaveJobTest.shown(orders, R.id.tv_name) != null && says(screen, "人用狂犬病疫苗")));
        server.stop();
    }
}
