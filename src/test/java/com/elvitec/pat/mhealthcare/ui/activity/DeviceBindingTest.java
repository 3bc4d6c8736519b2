/*
 * Exercises the health module's device screens under Robolectric against a StubServer, each test
 * logging in with a different phone number. The device list's right-bar button opens the
 * catalogue. bind() goes from a catalogue row to the binding form, checks that an empty device
 * number is refused, then submits. Results are read back by searching the view tree for exact
 * texts: find locates a shown TextView, shows and frames poll while advancing the main looper, and
 * tap walks up to a text's clickable ancestor. The list activity stays open behind the others and
 * is inspected again after them.
 */
package com.elvitec.pat.mhealthcare.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.mmapgaode.ui.activity.HandRingActivity;
import com.lorleren.pat.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Jobs 68-69: devices bound from the catalogue (an empty device number refused) and listed by type, one unbound; the blood-pressure and blood-sugar readings of a bound device listed and one deleted; a bound bracelet's day on its page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class DeviceBindingTest {

    @Test
    public void bindListUnbind() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000069");
        MyDeviceActivity mine = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        mine.findViewById(R.id.bar_right_tv).performClick();
        Activity catalogue = Area19TestUtil.next(MyDeviceActivity.class);
        bind(catalogue, "BP-1", "SN123456");
        // Switching type first matters because find only matches shown views, so the blood-sugar
        // model must be on screen before bind looks for it.
        tap(catalogue, "血糖仪");
        bind(catalogue, "BG-1", "GL000001");

        // The device list opened first is searched again once the catalogue and form have been
        // used.
        assertTrue(shows(mine, "BP-1"));
        tap(mine, "血糖仪");
        assertTrue(shows(mine, "BG-1"));
        // The row is the model text's direct parent, so the search below reaches only that row's
        // 解绑, not another device's.
        View row = (View) find(mine.getWindow().getDecorView(), "BG-1").getParent();
        find(row, "解绑").performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // frames keeps idling until the row is gone; a single find could run before the list is
        // redrawn.
        assertTrue(frames(() -> find(mine.getWindow().getDecorView(), "BG-1") == null));
        // Back on the blood-pressure type, BP-1 must still be listed, so the unbind removed only
        // the blood-sugar device.
        tap(mine, "血压计");
        assertTrue(shows(mine, "BP-1"));
        server.stop();
    }

    /** Job 69: unbinding the only bound device leaves the list of one's devices empty. */
    @Test
    public void onlyDeviceUnbound() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000070");
        MyDeviceActivity mine = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        mine.findViewById(R.id.bar_right_tv).performClick();
        bind(Area19TestUtil.next(MyDeviceActivity.class), "BP-1", "SN123456");
        assertTrue(shows(mine, "BP-1"));
        find((View) find(mine.getWindow().getDecorView(), "BP-1").getParent(), "解绑").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(frames(() -> find(mine.getWindow().getDecorView(), "BP-1") == null));
        server.stop();
    }

    @Test
    public void readingsListedAndDeleted() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000068");
        MyDeviceActivity mine = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        mine.findViewById(R.id.bar_right_tv).performClick();
        bind(Area19TestUtil.next(MyDeviceActivity.class), "BP-1", "SN123456");

        BloodPressureActivity pressure = Robolectric.buildActivity(BloodPressureActivity.class).setup().get();
        RecyclerView rows = pressure.findViewById(R.id.rc_data);
        // The adapter is null-checked first because it may not be set when polling starts; this
        // account is expected to have exactly 2 readings.
        assertTrue(frames(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2));
        assertTrue(shows(pressure, "120.0"));
        // The reading text's grandparent is taken as the row holding its 查看 action; the dialog
        // that follows is confirmed with its positive button.
        find((View) find(pressure.getWindow().getDecorView(), "120.0").getParent().getParent(), "查看").performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 2 rows become 1, and the toast and the still-listed 130.0 show that only the 120.0
        // reading went.
        assertTrue(frames(() -> rows.getAdapter().getItemCount() == 1));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shows(pressure, "130.0"));
        server.stop();
    }

    @Test
    public void sugarReadingsListedByTypeAndDeleted() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000067");
        MyDeviceActivity mine = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        mine.findViewById(R.id.bar_right_tv).performClick();
        Activity catalogue = Area19TestUtil.next(MyDeviceActivity.class);
        tap(catalogue, "血糖仪");
        bind(catalogue, "BG-1", "GL000001");

        BloodSugarActivity sugar = Robolectric.buildActivity(BloodSugarActivity.class).setup().get();
        assertTrue(shows(sugar, "6.1"));
        tap(sugar, "餐后2小时");
        assertTrue(shows(sugar, "7.8"));
        // With several 查看 texts on screen, tap uses the first one in view-tree order.
        tap(sugar, "查看");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // 7.8 gone under 餐后2小时 while 6.1 is still listed under 空腹 shows the delete touched only
        // the chosen type's reading.
        assertTrue(frames(() -> find(sugar.getWindow().getDecorView(), "7.8") == null));
        tap(sugar, "空腹");
        assertTrue(shows(sugar, "6.1"));
        server.stop();
    }

    @Test
    public void boundBraceletShowsItsDay() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000066");
        MyDeviceActivity mine = Robolectric.buildActivity(MyDeviceActivity.class).setup().get();
        mine.findViewById(R.id.bar_right_tv).performClick();
        Activity catalogue = Area19TestUtil.next(MyDeviceActivity.class);
        tap(catalogue, "手环");
        bind(catalogue, "BAND-1", "BR000001");

        HandRingActivity ring = Robolectric.buildActivity(HandRingActivity.class).setup().get();
        // 显示数据 says 暂无数据 until the day's data has come
        assertTrue(frames(() -> {
            // The click is repeated on every poll until a popup window exists, so an early click
            // that shows no popup does not end the check.
            ring.findViewById(R.id.bar_right_tv).performClick();
            return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null;
        }));
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup must show both the bound device number and the value 6800.
        assertTrue(find(popup, "设备编号：BR000001") != null && find(popup, "6800") != null);
        server.stop();
    }

    /** Taps 绑定 on the model's row, first with no device number, then with one. */
    private static void bind(Activity catalogue, String model, String imei) throws Exception {
        assertTrue(shows(catalogue, model));
        // 绑定 is searched only within the model's row, which is found as the model text's parent.
        find((View) find(catalogue.getWindow().getDecorView(), model).getParent(), "绑定").performClick();
        BindDeviceActivity form = Area19TestUtil.next(BindDeviceActivity.class);
        // This first save happens before any field is filled, so it is the empty device number
        // case.
        form.findViewById(R.id.bar_right_tv).performClick();
        form.findViewById(R.id.rb_check_yes).performClick();
        form.findViewById(R.id.rb_self_no).performClick();
        ((EditText) form.findViewById(R.id.et_device_number)).setText(imei);
        ((EditText) form.findViewById(R.id.et_nameA)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phoneA)).setText("13800000069");
        ((EditText) form.findViewById(R.id.et_ID_numberA)).setText("330102198001011256");
        // The toast is read after the typing, which works only if nothing between the first save
        // and this line raises a newer toast.
        assertEquals("请输入设备号", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.bar_right_tv).performClick();
        // The second save, with every field filled, must end with the form finishing.
        assertTrue(Area19TestUtil.waitFor(form::isFinishing));
    }

    /**
     * Climbs from the shown text to the nearest ancestor with a click listener, so texts inside
     * clickable rows and tabs can be used. If no ancestor has one, the loop reaches the top of the
     * tree and fails with an exception.
     */
    public static void tap(Activity screen, String text) throws Exception {
        assertTrue(shows(screen, text));
        View v = find(screen.getWindow().getDecorView(), text);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Advances the main looper by 300 ms of virtual time, so work posted by the click runs
        // before the caller looks again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    @SuppressWarnings("unchecked")
    public static Activity next() throws Exception {
        // getNextStartedActivity returns null when nothing was started, which makes the next line
        // throw.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Lets frames and replies come (up to 10 s) until the condition holds; returns it. */
    public static boolean frames(BooleanSupplier condition) throws Exception {
        // Up to 100 rounds, each 100 ms of looper time plus a real 20 ms sleep: about 10 s virtual
        // and 2 s wall clock. The sleep gives threads off the main looper time to post their
        // results.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // Checked once more after the loop, so a condition that first holds after the last idle
        // still counts.
        return condition.getAsBoolean();
    }

    /**
     * Only requires the text to be found, unlike the consult tests' shows, which also requires the
     * view to lie inside the display.
     */
    public static boolean shows(Activity screen, String text) throws Exception {
        return frames(() -> find(screen.getWindow().getDecorView(), text) != null);
    }

    /**
     * A depth-first search that returns the first TextView whose whole text equals the given
     * string and that is shown, meaning it and every ancestor are visible and attached. BP-1
     * therefore does not match BP-10, and a match in a hidden tab is skipped.
     */
    public static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        return null;
    }
}
