package com.lorleren.pat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.net.base.ApiConfig;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.lorleren.pat.ui.activity.TestMainApplication;
import lib.image.picker.bean.ImageItem;
import me.dm7.barcodescanner.zxing.ZXingScannerView;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.activity.AppApplication;
import okhttp3.OkHttpClient;
import stubserver.StubServer;

/**
 * Starts the program as Android would, against the stand-in server, and plays a file of user steps:
 * {@code mvn -q test -Dtest=AppRun -Dsteps=FILE} (see README). Lines of the file:
 * <pre>
 * open NAME [key=value ...]   a route name of the app's table, or an activity class, with string extras
 * type ID TEXT                type into the field with that id name (or the fields inside that view)
 * sms ID PHONE                type the last code that the server texted to PHONE
 * captcha ID                  type the answer of the picture captcha the server last drew (as the user reads it)
 * rate ID STARS               set the stars of a rating bar, as a user's touch does
 * photo                       answer the screen's pending picture request (camera or album) with a small picture
 * scan CODE                   the scanner on screen reads that code
 * ime ID                      press the keyboard's action key on that field
 * screen QUALIFIERS           the display's size for the screens opened next (e.g. w360dp-h780dp)
 * location LAT LNG            the device's position, as its location client reports it from now on
 * tap ID|TEXT|notification    tap the view with that id name, or the shown view with that text, or the latest notification
 * push JSON                   a Getui payload arrives ({@code <me>} stands for the logged-in user's id)
 * back                        press back
 * wait [SECONDS]              until the main looper and the network are idle (at least SECONDS)
 * show [FILE.png]             print the screen's shown texts and the latest toast, and write it as a picture
 * </pre>
 * While it waits, the clock goes on with real time; started services run; a bound service is made and connected; a
 * permission that the manifest declares is allowed when a screen asks. After each step it waits until the requests
 * that the step sent are answered.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private StubServer server;
    private Object asked, toastShown;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        server = StubServer.start(0, "stubs/server/data.json");
        // a screen's bindService makes the service, asks its onBind and connects the binder, as a device does
        System.setProperty("robolectric.bindRealServices", "true");
        try {
            ApiConfig.getInstance().setBaseUrl(server.baseUrl());
            ApiConfig.getInstance().setGuidanceUrl(server.baseUrl() + "diagnosis/api/v1.0/query/");
            launch();
            if (steps != null) {
                for (String line : Files.readAllLines(new File(steps).toPath(), StandardCharsets.UTF_8)) {
                    line = line.trim();
                    if (line.isEmpty() || line.startsWith("#")) continue;
                    System.out.println("> " + line);
                    step(line);
                    follow();
                }
            } else {
                show(null);
            }
        } finally {
            System.clearProperty("robolectric.bindRealServices");
            server.stop();
        }
    }

    private void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) return;
        String name = found.get(0).activityInfo.name;
        // location is on, as on a device: its GPS and network providers are enabled
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        try {
            start(Class.forName(name).asSubclass(Activity.class), main.setComponent(new ComponentName(app, name)));
        } catch (ClassNotFoundException e) {
            System.out.println("launcher " + name + " is not in the build; open a screen that is");
        }
        idle();
        follow();
    }

    private void step(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        switch (w[0]) {
            case "open": {
                String[] parts = line.split("\\s+");
                Intent intent = new Intent();
                for (int i = 2; i < parts.length; i++) {
                    int eq = parts[i].indexOf('=');
                    intent.putExtra(parts[i].substring(0, eq), parts[i].substring(eq + 1));
                }
                Class<? extends Activity> cls = resolve(parts[1]);
                start(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls));
                idle();
                break;
            }
            case "type":
                type(w[1], w.length > 2 ? w[2] : "");
                idle();
                break;
            case "sms": {
                String code = server.captchaOf(w[2]);
                if (code == null) throw new IllegalArgumentException("no code was sent to " + w[2]);
                type(w[1], code);
                idle();
                break;
            }
            case "rate":
                ((RatingBar) findById(w[1])).setRating(Float.parseFloat(w[2]));
                idle();
                break;
            case "screen":
                RuntimeEnvironment.setQualifiers(w[1]);
                idle();
                break;
            case "location": {
                BDLocation at = new BDLocation();
                at.setLatitude(Double.parseDouble(w[1]));
                at.setLongitude(Double.parseDouble(w[2]));
                LocationClient.setLocation(at);
                break;
            }
            case "photo":
                photo();
                idle();
                break;
            case "scan":
                scan(w[1]);
                idle();
                break;
            case "captcha":
                type(w[1], server.pictureAnswer());
                idle();
                break;
            case "ime": {
                EditText f = (EditText) fields(w[1]).get(0);
                int action = f.getImeOptions() & EditorInfo.IME_MASK_ACTION;
                f.onEditorAction(action == EditorInfo.IME_ACTION_UNSPECIFIED ? EditorInfo.IME_ACTION_DONE : action);
                idle();
                break;
            }
            case "push": {
                UserPat me = ((AppApplication) RuntimeEnvironment.getApplication()).getPat();
                String json = line.substring(4).trim().replace("<me>", me == null ? "null" : "\"" + me.id + "\"");
                PushManager.deliver(RuntimeEnvironment.getApplication(), new Intent()
                        .putExtra(GTIntentService.EXTRA_KIND, GTIntentService.KIND_PAYLOAD)
                        .putExtra(GTIntentService.EXTRA_VALUE, json.getBytes(StandardCharsets.UTF_8)));
                idle();
                break;
            }
            case "tap":
                if (line.equals("tap notification")) tapNotification();
                else tap(w.length > 2 ? w[1] + " " + w[2] : w[1]);
                idle();
                break;
            case "back":
                if (showingDialog() != null) showingDialog().onBackPressed();
                else if (!stack.isEmpty()) stack.peek().get().onBackPressed();
                idle();
                break;
            case "wait":
                long until = System.currentTimeMillis() + (w.length > 1 ? (long) (Double.parseDouble(w[1]) * 1000) : 0);
                do idle(); while (System.currentTimeMillis() < until);
                break;
            case "show":
                show(w.length > 1 ? w[1] : null);
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + line);
        }
    }

    /** A route name through the app's own table (the Application's getActivityClass), else a class name. */
    private Class<? extends Activity> resolve(String name) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (!name.contains(".")) {
            Object cls = app.getClass().getMethod("getActivityClass", String.class).invoke(app, name);
            if (cls == null) throw new IllegalArgumentException("no route " + name);
            return ((Class<?>) cls).asSubclass(Activity.class);
        }
        return Class.forName(name).asSubclass(Activity.class);
    }

    private void start(Class<? extends Activity> cls, Intent intent) {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    /** Opens what the current screen started, and drops screens that finished. */
    private void follow() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
                changed = true;
            }
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                runService(service);
                changed = true;
            }
            ShadowActivity.PermissionsRequest ask = stack.isEmpty() ? null : shadowOf(stack.peek().get()).getLastRequestedPermission();
            if (ask != null && ask != asked) {
                asked = ask;
                allow(stack.peek().get(), ask);
                changed = true;
            }
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                changed = true;
            }
            if (changed) idle();
        }
    }

    /** A started service runs as on a device: made once, then each start hands it the intent. */
    private void runService(Intent intent) throws Exception {
        String name = intent.getComponent().getClassName();
        ServiceController<? extends Service> s = services.get(name);
        if (s == null) {
            services.put(name, s = Robolectric.buildService(Class.forName(name).asSubclass(Service.class), intent).create());
        }
        s.withIntent(intent).startCommand(0, services.size());
    }

    /** The user allows what the manifest declares; the rest stays denied. */
    private void allow(Activity activity, ShadowActivity.PermissionsRequest ask) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        List<String> declared = info.requestedPermissions == null ? new ArrayList<>() : Arrays.asList(info.requestedPermissions);
        int[] results = new int[ask.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            boolean ok = declared.contains(ask.requestedPermissions[i]);
            if (ok) shadowOf(app).grantPermissions(ask.requestedPermissions[i]);
            results[i] = ok ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, results);
    }

    /**
     * Lets the main looper's clock go on with real time until nothing is due, the app's requests are answered
     * and 1.5 s passed without an answer (a splash's delay, later layout passes run meanwhile, and frames are drawn,
     * which moves scrolls on).
     */
    private void idle() {
        int seen = -1;
        long last = System.currentTimeMillis();
        long quietSince = last;
        long end = last + 20000;
        while (last < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last));
            if (!stack.isEmpty()) frame();
            last = now;
            int answered = server.answered();
            if (answered != seen) {
                seen = answered;
                quietSince = now;
            } else if (now - quietSince > 1500 && calls() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
        }
    }

    /** The app's requests under way: sent (as a tap sends them) and not yet answered. */
    private static int calls() {
        OkHttpClient client = TestMainApplication.client();
        return client == null ? 0 : client.dispatcher().runningCallsCount() + client.dispatcher().queuedCallsCount();
    }

    /** The latest shown dialog of the current screen. */
    private Dialog showingDialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) if (shown.get(i).isShowing() && onTop(shown.get(i).getContext())) return shown.get(i);
        return null;
    }

    /** Whether a window of that context belongs to the current screen. */
    private boolean onTop(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return !stack.isEmpty() && c == stack.peek().get();
    }

    /** The roots a user sees, top first: a shown dialog and a shown popup of the current screen, the screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = showingDialog();
        if (d != null && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView() != null && onTop(p.getContentView().getContext())) roots.add(p.getContentView());
        if (!stack.isEmpty()) roots.add(stack.peek().get().getWindow().getDecorView());
        return roots;
    }

    /**
     * Of the views that match, the first on screen (or in a parent on screen, when empty), else the first shown; one
     * that is not shown (it or a parent hidden) ends the run, as a user cannot reach it.
     */
    private View find(Predicate<View> match) {
        List<View> found = new ArrayList<>();
        for (View root : roots()) collect(root, match, found);
        for (View v : found) if (v.isShown() && (v.getGlobalVisibleRect(new Rect())
                || v.getParent() instanceof View && ((View) v.getParent()).getGlobalVisibleRect(new Rect()))) return v;
        for (View v : found) if (v.isShown()) return v;
        if (found.isEmpty()) return null;
        throw new IllegalStateException("not shown, a user cannot reach it: " + found.get(0));
    }

    private void collect(View v, Predicate<View> match, List<View> found) {
        if (match.test(v)) found.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), match, found);
        }
    }

    private View findById(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        View v = id == 0 ? null : find(c -> c.getId() == id);
        if (v == null) throw new IllegalArgumentException("no view with id " + idName);
        return v;
    }

    /** The field with that id, or the shown fields inside the view with that id. */
    private List<View> fields(String idName) {
        List<View> fields = new ArrayList<>();
        collect(findById(idName), c -> c instanceof EditText && c.isShown(), fields);
        if (fields.isEmpty()) throw new IllegalArgumentException("no field in " + idName);
        return fields;
    }

    /** Key by key, as a keyboard types into the focused field (code boxes move the focus on to the next box). */
    private void type(String idName, String text) {
        List<View> fields = fields(idName);
        for (View f : fields) ((EditText) f).setText("");
        EditText first = (EditText) fields.get(0);
        first.requestFocus();
        for (char c : text.toCharArray()) {
            View focused = first.getRootView().findFocus();
            ((EditText) (fields.contains(focused) ? focused : first)).append(String.valueOf(c));
        }
    }

    /** Opens what the latest posted notification's intent names. */
    private void tapNotification() throws Exception {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification latest = null;
        for (Notification n : shadowOf(nm).getAllNotifications()) if (latest == null || n.when >= latest.when) latest = n;
        if (latest == null || latest.contentIntent == null) throw new IllegalArgumentException("no notification");
        latest.contentIntent.send();
    }

    /**
     * The camera or album that the screen asked for gives back one small picture: the image library's screens in
     * its own reply (the picked items as "result"), Android's album as the picture's address.
     */
    private void photo() throws Exception {
        Activity top = stack.peek().get();
        ShadowActivity.IntentForResult ask = shadowOf(top).getNextStartedActivityForResult();
        if (ask == null) throw new IllegalArgumentException("no picture was asked for");
        File file = new File(top.getCacheDir(), "photo" + System.currentTimeMillis() + ".png");
        Bitmap picture = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent answer = new Intent();
        if (String.valueOf(ask.intent.getAction()).startsWith("lib.image.picker.")) {
            ImageItem item = new ImageItem();
            item.path = file.getPath();
            answer.putExtra("result", new ArrayList<>(Arrays.asList(item)));
        } else {
            answer.setData(Uri.fromFile(file));
        }
        shadowOf(top).receiveResult(ask.intent, Activity.RESULT_OK, answer);
    }

    /** The scanner on screen reads a code: BGA's QR view hands it its delegate, ZXing's scanner view its result handler (the screen). */
    private void scan(String code) {
        View bga = find(c -> c instanceof QRCodeView);
        if (bga != null) ((QRCodeView) bga).giveResult(code);
        else ((ZXingScannerView.ResultHandler) stack.peek().get()).handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
    }

    private void tap(String target) {
        View v;
        try {
            v = findById(target);
        } catch (IllegalArgumentException e) {
            v = find(c -> c.isShown() && c instanceof TextView && target.equals(((TextView) c).getText().toString().replaceAll("\\s+", " ")));
            if (v == null) throw new IllegalArgumentException("nothing shown says " + target);
        }
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners() || c instanceof android.widget.Checkable || c instanceof TabLayout.TabView) {
                c.performClick();
                return;
            }
            if (c.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) c.getParent();
                int pos = list.getPositionForView(c);
                list.performItemClick(c, pos, list.getItemIdAtPosition(pos));
                return;
            }
        }
        v.performClick();
    }

    private void show(String png) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("(no screen)");
            return;
        }
        Activity top = stack.peek().get();
        System.out.println("== " + top.getClass().getName());
        for (View root : roots()) texts(root, "  ");
        Toast toast = ShadowToast.getLatestToast();
        if (toast != null && toast != toastShown) System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        toastShown = toast;
        if (png != null) {
            Bitmap bitmap = frame();
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + new File(png).getAbsolutePath());
        }
    }

    /** Draws what the user sees, as the display does each frame: the screen, then the windows shown over it. */
    private Bitmap frame() {
        View screen = stack.peek().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(screen.getWidth(), 1), Math.max(screen.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View root = roots.get(i).getRootView();
            WindowManager.LayoutParams lp = root.getLayoutParams() instanceof WindowManager.LayoutParams
                    ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams();
            if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb((int) (lp.dimAmount * 255), 0, 0, 0));
            Rect at = new Rect();
            Gravity.apply(lp.gravity, root.getWidth(), root.getHeight(), new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), lp.x, lp.y, at);
            canvas.saveLayerAlpha(at.left, at.top, at.right, at.bottom, (int) (lp.alpha * 255));
            canvas.translate(at.left, at.top);
            root.draw(canvas);
            canvas.restore();
        }
        return bitmap;
    }

    private void texts(View v, String indent) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = "";
            try {
                if (v.getId() > 0) id = v.getResources().getResourceEntryName(v.getId()) + ": ";
            } catch (RuntimeException unnamed) {
                // an id made at run time has no name
            }
            System.out.println(indent + id + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), indent);
        }
    }
}
