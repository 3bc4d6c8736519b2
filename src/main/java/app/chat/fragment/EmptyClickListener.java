/*
 * Click listener with an empty body, given to the title bar's right button in one-to-one chats so
 * taps there do nothing.
 */
package app.chat.fragment;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final ConsultChatFragment fragment;

    EmptyClickListener(ConsultChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
    }
}
