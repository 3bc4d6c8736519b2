/*
 * Installed only on the OkHttpClient of CheckIsSuccessApi. It reads that task's cache field on
 * every request to pick one of two mutually exclusive behaviours: wrap the response body for
 * progress reporting, or add four fixed headers to the outgoing request.
 */
package app.check.net;

import java.io.IOException;

import app.net.progress.ProgressResponseBody;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

class HeaderInterceptor implements Interceptor {
    final CheckIsSuccessApi owner;

    HeaderInterceptor(CheckIsSuccessApi owner) {
        this.owner=owner;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response;
        if (owner.cache!=null){
            // wrap the response body so that download progress is reported
            Response originalResponse = chain.proceed(chain.request());
            Response.Builder builder = originalResponse.newBuilder();
            builder.body(new ProgressResponseBody(originalResponse.body(), owner.cache));
            response = builder.build();
        }else {
            // no progress listener: send the request with JSON headers
            Request.Builder builder = chain.request().newBuilder();
            // addHeader appends, so a header of the same name already on the request stays
            // alongside the one added here.
            builder.addHeader("Content-Type", "application/json; charset=UTF-8");
            builder.addHeader("Connection", "keep-alive");
            builder.addHeader("Accept", "*/*");
            builder.addHeader("Cookie", "add cookies here");
            response = chain.proceed(builder.build());
        }
        return response;
    }
}
