package app.consult2;

/**
 * One shown notification: the consult or follow-up it is about and the notification id it got.
 */
public class NotifyBean {
    public String notifyKey;
    public int notifyType;
}
