/*
 * Closes the hosting activity when the chat title bar's back button is tapped, reaching it through
 * the fragment it was built with.
 */
package app.chat.fragment;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final ConsultChatFragment fragment;

    BackClickListener(ConsultChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().finish();
    }
}
