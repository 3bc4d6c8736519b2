/*
 * Logs in, stores a visit person holding one card on the saved user, then opens the report query
 * screen, picks the card from its popup list and checks that the card number is shown. The card
 * data is put on the user before the screen is built, because the screen takes it from the saved
 * user and not from the intent.
 */
package mhos.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** 查报告单: the visit person's cards are listed, and the chosen card number shows on the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class PatCardShownTest {

    @Test
    public void cardNumberShows() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        // loginAs returns the user, whose visit person is replaced below before it is saved.
        UserPat user = Area19TestUtil.loginAs(server, "13800000005");
        user.patRecord = new IllPatRes();
        user.patRecord.id = "1";
        user.patRecord.commpatName = "张三";
        UserCommonPatRecord record = new UserCommonPatRecord();
        record.compatRecord = "0012345";
        // A single common record gives the popup exactly one row.
        user.patRecord.userCommonPatRecords = new ArrayList<>(Arrays.asList(record));
        // Saving through UserManager is what makes the query screen see this visit person and
        // card.
        UserManager.saveUserPat(user);
        HospitaliPatQueryActivity screen = Robolectric.buildActivity(HospitaliPatQueryActivity.class,
                new Intent().putExtra("arg0", "3")).setup().get();
        screen.findViewById(R.id.pat_card_option_tv).performClick();
        // The card list lives in a popup window, not in the activity, so it is found through the
        // application's latest popup.
        ListView cards = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(R.id.lv);
        // The row is built straight from the adapter, and that same view is passed to
        // performItemClick below.
        View row = cards.getAdapter().getView(0, null, cards);
        assertEquals("0012345", ((TextView) row.findViewById(R.id.time_tv)).getText().toString());
        cards.performItemClick(row, 0, 0);
        // startsWith allows more text after the card number.
        assertTrue(((TextView) screen.findViewById(R.id.pat_card_id_tv)).getText().toString().startsWith("0012345"));
        server.stop();
    }
}
