/*
 * Wraps android.util.Base64 so that failures are logged instead of thrown. Decoding then returns
 * an empty array and encoding an empty string on any exception.
 */
package app.util.text;

import android.util.Base64;
import android.util.Log;

public class Base64Utils {
    private static final String TAG = "b";

    public static byte[] decodeBase64(String input, int flags) {
        try {
            // Malformed input makes Base64.decode throw IllegalArgumentException, which the catch
            // block below handles.
            return Base64.decode(input, flags);
        } catch (Exception exp) {
            Log.e(TAG, exp.getClass().getSimpleName() + " , message2 : " + exp.getMessage());
        }
        return new byte[0];
    }

    public static String encodeBase64(byte[] input, int flags) {
        try {
            return Base64.encodeToString(input, flags);
        } catch (Exception exp) {
            Log.e(TAG, exp.getClass().getSimpleName() + " , message5 : " + exp.getMessage());
        }
        return "";
    }
}
