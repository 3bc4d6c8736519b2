package com.lorleren.pat.ui.activity;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import app.net.task.RetrofitClientFactory;
import okhttp3.OkHttpClient;

/**
 * The app as every test runs it (robolectric.properties): the one JVM keeps statics between tests, so before and
 * after each test a fresh default EventBus: the pages an earlier test left open stop hearing this test's events,
 * and the requests it left under way end with it.
 */
public class TestMainApplication extends MainApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
        freshEventBus();
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        freshEventBus();
        endCalls();
    }

    /** Requests still under way end now, so that their replies do not reach the pages of the next test. */
    public static void endCalls() {
        try {
            OkHttpClient client = client();
            for (int i = 0; client != null && client.dispatcher().runningCallsCount() > 0 && i < 250; i++) {
                if (i == 150) client.dispatcher().cancelAll();
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's one OkHttp client (RetrofitClientFactory's), or null before the first request. */
    public static OkHttpClient client() {
        try {
            Field field = RetrofitClientFactory.class.getDeclaredField("client");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void freshEventBus() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
