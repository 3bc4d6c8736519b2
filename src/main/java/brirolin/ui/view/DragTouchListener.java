/*
 * Moves the video floating window as the user drags it, and reports a short tap to the window's
 * click listener. It reads and updates the static layoutParams, floatView and windowManager that
 * VideoFloatWindow.show sets up, so it acts only while that window is shown.
 */
package brirolin.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class DragTouchListener implements View.OnTouchListener {

  /**
   * Touch position at ACTION_DOWN in view coordinates; every later move event measures its offset
   * from this point.
   */
  float downX       = 0f;
  float downY       = 0f;
  int   windowStartX = 0;
  int   windowStartY = 0;

  @Override
  public boolean onTouch(View v,
                         MotionEvent event) {
    if (!VideoFloatWindow.shown) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        windowStartX = VideoFloatWindow.layoutParams.x;
        windowStartY = VideoFloatWindow.layoutParams.y;
        break;
      case MotionEvent.ACTION_MOVE:
        float moveX = event.getX();
        float moveY = event.getY();
        // Each move event adds a third of the offset from the down point, so a finger 30 px below
        // it adds 10 to y per event.
        VideoFloatWindow.layoutParams.x += (moveX - downX) / 3;
        VideoFloatWindow.layoutParams.y += (moveY - downY) / 3;
        if (VideoFloatWindow.floatView != null) {
          VideoFloatWindow.windowManager.updateViewLayout(VideoFloatWindow.floatView, VideoFloatWindow.layoutParams);
        }
        break;
      case MotionEvent.ACTION_UP:
        int windowEndX = VideoFloatWindow.layoutParams.x;
        int windowEndY = VideoFloatWindow.layoutParams.y;

        // It's a click or unfinished drag
        if (Math.abs(windowEndX - windowStartX) <= 20 && Math.abs(windowEndY - windowStartY) <= 20) {
          // Reached when the window moved at most 20 px on both axes since ACTION_DOWN, e.g. x
          // from 0 to 15; the listener receives floatView.
          if (VideoFloatWindow.clickListener != null) {
            VideoFloatWindow.clickListener.onFloatClick(VideoFloatWindow.floatView);
          }
        }
        break;
    }
    return true;
  }
}
