// Stand-in for the Tencent XG/TPNS push SDK's pass-through message (com.tencent.android.tpush).
package com.tencent.android.tpush;

/**
 * Holds the title, content and custom content, fixed when built.
 */
public class XGPushTextMessage {
    private final String title;
    private final String content;
    private final String customContent;

    public XGPushTextMessage(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }
}
