package app.check.net;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/** The check request's client puts the JSON headers on every request it sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderInterceptorTest {

    @Test
    public void addsTheJsonHeadersWhenNoProgressListenerIsSet() throws Exception {
        final Request[] sent = new Request[1];
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(new CheckIsSuccessApi(null)))
                .addInterceptor(chain -> {
                    sent[0] = chain.request();
                    return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                            .code(200).message("OK").body(ResponseBody.create(null, "")).build();
                })
                .build();

        client.newCall(new Request.Builder().url("http://localhost/").build()).execute();

        assertEquals("application/json; charset=UTF-8", sent[0].header("Content-Type"));
        assertEquals("keep-alive", sent[0].header("Connection"));
        assertEquals("*/*", sent[0].header("Accept"));
    }
}
