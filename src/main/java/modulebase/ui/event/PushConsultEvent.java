/*
 * Event for a pushed consultation message, with its text, consultation id, kinds and a
 * notification id.
 */
package modulebase.ui.event;

/**
 * 问诊推送消息
 */

public class PushConsultEvent extends MBaseEvent {
    public String msg;//获取到的消息
    public String consultId;//问诊id
    public int type;
    public int notifactionId;
    public String consultType;
    public PushConsultEvent() {
    }
}
