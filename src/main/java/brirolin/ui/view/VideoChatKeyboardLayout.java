/*
 * Chat input bar for a video chat screen: an EditText with send and more buttons, a more panel
 * with camera and image entries, and service and video-type entries whose labels shrink to zero
 * width while the soft keyboard is up. Taps go through onClick, and most become numbered actions
 * for the VideoKeyboardListener. setViewInit must be called with the hosting Activity so keyboard
 * events reach KeyboardVisibilityListener, which shows or hides the more panel and starts
 * animateVideoTypes. KeyboardAnimatorUpdateListener and KeyboardAnimatorListener run that
 * animation by reading this layout's package-visible fields.
 */
package brirolin.ui.view;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res6.R;
import app.camera.EditTextUtil;
import app.util.ToastUtil;

/**
 * @ClassName: VideoChatKeyboardLayout
 * @Description: 视频聊天键盘
 */

public class VideoChatKeyboardLayout extends LinearLayout implements View.OnClickListener {

  /**
   * True while the more panel is meant to be open; it blocks animateVideoTypes, and the
   * keyboard-hidden callback uses it to decide whether to reopen the panel.
   */
  boolean moreVisible;

  private LinearLayout   moreLayout, contentLayout;
  private ValueAnimator  animator;
  private View           videoLayout, chatTextView;
  private RelativeLayout chatLayout;
  private ImageView      chatMoreImage, chatSendImage;
  TextView               videoTypeText, serviceTextView;
  private TextView       videoHintView, cameraTextView, imageTextView;
  RelativeLayout moreRelativeLayout;
  EditText       chatEditText;
  private VideoKeyboardListener videoKeyboardListener;
  private EditTextUtil      keyboardHelper;
  private boolean           unavailable;
  private String            unavailableHint          = "抱歉，您暂时无法回复";
  String            savedVideoType, savedServiceText, savedChatText;
  /**
   * Full label widths, -1 until animateVideoTypes first measures them; later runs reuse the stored
   * values.
   */
  int   videoTypeWidth  = -1, serviceWidth = -1;
  /**
   * Whether the labels are currently collapsed, so repeated calls in the same direction start no
   * new animation.
   */
  private boolean panelShown = false;

  public VideoChatKeyboardLayout(Context context) {
    super(context);
    initViews();
  }

