/*
 * Checks that the check-in questionnaire refuses a submit while a question is unanswered and
 * accepts one once all are. The test collects the first two "否" options in the window and answers
 * only the first. It expects the "请答完问卷" toast on submit, then answers the second and expects the
 * check-in popup to be set. It uses the helpers shows and frames from another test class, and its
 * own collect walk.
 */
package dranodor.ui.activity.nurse;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.frames;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 73: the epidemic check-in questionnaire is refused with a question unanswered and submitted once all are. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class CheckInQsTest {

    @Test
    public void submittedWhenAllAnswered() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000073");
        CheckInQsActivity screen = Robolectric.buildActivity(CheckInQsActivity.class,
                new Intent().putExtra("arg0", "1").putExtra("arg1", "2")).setup().get();
        assertTrue(shows(screen, "近14天内是否到过中高风险地区？"));
        // Two slots hold the first two "否" views in pre-order tree order, one for each question
        // the test answers.
        View[] no = new View[2];
        collect(screen.getWindow().getDecorView(), "否", no);
        no[0].performClick();
        screen.findViewById(R.id.rv_bottom).performClick();
        // The refusal toast is awaited after the submit with only one answer given.
        assertTrue(frames(() -> "请答完问卷".equals(ShadowToast.getTextOfLatestToast())));
        no[1].performClick();
        screen.findViewById(R.id.rv_bottom).performClick();
        // A non-null checkInPopup marks a submit that was accepted.
        assertTrue(frames(() -> screen.checkInPopup != null));
        server.stop();
    }

    /**
     * A pre-order walk of the view tree. A matching TextView fills the first null slot, and
     * matches found once every slot is full are dropped. Text is compared through toString and
     * equals, and unlike shows, visibility is not checked.
     */
    private static void collect(View v, String text, View[] into) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()))
            for (int i = 0; i < into.length; i++) if (into[i] == null) { into[i] = v; break; }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, into);
    }
}
