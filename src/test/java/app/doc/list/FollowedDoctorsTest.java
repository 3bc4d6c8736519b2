/*
 * Robolectric tests of the followed-doctor list, each logging in against a StubServer first. One
 * test follows a doctor from the doctor card screen, then builds DocMessagePage on a bare
 * AppCompatActivity and waits until the doctor's name is visible there. The other destroys the
 * host while the page's list is still loading and checks that the page's LoadingLayout handler
 * holds no queued messages of what -1. Both tests keep the server in one field, which stop() shuts
 * down after each test.
 */
package app.doc.list;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.library.baseui.view.loading.LoadingLayout;
import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import app.doc.home2.DocMessagePage;
import dranodor.ui.activity.card.MDocCardActivity;
import maccount.Area19TestUtil;
import stubserver.StubServer;

/**
 * Job 40, followed doctors: the 我的医生 tab (MainActivity's DocMessagePage, behind the signature check) lists a
 * doctor followed on his card. The page is built on a plain screen,
 * as MainActivity builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class FollowedDoctorsTest {
    /**
     * Set by each test and stopped in stop(); it stays null if a test fails before starting it,
     * hence the null check there.
     */
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    @Test
    public void followedDoctorIsListed() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000040");
        // The card reads the doctor id from the "arg0" extra, the same numbered-extra form
        // IntentUtil uses for routes.
        MDocCardActivity card = Robolectric.buildActivity(MDocCardActivity.class,
                new Intent().putExtra("arg0", "202")).setup().visible().get();
        TextView name = card.findViewById(R.id.mdoc_doc_name_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "李晓梅".contentEquals(name.getText())));
        // The follow tap comes only after the name has loaded, and the tab is built only after
        // this tap, so its list is requested after the follow was issued.
        card.findViewById(R.id.doc_card_focus_tv).performClick();

        Activity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        DocMessagePage tab = new DocMessagePage(host);
        host.setContentView(tab.getView());
        // The same polling helper as above keeps going until the name shows anywhere in the host's
        // window.
        assertTrue(Area19TestUtil.waitFor(() -> shows(host.getWindow().getDecorView(), "李晓梅")));
    }

    @Test
    public void closingTheTabWhileItLoadsEndsItsAnimation() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000040");
        ActivityController<AppCompatActivity> host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible();
        host.get().setContentView(new DocMessagePage(host.get()).getView());
        // a measure pass puts the pager's pages on screen, while the list's answer still waits on the main looper
        host.get().getWindow().getDecorView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        LoadingLayout loading = host.get().findViewById(R.id.loading_layout);
        // The host goes through pause, stop and destroy without the main looper being idled first,
        // so the page closes while its list is still loading.
        host.pause().stop().destroy();
        // LoadingLayout is asked about its private handler field by reflection; the test treats
        // any queued message of what -1 as animation work left running after the page is gone.
        Field frames = LoadingLayout.class.getDeclaredField("handler");
        frames.setAccessible(true);
        assertFalse(((Handler) frames.get(loading)).hasMessages(-1));
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals the given string.
     * isShown() needs the view and every ancestor to be visible, so a match on a hidden pager page
     * does not count.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }
}
