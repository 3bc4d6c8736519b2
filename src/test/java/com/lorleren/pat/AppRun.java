package com.lorleren.pat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.net.base.ApiConfig;
import stubserver.StubServer;

/**
 * Starts the program as Android would, against the stand-in server, and plays a file of user steps:
 * {@code mvn -q test -Dtest=AppRun -Dsteps=FILE} (see README). Lines of the file:
 * <pre>
 * open NAME [key=value ...]   a route name of the app's table, or an activity class, with string extras
 * type ID TEXT                type into the view with that id name
 * tap ID|TEXT                 tap the view with that id name, or the shown view with that text
 * back                        press back
 * wait                        until the main looper and the network are idle
 * show [FILE.png]             print the screen's shown texts, and write it as a picture
 * </pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppRun {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private StubServer server;

    @Test
    public void run() throws Exception {
        String steps = System.getProperty("steps");
        server = StubServer.start(0, "stubs/server/data.json");
        try {
            ApiConfig.getInstance().setBaseUrl(server.baseUrl());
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
            server.stop();
        }
    }

    private void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) return;
        String name = found.get(0).activityInfo.name;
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
            case "type": {
                View v = findById(w[1]);
                ((EditText) v).setText(w.length > 2 ? w[2] : "");
                idle();
                break;
            }
            case "tap":
                tap(w.length > 2 ? w[1] + " " + w[2] : w[1]);
                idle();
                break;
            case "back":
                if (showingDialog() != null) showingDialog().onBackPressed();
                else if (!stack.isEmpty()) stack.peek().get().onBackPressed();
                idle();
                break;
            case "wait":
                idle();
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
            while (!stack.isEmpty() && stack.peek().get().isFinishing()) {
                stack.pop().pause().stop().destroy();
                if (!stack.isEmpty()) stack.peek().restart().resume();
                changed = true;
            }
            if (changed) idle();
        }
    }

    /** Runs the main looper until nothing is queued and the server has answered everything it got. */
    private void idle() {
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        long end = quietSince + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            int answered = server.answered();
            if (answered != seen) {
                seen = answered;
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    private Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The roots a user sees, top first: a shown dialog, a shown popup, the current screen. */
    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        Dialog d = showingDialog();
        if (d != null && d.getWindow() != null) roots.add(d.getWindow().getDecorView());
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && p.getContentView() != null) roots.add(p.getContentView());
        if (!stack.isEmpty()) roots.add(stack.peek().get().getWindow().getDecorView());
        return roots;
    }

    private View findById(String idName) {
        Application app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        for (View root : roots()) {
            View v = root.findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view with id " + idName);
    }

    private void tap(String target) {
        View v;
        try {
            v = findById(target);
        } catch (IllegalArgumentException e) {
            v = null;
            for (View root : roots()) {
                v = findByText(root, target);
                if (v != null) break;
            }
            if (v == null) throw new IllegalArgumentException("nothing shown says " + target);
        }
        for (View c = v; c != null; c = c.getParent() instanceof View ? (View) c.getParent() : null) {
            if (c.hasOnClickListeners()) {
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

    private View findByText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = findByText(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private void show(String png) throws Exception {
        if (stack.isEmpty()) {
            System.out.println("(no screen)");
            return;
        }
        Activity top = stack.peek().get();
        System.out.println("== " + top.getClass().getName());
        for (View root : roots()) texts(root, "  ");
        if (png != null) {
            View root = top.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("picture: " + new File(png).getAbsolutePath());
        }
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
