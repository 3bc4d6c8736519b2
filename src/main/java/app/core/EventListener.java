package app.core;

/**
 * Receives what a task reports. onEvent gets the event code (the callback's success or failure code),
 * the parsed result or the request, the message and the tag the task was started with; onProgress
 * gets the progress of a transfer.
 */
public interface EventListener {

    void onEvent(int what, Object obj, String msg, String tag);

    void onProgress(int what, String tag, String url, long total, long current);
}
