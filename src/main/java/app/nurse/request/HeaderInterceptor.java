/*
 * Per call, either tracks response progress or adds fixed headers to the outgoing request,
 * depending on whether the owning InvitationCodePresenter has a progressListener.
 */
package app.nurse.request;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import app.net.progress.ProgressResponseBody;

/**
 * 有进度监听时包装响应体，否则为请求添加请求头
 */
class HeaderInterceptor implements Interceptor {

    final InvitationCodePresenter owner;

    HeaderInterceptor(InvitationCodePresenter owner) {
        this.owner = owner;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Response response;
        // The field is read on every call, so setting or clearing it affects later requests. In
        // the progress branch the request goes out without the extra headers.
        if (owner.progressListener != null) {
            response = chain.proceed(request);
            return response.newBuilder().body(new ProgressResponseBody(response.body(), owner.progressListener)).build();
        } else {
            Request.Builder builder = request.newBuilder();
            //and the headers you want to add
            builder.addHeader("Content-Type", "application/json; charset=UTF-8");
            builder.addHeader("Connection", "keep-alive");
            builder.addHeader("Accept", "*/*");
            builder.addHeader("Cookie", "add cookies here");
            request = builder.build();
            response = chain.proceed(request);
        }
        return response;
    }
}
