/*
 * Drives the hospital home, hospital list, details and map screens against a local StubServer with
 * a logged-in user, checking what each screen shows and which screen each tap starts. Every test
 * that starts the server stops it in a finally block, so a failed assertion does not leave it
 * running; the navigation test also clears the fixed device location there. Screens reached by a
 * tap are built from the intent the application recorded as next started, so they receive the
 * extras the tap put in. The map test grants no permissions, so building the map alone must raise
 * the permission request.
 */
package mhos.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.lorleren.pat.R;
import com.lorleren.pat.ui.activity.TestMainApplication;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import core.ui.bean.LocationBean;
import dranodor.ui.activity.hos.HospitaDetailsActivity;
import dranodor.ui.activity.hos.HospitaOptionlActivity;
import maccount.Area19TestUtil;
import map.activity.MMapActivity;
import map.activity.MMapPoiActivity;
import mhos.net.res.index.SysAdSetting;
import stubserver.StubServer;

/**
 * Job 22: the hospital home shows the hospital and offers its phone; the hospital list opens its details, whose
 * map plans the route from the device to the hospital.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class HospitalHomeJobTest {

    @Test
    public void showsTheHospitalItsPhoneAndDetails() throws Exception {
        // The server must be up before loginAs, which takes it as its target.
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000022");
            // setup() runs the activity through create, start and resume, so the home asks the
            // server for the hospital named by the "arg0" extra at once.
            HospitailHomeActivity home = Robolectric.buildActivity(HospitailHomeActivity.class,
                    new Intent().putExtra("arg0", "1200000000")).setup().get();
            TextView phone = home.findViewById(R.id.hos_tell_tv);
            // The phone text arrives with the server's answer after setup returns, so the check
            // polls through waitFor instead of reading it once.
            assertTrue(Area19TestUtil.waitFor(() -> "0571-00000000".contentEquals(phone.getText())));
            assertEquals("浙江省杭州市西湖区文三路1号", ((TextView) home.findViewById(R.id.hos_area_tv)).getText().toString());
            // Tapping the call helper should open a dialog holding the hospital's phone number.
            home.findViewById(R.id.call_helper_tv).performClick();
            // The condition also needs the dialog to hold phone_number_tv, so a different dialog
            // that happens to be the latest one cannot satisfy the wait.
            assertTrue(Area19TestUtil.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.phone_number_tv) != null));
            Dialog call = ShadowDialog.getLatestDialog();
            assertEquals("0571-00000000", ((TextView) call.findViewById(R.id.phone_number_tv)).getText().toString());

            HospitaOptionlActivity hospitals = Robolectric.buildActivity(HospitaOptionlActivity.class,
                    new Intent().putExtra("arg0", "1")).setup().get();
            ListView list = hospitals.findViewById(R.id.lv);
            // getChildCount counts the rows laid out, so the wait lasts until both hospitals from
            // the server answer are on screen.
            assertTrue(Area19TestUtil.waitFor(() -> list.getChildCount() == 2));
            // Clicking the first row records a started intent on the application instead of
            // launching anything.
            list.performItemClick(list.getChildAt(0), 0, 0);
            // getNextStartedActivity pops that recorded intent, so the details screen gets the
            // extras the row click put in.
            HospitaDetailsActivity details = Robolectric.buildActivity(HospitaDetailsActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            TextView about = details.findViewById(R.id.hos_msg_tv);
            // The hospital's description also comes from a server answer, so it is polled.
            assertTrue(Area19TestUtil.waitFor(() -> "综合性医院".contentEquals(about.getText())));

            // Map navigation from a device at 翠苑一区 to the hospital's geocoded address: walking 0.69 km.
            BDLocation here = new BDLocation();
            // The fixed position is handed to LocationClient so that the map plans from a known
            // point; the finally block sets it back to null so later tests do not inherit it.
            here.setLatitude(30.2860);
            here.setLongitude(120.1280);
            LocationClient.setLocation(here);
            // Both location permissions are granted before the map opens, so it goes straight to
            // locating instead of asking, as it does in mapAsksForTheLocationPermission.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
            details.findViewById(R.id.hos_map_rl).performClick();
            MMapActivity map = Robolectric.buildActivity(MMapActivity.class,
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
            TextView route = map.findViewById(R.id.map_msg_tv);
            // Idling the main looper runs the work the map posted during setup before the walking
            // option is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            map.findViewById(R.id.map_trip_walk_rl).performClick();
            // contentEquals compares the whole text, so the minutes, the four spaces and the
            // distance must all match exactly.
            assertTrue(Area19TestUtil.waitFor(() -> "9分钟    0.69公里".contentEquals(route.getText())));
            // The navigation entry must be visible once a route is shown.
            assertEquals(View.VISIBLE, map.findViewById(R.id.map_navigation_tv).getVisibility());
        } finally {
            // Clearing the location here runs even when an assertion above fails.
            LocationClient.setLocation(null);
            server.stop();
        }
    }

    /** An ad list of two (the stand-in has no hospital-home ads) puts both ads in the banner before the default picture. */
    @Test
    public void bannerShowsTheServerAds() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000022");
            HospitailHomeActivity home = Robolectric.buildActivity(HospitailHomeActivity.class,
                    new Intent().putExtra("arg0", "1200000000")).setup().get();
            TextView phone = home.findViewById(R.id.hos_tell_tv);
            // Waiting for the phone makes sure the home's own first answer has arrived before the
            // ads are handed in.
            assertTrue(Area19TestUtil.waitFor(() -> "0571-00000000".contentEquals(phone.getText())));
            List<SysAdSetting> ads = new ArrayList<>();
            for (String url : new String[]{"http://127.0.0.1/ad1.png", "http://127.0.0.1/ad2.png"}) {
                SysAdSetting ad = new SysAdSetting();
                ad.adUrl = url;
                ads.add(ad);
            }
            // The list goes through handleServerError with this code, the same entry the screen
            // uses for server answers; the last two arguments are null.
            home.handleServerError(11444, ads, null, null);
            // The banner's ViewPager is the first child of banner_rl.
            ViewPager pages = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner_rl)).getChildAt(0);
            // Two ads plus the default picture make three pages.
            assertEquals(3, pages.getAdapter().getCount());
        } finally {
            server.stop();
        }
    }

    /** The map of a device that has not yet allowed locating asks for the location permissions. */
    @Test
    public void mapAsksForTheLocationPermission() {
        LocationBean place = new LocationBean();
        // type and address go to the map inside the "bean" extra; no permissions are granted in
        // this test.
        place.type = 1;
        place.address = "浙江省杭州市西湖区文三路1号";
        MMapActivity map = Robolectric.buildActivity(MMapActivity.class, new Intent().putExtra("bean", place)).setup().get();
        // The request must name coarse then fine location, in that order, in a single request.
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                shadowOf(map).getLastRequestedPermission().requestedPermissions);
    }

    /** 周边服务 opens the map of nearby places once, around the hospital's address. */
    @Test
    public void nearbyServicesOpenOneMap() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000022");
            HospitaDetailsActivity details = Robolectric.buildActivity(HospitaDetailsActivity.class,
                    new Intent().putExtra("arg0", "1200000000")).setup().get();
            TextView about = details.findViewById(R.id.hos_msg_tv);
            // Waiting for the description makes sure the details have loaded before the
            // nearby-services tap.
            assertTrue(Area19TestUtil.waitFor(() -> "综合性医院".contentEquals(about.getText())));
            ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
            // Intents recorded earlier in this run are dropped, so the next one popped can only
            // come from the tap below.
            app.clearNextStartedActivities();
            details.findViewById(R.id.bar_right_tv).performClick();
            Intent map = app.getNextStartedActivity();
            assertEquals(MMapPoiActivity.class.getName(), map.getComponent().getClassName());
            // The map receives its place inside the "bean" extra.
            assertNotNull(map.getSerializableExtra("bean"));
            // A null here means the tap started exactly one activity.
            assertNull(app.getNextStartedActivity());
        } finally {
            server.stop();
        }
    }
}
