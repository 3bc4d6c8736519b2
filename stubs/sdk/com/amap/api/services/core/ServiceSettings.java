// Stand-in for AMap search's ServiceSettings (not on the class path here): keeps whether the user was shown
// the privacy terms and agreed to them; searches refuse to start before both.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static void updatePrivacyShow(Context context, boolean contains, boolean shown) {
        privacyShown = contains && shown;
    }

    public static void updatePrivacyAgree(Context context, boolean agreed) {
        privacyAgreed = agreed;
    }

    public static boolean isPrivacyAccepted() {
        return privacyShown && privacyAgreed;
    }
}
