package app.event;

/**
 * The text read from a scanned code, posted on the EventBus for the screen that asked for it.
 */
public class ScanEvent {
    public String content;
}
