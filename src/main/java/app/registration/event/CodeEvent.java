/*
 * Event payload that pairs an integer code with a text message.
 */
package app.registration.event;

import modulebase.ui.event.MBaseEvent;

/**
 * code消息体
 */
public class CodeEvent extends MBaseEvent {
    public String message;
    public int code;
}
