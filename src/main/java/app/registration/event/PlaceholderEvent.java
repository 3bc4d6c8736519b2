package app.registration.event;

/**
 * 占位
 */
public class PlaceholderEvent {
}
