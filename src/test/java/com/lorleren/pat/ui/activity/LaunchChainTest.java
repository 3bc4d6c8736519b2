package com.lorleren.pat.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.TextUtils;


import com.lorleren.pat.R;
import com.lorleren.pat.ui.activity.launch.LaunchActivity;
import com.lorleren.pat.ui.activity.launch.LaunchRecommendActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.base.AppConfig;
import app.core.EventListener;
import app.im.net.ImConfigPresenter;
import app.net.base.ApiConfig;
import app.util.PrefsStore;
import maccount.Area19TestUtil;
import modulebase.net.res.im.GetImConfigRes;
import modulebase.net.res.pat.UserPat;
import stubserver.StubServer;

/** The launcher chain (jobs 1-3): consent on a first start, then the splash, which starts the tab shell; the shell's IM session of a logged-in user (job 5). */
@RunWith(RobolectricTestRunner.class)
public class LaunchChainTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0, "stubs/server/data.json");
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The class of the next screen started whose class is cls, or the last one started. */
    private static String started(Class<?> cls) {
        Intent intent;
        String last = null;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            last = intent.getComponent() == null ? null : intent.getComponent().getClassName();
            if (cls.getName().equals(last)) {
                break;
            }
        }
        return last;
    }

    @Test
    public void coldStartWithoutConsentShowsConsentScreen() {
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertEquals(Pop222Activity.class.getName(), started(Pop222Activity.class));
    }

    @Test
    public void agreeingStartsMainTabs() throws Exception {
        Pop222Activity consent = Robolectric.buildActivity(Pop222Activity.class).setup().get();
        for (int i = 0; i < 200 && consent.userInfo == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        consent.findViewById(R.id.tv_agree).performClick();
        assertEquals("agree", PrefsStore.getPref(PrefsStore.keyFirstAgree));
        assertEquals(LaunchRecommendActivity.class.getName(), started(LaunchRecommendActivity.class));

        Robolectric.buildActivity(LaunchRecommendActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // MainActivity itself is not built: its signature check ends the process on this build.
        assertEquals(MainActivity.class.getName(), started(MainActivity.class));

        // the next start skips the consent
        Robolectric.buildActivity(LaunchActivity.class).setup();
        assertEquals(LaunchRecommendActivity.class.getName(), started(LaunchRecommendActivity.class));
    }

    @Test
    public void withoutServerAgreeingIsRefusedAndExitWritesNothing() throws Exception {
        server.stop();
        Pop222Activity consent = Robolectric.buildActivity(Pop222Activity.class).setup().get();
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        consent.findViewById(R.id.tv_agree).performClick();
        assertEquals("服务器繁忙，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(consent.isFinishing());
        consent.findViewById(R.id.tv_cancel22).performClick();
        consent.findViewById(R.id.tv_out).performClick();
        assertTrue(consent.isFinishing());
        assertTrue(TextUtils.isEmpty(PrefsStore.getPref(PrefsStore.keyFirstAgree)));
    }

    /**
     * Job 5: the IM signature that the tab shell asks for a logged-in user (MainActivity.initUserSession's request) is the
     * server's signature of that user, answered as the 4022 that MainActivity stores and logs in to the IM with (that
     * handler runs only in a created MainActivity, behind its signature check).
     */
    @Test
    public void imSignatureOfTheLoggedInUser() throws Exception {
        UserPat pat = Area19TestUtil.loginAs(server, "13800000005");
        Object[] answer = new Object[2];
        new ImConfigPresenter(new EventListener() {
            public void onEvent(int what, Object obj, String msg, String tag) { answer[1] = obj; answer[0] = what; }
            public void onProgress(int what, String tag, String url, long total, long current) { }
        }).withUserId(pat.id).execute();
        assertTrue(Area19TestUtil.waitFor(() -> answer[0] != null));
        assertEquals(4022, answer[0]);
        String sig = Area19TestUtil.post(server, "{\"service\":\"smarthos.tencent.imo.generate.user.sig\",\"token\":\"" + AppConfig.getToken()
                + "\",\"userId\":\"" + pat.id + "\",\"userType\":\"PAT\"}").replaceAll("(?s).*\"userSig\":\"([^\"]+)\".*", "$1");
        assertEquals(sig, ((GetImConfigRes) answer[1]).userSig);
    }
}
