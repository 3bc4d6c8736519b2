// Stand-in for the AV SDK's engine (cn.priladex.avd.AVDEngine), which has no artifact and runs
// native code: it keeps the engine's loop thread and its log settings; media is not rebuilt.
package cn.priladex.avd;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.CountDownLatch;

public class AVDEngine {
    private static AVDEngine instance;
    private static Handler loopHandler;
    private String logDir;
    private String logPrefix;

    public static synchronized AVDEngine instance() {
        if (instance == null) {
            instance = new AVDEngine();
        }
        return instance;
    }

    public static int initJavaForNoEngine(Context context, boolean enableLog) {
        return 0;
    }

    public static String getErrorMessage(int code) {
        return code == 0 ? "ok" : "error " + code;
    }

    /** Runs the task on the engine's loop thread and waits until it has run. */
    public static void runOnLoopThreadSync(Runnable task) {
        synchronized (AVDEngine.class) {
            if (loopHandler == null) {
                HandlerThread thread = new HandlerThread("avd-loop");
                thread.start();
                loopHandler = new Handler(thread.getLooper());
            }
        }
        if (Looper.myLooper() == loopHandler.getLooper()) {
            task.run();
            return;
        }
        final CountDownLatch done = new CountDownLatch(1);
        final Runnable work = task;
        loopHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    work.run();
                } finally {
                    done.countDown();
                }
            }
        });
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int setLogParams(String logDir, String prefix) {
        this.logDir = logDir;
        this.logPrefix = prefix;
        return 0;
    }
}
