/*
 * Moves the closeable floating window as the user drags it, and reports a short tap to the
 * window's close listener. It reads and updates the static layoutParams, floatView and
 * windowManager that CloseableFloatWindow.show sets up, so it acts only while that window is
 * shown.
 */
package brirolin.ui.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

final class CloseableDragTouchListener implements View.OnTouchListener {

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
    if (!CloseableFloatWindow.shown) {
      return true;
    }
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = event.getX();
        downY = event.getY();
        windowStartX = CloseableFloatWindow.layoutParams.x;
        windowStartY = CloseableFloatWindow.layoutParams.y;
        break;
      case MotionEvent.ACTION_MOVE:
        float moveX = event.getX();
        float moveY = event.getY();
        // Each move event adds a third of the offset from the down point, so a finger 30 px right
        // of it adds 10 to x per event.
        CloseableFloatWindow.layoutParams.x += (moveX - downX) / 3;
        CloseableFloatWindow.layoutParams.y += (moveY - downY) / 3;
        if (CloseableFloatWindow.floatView != null) {
          CloseableFloatWindow.windowManager.updateViewLayout(CloseableFloatWindow.floatView, CloseableFloatWindow.layoutParams);
        }
        break;
      case MotionEvent.ACTION_UP:

        int windowEndX = CloseableFloatWindow.layoutParams.x;
        int windowEndY = CloseableFloatWindow.layoutParams.y;

        // It's a click or unfinished drag
        if (Math.abs(windowEndX - windowStartX) <= 20 && Math.abs(windowEndY - windowStartY) <= 20) {
          // Reached when the window moved at most 20 px on both axes since ACTION_DOWN, e.g. x
          // from 1000 to 1015.
          if (CloseableFloatWindow.clickListener != null) {
            CloseableFloatWindow.clickListener.onFloatClose(CloseableFloatWindow.floatView);
          }
        }
        break;
    }
    return true;
  }
}
