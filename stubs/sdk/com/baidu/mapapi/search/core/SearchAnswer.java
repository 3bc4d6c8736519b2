// Part of the Baidu Search SDK stand-in (not served here): delivers a search's answer on the main thread,
// after the call returns, as the real searches do.
package com.baidu.mapapi.search.core;

import android.os.Handler;
import android.os.Looper;

public final class SearchAnswer {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SearchAnswer() {
    }

    public static void post(Runnable answer) {
        MAIN.post(answer);
    }
}
