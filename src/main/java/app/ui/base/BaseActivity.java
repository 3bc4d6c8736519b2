/*
 * Base activity that routes Handler messages and TextWatcher callbacks to overridable no-op hooks,
 * and caches the intent, its extras and the input method service on first use. A MessageHandler
 * made in onCreate, or on the first getHandler call, passes each message to onMessage.
 * TextChangeListener forwards each TextWatcher callback to the matching hook. applyIntent replaces
 * the cached intent and extras read by getStringExtra and getSerializableExtra; without it, they
 * fall back to the activity's launch intent.
 */
package app.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;

public class BaseActivity extends AppCompatActivity {
    private Handler handler;
    private InputMethodManager inputMethodManager;
    /**
     * Cached on first read, so a later setIntent on the activity is not seen here unless
     * applyIntent is called.
     */
    private Intent intent;
    private Bundle extras;

    protected void initHandler() {
        // The no-argument Handler binds to the calling thread's Looper, which is the main thread
        // when reached from onCreate.
        handler = new MessageHandler();
    }

    protected void applyIntent(Intent intent) {
        this.intent = intent;
        extras = intent.getExtras();
    }

    protected String getStringExtra(String key) {
        if (intent == null) {
            intent = getIntent();
        }
        return intent.getStringExtra(key);
    }

    protected Serializable getSerializableExtra(String key) {
        if (intent == null) {
            intent = getIntent();
        }
        // Extras are read once and kept; only applyIntent refreshes them.
        if (extras == null) {
            extras = intent.getExtras();

        }
        // An intent with no extras yields null here instead of failing on the lookup.
        if (extras == null) {
            return null;
        }
        return extras.getSerializable(key);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initHandler();
    }

    protected void onMessage(Message msg) {

    }

    protected void onAfterTextChanged(Editable s) {
    }

    protected void onBeforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    protected void onTextChanged2(CharSequence s, int start, int before, int count) {
    }

    /**
     * Builds the handler on demand, so this works even when called before onCreate.
     */
    protected Handler getHandler() {
        if (handler == null) {
            initHandler();
        }
        return handler;
    }

    protected void setSoftInputVisible(boolean visible, View v) {
        if (inputMethodManager == null) {
            // The service is looked up once and reused by later calls.
            inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (visible) {
            inputMethodManager.showSoftInput(v, 0);
        }
        if (!visible) {
            // Hiding needs the view's window token, so v has to be attached to a window for the
            // keyboard to close.
            inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    class MessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // The base Handler runs first, then the subclass hook gets the same message.
            super.handleMessage(msg);
            onMessage(msg);
        }
    }

    public class TextChangeListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            onBeforeTextChanged(s, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            onTextChanged2(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            onAfterTextChanged(s);
        }
    }
}
