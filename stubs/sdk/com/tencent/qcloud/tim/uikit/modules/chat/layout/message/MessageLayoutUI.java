// Stand-in for TUIKit's MessageLayoutUI (com.tencent.qcloud.tim.uikit.modules.chat.layout.message):
// the message list (a RecyclerView) with the look of the user's own messages and its item listener.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public abstract class MessageLayoutUI extends RecyclerView {
    protected MessageLayout.OnItemClickListener onItemClickListener;
    protected Drawable rightBubble;
    protected int rightChatContentFontColor;

    public MessageLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        rightChatContentFontColor = color;
        getAdapter().notifyDataSetChanged();
    }
}
