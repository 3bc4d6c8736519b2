package dranodor.ui.activity.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import modulebase.ui.view.down.CodeEditLayout;
import stubserver.StubServer;

/** 窗口交费: the window's code typed finds its order, and confirming opens the cashier with its amount. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class WindowPayTest {

    @Test
    public void codeFindsOrder() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000061");
        HospitalPayActivity screen = Robolectric.buildActivity(HospitalPayActivity.class).setup().get();
        List<EditText> boxes = ((CodeEditLayout) screen.findViewById(R.id.code_ll)).getEditList();
        for (int i = 0; i < 4; i++) boxes.get(i).setText(String.valueOf("5678".charAt(i)));
        TextView actual = screen.findViewById(R.id.tv_actual_money);
        assertTrue(Area19TestUtil.waitFor(() -> actual.getText().toString().contains("120.00")));

        screen.findViewById(R.id.tv_confirm).performClick();
        Intent pay = Area19TestUtil.started(NursePayActivity.class);
        assertEquals(NursePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("120.00", pay.getStringExtra("arg0"));
        server.stop();
    }
}
