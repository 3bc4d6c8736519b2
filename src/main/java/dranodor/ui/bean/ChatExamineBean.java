/*
 * Examination item shared in a chat; getType exposes type, and the other fields are read directly.
 */
package dranodor.ui.bean;

import java.io.Serializable;

/**
 * An examination sent in a chat.
 */
public class ChatExamineBean implements Serializable {
    public String id;
    public String type;
    public String inspectionTypeName;
    public String inspectionItemName;

    public String getType() {
        return type;
    }
}
