// Stand-in for the Baidu Map SDK's SDKInitializer (not served here). There is no native engine to start:
// it keeps the coordinate type it is given.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static CoordType coordType = CoordType.BD09LL;

    public static void initialize(Context context) {
    }

    public static void setCoordType(CoordType type) {
        coordType = type;
    }

    public static CoordType getCoordType() {
        return coordType;
    }
}
