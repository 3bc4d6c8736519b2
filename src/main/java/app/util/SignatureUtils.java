/*
 * Computes a lowercase MD5 hex fingerprint of the app's signing certificate. checkSignature
 * finishes the given activity and exits the process when the fingerprint differs from a fixed
 * expected value.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

public class SignatureUtils {

    //验证apk签名完整性 .
    public static void checkSignature(Activity context) {
        String signatureMD5 = getAppSignature(context);
        if (!signatureMD5.equals("c690ea5b53d505b2e6500a389cf2b20c")) {
            context.finish();
            // finish alone would leave the process running, so System.exit(0) ends it right after.
            System.exit(0);
        }
    }

    public static String getAppSignature(Context context) {
        return getPackageSignature(context, getPackageName(context));
    }

    public static String getPackageName(Context context) {
        return context.getApplicationInfo().packageName;
    }

    /**
     * Uses the first certificate whose bytes are non-null. Any exception, such as an unknown
     * package name, produces an empty string instead.
     */
    public static String getPackageSignature(Context context, String packageName) {
        byte[] cert = null;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            for (int i = 0, n = packageInfo.signatures.length; i < n; i++) {
                cert = packageInfo.signatures[i].toByteArray();
                if (cert != null) break;
            }
            return md5Hex(cert);
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * Masks each digest byte to 0–255 and prints it as two hex digits, adding a leading 0 when
     * needed: byte -1 becomes ff and byte 10 becomes 0a, so 16 bytes give 32 characters. Returns
     * null if hashing throws.
     */
    public static String md5Hex(byte[] data) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(data);
            byte messageDigest[] = digest.digest();
            StringBuffer signatureMD5 = new StringBuffer();
            int len = messageDigest.length;
            for (int i = 0; i < len; i++) {
                int c = 0xff & messageDigest[i];
                String hexstr = Integer.toHexString(c);
                if (hexstr.length() < 2) {
                    signatureMD5.append(0);
                }
                signatureMD5.append(hexstr);
            }
            return signatureMD5.toString();
        } catch (Exception e) {

            e.printStackTrace();
        }
        return null;
    }
}
