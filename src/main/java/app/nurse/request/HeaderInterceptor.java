package app.nurse.request;

import java.io.IOException;

import app.net.progress.ProgressResponseBody;

/**
 * 有进度监听时包装响应体，否则为请求添加请求头
 */
class HeaderInterceptor implements u.D {

    final InvitationCodePresenter owner;

    HeaderInterceptor(InvitationCodePresenter owner) {
        this.owner = owner;
    }

    @Override
    public u.T a(u.D.a_2 chain) throws IOException {
        u.M request = chain.request();
        u.T response;
        // With a progress config, only the response body is wrapped for progress reporting, and
        // none of the headers below are added. The two branches are exclusive.
        if (owner.config != null) {
            response = chain.a(request);
            return response.y().a(new ProgressResponseBody(response.a(), owner.config)).a();
        } else {
            // Without a config, the request is rebuilt with these fixed headers before it proceeds
            // down the chain.
            u.M.a_2 builder = request.f();
            //and the headers you want to add
            builder.a("Content-Type", "application/json; charset=UTF-8");
            builder.a("Connection", "keep-alive");
            builder.a("Accept", "*/*");
            builder.a("Cookie", "add cookies here");
            request = builder.a();
            response = chain.a(request);
        }
        return response;
    }
}
