package app.net.base;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Random;

import app.base.AppConfig;
import app.core.EventListener;
import app.net.callback.CallHandle;
import app.net.task.RetrofitClientFactory;
import modulebase.net.req.MBaseReq;
import retrofit2.Retrofit;

/**
 * One request of the app. The constructor builds the request (initRequest, which hands it over with
 * setRequest); execute fills its envelope (random, time stamp, token) and calls sendRequest with a
 * Retrofit for ApiConfig's base URL and the tag it was given. The callbacks report back through
 * report, which hands the outcome to the listener on the main thread.
 */
public abstract class BaseTask implements CallHandle {

    private static final Random RANDOM = new Random();
    private static Handler mainHandler;

    protected EventListener listener;
    protected MBaseReq baseReq;

    public BaseTask(EventListener listener) {
        this.listener = listener;
        initRequest();
    }

    /**
     * Builds the request and hands it to setRequest.
     */
    protected abstract void initRequest();

    /**
     * Posts the request through the given Retrofit; the tag is the one execute was given.
     */
    protected abstract void sendRequest(Retrofit retrofit, String tag);

    public void setRequest(MBaseReq req) {
        this.baseReq = req;
    }

    public HashMap<String, String> getHeaders() {
        return new HashMap<>();
    }

    public static String createRandom() {
        return String.valueOf(1000 + RANDOM.nextInt(9000));
    }

    public void execute() {
        execute(null);
    }

    public void execute(String tag) {
        ApiConfig.init();
        if (baseReq != null) {
            baseReq.setRandom(createRandom());
            baseReq.setToken(AppConfig.getToken());
        }
        sendRequest(RetrofitClientFactory.getRetrofit(ApiConfig.baseUrl), tag);
    }

    @Override
    public void report(final int what, final Object obj, final String msg, final String tag, boolean failed) {
        if (listener == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            listener.onEvent(what, obj, msg, tag);
            return;
        }
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEvent(what, obj, msg, tag);
                }
            }
        });
    }
}
