package app.core;

import android.content.Context;

/**
 * What an HTTP client is built from: whether this is a debug build, the server address, the
 * context and the user agent that the SSL setup uses.
 */
public interface ClientConfig {

    boolean isDebug();

    String getChannel();

    Context getContext();

    String getUserAgent();
}
