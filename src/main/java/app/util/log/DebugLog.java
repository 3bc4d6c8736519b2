/*
 * Writes a name and message to the Android log at error level, only while enabled is true.
 */
package app.util.log;

import android.util.Log;

public class DebugLog {
    public static boolean enabled = false;
    public static void log(String name,Object message){
        if(!enabled)return;
        Log.e(name,""+message);
    }
}
