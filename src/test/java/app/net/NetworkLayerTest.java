/*
 * Exercises the app's request tasks against a JDK HttpServer on a free loopback port, with
 * ApiConfig pointed at it before every test. The handler records each request as method plus body
 * and answers with the status and reply the current test has set. Tasks report through one
 * EventListener that stores what, obj, msg and tag. awaitEvent() takes exactly one event while
 * idling the main looper, and posted() parses the last POST body. So each test sets the answer,
 * runs a task, awaits it and then checks both the request and the event.
 */
package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.code.net.CaptchaPresenter;
import app.core.EventListener;
import app.net.base.ApiConfig;
import app.net.service.integral.IntegralRecordRequest;
import app.upload.FileUploadTask;
import app.util.AppInfo;
import modulebase.net.res.code.CaptchaVo;
import modulebase.net.res.loading.AttaRes;
import mhos.net.res.index.HosInfoRes;
import pritatec.HosInfoLoader;

/** Tasks of the app against a server on loopback: the envelope they post and what reaches the listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkLayerTest {

    private HttpServer server;
    /**
     * Written on the server's handler thread and read on the test thread, so every access is
     * inside synchronized (bodies).
     */
    private final List<String> bodies = new ArrayList<>();
    /**
     * The status and reply fields are set by each test before execute() and read by the handler
     * when it answers the next request.
     */
    private int status;
    private String reply;
    /**
     * Each entry is {what, obj, msg, tag} in onEvent's argument order, which the tests read as
     * e[0] to e[3].
     */
    private final List<Object[]> events = new ArrayList<>();

    private final EventListener listener = new EventListener() {
        @Override
        public void onEvent(int what, Object obj, String msg, String tag) {
            events.add(new Object[]{what, obj, msg, tag});
        }

        @Override
        public void onProgress(int what, String tag, String url, long total, long current) {
        }
    };

    @Before
    public void startServer() throws Exception {
        AppInfo.getInstance().registerLifecycle(RuntimeEnvironment.getApplication());
        // Port 0 lets the system pick a free port; the base URL is then built from the port
        // actually bound.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
            synchronized (bodies) {
                bodies.add(exchange.getRequestMethod() + " " + buf.toString("UTF-8"));
            }
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The length sent is the byte count of the UTF-8 reply, which differs from its
            // character count for the Chinese test strings.
            exchange.sendResponseHeaders(status, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        ApiConfig.getInstance().setBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Waits up to 10 seconds, idling the main looper every 20 ms so that callbacks posted there
     * run. It then requires exactly one event, so a task that reports twice or not at all fails
     * here. It removes that event so the next wait starts empty.
     */
    private Object[] awaitEvent() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (events.isEmpty() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertEquals(1, events.size());
        return events.remove(0);
    }

    /**
     * Parses the newest request as JSON after its 5-character "POST " prefix; checking the prefix
     * first gives a readable failure if another method arrived.
     */
    private JSONObject posted() throws Exception {
        synchronized (bodies) {
            String last = bodies.get(bodies.size() - 1);
            assertTrue(last, last.startsWith("POST "));
            return new JSONObject(last.substring(5));
        }
    }

    @Test
    public void taskPostsItsEnvelopeAndTheReplyReachesTheListener() throws Exception {
        status = 200;
        reply = "{\"code\":0,\"msg\":\"ok\",\"obj\":{\"id\":\"H1\",\"hosName\":\"第一医院\"}}";
        HosInfoLoader task = new HosInfoLoader(listener);
        task.setHosId("H1");
        task.execute();

        Object[] e = awaitEvent();
        JSONObject req = posted();
        assertEquals("smarthos.system.hos.info", req.getString("service"));
        assertEquals("H1", req.getString("hosId"));
        // random and ts change per request, so only their shape is checked: four characters, and
        // not empty.
        assertEquals(4, req.getString("random").length());
        assertFalse(req.getString("ts").isEmpty());
        assertEquals(5867, e[0]);
        assertEquals("第一医院", ((HosInfoRes) e[1]).hosName);
    }

    @Test
    public void httpFailureReachesTheListenerThroughTheCallbacksCode() throws Exception {
        status = 500;
        reply = "oops";
        HosInfoLoader task = new HosInfoLoader(listener);
        task.setHosId("H1");
        task.execute();

        Object[] e = awaitEvent();
        // An HTTP 500 arrives with the same what as a non-zero code in the next test; here only a
        // non-null obj is required.
        assertEquals(5324, e[0]);
        assertNotNull(e[1]);
    }

    @Test
    public void failureCodeReachesTheListenerWithTheServersMessage() throws Exception {
        status = 200;
        reply = "{\"code\":12,\"msg\":\"医院未开通\"}";
        HosInfoLoader task = new HosInfoLoader(listener);
        task.setHosId("H1");
        task.execute();

        Object[] e = awaitEvent();
        assertEquals(5324, e[0]);
        assertEquals("医院未开通", e[2]);
    }

    @Test
    public void listTaskAsksForThePageItIsOn() throws Exception {
        status = 200;
        reply = "{\"code\":0,\"list\":[],\"page\":{\"pageNum\":1,\"pageSize\":10,\"total\":25}}";
        IntegralRecordRequest task = new IntegralRecordRequest(listener);
        task.execute();
        awaitEvent();
        // The first request asks for page 1; with pageSize 10 and total 25 there are 3 pages, so
        // hasMore is true.
        assertEquals(1, posted().getInt("pageNum"));
        assertTrue(task.isFirstPage());
        assertTrue(task.hasMore());

        reply = "{\"code\":0,\"list\":[],\"page\":{\"pageNum\":3,\"pageSize\":10,\"total\":25}}";
        // loadNextPage makes the request ask for page 2, but the reply claims page 3 of 3 (25 / 10
        // rounded up). hasMore turning false shows that the flag follows the page in the reply,
        // not the one requested.
        task.loadNextPage();
        task.execute();
        awaitEvent();
        assertEquals(2, posted().getInt("pageNum"));
        assertFalse(task.isFirstPage());
        assertFalse(task.hasMore());

        task.resetPage();
        task.execute();
        awaitEvent();
        assertEquals(1, posted().getInt("pageNum"));
    }

    @Test
    public void uploadRunsOnTheExecutorAndReportsItsOwnCodes() throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        status = 200;
        reply = "{\"code\":0,\"obj\":{\"id\":\"A1\",\"attaFileUrl\":\"http://files/a.jpg\"}}";
        FileUploadTask task = new FileUploadTask(listener);
        task.setPatImage();
        task.setFile(file);
        task.execute();

        Object[] e = awaitEvent();
        // The upload body is searched as raw text rather than parsed by posted(), so it need not
        // be JSON.
        String body;
        synchronized (bodies) {
            body = bodies.get(bodies.size() - 1);
        }
        assertTrue(body.contains("smarthos.system.file.upload"));
        assertTrue(body.contains(file.getName()));
        assertEquals(800, e[0]);
        assertEquals("A1", ((AttaRes) e[1]).id);

        reply = "{\"code\":3,\"msg\":\"文件过大\"}";
        // The same task runs again with a failing reply; uploads report 800 and 801 instead of the
        // codes the other tasks use.
        task.execute();
        e = awaitEvent();
        assertEquals(801, e[0]);
        assertEquals("文件过大", e[2]);
    }

    @Test
    public void theTagATaskIsStartedWithComesBackWithItsReply() throws Exception {
        status = 200;
        reply = "{\"code\":0,\"obj\":{\"cid\":\"C9\"}}";
        CaptchaPresenter task = new CaptchaPresenter(listener);
        // The string given to execute comes back as the event's tag in e[3], which lets a caller
        // tell runs of the same task apart.
        task.requestCaptcha("13800000000", "1");
        task.execute("1");

        Object[] e = awaitEvent();
        assertEquals("smarthos.captcha.pat.register", posted().getString("service"));
        assertEquals(600, e[0]);
        assertEquals("C9", ((CaptchaVo) e[1]).cid);
        assertEquals("1", e[3]);

        reply = "{\"code\":5,\"msg\":\"12020117\"}";
        // A second run tagged "2" with a failing reply returns 602 and tag "2", so the tag belongs
        // to each execution rather than to the task.
        task.execute("2");
        e = awaitEvent();
        assertEquals(602, e[0]);
        assertEquals("2", e[3]);
    }
}
