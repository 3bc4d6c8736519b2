/*
 * Opens each carer screen with the extras its callers pass and checks that a key view exists. It
 * then runs flows against a StubServer loaded from a JSON data file: electronic and paper
 * invoices, a patient's address picked from another province, a saved patient, a hospital chosen
 * and cleared on the confirm screen, the count stepper, and receipt downloads that fail. setUp
 * points ApiConfig at the server and stores a token and a current patient before every test, and
 * tearDown stops the server. The pick and wheelShows helpers act on the latest popup window
 * recorded by Robolectric's shadow application.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvitec.pat.msupportworker.net.res.GetOrderDetailsRes;
import com.elvitec.pat.msupportworker.net.res.PatientListRes;
import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;
import com.lorleren.pat.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.base.AppConfig;
import app.net.base.ApiConfig;
import maccount.Area19TestUtil;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.TestAppApplication;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** The carer screens in the build open with their callers' extras; the invoice of a carer order is applied for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestAppApplication.class)
public class SupportScreensTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        // The app's host is Dalvik, where Retrofit hands replies to the main thread (the callbacks toast there).
        System.setProperty("java.vm.name", "Dalvik");
        // Port 0 lets the system choose a free port, which baseUrl then reports, so runs do not
        // clash on a fixed port.
        server = StubServer.start(0, "stubs/server/data.json");
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        // The token and the saved patient with id 1 give the screens a current user without a
        // login call.
        AppConfig.saveToken("T1");
        UserPat pat = new UserPat();
        pat.id = "1";
        pat.patName = "张三";
        UserManager.saveUserPat(pat);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void screensOpen() {
        // Each open asserts with the class name as the message, so a screen whose layout lacks the
        // expected id names itself in the failure.
        open(PatientListActivity.class, R.id.rc_data, null);
        open(PatientDetailActivity.class, R.id.rl_height, null);
        // Opened once without a bean and once with an empty PatientDetails, so both the absent and
        // the present extra are exercised.
        open(PatientDetailActivity.class, R.id.rl_height, new PatientListRes.PatientDetails());
        open(SupportInvoiceActivity.class, R.id.tv_company, null, "1");
        open(SupportServiceEvaluateActivity.class, R.id.rc_list, null, "1", "2");
        open(VarifyFileDetailsActivity22.class, R.id.pdfView, new GetOrderDetailsRes.CarerReceipt());
        open(VarifyFileDetailsActivity.class, R.id.pdfView, new GetOrderDetailsRes.CarerReceipt());
        open(SupportAllEvaluationActivity.class, R.id.rc_data, new ArrayList<SupportServiceDetailsRes.EvaluateEntity>());
        open(PdfActivityShowSign.class, R.id.pdfView, null, server.baseUrl() + "r.pdf", "处方", "r1");
        open(PdfActivityShow.class, R.id.pdfView, null, server.baseUrl() + "r.pdf", "合同");
        open(PdfActivity22.class, R.id.pdfView, null, server.baseUrl() + "r.pdf", "张三处方详情");
        open(com.elvitec.pat.msupportworker.ui.activity.OrderSuccessActivity.class, R.id.tv_back_home, new com.elvitec.pat.msupportworker.net.res.GetOrderListRes.SupportOrderDetails());
        open(com.elvitec.pat.msupportworker.ui.activity.SubmitInfoActivity.class, R.id.rl_bottom, null);
        // Gson fills only a nested detailVo with a service name and type value; this is all the
        // screen gets when it opens here.
        open(com.elvitec.pat.msupportworker.ui.activity.ConfirmOrderActivity.class, R.id.rl_address_type, new com.google.gson.Gson().fromJson("{\"detailVo\":{\"serviceName\":\"陪护\",\"serviceTypeValue\":\"1\"}}", com.elvitec.pat.msupportworker.net.req.SaveOrderReq.class));
        open(com.elvitec.pat.msupportworker.ui.activity.SupportInstitutionListActivity.class, R.id.rc_data, new com.elvitec.pat.msupportworker.net.req.SaveOrderReq());
        open(com.elvitec.pat.msupportworker.ui.activity.SupportOrderDetailsActivity.class, R.id.rc_judge, null, "1");
        // Seven string extras, arg0 to arg6, all set to "1".
        open(com.elvitec.pat.msupportworker.ui.activity.SupportOrderPayActivity.class, R.id.pay_yb_rl, null, "1", "1", "1", "1", "1", "1", "1");
        open(com.elvitec.pat.msupportworker.ui.activity.SupportWorkerMainActivity.class, R.id.rc_data, new com.elvitec.pat.msupportworker.net.req.SaveOrderReq(), "1");
    }

    /** Job 65: 申请发票 with a title and an e-mail is saved and the screen closes; without a title it stays. */
    @Test
    public void invoiceApplied() throws Exception {
        Activity a = open(SupportInvoiceActivity.class, R.id.tv_company, null, "1");
        // The first confirm comes with every field empty; the screen must stay open and show a
        // toast, whatever its text.
        a.findViewById(R.id.tv_confirm).performClick();
        assertFalse(a.isFinishing());
        assertNotNull(ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.et_name)).setText("示例公司");
        ((EditText) a.findViewById(R.id.et_number)).setText("91330100MA0000000X");
        ((EditText) a.findViewById(R.id.et_email)).setText("a@b.cn");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000000");
        a.findViewById(R.id.tv_confirm).performClick();
        // Polls up to 200 times at 50 ms each, about 10 seconds, idling the main looper on each
        // pass so the save reply delivered there can run and close the screen.
        for (int i = 0; i < 200 && !a.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // The latest toast text is the assertion message, so a failure shows what the screen said.
        assertTrue(ShadowToast.getTextOfLatestToast(), a.isFinishing());
    }

    /** Job 64: a patient's home address picked in another province gets that province's city and district. */
    @Test
    public void addressOfSecondProvince() throws Exception {
        PatientListRes.PatientDetails patient = new PatientListRes.PatientDetails();
        patient.serviceAddressType = "1";
        Activity a = open(PatientDetailActivity.class, R.id.rl_address, patient);
        // The same 10-second loop waits until the provinces list is filled before the address row
        // is clicked.
        for (int i = 0; i < 200 && ((PatientDetailActivity) a).provinces.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        a.findViewById(R.id.rl_address).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // drag the province wheel up past its last row: 北京市
        View wheel = popup.findViewById(R.id.wl_province);
        long t = SystemClock.uptimeMillis();
        // A down event at y=5000 and an up event at y=0, both stamped with the same time, make one
        // 5000-pixel upward drag on the wheel.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5000, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 0, 0));
        popup.findViewById(R.id.bt_confirm).performClick();
        // The expected text joins province, city and district with single spaces, and the city and
        // district follow the province that was picked.
        assertEquals("北京市 北京市 东城区", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
    }

    /** Job 65: a paper invoice, whose form has no e-mail row, is applied for without an e-mail. */
    @Test
    public void paperInvoiceAppliedWithoutEmail() throws Exception {
        Activity a = open(SupportInvoiceActivity.class, R.id.tv_company, null, "1");
        // Switching to paper hides the e-mail row; only the name and phone are filled below, so
        // the save has to succeed with no e-mail.
        a.findViewById(R.id.tv_paper).performClick();
        assertFalse(a.findViewById(R.id.et_email).isShown());
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_phone)).setText("13800000000");
        a.findViewById(R.id.tv_confirm).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), Area19TestUtil.waitFor(a::isFinishing));
    }

    /** Job 64: a cared person saved with a home address keeps its area and detail address. */
    @Test
    public void patientSavedWithHomeAddress() throws Exception {
        PatientDetailActivity a = (PatientDetailActivity) open(PatientDetailActivity.class, R.id.rl_address, null);
        assertTrue(Area19TestUtil.waitFor(() -> !a.provinces.isEmpty()));
        ((EditText) a.findViewById(R.id.et_name)).setText("王五");
        // The self-care and address-type popups both use a wheel with the id wl_sex, so pick
        // reuses that id; position 0 is the first item in each.
        a.findViewById(R.id.rl_self_care).performClick();
        pick(R.id.wl_sex, 0);
        a.findViewById(R.id.rl_address_type).performClick();
        pick(R.id.wl_sex, 0); // 居家
        a.findViewById(R.id.rl_address).performClick();
        // Province position 0, with the wheel's default city and district, yields the area
        // asserted on the list below.
        pick(R.id.wl_province, 0);
        ((EditText) a.findViewById(R.id.et_address_details)).setText("文三路1号");
        a.findViewById(R.id.rv_bottom).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast(), Area19TestUtil.waitFor(a::isFinishing));
        // Reopening the list loads the patients again from the server, so these checks show that
        // the area and detail address were sent and kept.
        PatientListActivity list = (PatientListActivity) open(PatientListActivity.class, R.id.rc_data, null);
        assertTrue(Area19TestUtil.waitFor(() -> !list.patients.isEmpty()));
        assertEquals("浙江省 杭州市 西湖区", list.patients.get(0).provinceName + " " + list.patients.get(0).cityName + " " + list.patients.get(0).countryName);
        assertEquals("文三路1号", list.patients.get(0).detailAddress);
    }

    /**
     * Job 64: on the confirm screen an in-hospital order's hospital is picked on its row; cleared by a home
     * address, it no longer shows when the order is in hospital again.
     */
    @Test
    public void hospitalPickedThenClearedByHomeAddress() throws Exception {
        ConfirmOrderActivity a = openConfirm();
        a.findViewById(R.id.rl_address_type).performClick();
        // Position 1 on the address-type wheel is the in-hospital type, which the hospital row
        // needs before it offers any choices.
        pick(R.id.wl_sex, 1); // 在院
        a.findViewById(R.id.rl_hos).performClick();
        // The hospital popup is polled until its wheel holds the expected name, so the pick below
        // does not land on an empty wheel.
        assertTrue(Area19TestUtil.waitFor(() -> wheelShows("示例医院")));
        pick(R.id.wl_sex, 0);
        assertEquals("示例医院", ((TextView) a.findViewById(R.id.tv_hos)).getText().toString());
        a.findViewById(R.id.rl_address_type).performClick();
        pick(R.id.wl_sex, 0); // 居家
        a.findViewById(R.id.rl_address_type).performClick();
        pick(R.id.wl_sex, 1); // 在院
        // An empty hospital after switching to home and back shows that the earlier pick is not
        // carried over.
        assertEquals("", ((TextView) a.findViewById(R.id.tv_hos)).getText().toString());
    }

    /** Job 64: with the count field emptied, + makes the count 1. */
    @Test
    public void countClearedThenPlus() throws Exception {
        ConfirmOrderActivity a = openConfirm();
        EditText count = a.findViewById(R.id.et_number);
        // An empty field is the edge case: a result of 1 after + means the empty text counts as
        // zero.
        count.setText("");
        a.findViewById(R.id.im_add).performClick();
        assertEquals("1", count.getText().toString());
    }

    /** 收据 whose PDF address cannot be opened: a failure toast, not an empty file shown as the receipt. */
    @Test
    public void receiptDownloadFails() throws Exception {
        GetOrderDetailsRes.CarerReceipt receipt = new GetOrderDetailsRes.CarerReceipt();
        // Nothing is expected to listen on loopback port 1, so the download fails when it
        // connects, before any byte arrives.
        receipt.pdfFileUrl = "http://127.0.0.1:1/r.pdf";
        open(VarifyFileDetailsActivity.class, R.id.pdfView, receipt);
        assertTrue(Area19TestUtil.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** 收据 whose download breaks off after its first bytes: a failure toast, not the cut file shown as the receipt. */
    @Test
    public void receiptDownloadBreaksOff() throws Exception {
        // A loopback server on a system-chosen port with a backlog of 1; the thread below serves
        // its single connection.
        ServerSocket host = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        new Thread(() -> {
            // Leaving this try block closes the socket, which is what cuts the connection after
            // the partial chunk.
            try (Socket s = host.accept()) {
                BufferedReader request = new BufferedReader(new InputStreamReader(s.getInputStream()));
                // The request headers are read and discarded up to the blank line before the
                // answer is written.
                while (!request.readLine().isEmpty()) {
                }
                // A chunk of 1024 bytes is announced, 9 come, then the connection drops.
                s.getOutputStream().write(("HTTP/1.1 200 OK\r\nContent-Type: application/pdf\r\nTransfer-Encoding: chunked\r\n\r\n"
                        + "400\r\n%PDF-1.4\n").getBytes(StandardCharsets.US_ASCII));
            } catch (IOException ignored) {
            }
        }).start();
        GetOrderDetailsRes.CarerReceipt receipt = new GetOrderDetailsRes.CarerReceipt();
        receipt.pdfFileUrl = "http://127.0.0.1:" + host.getLocalPort() + "/r.pdf";
        open(VarifyFileDetailsActivity.class, R.id.pdfView, receipt);
        assertTrue(Area19TestUtil.waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast())));
        host.close();
    }

    /** The confirm screen of 一级护理, once its address types have come. */
    private ConfirmOrderActivity openConfirm() throws Exception {
        // The JSON gives detailVo the service id 1301, company 1 and its type values; the
        // addressTypes wait ensures the address-type popup has items before the tests click it.
        ConfirmOrderActivity a = (ConfirmOrderActivity) open(ConfirmOrderActivity.class, R.id.rl_address_type, new com.google.gson.Gson().fromJson(
                "{\"detailVo\":{\"id\":\"1301\",\"companyId\":\"1\",\"serviceName\":\"一级护理\",\"serviceTypeValue\":\"1\",\"type\":\"2\"}}",
                com.elvitec.pat.msupportworker.net.req.SaveOrderReq.class));
        assertTrue(Area19TestUtil.waitFor(() -> !a.addressTypes.isEmpty()));
        return a;
    }

    /** Turns the wheel of that id in the latest popup to the position and confirms it. */
    private static void pick(int wheelId, int position) {
        // Always acts on the latest popup, so each pick must follow the click that opened its
        // popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((com.aigestudio.wheelpicker.WheelPicker) popup.findViewById(wheelId)).setSelectedItemPosition(position);
        popup.findViewById(R.id.bt_confirm).performClick();
    }

    private static boolean wheelShows(String item) {
        android.widget.PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // window is null until some popup has been shown; also requiring isShowing and the item in
        // the wheel's data lets callers poll before the popup opens.
        View wheel = window == null ? null : window.getContentView().findViewById(R.id.wl_sex);
        return wheel != null && window.isShowing() && ((com.aigestudio.wheelpicker.WheelPicker) wheel).getData().contains(item);
    }

    /** Extras as IntentUtil passes them: the bean under "bean", the strings as arg0, arg1 ... */
    private static Activity open(Class<? extends Activity> cls, int viewId, Serializable bean, String... args) {
        Intent intent = new Intent();
        if (bean != null) {
            // The bean goes in only when one is given, so a null bean leaves the "bean" extra
            // absent instead of present with a null value.
            intent.putExtra("bean", bean);
        }
        for (int i = 0; i < args.length; i++) {
            intent.putExtra("arg" + i, args[i]);
        }
        Activity a = Robolectric.buildActivity(cls, intent).setup().get();
        // The simple class name is the failure message, for example PatientListActivity when
        // rc_data is missing.
        assertNotNull(cls.getSimpleName(), a.findViewById(viewId));
        return a;
    }
}
