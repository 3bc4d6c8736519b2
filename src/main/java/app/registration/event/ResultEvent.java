/*
 * Event payload that pairs an integer status with a text message.
 */
package app.registration.event;

import modulebase.ui.event.MBaseEvent;

/**
 * result状态消息体
 */
public class ResultEvent extends MBaseEvent {
    public String message;
    public int status;
}
