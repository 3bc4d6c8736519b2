package modulebase.ui.view.key;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lorleren.pat.R;

import app.camera.EditTextUtil;

/**
 * Chat input bar: a text field with a send button, and a more button that opens a panel of
 * attachment items (1 image, 2 camera). The more and send buttons share one slot; send shows while
 * the field holds non-blank text.
 */
public class ChatKeyboardLayout extends LinearLayout implements View.OnClickListener {

    private EditText chatEditText;
    private ImageView chatMoreImage, chatSendImage;
    private LinearLayout moreLayout;
    private OnKeyboardListener listener;
    private EditTextUtil keyboardHelper;
    /** True while the more panel should be open; it is shown once the soft keyboard has closed. */
    private boolean moreVisible;
    private boolean voiceForbid = true;
    /** The view above the bar that the owner passes in; it is hidden while the panel is open. */
    private View popupView;

    public ChatKeyboardLayout(Context context) {
        super(context);
        initViews();
    }

    public ChatKeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        setOrientation(VERTICAL);
        LayoutInflater.from(getContext()).inflate(R.layout.mbase_chat_keyboard, this);
        chatEditText = (EditText) findViewById(R.id.chat_et);
        chatMoreImage = (ImageView) findViewById(R.id.chat_more_iv);
        chatSendImage = (ImageView) findViewById(R.id.chat_send_iv);
        moreLayout = (LinearLayout) findViewById(R.id.more_ll);
        findViewById(R.id.chat_image_tv).setOnClickListener(this);
        findViewById(R.id.chat_camera_tv).setOnClickListener(this);
        chatMoreImage.setOnClickListener(this);
        chatSendImage.setOnClickListener(this);
        chatEditText.setOnClickListener(this);
        chatEditText.addTextChangedListener(new InputTextWatcher());
        init();
    }

    /**
     * Start state: empty field, panel closed, more button in the shared slot.
     */
    public void init() {
        moreVisible = false;
        chatEditText.setText("");
        moreLayout.setVisibility(GONE);
        setChatSend(false);
    }

    /**
     * Binds the bar to its screen so that it follows the soft keyboard. Must run before the more
     * button is clicked.
     */
    public void init(Activity activity, View popupView) {
        this.popupView = popupView;
        keyboardHelper = new EditTextUtil();
        keyboardHelper.attach(activity);
        keyboardHelper.setVisibilityListener(new KeyboardVisibilityListener());
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    public void setVoiceForbid(boolean voiceForbid) {
        this.voiceForbid = voiceForbid;
    }

    public void closeKeyboard() {
        EditTextUtil.hideKeyboard(chatEditText);
    }

    /**
     * Closes the more panel if it is open; returns whether it was open.
     */
    public boolean hidePanel() {
        if (!moreVisible) {
            return false;
        }
        showPanel(false);
        return true;
    }

    /**
     * Back key handling: closes the keyboard or the panel; returns true if one of them was open.
     */
    public boolean consumeBack() {
        if (keyboardHelper != null && keyboardHelper.isKeyboardShown()) {
            closeKeyboard();
            return true;
        }
        return hidePanel();
    }

    private void showPanel(boolean show) {
        moreVisible = show;
        moreLayout.setVisibility(show ? VISIBLE : GONE);
        if (popupView != null) {
            popupView.setVisibility(show ? GONE : VISIBLE);
        }
        if (listener != null) {
            listener.onPanelChanged(show, moreLayout.getHeight());
        }
    }

    private void setChatSend(boolean visible) {
        chatSendImage.setVisibility(visible ? VISIBLE : GONE);
        chatMoreImage.setVisibility(visible ? GONE : VISIBLE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.chat_et) {
            showPanel(false);
        } else if (id == R.id.chat_more_iv) {
            // With the keyboard open, the panel waits until the keyboard has closed.
            if (keyboardHelper != null && keyboardHelper.isKeyboardShown()) {
                moreVisible = true;
                closeKeyboard();
            } else {
                showPanel(!moreVisible);
            }
        } else if (listener == null) {
            return;
        } else if (id == R.id.chat_send_iv) {
            String text = chatEditText.getText().toString().trim();
            chatEditText.setText("");
            listener.onSendText(text);
        } else if (id == R.id.chat_image_tv) {
            showPanel(false);
            listener.onMoreClick(1);
        } else if (id == R.id.chat_camera_tv) {
            showPanel(false);
            listener.onMoreClick(2);
        }
    }

    /**
     * Callbacks of the bar. Screens without voice input or special input need not take those.
     */
    public interface OnKeyboardListener {
        void onTextChanged2(CharSequence s, int start, int before, int count);

        void onSendText(String text);

        /** position 1 image, 2 camera. */
        void onMoreClick(int position);

        default void onSpecialInput(String text, int type) {
        }

        /** The keyboard or the more panel opened or closed; height is its height in pixels. */
        default void onPanelChanged(boolean shown, int height) {
        }

        default void onStateChanged(boolean isAudio, int duration) {
        }

        default void onSendAudio(String path, int duration) {
        }
    }

    class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            setChatSend(!TextUtils.isEmpty(s.toString().trim()));
            if (listener != null) {
                listener.onTextChanged2(s, start, before, count);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    class KeyboardVisibilityListener implements EditTextUtil.VisibilityListener {
        @Override
        public void onVisibilityChanged(boolean visible, int keyboardHeight) {
            // The keyboard closes the panel; when it closes, a pending panel opens.
            if (visible) {
                moreLayout.setVisibility(GONE);
            } else {
                moreLayout.setVisibility(moreVisible ? VISIBLE : GONE);
                if (popupView != null) {
                    popupView.setVisibility(moreVisible ? GONE : VISIBLE);
                }
            }
            if (listener != null) {
                listener.onPanelChanged(visible, keyboardHeight);
            }
        }
    }
}
