/*
 * Handles the start and end of the label-width animation that VideoChatKeyboardLayout runs,
 * putting back the texts that animateVideoTypes saved before the run. showing is true when the
 * labels collapse to zero width and false when they expand back to the widths measured earlier.
 */
package brirolin.ui.view;

import android.animation.Animator;
import android.view.View;

class KeyboardAnimatorListener implements Animator.AnimatorListener {

  final                boolean showing;
  final                VideoChatKeyboardLayout layout;
  private              String chatText;

  KeyboardAnimatorListener(VideoChatKeyboardLayout layout, boolean showing) {
    this.layout = layout;
    this.showing = showing;
  }

  @Override
  public void onAnimationStart(final Animator animation) {
    // Both labels stay blank during the run; onAnimationEnd restores their saved texts.
    layout.videoTypeText.setText("");
    layout.serviceTextView.setText("");
    if (!showing) {
      layout.moreRelativeLayout.setVisibility(layout.moreVisible ? View.VISIBLE : View.GONE);
      // When expanding, the chat field is emptied and is refilled at the end.
      chatText = layout.chatEditText.getText().toString();
      // Emptying the field also fires the layout's InputTextWatcher, which swaps the send image
      // for the more image until the text is put back.
      layout.chatEditText.setText("");
    }
  }

  @Override
  public void onAnimationCancel(final Animator animation) {
  }

  @Override
  public void onAnimationEnd(final Animator animation) {
    if (!showing) {
      layout.setTextViewWidth(layout.videoTypeWidth, layout.videoTypeText);
      layout.setTextViewWidth(layout.serviceWidth, layout.serviceTextView);
      layout.moreRelativeLayout.setVisibility(layout.moreVisible ? View.VISIBLE : View.GONE);
      layout.chatEditText.setText(chatText);
    } else {
      layout.setTextViewWidth(0, layout.videoTypeText);
      layout.setTextViewWidth(0, layout.serviceTextView);
      layout.moreRelativeLayout.setVisibility(View.VISIBLE);
      // After collapsing, the field is reset to the trimmed text that animateVideoTypes saved.
      layout.chatEditText.setText(layout.savedChatText);
    }
    layout.videoTypeText.setText(layout.savedVideoType);
    layout.serviceTextView.setText(layout.savedServiceText);
  }

  @Override
  public void onAnimationRepeat(final Animator animation) {
  }
}
