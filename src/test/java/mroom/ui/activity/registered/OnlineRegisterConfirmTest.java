package mroom.ui.activity.registered;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.find;
import static com.elvitec.pat.mhealthcare.ui.activity.DeviceBindingTest.shows;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import app.net.base.ApiConfig;
import app.pay2.RegistrationInfo;

import lib.image.picker.ImageSelector;
import lib.image.picker.bean.ImageItem;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import mroom.ui.activity.MRoomHomeActivity;
import mroom.net.res.registered.RegistrationDataRes;
import mroom.ui.activity.UserManager;
import mroom.ui.activity.order.MRoomOrderActivity;
import mroom.ui.activity.order.MRoomOrderDetailActivity;
import mroom.ui.activity.pay.MRoomPayRegistrationActivity;
import stubserver.StubServer;

/** Online clinic: a doctor's slot opens 就诊信息确认 with the user's visit person; the booking is listed, its time to pay counting down, with its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class OnlineRegisterConfirmTest {
    private StubServer server;

    @After
    public void stop() {
        if (server != null) server.stop();
    }

    /** Logs a user in with a visit person of that hospital card (null: none) and opens the confirm screen of 王建国's first slot. */
    private MRoomRegisterConfirmActivity confirmFirstSlot(String phone, String card) throws Exception {
        server = Area19TestUtil.startServer();
        UserPat user = Area19TestUtil.loginAs(server, phone);
        user.patRecord = new IllPatRes();
        user.patRecord.id = "1";
        user.patRecord.commpatName = "张三";
        user.patRecord.setOptionKh(card);
        UserManager.saveUserPat(user);
        MRoomRegisterDocActivity doc = Robolectric.buildActivity(MRoomRegisterDocActivity.class,
                new Intent().putExtra("arg0", "1200000000").putExtra("arg1", "201")).setup().get();
        FrameLayout slots = doc.findViewById(R.id.scheme_fl);
        assertTrue(Area19TestUtil.waitFor(() -> slots.getChildCount() > 0));
        ListView list = slots.findViewById(R.id.lv);
        list.performItemClick(null, 0, 0);

        Intent next = shadowOf(doc).getNextStartedActivity();
        return Robolectric.buildActivity(MRoomRegisterConfirmActivity.class, next).setup().get();
    }

    @Test
    public void slotOpensConfirmWithTheVisitPerson() throws Exception {
        MRoomRegisterConfirmActivity confirm = confirmFirstSlot("13800000051", "0001");
        assertEquals("张三", ((TextView) confirm.findViewById(R.id.pat_name_tv)).getText().toString());
        assertEquals("10.00元", ((TextView) confirm.findViewById(R.id.registration_money_tv)).getText().toString());
        assertEquals("王建国", ((TextView) confirm.findViewById(R.id.registration_doc_name_tv)).getText().toString());
        assertEquals("心血管内科", ((TextView) confirm.findViewById(R.id.registration_dapt_name_tv)).getText().toString());
    }

    /** Job 52: the booked slot is paid with Alipay (answered unpaid), listed in 我的挂号, and its detail shows it waiting to be paid. */
    @Test
    public void bookingIsListedWithItsDetail() throws Exception {
        MRoomRegisterConfirmActivity confirm = confirmFirstSlot("13800000052", "0001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        confirm.findViewById(R.id.registration_confirm_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> confirm.isFinishing()));
        // paying with Alipay: the stand-in answers not paid (6001), told as 已取消
        Area19TestUtil.next(MRoomPayRegistrationActivity.class).findViewById(R.id.pay_submit_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "已取消".equals(ShadowToast.getTextOfLatestToast())));

        MRoomOrderActivity orders = Robolectric.buildActivity(MRoomOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.view_rv);
        assertTrue(Area19TestUtil.waitFor(() -> list.getChildCount() > 0));
        assertEquals("王建国", ((TextView) list.getChildAt(0).findViewById(R.id.order_type_tv)).getText().toString());
        // the row's time left to pay counts down
        String payTime = ((TextView) list.getChildAt(0).findViewById(R.id.order_pay_time_tv)).getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals(payTime, ((TextView) list.getChildAt(0).findViewById(R.id.order_pay_time_tv)).getText().toString());
        list.getChildAt(0).findViewById(R.id.order_card).performClick();

        MRoomOrderDetailActivity detail = Robolectric.buildActivity(MRoomOrderDetailActivity.class,
                shadowOf(orders).getNextStartedActivity()).setup().get();
        assertEquals("待支付", ((TextView) detail.findViewById(R.id.order_state_tv)).getText().toString());
        assertEquals("王建国", ((TextView) detail.findViewById(R.id.order_doc_tv)).getText().toString());
    }

    /** Job 51: a visit person without a hospital card is refused with the server's word; the confirm screen stays, no cashier opens. */
    @Test
    public void bookingWithoutCardIsRefused() throws Exception {
        MRoomRegisterConfirmActivity confirm = confirmFirstSlot("13800000053", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        confirm.findViewById(R.id.registration_confirm_tv).performClick();
        assertTrue(Area19TestUtil.waitFor(() -> "请先绑定就诊卡".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(confirm.isFinishing());
        assertNull(shadowOf(confirm).getNextStartedActivity());
    }

    /** Job 51: with no department chosen, a department's entry whose scheme list is empty is left out of 当日; the doctors show. */
    @Test
    public void departmentWithoutSchemesLeftOut() throws Exception {
        String data = new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)
                .replace("\"yygh.schedule\": [", "\"yygh.schedule\": [{\"yyid\": \"1200000000\", \"yymc\": \"示例医院\", "
                        + "\"ksid\": \"11\", \"ksmc\": \"心血管内科\", \"deptSchemeList\": [{\"schemeList\": []}], \"deptId\": \"11\"},");
        Path file = Files.createTempFile("data", ".json");
        Files.write(file, data.getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(0, file.toString());
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        MRoomHomeActivity home = Robolectric.buildActivity(MRoomHomeActivity.class).setup().get();
        assertTrue(shows(home, "王建国"));
        assertNull(find(home.getWindow().getDecorView(), "普通号"));
    }

    /** Job 52: a booking opened for paying with no time left is refused as timed out. */
    @Test
    public void bookingWithNoTimeLeftIsNotPaid() throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, "13800000054");
        RegistrationInfo info = new RegistrationInfo();
        info.orderId = "1";
        info.sessionId = "1200000000";
        info.fee = 10;
        info.status = 0; // seconds left to pay
        MRoomPayRegistrationActivity pay = Robolectric.buildActivity(MRoomPayRegistrationActivity.class,
                new Intent().putExtra("bean", info)).setup().get();
        pay.findViewById(R.id.pay_submit_tv).performClick();
        assertEquals("支付超时请重新预约", ShadowToast.getTextOfLatestToast());
    }

    /** Job 51: 补充资料 of a logged-in user, its add slot tapped and the chooser's option chosen. */
    private MRoomRegisterDataActivity choosePhoto(String phone, int option) throws Exception {
        server = Area19TestUtil.startServer();
        Area19TestUtil.loginAs(server, phone);
        MRoomRegisterDataActivity data = Robolectric.buildActivity(MRoomRegisterDataActivity.class,
                new Intent().putExtra("bean", new RegistrationDataRes())).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ImageSelector.getInstance().setTakePhoto(false); // the picker library keeps its last settings
        ((RecyclerView) data.findViewById(R.id.rv)).getChildAt(0).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(option).performClick();
        return data;
    }

    /** Job 51: in 补充资料, the photo chooser's 拍照 opens the camera, not the album. */
    @Test
    public void registerDataCameraOptionOpensCamera() throws Exception {
        MRoomRegisterDataActivity data = choosePhoto("13800000055", R.id.camera_tv);
        assertEquals("lib.image.picker.TAKE_PHOTO", shadowOf(data).getNextStartedActivityForResult().intent.getAction());
    }

    /** Job 51: a picture picked from the album in 补充资料 is listed before the add slot. */
    @Test
    public void registerDataAlbumPictureIsListed() throws Exception {
        MRoomRegisterDataActivity data = choosePhoto("13800000056", R.id.photo_tv);
        File file = new File(data.getCacheDir(), "1.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem picture = new ImageItem();
        picture.path = file.getPath();
        Intent intent = shadowOf(data).getNextStartedActivityForResult().intent;
        shadowOf(data).receiveResult(intent, Activity.RESULT_OK, new Intent().putExtra("result", new ArrayList<>(Arrays.asList(picture))));
        assertEquals(2, ((RecyclerView) data.findViewById(R.id.rv)).getAdapter().getItemCount());
    }
}
