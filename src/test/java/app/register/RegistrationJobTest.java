/*
 * Books an outpatient number through OrderRegisterRequest and then reads the booking result
 * through CheckIsSuccessApi, against a StubServer started fresh for each test. Beforehand a phone
 * is registered by posting the captcha and register services directly. The token from that is
 * saved in AppConfig for the tasks to send. The order id (ddid) from the booking reply is what
 * links the two steps.
 */
package app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.base.AppConfig;
import app.check.net.CheckIsSuccessApi;
import app.core.EventListener;
import app.net.base.ApiConfig;
import mhos.net.res.registered.BookOrderVo;
import modulebase.net.res.check.CheckIsSuccessRes;
import stubserver.StubServer;

/** Outpatient registration: book a number, then read the booking result, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RegistrationJobTest {

    private StubServer server;
    /**
     * Holds whatever the current listener received last: a BookOrderVo, a CheckIsSuccessRes or an
     * error string.
     */
    private Object reply;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0, "stubs/server/data.json");
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void booksANumberAndReadsTheBookingResult() throws Exception {
        login("13800000016");
        OrderRegisterRequest order = new OrderRegisterRequest(new EventListener() {
            @Override
            public void onEvent(int what, Object obj, String msg, String tag) {
                reply = obj;
            }

            @Override
            public void onProgress(int what, String tag, String url, long total, long current) {
            }
        });
        order.submitOrder(1, "6001", "5001", "1200000000", "p1", "", "0001");
        order.execute();
        // Waits until the reply is a BookOrderVo specifically, so an error string does not end the
        // wait; assertNotNull fails if none ever came.
        assertNotNull(waitFor(() -> reply instanceof BookOrderVo) ? reply : null);
        String ddid = ((BookOrderVo) reply).ddid;
        assertNotNull(ddid);

        // Cleared so that the next wait only ends on the result check's own reply.
        reply = null;
        CheckIsSuccessApi result = new CheckIsSuccessApi(null);
        result.setListener(new CheckIsSuccessApi.CheckIsSuccessListener() {
            @Override
            public void onSuccess(Object res) {
                reply = res;
            }

            @Override
            public void onError(String error) {
                reply = error;
            }
        });
        result.getRequest().ddid = ddid;
        result.execute();
        // Any reply ends this wait; the cast below expects it to be a CheckIsSuccessRes.
        waitFor(() -> reply != null);
        CheckIsSuccessRes res = (CheckIsSuccessRes) reply;
        assertEquals(0, res.code);
        assertNotNull(res.obj.message);
    }

    /**
     * Polls up to 200 rounds of 50 ms (about 10 seconds), idling the main looper so that callbacks
     * posted there run. It then returns the condition's final value.
     */
    private boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return condition.getAsBoolean();
    }

    /** Registers the phone on the server (as the account screens do) and keeps the session token. */
    private void login(String phone) throws Exception {
        // The captcha service answers with a cid, and the register call must send that cid
        // together with the captcha the server issued for this phone, read through captchaOf.
        Matcher cid = Pattern.compile("\"cid\":\"([^\"]+)\"").matcher(
                post("{\"service\":\"smarthos.captcha.pat.register\",\"mobile\":\"" + phone + "\"}"));
        cid.find();
        Matcher token = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(post(
                "{\"service\":\"smarthos.user.pat.register\",\"phone\":\"" + phone + "\",\"cid\":\"" + cid.group(1)
                        + "\",\"captcha\":\"" + server.captchaOf(phone) + "\",\"patName\":\"张三\",\"patPassword\":\"p\"}"));
        token.find();
        // Saved so that the tasks built afterwards carry this session's token.
        AppConfig.saveToken(token.group(1));
    }

    private String post(String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        // The \A delimiter makes Scanner return the whole stream as one token; an empty body
        // yields an empty string.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
