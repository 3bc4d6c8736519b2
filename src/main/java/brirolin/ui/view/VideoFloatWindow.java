/*
 * Moves a call's video view out of its TRTCVideoLayout into a floating overlay window and back,
 * using static fields as one shared window. show records the layout, inflates the float layout,
 * moves the layout's video view into its float_videoview container and adds the window;
 * DragTouchListener then reads windowManager, layoutParams and floatView to drag it and reports
 * taps to clickListener. removeAndRestoreVideo removes the window and returns the video view to
 * videoLayout, while dismiss only removes the window and leaves the video view inside the removed
 * float view.
 */
package brirolin.ui.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import app.res6.R;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayout;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * @ClassName: VideoFloatWindow
 * @Description: 拖拽视频面板
 */
public class VideoFloatWindow {

  private static TXCloudVideoView videoView;
  public static  TRTCVideoLayout  videoLayout;
  static         View             floatView;
  static         FloatClickListener clickListener;
  static WindowManager      windowManager;
  static WindowManager.LayoutParams layoutParams;
  /**
   * Set by show and cleared by either removal method; while false, removal calls return at once
   * and the drag listener ignores touches.
   */
  static boolean shown = false;
  private static Context context;

  /**
   * Removes the floating view and puts the video view back into the video layout.
   */
  public static void removeAndRestoreVideo() {
    if (windowManager == null || !shown) {
      return;
    }

    windowManager.removeView(floatView);
    shown = false;
    if (videoView != null) {
      // The video view is detached from its float container before being added back to
      // videoLayout, which must be non-null here.
      ViewGroup parent = (ViewGroup) videoView.getParent();
      if (parent != null) {
        parent.removeView(videoView);
      }
      videoLayout.addView(videoView);
    }
  }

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
  public static void setClickListener(FloatClickListener listener) {
    clickListener = listener;
  }

  public static void show(Context cont, int layoutId, TRTCVideoLayout vdoLayout) {
    context = cont;
    // videoLayout is replaced even when the window is already shown, so a later restore puts the
    // video into the newest layout.
    videoLayout = vdoLayout;
    if (shown) {
      return;
    }
    // Add window
    windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    layoutParams = new WindowManager.LayoutParams();

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
    else {
      layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
    }
    layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                         | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                         | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                         | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR
                         | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;

    layoutParams.gravity = Gravity.LEFT;
    layoutParams.format = PixelFormat.RGBA_8888;
    layoutParams.x = 0;
    layoutParams.y = 0;
    layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
    layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;

    // Inflate
    floatView = LayoutInflater.from(context).inflate(layoutId, null);
    RelativeLayout floatViewLayout = (RelativeLayout) floatView.findViewById(R.id.float_videoview);
    videoView = videoLayout.getVideoView();
    // A view can have only one parent, so it is removed from its current one first; otherwise
    // addView throws IllegalStateException.
    ViewGroup parent = (ViewGroup) videoView.getParent();
    if (parent != null) {
      parent.removeView(videoView);
    }
    floatViewLayout.addView(videoView);
    windowManager.addView(floatView, layoutParams);
    floatView.setOnTouchListener(new DragTouchListener());
    shown = true;
  }

  /**
   * Listener interface for float view
   */
  public interface FloatClickListener {

    /**
     * Click handler
     *
     * @param view view
     */
    void onFloatClick(View view);
  }
}
