/*
 * Job 77 covers coupons for a logged-in user. The coupon screen must show three tab titles in
 * order and two unused coupons. A picture consult is then issued by a raw post. Its id is pulled
 * from the reply with a regex and passed to PayConsultActivity, whose coupon line must report one
 * usable coupon. listIn finds the ListView inside the page's refresh container, and row renders
 * one item's three texts as a single string.
 */
package mmine.ui.activity.discount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.base.AppConfig;
import maccount.Area19TestUtil;
import mhos.ui.activity.pay.PayConsultActivity;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Job 77: 我的优惠券 shows its three tabs, and under 可使用 the user's two coupons; a 20 元 consult's cashier offers the consult coupon. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DiscountsJobTest {

    @Test
    public void listsTheTwoUnusedCoupons() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        try {
            Area19TestUtil.loginAs(server, "13800000077");
            MMineDiscountsActivity screen = Robolectric.buildActivity(MMineDiscountsActivity.class).setup().get();
            TabLayout tabs = screen.findViewById(R.id.view_pager_indicator);
            // The three tab titles are joined with spaces, so one assertion checks all of them and
            // their order.
            assertEquals("可使用 已使用 已失效", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText() + " " + tabs.getTabAt(2).getText());
            ListView unused = listIn(screen.findViewById(R.id.lv));
            assertTrue(Area19TestUtil.waitFor(() -> unused.getAdapter() != null && unused.getAdapter().getCount() == 2));
            // row renders title, price and hint for a position; the consult coupon comes first.
            assertEquals("问诊优惠券 5.0 满20.0元使用", row(unused, 0));
            assertEquals("购药优惠券 10.0 满50.0元使用", row(unused, 1));

            // The regex lazily takes the first "id":"digits" after "obj":{. For example,
            // {"obj":{"docId":"201","id":"42"}} gives 42, because "docId" lacks the quote right
            // before id.
            Matcher consult = Pattern.compile("\"obj\":\\{.*?\"id\":\"(\\d+)\"").matcher(Area19TestUtil.post(server, "{\"service\":"
                    + "\"smarthos.consult.one2one.pic.issue\",\"token\":\"" + AppConfig.getToken() + "\",\"docId\":\"201\",\"consultContent\":\"咳嗽一周\"}"));
            assertTrue(consult.find());
            // The consult id from the reply goes in as "arg1", and every extra is passed as a
            // string.
            PayConsultActivity cashier = Robolectric.buildActivity(PayConsultActivity.class, new Intent().putExtra("arg0", "1")
                    .putExtra("arg1", consult.group(1)).putExtra("arg2", "2000").putExtra("arg3", "900")).setup().get();
            TextView coupons = cashier.findViewById(R.id.price_discount_tv);
            // Only the consult coupon applies to this cashier, so exactly one is offered.
            assertTrue(Area19TestUtil.waitFor(() -> "1个优惠券可用".contentEquals(coupons.getText())));
        } finally {
            // finally stops the server even when an assertion above fails.
            server.stop();
        }
    }

    /** The list that the page's pull-to-refresh list holds. */
    private static ListView listIn(ViewGroup refreshList) {
        // Scans children from index 0 and returns the first one that is a ListView.
        for (int i = 0; ; i++) if (refreshList.getChildAt(i) instanceof ListView) return (ListView) refreshList.getChildAt(i);
    }

    /**
     * Each call builds a fresh view with a null convertView, so the texts come from item i alone.
     */
    private static String row(ListView list, int i) {
        View row = list.getAdapter().getView(i, null, list);
        return ((TextView) row.findViewById(R.id.title_tv)).getText() + " " + ((TextView) row.findViewById(R.id.price_tv)).getText()
                + " " + ((TextView) row.findViewById(R.id.price_hint_tv)).getText();
    }
}
