/*
 * Opens SugarTipsActivity as an example of a screen built on the action-bar base. It checks the
 * bar's title text and visibility and that the back control is visible, then checks that clicking
 * back finishes the activity.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.elvitec.pat.mhealthcare.ui.activity.SugarTipsActivity;
import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import modulebase.ui.activity.TestAppApplication;

/** A screen of the app on the action-bar base: it opens with its title, and its back button closes it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class ActionBarScreenTest {

    @Test
    public void opensWithTitleAndBackCloses() {
        ActivityController<SugarTipsActivity> controller =
                Robolectric.buildActivity(SugarTipsActivity.class).setup();
        SugarTipsActivity activity = controller.get();

        TextView title = activity.findViewById(R.id.bar_title_tv);
        // The title comes from the screen itself; no server is started in this test.
        assertEquals("参考血糖值", title.getText().toString());
        assertEquals(View.VISIBLE, title.getVisibility());
        TextView back = activity.findViewById(R.id.bar_left_tv);
        assertEquals(View.VISIBLE, back.getVisibility());
        // Checked before the click so the later isFinishing assertion shows it was the back click
        // that finished the screen.
        assertFalse(activity.isFinishing());

        back.performClick();
        assertTrue(activity.isFinishing());
    }
}
