/*
 * Handles taps on chat messages. A long press opens the message pop menu through the fragment's
 * chatLayout. A tap on a sender's avatar is ignored for a null message and otherwise builds a
 * ChatInfo with the sender as id.
 */
package app.chat.fragment;

import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

class MessageItemClickListener implements MessageLayout.OnItemClickListener {
    final ConsultChatFragment fragment;

    MessageItemClickListener(ConsultChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
        // The menu gets position - 1, so the index passed on is one less than the adapter position
        // given here, e.g. position 5 becomes 4.
        fragment.chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);

    }

    @Override
    public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
        if (messageInfo == null) {
            return;
        }

        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId(messageInfo.getFromUser());

    }
}
