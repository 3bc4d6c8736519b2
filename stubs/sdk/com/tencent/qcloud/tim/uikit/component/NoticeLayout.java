// Stand-in for TUIKit's NoticeLayout (com.tencent.qcloud.tim.uikit.component): a notice line and an
// extra line above the chat, hidden until shown.
package com.tencent.qcloud.tim.uikit.component;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoticeLayout extends LinearLayout {
    private final TextView content;
    private final TextView contentExtra;

    public NoticeLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        content = new TextView(context);
        contentExtra = new TextView(context);
        addView(content);
        addView(contentExtra);
        setVisibility(GONE);
    }

    public void alwaysShow(boolean show) {
        setVisibility(show ? VISIBLE : GONE);
    }

    public TextView getContent() {
        return content;
    }

    public TextView getContentExtra() {
        return contentExtra;
    }
}
