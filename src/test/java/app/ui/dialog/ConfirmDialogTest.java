/*
 * Shows ConfirmDialog on a plain Activity, taps its buttons and records the position each tap
 * hands to the listener. The right button reports 2, the left reports 1, and a tap closes the
 * dialog.
 */
package app.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** The confirm dialog hands the tapped button to its listener and closes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfirmDialogTest {

    /**
     * Keeps every position in arrival order, so the test can check both how many taps were
     * reported and which came first.
     */
    static class Recorder implements BaseDialog.OptionPickerListener {
        final List<Integer> positions = new ArrayList<>();

        @Override
        public void onCallbackStrings(int messageId, int position, String... result) {
            positions.add(position);
        }
    }

    @Test
    public void tappedButtonReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        ConfirmDialog dialog = new ConfirmDialog(activity);
        dialog.setContent("提示", "确定删除吗？", "取消", "确定");
        dialog.setListener(recorder);
        dialog.show();

        dialog.findViewById(R.id.btn_right_tv).performClick();
        assertEquals(1, recorder.positions.size());
        assertEquals(2, (int) recorder.positions.get(0));
        assertFalse(dialog.isShowing());

        // The same dialog and recorder are reused, so the left tap's position is the second entry
        // in the list.
        dialog.show();
        dialog.findViewById(R.id.btn_left_tv).performClick();
        assertEquals(1, (int) recorder.positions.get(1));
    }
}
