package app.chat.helper;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;

import app.util.AppHelper;

/**
 * Hides the soft keyboard ("pin board") when the chat's message list is touched.
 */
public class HidePinBoardHelper {
    private final Activity activity;

    public HidePinBoardHelper(Activity activity) {
        this.activity = activity;
    }

    public void attach(ChatLayout chatLayout) {
        chatLayout.getMessageLayout().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    AppHelper.hideKeyboard(activity);
                }
                // The touch still goes on to the list, so it keeps scrolling.
                return false;
            }
        });
    }
}
