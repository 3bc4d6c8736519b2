/*
 * Data-free MBaseEvent whose receivers can still be narrowed with setClsName.
 */
package modulebase.ui.event;

/**
 * 用户基本信息修改
 */

public class UserHeadEvent extends MBaseEvent {

    public UserHeadEvent() {
    }

}
