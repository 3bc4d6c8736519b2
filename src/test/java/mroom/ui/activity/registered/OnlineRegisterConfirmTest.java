package mroom.ui.activity.registered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Online clinic: a doctor's slot opens 就诊信息确认 with the user's visit person, ready to book. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OnlineRegisterConfirmTest {

    @Test
    public void slotOpensConfirmWithTheVisitPerson() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, "13800000051");
        user.patRecord = new IllPatRes();
        user.patRecord.id = "1";
        user.patRecord.commpatName = "张三";
        user.patRecord.setOptionKh("0001");
        UserManager.saveUserPat(user);
        MRoomRegisterDocActivity doc = Robolectric.buildActivity(MRoomRegisterDocActivity.class,
                new Intent().putExtra("arg0", "1200000000").putExtra("arg1", "201")).setup().get();
        FrameLayout slots = doc.findViewById(R.id.scheme_fl);
        assertTrue(Area19TestUtil.waitFor(() -> slots.getChildCount() > 0));
        ListView list = slots.findViewById(R.id.lv);
        list.performItemClick(null, 0, 0);

        Intent next = shadowOf(doc).getNextStartedActivity();
        MRoomRegisterConfirmActivity confirm = Robolectric.buildActivity(MRoomRegisterConfirmActivity.class, next).setup().get();
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.pat_name_tv)).getText().toString());
        assertEquals("10.00元", ((TextView) confirm.findViewById(R.id.registration_money_tv)).getText().toString());
        server.stop();
    }
}
