package mmine.ui.activity.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import app.step.StepManager;
import maccount.Area19TestUtil;
import modulebase.service.StepService;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Steps counted today are stored in the step database, and the points screen reads them back beside the points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class StepPointsTest {

    @Test
    public void stepsStoredAndReadBack() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000074");
        StepManager.addStep(2000);
        StepManager.addStep(1000);
        assertEquals(3000, StepManager.getTodayStep().getStepCount());

        MMineIntegralActivity screen = Robolectric.buildActivity(MMineIntegralActivity.class).setup().get();
        TextView today = screen.findViewById(R.id.integral_step_num_tv);
        assertEquals("今日步数：3000", today.getText().toString());
        TextView points = screen.findViewById(R.id.integral_total_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "0".equals(points.getText().toString())));
        // below the server's minimum (5000) no day is offered for points
        assertEquals(View.GONE, screen.findViewById(R.id.integral_step_rl).getVisibility());

        StepManager.addStep(500);
        assertTrue(Area19TestUtil.waitFor(() -> "今日步数：3500".equals(today.getText().toString())));
        assertEquals(1, StepManager.getAllSteps().size());

        // reaching the minimum offers the day as a bubble, and tapping 步数 turns it into points
        StepManager.addStep(3000);
        TextView bubble = screen.findViewById(R.id.step_1_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "6500".equals(bubble.getText().toString())));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.integral_step_rl).getVisibility());
        screen.findViewById(R.id.step_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "10".equals(points.getText().toString())));
        assertEquals(6500, StepManager.getTodayStep().getUpStep());
        server.stop();
    }

    /** Steps the detector counted but not yet stored (fewer than six) are kept when the counter stops, and the sensor is let go. */
    @Test
    public void pendingStepsKeptOnStop() {
        ShadowSensorManager sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class));
        Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
        sensors.addSensor(detector);
        int before = StepManager.getTodayStep().getStepCount();
        ServiceController<StepService> service = Robolectric.buildService(StepService.class).create().startCommand(0, 1);
        SensorEvent step = SensorEventBuilder.newBuilder(detector, new float[]{1}).build();
        for (int i = 0; i < 3; i++) sensors.sendSensorEventToListeners(step);
        service.destroy();
        assertEquals(before + 3, StepManager.getTodayStep().getStepCount());
        assertEquals(0, sensors.getListeners().size());
        StepManager.addStep(-3); // today's count is shared with the other case
    }

    /** The points screen shows the server's rules for earning points (smarthos.integral.explain). */
    @Test
    public void pointsRulesShown() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000075");
        MMineIntegralActivity screen = Robolectric.buildActivity(MMineIntegralActivity.class).setup().get();
        TextView rules = screen.findViewById(R.id.integral_hint_tv);
        assertTrue(Area19TestUtil.waitFor(() -> "每日步行达到最低步数可领取积分".equals(rules.getText().toString())));
        server.stop();
    }
}
