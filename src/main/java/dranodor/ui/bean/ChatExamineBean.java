package dranodor.ui.bean;

import java.io.Serializable;

/**
 * An examination sent in a chat.
 */
public class ChatExamineBean implements Serializable {
}
