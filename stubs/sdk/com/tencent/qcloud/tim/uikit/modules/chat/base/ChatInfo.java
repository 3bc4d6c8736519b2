// Stand-in for TUIKit's ChatInfo (com.tencent.qcloud.tim.uikit.modules.chat.base): which chat a chat
// layout shows. Type 1 is a one-to-one chat with the user id, type 2 a group chat with the group id.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ChatInfo {
    public static final int TYPE_C2C = 1;
    public static final int TYPE_GROUP = 2;

    private String id;
    private int type = TYPE_C2C;
    private String groupType;
    private String chatName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setGroupType(String groupType) {
        this.groupType = groupType;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    /** The IM conversation of this chat. */
    public String getConversationID() {
        return type == TYPE_GROUP ? "group_" + id : "c2c_" + id;
    }
}
