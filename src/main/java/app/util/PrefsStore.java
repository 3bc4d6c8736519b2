package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Values kept across runs in the app's shared preferences: strings under getPref/putPref, and
 * Serializable objects (written with Java serialization, Base64 encoded) under
 * writeObject/readObject.
 */
public class PrefsStore {
    public static final String keyLoginName = "keyLoginName";
    public static final String keyLoginPassword = "keyLoginPassword";
    public static final String keyCodeCid = "keyCodeCid";
    public static final String keyAppHomeData = "keyAppHomeData";
    public static final String keyRoomHomeData = "keyRoomHomeData";
    public static final String keyDocHistory = "keyDocHistory";
    public static final String keyDrugHistory = "keyDrugHistory";
    public static final String keyPrice = "keyPrice";
    public static final String keyFirstAgree = "keyFirstAgree";
    public static final String keyPhysicalPhone = "keyPhysicalPhone";
    public static final String keyInvoiceInfo = "keyInvoiceInfo";
    public static final String keyLaunch = "keyLaunch";
    public static final String keyTimeInfo = "keyTimeInfo";
    public static final String keyPatUser = "keyPatUser";

    private static SharedPreferences prefs() {
        return AppInfo.getInstance().getContext().getSharedPreferences("app_prefs", Context.MODE_PRIVATE);
    }

    /** The stored string, or "" when nothing is stored. */
    public static String getPref(String key) {
        return prefs().getString(key, "");
    }

    /** Stores a string as it is; any other value is stored as its JSON, which readers parse back. */
    public static void putPref(String key, Object value) {
        String text = value == null ? "" : value instanceof String ? (String) value : new Gson().toJson(value);
        prefs().edit().putString(key, text).apply();
    }

    public static void writeObject(Object value, String key) {
        if (value == null) {
            prefs().edit().remove(key).apply();
            return;
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            prefs().edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
        } catch (IOException e) {
            Logger.logWithTag("PrefsStore", e);
        }
    }

    /** The object stored under key, or null when none is stored or it cannot be read back. */
    public static Object readObject(String key) {
        String text = prefs().getString(key, null);
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            Logger.logWithTag("PrefsStore", e);
            return null;
        }
    }
}
