// Stand-in for TUIKit's InputLayout (com.tencent.qcloud.tim.uikit.modules.chat.layout.input): a
// text field and a send button that sends the text through its chat layout. The stand-in has no
// voice, emoji, file, video or call actions, so their switches are only kept.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;

/**
 * Send trims the text and does nothing if it is empty or no chat layout is set; otherwise the
 * field is cleared after the message is handed to the chat layout.
 */
public class InputLayout extends LinearLayout {
    private final EditText textInput;
    private ChatLayout chatLayout;
    private onStartActivityListener startActivityListener;
    private boolean audioInputDisabled;
    private boolean emojiInputDisabled;
    private boolean sendFileDisabled;
    private boolean videoRecordDisabled;
    private boolean audioCallEnabled;
    private boolean videoCallEnabled;

    public interface onStartActivityListener {
        void onStartGroupMemberSelectActivity();

        boolean handleStartGroupLiveActivity();
    }

    public InputLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        textInput = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = textInput.getText().toString().trim();
                if (text.isEmpty() || chatLayout == null) {
                    return;
                }
                chatLayout.sendMessage(MessageInfoUtil.buildTextMessage(text), false);
                textInput.setText("");
            }
        });
        addView(textInput, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(send);
    }

    public void setChatLayout(ChatLayout chatLayout) {
        this.chatLayout = chatLayout;
    }

    public void setStartActivityListener(onStartActivityListener listener) {
        startActivityListener = listener;
    }

    /** Puts a chosen group member's name into the text. */
    public void updateInputText(String name, String id) {
        // The id is ignored; only the name and a space are appended.
        textInput.append(name + " ");
    }

    public void disableAudioInput(boolean disable) {
        audioInputDisabled = disable;
    }

    public void disableEmojiInput(boolean disable) {
        emojiInputDisabled = disable;
    }

    public void disableSendFileAction(boolean disable) {
        sendFileDisabled = disable;
    }

    public void disableVideoRecordAction(boolean disable) {
        videoRecordDisabled = disable;
    }

    public void enableAudioCall() {
        audioCallEnabled = true;
    }

    public void enableVideoCall() {
        videoCallEnabled = true;
    }
}
