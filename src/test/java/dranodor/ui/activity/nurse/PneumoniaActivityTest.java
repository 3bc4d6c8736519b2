/*
 * Drives the questionnaire screen under Robolectric with two questions decoded by Gson, one choice
 * and one free-text, passed in the "bean" extra. The test subscribes to the default EventBus once
 * the activity is set up. It then taps the title bar's right button twice, first with nothing
 * answered and then with the choice question answered, and checks the toast, whether the activity
 * finishes and what list reached the subscriber. The free-text question stays empty throughout, so
 * only the choice question decides whether the list is submitted.
 */
package dranodor.ui.activity.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lorleren.pat.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import modulebase.net.res.PneumoniaRes;
import modulebase.ui.activity.TestAppApplication;

/** Job 42: the epidemic questionnaire before a consult is submitted only when every choice question is answered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class PneumoniaActivityTest {

    /**
     * Holds the list last delivered through EventBus; it stays null until the screen posts, which
     * the first round of assertions relies on.
     */
    private ArrayList<PneumoniaRes.PneumoniaQuestion> posted;

    @Subscribe
    public void onAnswers(ArrayList<PneumoniaRes.PneumoniaQuestion> answers) {
        posted = answers;
    }

    @Test
    public void submitsOnlyWhenAnswered() {
        ArrayList<PneumoniaRes.PneumoniaQuestion> questions = new ArrayList<>();
        questions.add(new Gson().fromJson("{\"title\":\"近14天是否发热？\",\"answerType\":\"radio\",\"answerList\":[\"是\",\"否\"]}",
                PneumoniaRes.PneumoniaQuestion.class));
        questions.add(new Gson().fromJson("{\"title\":\"其他说明\",\"answerType\":\"text\"}", PneumoniaRes.PneumoniaQuestion.class));
        Intent intent = new Intent().putExtra("bean", questions);
        PneumoniaActivity activity = Robolectric.buildActivity(PneumoniaActivity.class, intent).setup().get();
        // Registered only after setup, so anything posted while the activity is created is not
        // caught; it is unregistered at the end so the default bus drops this test instance.
        EventBus.getDefault().register(this);

        activity.findViewById(R.id.bar_right_tv).performClick();
        assertEquals("请答完问卷", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(null, posted);

        // Answers the single choice question through the activity's own list; the text question is
        // still empty, yet the second tap must submit and finish.
        activity.questions.get(0).setAnswer("否");
        activity.findViewById(R.id.bar_right_tv).performClick();
        assertTrue(activity.isFinishing());
        assertEquals("否", posted.get(0).getAnswer());
        EventBus.getDefault().unregister(this);
    }
}
