/*
 * Builds the add-address screen and checks that no shown loading layout sits among its root's
 * children. It then fills the text fields and takes the region from the wheel picker popup. Saving
 * must finish the screen, and a fresh address list must then hold one entry whose area code and
 * name come from the picked region. The form shows the region joined by dashes, while the saved
 * areaName has no separators.
 */
package lorrizo.ui.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.library.baseui.view.loading.BaseLoadingLayout;
import com.lorleren.pat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.wheelview.WheelView;
import maccount.Area19TestUtil;
import modulebase.ui.activity.AppApplication;
import stubserver.StubServer;

/** Job 17: a new address, its form free of the loading page, takes its province, city and district from the picker (china_locality.db) and the list shows it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AddrRegionTest {

    @Test
    public void newAddressGetsRegionFromPicker() throws Exception {
        StubServer server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000004");
        ShadowApplication app = shadowOf((Application) RuntimeEnvironment.getApplication());
        // Storage permissions are granted before the screen is built, so they are already held
        // when it sets up.
        app.grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AddrCreateActivity create = Robolectric.buildActivity(AddrCreateActivity.class).setup().get();
        // no loading page lies over the form's fields
        ViewGroup root = (ViewGroup) ((ViewGroup) create.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < root.getChildCount(); i++)
            assertFalse(root.getChildAt(i) instanceof BaseLoadingLayout && root.getChildAt(i).isShown());
        ((EditText) create.findViewById(R.id.et_name)).setText("赵六");
        ((EditText) create.findViewById(R.id.et_phone)).setText("13800000004");
        ((EditText) create.findViewById(R.id.et_address)).setText("文三路1号");
        create.findViewById(R.id.location_area_tv).performClick();
        PopupWindow picker = app.getLatestPopupWindow();
        ((WheelView) picker.getContentView().findViewById(R.id.wv_address_area)).setCurrentItem(1);
        picker.getContentView().findViewById(R.id.btn_myinfo_sure).performClick();
        assertEquals("浙江省-杭州市-西湖区", ((TextView) create.findViewById(R.id.location_area_tv)).getText().toString());

        create.findViewById(R.id.bar_right_tv).performClick();
        // Finishing is the sign that the save went through, and it may come after the click
        // returns, hence the wait.
        assertTrue(Area19TestUtil.waitFor(create::isFinishing));
        AddrActivity list = Robolectric.buildActivity(AddrActivity.class).setup().get();
        ListView lv = list.findViewById(R.id.lv);
        assertTrue(Area19TestUtil.waitFor(() -> lv.getCount() == 1));
        assertEquals("330106", ((ExpressAddrRes) lv.getItemAtPosition(0)).areaCode);
        assertEquals("浙江省杭州市西湖区", ((ExpressAddrRes) lv.getItemAtPosition(0)).areaName);
        server.stop();
    }
}
