package app.event4;

import modulebase.ui.event.MBaseEvent;

/**
 * Posted on EventBus when a chat gets a message or a follow changes; type says which, text holds
 * the message and followId the follow it belongs to.
 */
public class ChatEvent extends MBaseEvent {
    public int type;
    public String text;
    public String followId;
}
