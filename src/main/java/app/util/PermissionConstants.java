/*
 * Storage permission pair; ImagePicker passes index 0 and index 1 separately.
 */
package app.util;

import android.Manifest;

public class PermissionConstants {
    public static String[] storagePermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
