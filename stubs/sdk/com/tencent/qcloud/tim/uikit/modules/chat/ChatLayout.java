// Stand-in for TUIKit's ChatLayout (com.tencent.qcloud.tim.uikit.modules.chat): a vertical layout of
// a title bar, a notice, the patient-info view, the chat's messages and the input. The views that a
// layout file declares inside its ChatLayout element make up the patient-info view.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.NoticeLayout;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Builds its five parts in code and sends chat opening, sending and leaving to one ChatManagerKit,
 * which fills the message list.
 */
public class ChatLayout extends LinearLayout {
    private static final int PARTS = 5;
    private final TitleBarLayout titleBar;
    private final NoticeLayout noticeLayout;
    private final LinearLayout patInfoView;
    private final MessageLayout messageLayout;
    private final InputLayout inputLayout;
    private final ChatManagerKit chatManager;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(context);
        noticeLayout = new NoticeLayout(context);
        patInfoView = new LinearLayout(context);
        patInfoView.setOrientation(VERTICAL);
        messageLayout = new MessageLayout(context);
        inputLayout = new InputLayout(context);
        inputLayout.setChatLayout(this);
        chatManager = new ChatManagerKit(messageLayout);
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(noticeLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(patInfoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        addView(inputLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views inflated from the layout file land after the five built-in parts; each is moved,
        // in order, into the patient-info view.
        while (getChildCount() > PARTS) {
            View child = getChildAt(PARTS);
            removeViewAt(PARTS);
            patInfoView.addView(child);
        }
    }

    /** The default behaviour: the title bar's back button closes the screen. */
    public void initDefault() {
        titleBar.setOnLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setChatInfo(ChatInfo chatInfo) {
        titleBar.setTitle(chatInfo.getChatName());
        chatManager.setChatInfo(chatInfo);
    }

    public void sendMessage(MessageInfo msg, boolean retry) {
        chatManager.sendMessage(msg);
    }

    public void exitChat() {
        AudioPlayer.getInstance().stopPlay();
        chatManager.exitChat();
    }

    public ChatManagerKit getChatManager() {
        return chatManager;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public NoticeLayout getNoticeLayout() {
        return noticeLayout;
    }

    public View getPatInfoView() {
        return patInfoView;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    public InputLayout getInputLayout() {
        return inputLayout;
    }
}
