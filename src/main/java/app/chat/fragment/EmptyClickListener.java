package app.chat.fragment;

import android.view.View;

/**
 * Handles the title bar's right button in single chats; clicks do nothing.
 */
class EmptyClickListener implements View.OnClickListener {
    final ConsultChatFragment fragment;

    EmptyClickListener(ConsultChatFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public void onClick(View view) {
    }
}
