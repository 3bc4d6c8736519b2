/*
 * Lists a card's invoices from the server, issues the unissued one from its row button and opens
 * the issued one in the web view screen. The same tv_check button either issues or opens,
 * depending on the row's status, so the rows are used in that order.
 */
package mhos.ui.activity.e_invoice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.TestAppApplication;
import stubserver.StubServer;

/** 发票列表 of a card: its invoices are listed, 开具发票 issues one, 查看发票 opens the invoice. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class InvoiceListTest {

    @Test
    public void listsIssuesAndOpensInvoices() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000033");
        IllPatRes pat = new IllPatRes();
        pat.id = "1";
        pat.setOptionKh("2000123401");
        // The list takes only the card, in "bean".
        InvoieListActivity screen = Robolectric.buildActivity(InvoieListActivity.class,
                new Intent().putExtra("bean", pat)).setup().get();
        RecyclerView list = screen.findViewById(R.id.rc_data);
        // The adapter is null until the server answers, and the list must then hold two invoices.
        assertTrue(Area19TestUtil.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        // Row 1 is the invoice not yet issued.
        assertEquals("发票号：INV03", Area19TestUtil.<TextView>row(list, 1, R.id.tv_number).getText().toString());
        assertEquals("未开具", Area19TestUtil.<TextView>row(list, 1, R.id.tv_status).getText().toString());

        // On an unissued row the button issues the invoice; the wait reads the activity's
        // invoiceList, whose issueFlag turns true once the server confirms.
        Area19TestUtil.<TextView>row(list, 1, R.id.tv_check).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> screen.invoiceList.get(1).issueFlag));
        // Row 1 is read again after the flag changed, and its status text must follow it.
        assertEquals("已开具", Area19TestUtil.<TextView>row(list, 1, R.id.tv_status).getText().toString());

        // Row 0 is already issued, so its button opens the invoice instead.
        Area19TestUtil.<TextView>row(list, 0, R.id.tv_check).performClick();
        // Here the intent is recorded on the activity's shadow, not the application's.
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(SubmitInvoiceInfoActivity.class.getName(), detail.getComponent().getClassName());
        SubmitInvoiceInfoActivity invoice = Robolectric.buildActivity(SubmitInvoiceInfoActivity.class, detail).setup().get();
        WebView web = invoice.findViewById(R.id.web_view);
        // The web view must load exactly this URL, built from the first invoice's number.
        assertEquals("about:blank#ebill-INV01", shadowOf(web).getLastLoadedUrl());
        server.stop();
    }
}
