// Stand-in for TUIKit's MessageLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.message): a
// RecyclerView showing its chat's messages, the user's own on the right. A long press is reported to
// the item listener with the position counted as in the kit, whose list starts with a header row
// (so the first message is 1); the pop-up menu offers to copy the message's text.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps its own list of shown messages; each change notifies the adapter and scrolls to the last
 * row.
 */
public class MessageLayout extends MessageLayoutUI {
    private final List<MessageInfo> messages = new ArrayList<>();
    private ColorStateList defaultTextColors;

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new Rows());
    }

    public void setMessages(List<MessageInfo> shown) {
        messages.clear();
        messages.addAll(shown);
        getAdapter().notifyDataSetChanged();
        scrollToLast();
    }

    public void addMessage(MessageInfo info) {
        messages.add(info);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToLast();
    }

    public void showItemPopMenu(int index, final MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", String.valueOf(messageInfo.getExtra())));
                return true;
            }
        });
        menu.show();
    }

    private void scrollToLast() {
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView text = new TextView(parent.getContext());
            // The first text view's colours are kept so that a reused row showing another person's
            // message gets the default colours back.
            if (defaultTextColors == null) {
                defaultTextColors = text.getTextColors();
            }
            row.addView(text);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final MessageInfo info = messages.get(position);
            TextView text = (TextView) ((FrameLayout) holder.itemView).getChildAt(0);
            String shown = String.valueOf(info.getExtra());
            if (info.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
                shown = shown + " (未发送)";
            }
            text.setText(shown);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, info.isSelf() ? Gravity.END : Gravity.START);
            text.setLayoutParams(params);
            Drawable bubble = null;
            if (info.isSelf() && rightBubble != null) {
                Drawable.ConstantState state = rightBubble.getConstantState();
                // Each row gets its own drawable from the bubble's constant state where one
                // exists, so rows do not share one drawable.
                bubble = state != null ? state.newDrawable() : rightBubble;
            }
            text.setBackground(bubble);
            if (info.isSelf() && rightChatContentFontColor != 0) {
                text.setTextColor(rightChatContentFontColor);
            } else {
                text.setTextColor(defaultTextColors);
            }
            text.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (onItemClickListener != null) {
                        // For example, adapter position 2, the third message, is reported as 3.
                        onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition() + 1, info);
                    }
                    return true;
                }
            });
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
