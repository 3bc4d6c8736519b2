/*
 * Opens VaccineConfirmActivity for detail "901" as a logged-in stub-server user and checks its
 * calendar. One test checks that every day cell of a month lays out at once in a 480 by 800
 * window. The other checks that stepping forward past December into January and then back lands on
 * December of the right year. Each test starts its own server and uses Area19TestUtil.waitFor for
 * replies that arrive off the main thread.
 */
package com.lorleren.vaccine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.lorleren.pat.ui.activity.TestMainApplication;
import maccount.Area19TestUtil;
import stubserver.StubServer;

/** Job 66: the appointment page of a vaccine shows every day of the month on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class VaccineConfirmDaysTest {

    @Test
    public void wholeMonthShown() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000166");
        Activity page = Robolectric.buildActivity(VaccineConfirmActivity.class,
                new Intent().putExtra("arg0", "901")).setup().get();
        RecyclerView days = page.findViewById(R.id.rc_date);
        // 28 is the length of the shortest month, so this waits until the adapter holds at least
        // one full month.
        assertTrue(Area19TestUtil.waitFor(() -> days.getAdapter().getItemCount() >= 28));
        View root = page.getWindow().getDecorView();
        // The exact 480 by 800 pixel specs stand for a phone screen. A RecyclerView creates child
        // views only for the items that fit, so the child count equals the item count only when
        // every day fits.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        assertEquals(days.getAdapter().getItemCount(), days.getChildCount());
        server.stop();
    }

    /** Job 66: stepped on past December into January, the month before shows December again. */
    @Test
    public void stepsBackFromJanuaryToDecember() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000167");
        Activity page = Robolectric.buildActivity(VaccineConfirmActivity.class,
                new Intent().putExtra("arg0", "901")).setup().get();
        TextView month = page.findViewById(R.id.tv_month);
        assertTrue(Area19TestUtil.waitFor(() -> month.length() > 0));
        // The label starts with a four-digit year; for example, "2030年11月" gives 2030.
        int year = Integer.parseInt(month.getText().toString().substring(0, 4));
        // Clicks forward until the label reads January of the next year. From "2030年11月" this
        // takes two clicks, through "2030年12月" to "2031年1月".
        while (!month.getText().toString().equals((year + 1) + "年1月")) {
            String shown = month.getText().toString();
            page.findViewById(R.id.tv_next).performClick();
            // Waiting for the label to change keeps each click from racing the previous month's
            // reload; shown is captured anew on each pass so the lambda sees a fixed value.
            assertTrue(Area19TestUtil.waitFor(() -> !shown.equals(month.getText().toString())));
        }
        page.findViewById(R.id.tv_last).performClick();
        // December belongs to the starting year, because the loop stopped at January of year + 1.
        assertTrue(Area19TestUtil.waitFor(() -> (year + "年12月").equals(month.getText().toString())));
        server.stop();
    }
}
