/*
 * On each animation frame, sets the video-type label to the animated width and scales the service
 * label by the same fraction of its own full width.
 */
package brirolin.ui.view;

import android.animation.ValueAnimator;

class KeyboardAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

  final VideoChatKeyboardLayout layout;

  KeyboardAnimatorUpdateListener(VideoChatKeyboardLayout layout) {
    this.layout = layout;
  }

  @Override
  public void onAnimationUpdate(final ValueAnimator animation) {
    float value = (Float) animation.getAnimatedValue();
    layout.setTextViewWidth((int) value, layout.videoTypeText);
    // E.g. videoTypeWidth 200, serviceWidth 150, value 100: percent is 0.5 and the service width
    // becomes 75.
    float percent = value / layout.videoTypeWidth;
    float f = layout.serviceWidth * percent;
    layout.setTextViewWidth((int) f, layout.serviceTextView);
  }
}
