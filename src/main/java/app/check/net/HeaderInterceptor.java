package app.check.net;

import java.io.IOException;

import app.net.progress.ProgressResponseBody;

import u.D;
import u.M;
import u.T;

/**
 * Used only by the client that CheckIsSuccessApi builds. owner.cache is read on every request, so
 * changing it affects the next call.
 */
class HeaderInterceptor implements D {
    final CheckIsSuccessApi owner;

    HeaderInterceptor(CheckIsSuccessApi owner) {
        this.owner=owner;
    }

    @Override
    public T a(D.a_2 chain) throws IOException {
        T response;
        // The branches exclude each other: with a progress listener set, the request goes out
        // without the headers below.
        if (owner.cache!=null){
            // wrap the response body so that download progress is reported
            T originalResponse = chain.a(chain.request());
            T.a_2 builder = originalResponse.y();
            builder.a(new ProgressResponseBody(originalResponse.a(), owner.cache));
            response = builder.a();
        }else {
            // no progress listener: send the request with JSON headers
            M.a_2 builder = chain.request().f();
            builder.a("Content-Type", "application/json; charset=UTF-8");
            builder.a("Connection", "keep-alive");
            builder.a("Accept", "*/*");
            builder.a("Cookie", "add cookies here");
            response = chain.a(builder.a());
        }
        return response;
    }
}
