package maccount;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import app.base.AppConfig;
import app.core.EventListener;
import app.net.base.ApiConfig;
import app.register.OrderRegisterRequest;
import lib.image.picker.bean.ImageItem;
import maccount.net.req.account.MAccountRegisterReq;
import maccount.ui.activity.account.MAccountRegisterDataActivity;
import modulebase.net.res.pat.IllPatRes;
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

    /** The next start of that screen, once it comes (starts of others, as pages left open by earlier tests make, are passed over). */
    public static Intent started(Class<?> screen) throws InterruptedException {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        if (!waitFor(() -> {
            Intent i;
            while ((i = app.peekNextStartedActivity()) != null && (i.getComponent() == null || !screen.getName().equals(i.getComponent().getClassName())))
                app.getNextStartedActivity();
            return i != null;
        })) throw new AssertionError("no start of " + screen.getName());
        return app.getNextStartedActivity();
    }

    /** That screen, built from its next start. */
    public static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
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

    /** The view of that id in a recycler list's row, once the list is laid out on a screen-sized area. */
    public static <T extends View> T row(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list.getChildAt(position).findViewById(id);
    }

    /** Adds 李四 (an 18-digit ID, a parent) through a nursing patient form (AddPersonActivity, AddPersonActivity2), which closes. */
    public static void addNursingPatient(Activity form) throws InterruptedException {
        ((EditText) form.findViewById(com.lorleren.pat.R.id.et_name)).setText("李四");
        ((EditText) form.findViewById(com.lorleren.pat.R.id.et_id_number)).setText("110101199003070011");
        ((EditText) form.findViewById(com.lorleren.pat.R.id.et_phone_number)).setText("13900000002");
        row(form.findViewById(com.lorleren.pat.R.id.rc_relationship), 1, com.lorleren.pat.R.id.cb_relationship).performClick();
        form.findViewById(com.lorleren.pat.R.id.tv_next).performClick();
        if (!waitFor(form::isFinishing)) throw new AssertionError(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The image picker that the screen opened answers with one small picture. */
    public static void pickerGivesPicture(Activity screen) throws IOException {
        File file = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageItem item = new ImageItem();
        item.path = file.getPath();
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("result", new ArrayList<>(Arrays.asList(item))));
    }

    /** Registers the phone on the server directly (as another device would have done). */
    public static String register(StubServer server, String phone, String patPassword) throws Exception {
        String cid = sendSms(server, phone);
        return post(server, "{\"service\":\"smarthos.user.pat.register\",\"phone\":\"" + phone + "\",\"cid\":\"" + cid
                + "\",\"captcha\":\"" + server.captchaOf(phone) + "\",\"patName\":\"张三\",\"patPassword\":\"" + patPassword + "\"}");
    }

    /** Registers the phone through the name/ID/password screen (its code texted first); returns the own visit person the app keeps. */
    public static IllPatRes registerWithIdCard(StubServer server, String phone, String idCard) throws Exception {
        MAccountRegisterReq req = new MAccountRegisterReq();
        req.phone = phone;
        req.cid = sendSms(server, phone);
        req.captcha = server.captchaOf(phone);
        MAccountRegisterDataActivity register = Robolectric.buildActivity(MAccountRegisterDataActivity.class,
                new Intent().putExtra("bean", req)).setup().get();
        ((EditText) register.findViewById(com.lorleren.pat.R.id.username_et)).setText("张三");
        ((EditText) register.findViewById(com.lorleren.pat.R.id.id_card_et)).setText(idCard);
        ((EditText) register.findViewById(com.lorleren.pat.R.id.password_et)).setText("abc12345");
        register.findViewById(com.lorleren.pat.R.id.submit_in_button).performClick();
        waitFor(() -> UserManager.getUser() != null && UserManager.getUser().patRecord != null);
        return UserManager.getUser() == null ? null : UserManager.getUser().patRecord;
    }

    /** Books that number of that schedule (hospital 1200000000) for the visit person and waits for the answer. */
    public static void book(IllPatRes pat, String numId, String schId) throws InterruptedException {
        boolean[] answered = {false};
        OrderRegisterRequest booking = new OrderRegisterRequest(new EventListener() {
            public void onEvent(int what, Object obj, String msg, String tag) { answered[0] = true; }
            public void onProgress(int what, String tag, String url, long total, long current) { }
        });
        booking.submitOrder(1, numId, schId, "1200000000", pat.id, pat.id, "0001");
        booking.execute();
        waitFor(() -> answered[0]);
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
