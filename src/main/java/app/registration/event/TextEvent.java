/*
 * Event payload carrying a title, body content and a URL string.
 */
package app.registration.event;

import modulebase.ui.event.MBaseEvent;

public class TextEvent extends MBaseEvent {
    public String title;
    public String content;
    public String url;
}
