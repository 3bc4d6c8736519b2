/*
 * Runs the service-address flow against a local StubServer after a login, moving between
 * activities with Area19TestUtil.next and polling asynchronous results with waitFor. The first
 * test adds an address through the region popup and the street search screen, then edits, picks
 * and deletes it from the list. It also listens on EventBus for the OrderRefreshEvent that follows
 * the delete. The second test stops the server before the list opens and calls
 * ServiceAddressScrollListener by hand to watch pageNum rise for the request and fall back once it
 * fails.
 */
package dranodor.ui.activity.nurse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.example.mmapgaode.ui.activity.NurseServiceAddressGActivity;
import consult.event.OrderInfo;
import consult.event.OrderRefreshEvent;
import maccount.Area19TestUtil;
import com.lorleren.pat.ui.activity.TestMainApplication;
import stubserver.StubServer;

/** Job 61: a service address is added with a region and a street from the pickers, listed, edited, picked and deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestMainApplication.class)
public class ServiceAddressJobTest {

    /**
     * Set by onRefresh and read inside waitFor polling; it stays false until the delete has been
     * answered.
     */
    private boolean refreshed;

    @Subscribe
    public void onRefresh(OrderRefreshEvent event) {
        refreshed = true;
    }

    @Test
    public void addListEditDelete() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000161");
        Activity list = Robolectric.buildActivity(ServiceAddressListActivity.class,
                new Intent().putExtra("bean", new OrderInfo())).setup().get();
        list.findViewById(R.id.tv_add_address).performClick();
        AddServiceAddressActivity add = Area19TestUtil.next(AddServiceAddressActivity.class);
        // Tapping next before any region is chosen must be refused with a toast, which is why this
        // tap comes before the province data is awaited.
        add.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择省市区", ShadowToast.getTextOfLatestToast());
        // The region popup needs the loaded provinces, so the test waits for the field before
        // opening the picker.
        assertTrue(Area19TestUtil.waitFor(() -> add.provinces != null));
        add.findViewById(R.id.rv_province).performClick();
        PopupWindow regions = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirms the popup's default selection without scrolling; the region text checked next
        // is what that default resolves to.
        regions.getContentView().findViewById(R.id.bt_confirm).performClick();
        assertEquals("浙江省-杭州市-西湖区", ((TextView) add.findViewById(R.id.tv_province)).getText().toString());
        add.findViewById(R.id.rl_street).performClick();
        Activity streets = Area19TestUtil.next(NurseServiceAddressGActivity.class);
        ((EditText) streets.findViewById(R.id.et_search)).setText("文三路");
        RecyclerView places = streets.findViewById(R.id.rc_data);
        // Typing a street starts an asynchronous place search; exactly one matching row must
        // arrive before it is tapped.
        assertTrue(Area19TestUtil.waitFor(() -> places.getAdapter().getItemCount() == 1));
        Area19TestUtil.row(places, 0, R.id.rl_content).performClick();
        ((EditText) add.findViewById(R.id.et_door)).setText("1号");
        // Saving returns to the list, which is read through the original activity reference, so
        // the list has to reload by itself.
        add.findViewById(R.id.tv_next).performClick();

        RecyclerView rows = list.findViewById(R.id.rc_address);
        assertTrue(Area19TestUtil.waitFor(() -> rows.getAdapter().getItemCount() == 1));
        // The shown address joins province, city and district with spaces, then appends street and
        // door number with no separator.
        assertEquals("浙江省 杭州市 西湖区 文三路1号", ((TextView) Area19TestUtil.row(rows, 0, R.id.tv_show)).getText().toString());
        Area19TestUtil.row(rows, 0, R.id.rl_edit).performClick();
        AddServiceAddressActivity edit = Area19TestUtil.next(AddServiceAddressActivity.class);
        ((EditText) edit.findViewById(R.id.et_door)).setText("3号");
        edit.findViewById(R.id.tv_next).performClick();
        // The edit saves the same row again, so the count stays at one and only the door number at
        // the end changes.
        assertTrue(Area19TestUtil.waitFor(() -> ((TextView) Area19TestUtil.row(rows, 0, R.id.tv_show)).getText().toString().endsWith("文三路3号")));
        // a tap on the row's content picks the address for the order and closes the list
        Area19TestUtil.row(rows, 0, R.id.content_layout).performClick();
        assertTrue(list.isFinishing());
        // Opens the delete confirmation; the subscriber is registered after this tap so only the
        // refresh caused by answering the dialog is seen.
        Area19TestUtil.row(rows, 0, R.id.click).performClick();
        EventBus.getDefault().register(this);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // posted once the delete is answered
        assertTrue(Area19TestUtil.waitFor(() -> refreshed));
        EventBus.getDefault().unregister(this);
        // the open list empties when its reload comes back empty, and a new list shows none
        assertTrue(Area19TestUtil.waitFor(() -> rows.getAdapter().getItemCount() == 0));
        ServiceAddressListActivity again = Robolectric.buildActivity(ServiceAddressListActivity.class,
                new Intent().putExtra("bean", new OrderInfo())).setup().get();
        // set from its (only, so last) page once that is in
        assertTrue(Area19TestUtil.waitFor(() -> again.loadingMore));
        // Read only after loadingMore turns true, so the zero comes from the server's page rather
        // than from the adapter's initial empty state.
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rc_address)).getAdapter().getItemCount());
        server.stop();
    }

    /** Job 61, the server out of reach after the login: once the next address page fails it is the next page again. */
    @Test
    public void nextAddressPageAskedAgain() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000261");
        server.stop();
        ServiceAddressListActivity list = Robolectric.buildActivity(ServiceAddressListActivity.class,
                new Intent().putExtra("bean", new OrderInfo())).setup().get();
        // Calling the listener directly with the idle state asks for the next page without any
        // scrolling; pageNum is already 2 when the call returns and drops back to 1 once the
        // unreachable server fails the request.
        new ServiceAddressScrollListener(list).onScrollStateChanged(list.findViewById(R.id.rc_address), RecyclerView.SCROLL_STATE_IDLE);
        assertEquals(2, list.pageNum);
        assertTrue(Area19TestUtil.waitFor(() -> list.pageNum == 1));
    }
}
