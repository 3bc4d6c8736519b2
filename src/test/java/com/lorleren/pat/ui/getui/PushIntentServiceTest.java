package com.lorleren.pat.ui.getui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;

import brirolin.ui.activity.BriroLinDetailsActivity;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import stubserver.StubServer;

/** Job 6: a consult reply pushed to the logged-in user posts a notification that opens the consult; one for another user is dropped. */
@RunWith(RobolectricTestRunner.class)
public class PushIntentServiceTest {
    /**
     * Stays null until the test starts it, which is why stop checks for null.
     */
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** Hands the payload to the Getui stand-in and runs the service it starts, as the device would. */
    private static void push(String json) {
        Context app = RuntimeEnvironment.getApplication();
        // The payload travels as UTF-8 bytes under EXTRA_VALUE, tagged as KIND_PAYLOAD.
        PushManager.deliver(app, new Intent().putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_PAYLOAD)
                .putExtra(GTIntentService.EXTRA_VALUE, json.getBytes(StandardCharsets.UTF_8)));
        Intent started;
        // Robolectric records service starts without running them, so every started intent is
        // drained and each is driven through onCreate and onStartCommand, with flags 0 and startId
        // 1.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(PushIntentService.class, started).create().startCommand(0, 1);
        }
    }

    @Test
    public void consultReplyNotifiesAndOpensTheConsult() throws Exception {
        server = Area19TestUtil.startServer();
        UserPat me = Area19TestUtil.loginAs(server, "13800000000");
        // Creates consult c1 on the stub server with the logged-in user as its patient, so the
        // detail screen opened at the end has a consult to load.
        Area19TestUtil.post(server, "{\"service\":\"smarthos.consult.one2one.pic.issue\",\"consultId\":\"c1\",\"docId\":\"201\",\"consultType\":\"PIC\",\"userDocVo\":{\"id\":\"201\",\"docName\":\"王建国\"},\"userPat\":{\"id\":\"" + me.id + "\",\"patName\":\"张三\"}}");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);

        // The userId "other" never equals the logged-in id, so this push must post nothing.
        push("{\"type\":\"CONSULT_REPLY\",\"consultType\":\"PIC\",\"userId\":\"other\",\"consultId\":\"c1\",\"alertTitle\":\"回复\"}");
        assertEquals(0, shadowOf(nm).size());

        push("{\"type\":\"CONSULT_REPLY\",\"consultType\":\"PIC\",\"userId\":\"" + me.id + "\",\"consultId\":\"c1\",\"alertTitle\":\"回复\"}");
        // The count covers both pushes, so exactly 1 means only the second push posted.
        assertEquals(1, shadowOf(nm).size());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("回复", shadowOf(n).getContentTitle());
        // getSavedIntent gives the Intent wrapped by the notification's PendingIntent; building
        // the activity with it stands in for the tap.
        Intent tapped = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(BriroLinDetailsActivity.class.getName(), tapped.getComponent().getClassName());
        BriroLinDetailsActivity consult = Robolectric.buildActivity(BriroLinDetailsActivity.class, tapped).setup().get();
        // the patient's name is in the list's header, added when the consult's reply arrives
        Area19TestUtil.waitFor(() -> consult.findViewById(R.id.pat_name_account_tv) != null);
        assertEquals("张三", ((TextView) consult.findViewById(R.id.pat_name_account_tv)).getText().toString());
    }
}
