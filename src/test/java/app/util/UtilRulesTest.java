/*
 * Calls formatting, validation, storage and routing helpers directly with fixed inputs and
 * compares the exact strings or numbers they return. Only the consult-time and age cases work out
 * their expected values from the current clock. AppInfo is registered with the application before
 * every test. The route test reads the started intent from the application's shadow.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import frame.lib.base.util.date.DateDiffUtil;
import lib.common.base.util.date.DateUtil;
import lib.common.util.text.format.SpanUtil;
import lib.tools.android.data.format.NumberUtil;
import lib.utils.base.string.text.IdCardValidator;
import support.base.format.PriceFormatter;

/** The rules the shared utilities carry for the screens: ids, money, numbers, dates, spans, prefs, routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilRulesTest {

    @Before
    public void register() {
        AppInfo.getInstance().registerLifecycle(RuntimeEnvironment.getApplication());
    }

    @Test
    public void consultPlanTimeNamesTheDay() {
        dranodor.net.res.consult1.ConsultInfo consult = new dranodor.net.res.consult1.ConsultInfo();
        assertEquals("---", consult.getPlanTime());
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow at 00:05 gets the label "(明天)" placed between the date and the time, with no
        // spaces.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 5);
        consult.consultTime = c.getTime();
        assertEquals(DateUtil.format(c.getTime(), "yyyy-MM-dd") + "(明天)00:05", consult.getPlanTime());
        c.add(Calendar.DAY_OF_MONTH, 2);   // three days ahead: no label
        consult.consultTime = c.getTime();
        assertEquals(DateUtil.format(c.getTime(), "yyyy-MM-dd") + "00:05", consult.getPlanTime());
    }

    @Test
    public void contractPriceIsYuanPerYear() {
        lorletor.net.res.service.ContractServeFlowVo serve = new lorletor.net.res.service.ContractServeFlowVo();
        assertEquals("免费", serve.getPrice());
        // servePrice is held in hundredths: 12345 shows as ¥123.45 per year, while the unset price
        // shows 免费.
        serve.servePrice = 12345;
        assertEquals("¥123.45/年", serve.getPrice());
    }

    @Test
    public void idCardCheckCharacterGenderAndAge() {
        // The check character X is accepted in either case.
        assertTrue(IdCardValidator.isValid("11010519491231002X"));
        assertTrue(IdCardValidator.isValid("11010519491231002x"));
        assertFalse(IdCardValidator.isValid("110105194912310021"));   // wrong check character
        assertFalse(IdCardValidator.isValid("110105194902300020"));   // right check character, 30 February
        assertFalse(IdCardValidator.isValid("1101051949123"));
        // Gender follows the 17th digit: 2 (even) gives 女 and 1 (odd) gives 男.
        assertEquals("女", IdCardValidator.getGender("11010519491231002X"));
        assertEquals("男", IdCardValidator.getGender("440524188001010014"));
        Calendar now = Calendar.getInstance();
        int expected = now.get(Calendar.YEAR) - 1949 - 1;   // 31 December has not come yet, unless today is it
        if (now.get(Calendar.MONTH) == Calendar.DECEMBER && now.get(Calendar.DAY_OF_MONTH) == 31) expected++;
        assertEquals(expected, IdCardValidator.getAge("11010519491231002X"));
        // A number with a wrong check character gives age 0 instead of an exception.
        assertEquals(0, IdCardValidator.getAge("110105194912310021"));
    }

    @Test
    public void moneyAndNumberText() {
        // Amounts are shown to two places, with "12.345" becoming 12.35, and null formats as zero.
        assertEquals("￥15.00", SpanUtil.format(1500 / 100d));
        assertEquals("￥12.35", SpanUtil.format((Object) "12.345"));
        assertEquals("￥0.00", SpanUtil.format((Object) null));
        assertEquals("123.45", PriceFormatter.format(12345));
        // mask keeps the first 3 and last 4 characters and stars the 4 in between.
        assertEquals("138****5678", SpanUtil.mask("13812345678", 3, 4));
        assertTrue(SpanUtil.isPhone("13812345678"));
        assertFalse(SpanUtil.isPhone("2381234567"));
        // parseInt returns the fallback 7 for text that is not a clean integer, such as " 12x"
        // with its space and letter.
        assertEquals(7, NumberUtil.parseInt(" 12x", 7));
        assertEquals(12, NumberUtil.parseInt("12", 7));
        assertEquals(0.5, NumberUtil.parseDouble(null, 0.5), 0);
        // add returns exactly 0.3, where plain double addition of 0.1 and 0.2 gives
        // 0.30000000000000004, so a delta of 0 holds.
        assertEquals(0.3, NumberUtil.add(0.1, 0.2), 0);
    }

    @Test
    public void datesAndDayDifferences() {
        Calendar c = Calendar.getInstance();
        c.set(2024, Calendar.MARCH, 1, 23, 50, 0);
        Date late = c.getTime();
        c.set(2024, Calendar.MARCH, 2, 0, 10, 0);
        // daysBetween counts calendar days rather than 24-hour spans: 23:50 to 00:10 is 20 minutes
        // but one day, and -1 in the other direction.
        assertEquals(1, DateDiffUtil.daysBetween(late, c.getTime()));
        assertEquals(-1, DateDiffUtil.daysBetween(c.getTime(), late));
        assertEquals("六", DateDiffUtil.getWeekName(c.getTime()));
        assertEquals("2024-03-02 00:10:00", DateUtil.format(c.getTime(), DateUtil.DATE_TIME_FORMAT));
        assertEquals("", DateUtil.format(null, DateUtil.DATE_FORMAT));
        // parse accepts months and days that are not zero-padded, and format pads them again; text
        // that cannot be parsed gives null.
        assertEquals("2024-05-03", DateUtil.format(DateUtil.parse("2024-5-3", null), DateUtil.DATE_FORMAT));
        assertNull(DateUtil.parse("soon", null));
        // formatSeconds shows mm:ss under an hour (65 s is 01:05) and h:mm:ss from an hour up
        // (3605 s is 1:00:05).
        assertEquals("01:05", DateUtil.formatSeconds(65));
        assertEquals("1:00:05", DateUtil.formatSeconds(3605));
    }

    @Test
    public void spansColourTheirSegmentsAndInclusiveRanges() {
        Spanned s = SpanUtil.getColorSpanned(new String[]{"#333333", "#11B8A1"}, new String[]{"总计", "12元"});
        assertEquals("总计12元", s.toString());
        ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        // The second segment starts where the first, two characters long, ends, and its colour is
        // the hex value with full alpha.
        assertEquals(2, s.getSpanStart(spans[1]));
        assertEquals(0xFF11B8A1, spans[1].getForegroundColor());
        // start and end both belong to the range: "电话已于" + time + "结束"
        String msg = "电话已于10:30结束";
        Spanned r = SpanUtil.getColorSpan("#EC6768", msg, 4, msg.length() - 3);
        ForegroundColorSpan one = r.getSpans(0, r.length(), ForegroundColorSpan.class)[0];
        assertEquals("10:30", msg.substring(r.getSpanStart(one), r.getSpanEnd(one)));
        // label (with its markup) then the value in the colour
        Spanned pair = SpanUtil.getColorSpanned(new String[]{"服务次数<br>"}, new String[]{"共10次"}, new String[]{"#697275"});
        // The <br> in the label becomes a newline, and only the value carries the colour span.
        assertEquals("服务次数\n共10次", pair.toString());
        ForegroundColorSpan value = pair.getSpans(0, pair.length(), ForegroundColorSpan.class)[0];
        assertEquals("共10次", pair.subSequence(pair.getSpanStart(value), pair.getSpanEnd(value)).toString());
    }

    @Test
    public void preferencesAreReadBack() {
        PrefsStore.putPref(PrefsStore.keyLoginName, "13812345678");
        assertEquals("13812345678", PrefsStore.getPref(PrefsStore.keyLoginName));
        // A string key never written reads as an empty string, and an object key never written
        // reads as null.
        assertEquals("", PrefsStore.getPref(PrefsStore.keyCodeCid));
        ArrayList<String> history = new ArrayList<>();
        history.add("感冒");
        PrefsStore.writeObject(history, PrefsStore.keyDocHistory);
        assertEquals(history, PrefsStore.readObject(PrefsStore.keyDocHistory));
        assertNull(PrefsStore.readObject(PrefsStore.keyDrugHistory));
    }

    @Test
    public void routeArgumentsTravelAsNumberedExtras() {
        // Each trailing argument becomes a string extra named by its position: arg0, arg1 and so
        // on.
        IntentUtil.startActivity(android.app.Activity.class, "id-1", "5");
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(android.app.Activity.class.getName(), started.getComponent().getClassName());
        assertEquals("id-1", started.getStringExtra("arg0"));
        assertEquals("5", started.getStringExtra("arg1"));
    }
}