  public VideoChatKeyboardLayout(Context context,
                                 AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public VideoChatKeyboardLayout(Context context,
                                 AttributeSet attrs,
                                 int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  private String getChatMsg() {
    // Reads the trimmed text and then empties the field, which also makes the watcher hide the
    // send image; "  hi " is returned as "hi".
    String msg = chatEditText.getText().toString().trim();
    chatEditText.setText("");
    return msg;
  }

  private void setChatSend(boolean visible) {
    if (visible) {
      chatSendImage.setVisibility(VISIBLE);
      chatMoreImage.setVisibility(GONE);
    } else {
      chatSendImage.setVisibility(GONE);
      chatMoreImage.setVisibility(VISIBLE);
    }
  }

  @Override
  public void onClick(View v) {
    int viewId = v.getId();
    if (viewId == R.id.chat_tv) {
      // Tapping the chat_tv view shows unavailableHint as a toast, unless the hint has been set
      // empty.
      if (TextUtils.isEmpty(unavailableHint)) {
        return;
      }
      ToastUtil.showToast(unavailableHint);
    } else if (viewId == R.id.chat_et) {
      // Tapping the input field closes the more panel without animating the labels.
      moreVisible = false;
      moreLayout.setVisibility(GONE);
    } else if (viewId == R.id.chat_more_iv) {
      if (keyboardHelper.isKeyboardShown()) {//如果之前键盘是打开的,就改更多按钮键盘为不打开
        // The panel is not shown here: hiding the keyboard fires KeyboardVisibilityListener, which
        // opens moreLayout because moreVisible is now true. keyboardHelper is created in
        // setViewInit, so that call must come first.
        moreVisible = true;
        EditTextUtil.hideKeyboard(chatEditText);
      } else {
        // With the keyboard down the tap toggles the panel, and closing it widens the labels again
        // if they were collapsed.
        moreVisible = !moreVisible;
        moreLayout.setVisibility(moreVisible ? VISIBLE : GONE);
        if (!moreVisible) {
          animateVideoTypes(false);
        }
      }
    } else {
      // Without a listener these taps are ignored, and a send tap then leaves the field unchanged.
      if (videoKeyboardListener == null) {
        return;
      }
      if (viewId == R.id.chat_send_iv) {
        // Action codes: 0 send with the trimmed message, 1 image, 2 camera, 3 service, 4 video;
        // only action 0 carries text.
        videoKeyboardListener.onVideoAction(0, getChatMsg());
      } else if (viewId == R.id.chat_service_ll) {
        videoKeyboardListener.onVideoAction(3, "");
      } else if (viewId == R.id.chat_video_ll) {
        videoKeyboardListener.onVideoAction(4, "");
      } else if (viewId == R.id.chat_camera_tv) {
        videoKeyboardListener.onVideoAction(2, "");
      } else if (viewId == R.id.chat_image_tv) {
        videoKeyboardListener.onVideoAction(1, "");
      }
    }
  }

  public void setOnVideoKeyboardListener(final VideoKeyboardListener videoKeyboardListener) {
    this.videoKeyboardListener = videoKeyboardListener;
  }

  public void setUnavailable(final boolean unavailable) {
    this.unavailable = unavailable;
    // When unavailable, the chat_tv view is shown, and tapping it displays the hint toast.
    chatTextView.setVisibility(unavailable ? VISIBLE : GONE);
  }

  public void setUnavailableHint(final String unavailableHint) {
    this.unavailableHint = unavailableHint;
  }

  public void setVideoHint(final Spanned videoHint) {
    videoHintView.setText(videoHint);
  }

  public void setVideoTypeHint(final String videoTypeHint) {
    videoTypeText.setText(videoTypeHint);
  }

  public void setViewInit(Activity activity) {
    keyboardHelper = new EditTextUtil();
    keyboardHelper.attach(activity);
    keyboardHelper.setVisibilityListener(new KeyboardVisibilityListener());
  }

  private void initViews() {
    this.setOrientation(LinearLayout.VERTICAL);
    LayoutInflater.from(getContext()).inflate(R.layout.item_video_keyboard, this);
    videoHintView = (TextView) this.findViewById(R.id.video_hint_tv);
    chatLayout = (RelativeLayout) this.findViewById(R.id.chat_layout);
    contentLayout = (LinearLayout) this.findViewById(R.id.ll);
    serviceTextView = (TextView) this.findViewById(R.id.chat_service_tv);
    videoLayout = this.findViewById(R.id.chat_video_ll);
    videoTypeText = (TextView) this.findViewById(R.id.chat_video_tv);
    chatEditText = (EditText) this.findViewById(R.id.chat_et);
    chatTextView = this.findViewById(R.id.chat_tv);
    moreRelativeLayout = (RelativeLayout) this.findViewById(R.id.chat_more_rl);
    chatMoreImage = (ImageView) this.findViewById(R.id.chat_more_iv);
    chatSendImage = (ImageView) this.findViewById(R.id.chat_send_iv);
    moreLayout = (LinearLayout) this.findViewById(R.id.more_ll);
    cameraTextView = (TextView) this.findViewById(R.id.chat_camera_tv);
    imageTextView = (TextView) this.findViewById(R.id.chat_image_tv);
    this.findViewById(R.id.chat_camera_tv).setOnClickListener(this);
    this.findViewById(R.id.chat_image_tv).setOnClickListener(this);
    this.findViewById(R.id.chat_service_ll).setOnClickListener(this);
    this.findViewById(R.id.chat_video_ll).setOnClickListener(this);
    chatSendImage.setOnClickListener(this);
    chatMoreImage.setOnClickListener(this);
    chatEditText.setOnClickListener(this);
    this.chatTextView.setOnClickListener(this);
    initListeners();
  }

  private void initListeners() {
    chatEditText.addTextChangedListener(new InputTextWatcher());
    // Starting state: the more row, the more panel and the send image are hidden.
    moreRelativeLayout.setVisibility(GONE);
    moreLayout.setVisibility(GONE);
    chatSendImage.setVisibility(GONE);
  }

  public void setVideoHint(final String videoHint) {
    videoHintView.setText(videoHint);
  }

  public void hideVideoLayout() {
    videoLayout.setVisibility(GONE);
  }

  /**
   * Hides the more panel if it is open; returns true if it was open, otherwise false.
   */
  public boolean hideMorePanel() {
    // moreVisible is cleared before animating because animateVideoTypes does nothing while it is
    // true.
    if (moreVisible) {
      moreVisible = false;
      animateVideoTypes(false);
      moreLayout.setVisibility(GONE);
      return true;
    }
    return false;
  }

  private void animateVideoTypes(boolean show) {
    // Labels keep their width while the more panel is open.
    if (moreVisible) {
      return;
    }
    // show true collapses the labels and false expands them; a call that matches panelShown
    // returns, so only a change of direction animates.
    if (panelShown && show) {
      return;
    }
    if (!panelShown && !show) {
      return;
    }
    panelShown = show;

    // Widths are measured on the first run; a label that has not been laid out yet reports 0.
    if (videoTypeWidth == -1) {
      videoTypeWidth = videoTypeText.getWidth();
    }
    if (serviceWidth == -1) {
      serviceWidth = serviceTextView.getWidth();
    }
    // Texts are saved here so KeyboardAnimatorListener can put them back after blanking them at
    // the start of the run.
    savedVideoType = videoTypeText.getText().toString();
    savedServiceText = serviceTextView.getText().toString();
    savedChatText = chatEditText.getText().toString().trim();

    // One animator is reused, and its old listeners are removed below so each run has only the
    // pair added for it.
    if (animator == null) {
      animator = ValueAnimator.ofInt();
    }

    if (show) {
      // Collapsing runs from the full video-type width to 0 and expanding runs from 0 back to it,
      // over 500 ms.
      animator.setFloatValues(videoTypeWidth, 0);
    } else {
      animator.setFloatValues(0, videoTypeWidth);
    }
    animator.setDuration(500);
    animator.removeAllUpdateListeners();
    animator.removeAllListeners();
    animator.addUpdateListener(new KeyboardAnimatorUpdateListener(this));
    animator.addListener(new KeyboardAnimatorListener(this, show));
    animator.start();
  }

  final void setTextViewWidth(final int width, TextView textView) {
    // Builds new LinearLayout params with the given width and parent height, replacing the label's
    // previous params.
    LayoutParams layoutParams = new LayoutParams(width, LayoutParams.MATCH_PARENT);
    textView.setLayoutParams(layoutParams);
  }

  /**
   * Receives actions from onClick: action is a code from 0 to 4, and msg is the chat text for
   * action 0 and empty otherwise.
   */
  public interface VideoKeyboardListener {

    void onVideoAction(int action, String msg);
  }

  class InputTextWatcher implements TextWatcher {

    @Override
    public void beforeTextChanged(CharSequence s,
                                  int start,
                                  int count,
                                  int after) {
    }

    @Override
    public void onTextChanged(CharSequence s,
                              int start,
                              int before,
                              int count) {
      // Whitespace-only text counts as empty, so the send image appears only for real content.
      String msg = s.toString().trim();
      setChatSend(!TextUtils.isEmpty(msg));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
  }

  class KeyboardVisibilityListener implements EditTextUtil.VisibilityListener {

    @Override
    public void onVisibilityChanged(boolean isVisiable,
                                 int keyboardHeight) {
      // Keyboard up closes the more panel; keyboard down reopens it only if moreVisible is true,
      // and then the labels collapse or expand to match.
      if (isVisiable) {
        moreLayout.setVisibility(GONE);
      }
      if (!isVisiable) {
        moreLayout.setVisibility(moreVisible ? VISIBLE : GONE);
      }
      animateVideoTypes(isVisiable);
    }
  }
}
