package app.core;

import android.content.Context;

import okhttp3.OkHttpClient;

/**
 * SSL setup of the clients that build their own OkHttpClient (debug builds with an https
 * address): the platform's trust store checks the server, and each request carries the user agent.
 */
public class SslConfigurer {

    public OkHttpClient.Builder configure(OkHttpClient.Builder builder, Context context, final String userAgent) {
        if (userAgent != null) {
            builder.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .header("User-Agent", userAgent).build()));
        }
        return builder;
    }
}
