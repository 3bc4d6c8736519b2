/*
 * Tests the member health questionnaire, the management plan screens and two list adapters under
 * Robolectric. It reuses find, frames, shows and tap from DeviceBindingTest to locate and press
 * views by their text. The first test answers the form through the UI against a StubServer and
 * follows the plan list into one plan's detail. Two tests each build a bare activity with a
 * RecyclerView to check one adapter row on its own. The last stops the server after login and
 * calls VipListScrollListener by hand to watch pageNum.
 */
package dranodor.ui.activity.nurse.health_question;

import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.find;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.frames;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.health.checkup.CheckOptionAdapter2;
import app.health.checkup.ManagementPlanAdapter;
import dranodor.net.res.health_control.GetManagementPlanRes;
import maccount.Area19TestUtil;
import modulebase.net.res.check.CheckVipQuestionRes;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** Job 72: the member questionnaire is refused while a question is unanswered, taken when all are; the plans listed, one with its doctors and limits. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class HealthMemberQuestionnaireTest {

    @Test
    public void answeredQuestionnaireAndPlan() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000072");
        Activity form = Robolectric.buildActivity(HealthQuestionVipActivity.class, new Intent().putExtra("arg0", "1")).setup().get();
        assertTrue(shows(form, "体重(kg)"));
        // Saving with nothing answered must be refused, and the toast names the smoking question
        // as the one still open.
        form.findViewById(R.id.tv_save).performClick();
        assertTrue(frames(() -> "请回答：是否吸烟".equals(ShadowToast.getTextOfLatestToast())));

        // Picks the choice options by their label text; together with the two text answers below,
        // this is what the save needs to succeed.
        tap(form, "否");
        tap(form, "0次");
        for (String[] qa : new String[][]{{"身高(cm)", "170"}, {"体重(kg)", "65"}})
            ((EditText) ((View) find(form.getWindow().getDecorView(), qa[0]).getParent()).findViewById(R.id.et_answer)).setText(qa[1]);
        form.findViewById(R.id.tv_save).performClick();
        assertTrue(frames(() -> "成功".equals(ShadowToast.getTextOfLatestToast())));

        form.findViewById(R.id.bar_right_tv).performClick();
        Activity plans = Area19TestUtil.next(HealthManagementPlanActivity.class);
        assertTrue(shows(plans, "每日早晚测量血压，每月复诊"));
        // Opens the first plan through the tv_manager view of row 0; the detail shows the doctor
        // with a prefix and all targets on one line.
        Area19TestUtil.row(plans.findViewById(R.id.rc_data), 0, R.id.tv_manager).performClick();
        Activity plan = Area19TestUtil.next(ManagementPlanDetailActivity.class);
        assertEquals("医生：王建国", ((TextView) plan.findViewById(R.id.tv_management_doc)).getText().toString());
        assertEquals("血压：90/140mmHg以下。   糖化血红蛋白：7%以下。  哮喘控制得分：20分。", ((TextView) plan.findViewById(R.id.tv_target)).getText().toString());
        server.stop();
    }

    /** A plan whose createTime comes as a date string, not milliseconds, is listed with an empty time. */
    @Test
    public void planWithDateStringTimeListed() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        GetManagementPlanRes.GetManagementPlanDetail plan = new GetManagementPlanRes.GetManagementPlanDetail();
        // A date string where milliseconds are otherwise given; the row must still bind, showing
        // an empty time instead of failing.
        plan.createTime = "2026-12-01 09:00";
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        // The adapter receives a one-element list built from the plan, so row 0 is that plan.
        list.setAdapter(new ManagementPlanAdapter(new ArrayList<>(Arrays.asList(plan)), screen.getResources(), screen));
        assertEquals("", Area19TestUtil.<TextView>row(list, 0, R.id.tv_create_time).getText().toString());
    }

    /** A special check option (其他) of a chosen answer: a note typed into it and then wiped is no longer its answer. */
    @Test
    public void wipedSpecialNoteNotKept() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        CheckVipQuestionRes.CheckQuestionListObj4 other = new CheckVipQuestionRes.CheckQuestionListObj4();
        other.optionDetailName = "其他";
        other.isSpecial = "1";
        // Marked special and checked so its row carries the note field; the test then reads the
        // answer straight from this option object.
        other.isChecked = "1";
        RecyclerView list = new RecyclerView(screen);
        list.setLayoutManager(new LinearLayoutManager(screen));
        list.setAdapter(new CheckOptionAdapter2(new ArrayList<>(Arrays.asList(other)), screen.getResources(), screen, list));
        EditText note = Area19TestUtil.row(list, 0, R.id.et_answer);
        note.setText("花粉过敏");
        // Wiping the text after typing checks that the answer follows the latest edit and ends as
        // an empty string, not the earlier note and not null.
        note.setText("");
        assertEquals("", other.answer);
    }

    /** 会员管理, the server out of reach after the first page: two stops at the list's end while the next page is out ask for it once, and once it fails it is the next page again. */
    @Test
    public void nextMemberPageAskedOnce() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000072");
        server.stop();
        VipCenterActivity members = Robolectric.buildActivity(VipCenterActivity.class).setup().get();
        // The first page has already failed with the server down before the listener is driven.
        assertTrue(Area19TestUtil.waitFor(() -> "请求失败了".equals(ShadowToast.getTextOfLatestToast())));
        VipListScrollListener scroll = new VipListScrollListener(members);
        scroll.onScrollStateChanged(members.recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        // Two idle calls in a row: pageNum ends at 2, not 3, so the second call asked for nothing
        // while the first request was out, and after that request fails pageNum is back at 1.
        scroll.onScrollStateChanged(members.recyclerView, RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, members.pageNum);
        assertTrue(Area19TestUtil.waitFor(() -> members.pageNum == 1));
    }
}
