/*
 * Keeps one floating overlay window, held in static fields, that shows an inflated layout with a
 * close button. show fills windowManager, layoutParams and floatView and sets shown;
 * CloseableDragTouchListener reads those fields to drag the window and to report taps to
 * clickListener. dismiss removes the view and clears shown, and the close button's
 * CloseClickListener calls dismiss directly. The shown flag guards both ends, so a repeated show
 * adds no second view and a dismiss before show does nothing.
 */
package brirolin.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.res6.R;

/**
 * @ClassName: CloseableFloatWindow
 * @Description: 拖拽视频面板,多加了一个关闭按钮
 */
public class CloseableFloatWindow {
  private static Context          context;
  static WindowManager      windowManager;
  static WindowManager.LayoutParams layoutParams;
  static View               floatView;
  static CloseFloatClickListener clickListener;

  /**
   * True between a successful show and dismiss; the drag listener ignores touches while it is
   * false.
   */
  static boolean shown = false;

  public static void dismiss() {
    if (windowManager == null || !shown) {
      return;
    }

    windowManager.removeView(floatView);
    shown = false;
  }

  /**
   * Sets click listener.
   *
   * @param listener the click listener
   */
  public static void setClickListener(CloseFloatClickListener listener) {
    clickListener = listener;
  }

  public static void show(Context cont, int layoutId) {
    // The context is stored even when the window is already shown and the call returns early.
    context = cont;
    if (shown) {
      return;
    }
    // Add window
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    layoutParams = new WindowManager.LayoutParams();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    } else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }
    // Not focusable and not touch-modal, so key input and touches outside the window stay with
    // what lies beneath it.
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

    layoutParams.gravity = Gravity.LEFT;
    layoutParams.format = PixelFormat.RGBA_8888;
    layoutParams.x = 1000;
    layoutParams.y = 500;
    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

    // Inflate
    floatView = LayoutInflater.from(context).inflate(layoutId, null);
    RelativeLayout floatViewLayout = (RelativeLayout) floatView.findViewById(R.id.float_videoview);

    // The layout passed to show must contain an ImageView with id iv_close; tapping it dismisses
    // the window without calling clickListener.
    ImageView iv_close = (ImageView) floatView.findViewById(R.id.iv_close);
    iv_close.setOnClickListener(new CloseClickListener());

    windowManager.addView(floatView, layoutParams);
    floatView.setOnTouchListener(new CloseableDragTouchListener());
    shown = true;
  }

  /**
   * Listener interface for float view
   */
  public interface CloseFloatClickListener {

    /**
     * Click handler
     * @param view view
     */
    void onFloatClose(View view);
  }


}
