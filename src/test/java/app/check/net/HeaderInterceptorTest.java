/*
 * Tests two networking parts of the check request without a server: the headers HeaderInterceptor
 * puts on an outgoing request, and how CheckIsSuccessCallback handles a failed reply.
 */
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

/** The check request's client puts the JSON headers on every request it sends; a reply without a body is an error. */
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

        // The request is built with no headers, so all three headers asserted below must come from
        // HeaderInterceptor.
        client.newCall(new Request.Builder().url("http://localhost/").build()).execute();

        assertEquals("application/json; charset=UTF-8", sent[0].header("Content-Type"));
        assertEquals("keep-alive", sent[0].header("Connection"));
        assertEquals("*/*", sent[0].header("Accept"));
    }

    @Test
    public void aNon2xxReplyReachesTheListenerAsAnError() {
        final String[] got = new String[1];
        CheckIsSuccessApi api = new CheckIsSuccessApi(null);
        api.setListener(new CheckIsSuccessApi.CheckIsSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                got[0] = "success";
            }

            @Override
            public void onError(String error) {
                got[0] = error;
            }
        });
        // Called directly with a null call and a 500 reply. The listener must receive the error
        // text, and onSuccess must not be called.
        new CheckIsSuccessCallback(api).onResponse(null, retrofit2.Response.error(500, ResponseBody.create(null, "")));
        assertEquals("请求失败了", got[0]);
    }
}
