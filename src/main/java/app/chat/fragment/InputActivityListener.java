/*
 * Listener for the input area's activity requests: the group-member-select hook does nothing and
 * the group-live hook returns true without starting anything.
 */
package app.chat.fragment;

import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;

class InputActivityListener implements InputLayout.onStartActivityListener {
    final ConsultChatFragment fragment;

    InputActivityListener(ConsultChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStartGroupMemberSelectActivity() {

    }

    @Override
    public boolean handleStartGroupLiveActivity() {
        return true;
    }
}
