package app.net.callback;

/**
 * What a callback reports its outcome to: the event code, the result (or the request on a failure),
 * the message, the tag and whether the call failed.
 */
public interface CallHandle {

    void report(int what, Object obj, String msg, String tag, boolean failed);
}
