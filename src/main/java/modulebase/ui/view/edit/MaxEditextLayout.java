/*
 * Wraps an EditText and a right-aligned character counter in a vertical layout, built by initViews
 * from every constructor. A LengthTextWatcher on the EditText rewrites the counter as trimmed
 * length over maxLength on each edit. It also passes the trimmed text to the optional
 * TextChangeListener. The counter stays hidden until setMaxLength installs the length filter and
 * shows it. getEditText and getMaxLines feed the touch handling inherited from
 * ScrollAwareEditLayout, which keeps an outer ScrollView from taking touches once the text reaches
 * its line limit.
 */
package modulebase.ui.view.edit;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 输入框
 */
public class MaxEditextLayout extends ScrollAwareEditLayout {
    private EditText editText;
    private TextView hintView;
    /**
     * Stays 0 until setMaxLength, so the counter reads "n/0" while it is still hidden.
     */
    private int maxLength;
    /**
     * Stays 0 until setMaxLines or setLineLimits is called, even though initViews caps the
     * EditText at 5 lines; with 0 the parent's line-count check passes on every touch-down.
     */
    private int maxLines;
    private TextChangeListener listener;

    @Override
    public EditText getEditText() {
        return editText;
    }

    @Override
    public int getMaxLines() {
        return maxLines;
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setColor(int color) {
        editText.setTextColor(color);
    }

    public void setEditTextSize(float size) {
        editText.setTextSize(size);
    }

    public void setHintColor(int color) {
        hintView.setTextColor(color);
    }

    public void setHintText(String text) {
        editText.setHint(text);
    }

    public void setListener(TextChangeListener listener) {
        this.listener = listener;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        // Replaces any filters already on the EditText with a single length cap. The counter is
        // reset to 0/max here and next rewritten by the watcher on an edit or by setText.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        hintView.setText("0/" + this.maxLength);
        hintView.setVisibility(View.VISIBLE);
    }

    public void setMaxLines(int maxLines) {
        editText.setMaxLines(maxLines);
        this.maxLines = maxLines;
    }

    public void setText(String text) {
        if (text == null) {
            text = "";
        }
        editText.setText(text);
        int textLength = text.length();
        // The cursor moves to the end only when there is text; an empty field skips setSelection.
        if (textLength > 0) {
            editText.setSelection(textLength);
        }
        // Runs after the watcher has already set the counter and counts trimmed text the same way: "ab "
        // shows 2/max here, as the watcher would.
        hintView.setText(editText.getText().toString().trim().length() + "/" + this.maxLength);
    }

    public void setTextSize(float size) {
        editText.setTextSize(size);
    }

    public void setLineLimits(int maxLines, int minLines) {
        editText.setMaxLines(maxLines);
        editText.setMinLines(minLines);
        // Only maxLines is kept for getMaxLines; minLines goes straight to the EditText.
        this.maxLines=maxLines;
    }

    class LengthTextWatcher implements TextWatcher {
        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Trimming means leading and trailing spaces don't count: "  hi " gives 2, shown as
            // "2/50" when maxLength is 50.
            int textLength = s.toString().trim().length();
            hintView.setText(textLength + "/" + maxLength);
            if (listener != null) {
                // Called on every change, including those made by setText, with the same trimmed
                // string the counter counted.
                listener.onTrimmedTextChanged(s.toString().trim());
            }
        }
    }
    public interface TextChangeListener {
        void onTrimmedTextChanged(String trimmedString);
    }

    public MaxEditextLayout(Context context) {
        super(context);
        initViews(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);

        editText = new EditText(context);
        editText.setMinLines(3);
        editText.setMaxLines(5);
        // The later setLineSpacing(4,1) call replaces these values, so 4 extra pixels per line
        // apply.
        editText.setLineSpacing(1.0F,1.0F);
        editText.setBackgroundColor(255);
        editText.setHintTextColor(0xff999999);
        editText.setTextColor(0xff333333);
        editText.setTextSize(16);
        editText.setGravity(Gravity.TOP);
        editText.setLineSpacing(4,1);
        editText.addTextChangedListener(new LengthTextWatcher());
        addView(editText);

        hintView = new TextView(context);
        hintView.setTextColor(0xff999999);
        hintView.setTextSize(14);
        hintView.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        hintView.setLayoutParams(params);
        hintView.setGravity(Gravity.RIGHT);
        addView(hintView);
    }
}
