/*
 * Checks the in-patient butler against the server: a current stay's fees, its daily list and a
 * deposit passed to the pay screen, then the discharged stay's summary list and its day stepping.
 * The next helper pops one recorded intent per call, so every tap that starts a screen must be
 * followed by exactly one next call.
 */
package mhos.ui.activity.hospitalized;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import maccount.Area19TestUtil;
import mhos.ui.activity.pay.HosPayActivity;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 住院管家 of an in-patient: the stay's fees, its daily list, and a deposit handed to the pay screen, which answers unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class InpatientButlerTest {

    /**
     * Pops the next recorded intent, asserts that it targets cls, and builds that activity with
     * setup(); with no intent recorded, getComponent throws.
     */
    private static <T extends Activity> T next(Class<T> cls) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /**
     * Casts the view to TextView, so a missing id throws instead of returning empty text.
     */
    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void feesDailyListAndDeposit() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000029");
        IllPatRes pat = new IllPatRes();
        pat.id = "1";
        pat.commpatName = "张三";
        pat.commpatIdcard = "11010119900307002X";
        pat.setOptionKh("2000123401");
        HospitalizedDetailsActivity stay = Robolectric.buildActivity(HospitalizedDetailsActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000").putExtra("arg1", "示例医院")).setup().get();
        // The stay's status comes from a server answer, so it is polled.
        assertTrue(Area19TestUtil.waitFor(() -> text(stay, R.id.inhos_tpye_tv).equals("在院")));
        // startsWith allows more digits or a unit after the total.
        assertTrue(text(stay, R.id.charge_total_tv).startsWith("2560.0"));

        stay.findViewById(R.id.daily_list_rl).performClick();
        HospitalizedDayDetailsActivity day = next(HospitalizedDayDetailsActivity.class);
        assertTrue(Area19TestUtil.waitFor(() -> text(day, R.id.amount_price_tv).equals("￥356.00")));
        // The day's items are read without waiting, after the amount from the same screen has
        // appeared.
        assertTrue(((RecyclerView) day.findViewById(R.id.lv)).getAdapter().getItemCount() > 0);

        stay.findViewById(R.id.hospitalized_pay_tv).performClick();
        HospitalizedPayActivity deposit = next(HospitalizedPayActivity.class);
        // The 1000 option is chosen before pay, so the pay screen receives that amount.
        deposit.findViewById(R.id.pay_1000_rb).performClick();
        deposit.findViewById(R.id.pay_tv).performClick();
        HosPayActivity pay = next(HosPayActivity.class);
        // The amount arrives formatted with a currency sign and two decimals.
        assertEquals("￥1000.00", text(pay, R.id.pat_num_tv));
        pay.findViewById(R.id.pay_tv).performClick();
        // its answer: the Alipay stand-in's "not paid" (6001), told as 已取消
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));
        // After an unpaid answer the pay screen stays open.
        assertFalse(pay.isFinishing());
        server.stop();
    }

    /** 出院汇总清单 of a discharged stay: the admission day picked, 前一天 says it is the first day and stays on it. */
    @Test
    public void checkOutListStopsAtAdmissionDay() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000029");
        IllPatRes pat = new IllPatRes();
        pat.id = "1";
        pat.commpatName = "李四";
        pat.commpatIdcard = "110101199003070011";
        pat.setOptionKh("2000123402");
        HospitalizedDetailsActivity stay = Robolectric.buildActivity(HospitalizedDetailsActivity.class,
                new Intent().putExtra("bean", pat).putExtra("arg0", "1200000000").putExtra("arg1", "示例医院")).setup().get();
        // This card's stay answers as discharged, which is what shows the check-out entry used
        // next.
        assertTrue(Area19TestUtil.waitFor(() -> text(stay, R.id.inhos_tpye_tv).equals("已出院")));
        stay.findViewById(R.id.rl_check_out).performClick();
        HospitalizedCheckOutDetailsActivity list = next(HospitalizedCheckOutDetailsActivity.class);
        // the first list (no day asked) answers with an empty day
        assertTrue(Area19TestUtil.waitFor(() -> text(list, R.id.time_tv).isEmpty()));
        // Tapping the date text opens a DatePickerDialog.
        list.findViewById(R.id.time_tv).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 11 is the twelfth month, and the text below reads
        // back with month 12.
        picker.updateDate(2026, 11, 10);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The latest toast is the failure message, so a server complaint shows if the day never
        // appears.
        assertTrue(ShadowToast.getTextOfLatestToast(), Area19TestUtil.waitFor(() -> text(list, R.id.time_tv).equals("2026-12-10")));
        // The admission day is the first day of the stay, so the previous-day tap must toast and
        // leave the date unchanged.
        list.findViewById(R.id.time_front_tv).performClick();
        assertEquals("已经是您入住时间了", ShadowToast.getTextOfLatestToast());
        assertEquals("2026-12-10", text(list, R.id.time_tv));
        server.stop();
    }
}
