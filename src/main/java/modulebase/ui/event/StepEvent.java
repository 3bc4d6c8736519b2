/*
 * Event carrying a StepBean record and an int kind.
 */
package modulebase.ui.event;

import app.consult4.StepBean;

/**
 * 计步数据
 */

public class StepEvent extends MBaseEvent {

    public int type;
    public StepBean tableSetp;
    public StepEvent() {
    }
}
