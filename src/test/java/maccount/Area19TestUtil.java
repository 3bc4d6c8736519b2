package maccount;

import static org.robolectric.Shadows.shadowOf;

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

import app.base.AppConfig;
import app.net.base.ApiConfig;
import modulebase.net.res.pat.UserPat;
import mroom.ui.activity.UserManager;
import stubserver.StubServer;

/** Shared steps of the account tests: the stand-in server, waiting for replies, an existing account. */
public class Area19TestUtil {

    public static StubServer startServer() throws Exception {
        StubServer server = StubServer.start(0, "stubs/server/data.json");
        ApiConfig.getInstance().setBaseUrl(server.baseUrl());
        return server;
    }

    /** Idles the main looper until the condition holds or 10 s pass; returns the condition. */
    public static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }

    /** Registers the phone on the server directly (as another device would have done). */
    public static String register(StubServer server, String phone, String patPassword) throws Exception {
        String cid = sendSms(server, phone);
        return post(server, "{\"service\":\"smarthos.user.pat.register\",\"phone\":\"" + phone + "\",\"cid\":\"" + cid
                + "\",\"captcha\":\"" + server.captchaOf(phone) + "\",\"patName\":\"张三\",\"patPassword\":\"" + patPassword + "\"}");
    }

    /** Registers the phone and keeps its session and user in the app, as a login does. */
    public static UserPat loginAs(StubServer server, String phone) throws Exception {
        String reply = register(server, phone, "p");
        Matcher token = Pattern.compile("\"token\":\"([^\"]+)\"").matcher(reply);
        Matcher id = Pattern.compile("\"pat\":\\{\"id\":\"([^\"]+)\"").matcher(reply);
        token.find();
        id.find();
        AppConfig.saveToken(token.group(1));
        UserPat pat = new UserPat();
        pat.id = id.group(1);
        pat.patMobile = phone;
        UserManager.saveUserPat(pat);
        return pat;
    }

    /** Has the server text a registration code to the phone (as the code screen does); returns its cid. */
    public static String sendSms(StubServer server, String phone) throws Exception {
        return sendSms(server, "smarthos.captcha.pat.register", phone);
    }

    /** The same through another captcha service (password reset, phone change ...). */
    public static String sendSms(StubServer server, String service, String phone) throws Exception {
        String reply = post(server, "{\"service\":\"" + service + "\",\"mobile\":\"" + phone + "\"}");
        Matcher m = Pattern.compile("\"cid\":\"([^\"]+)\"").matcher(reply);
        m.find();
        return m.group(1);
    }

    public static String post(StubServer server, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return s.hasNext() ? s.next() : "";
        }
    }
}
