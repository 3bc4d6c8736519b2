/*
 * Vertical text box with a character counter below it. initViews builds an EditText of three to
 * five lines and a hidden counter TextView. setMaxLength installs a length filter and shows the
 * counter. CountTextWatcher and setText keep the counter at the trimmed length over maxLength.
 */
package mmine.ui.view;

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

public class MaxEditextLayout extends LinearLayout {
    private EditText editText;
    private TextView countView;
    /**
     * Zero until setMaxLength is called; until then the counter stays hidden.
     */
    private int maxLength;

    class CountTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Counts trimmed text, while the length filter counts every character. With maxLength
            // 10, "  abcdefgh" fills the box but shows 8/10.
            int str = s.toString().trim().length();
            countView.setText(str + "/" + maxLength);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    public MaxEditextLayout(Context context) {
        super(context);
        initViews(context);
    }

    public String getText() {
        return editText.getText().toString();
    }

    public void setHintText(String hintText) {
        editText.setHint(hintText);
    }

    public void setMaxLength(int maxLength){
        // The new array replaces every filter already on the EditText. The counter restarts at
        // "0/" even if text is already present.
        this.maxLength = maxLength;
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        countView.setText("0/" + this.maxLength);
        countView.setVisibility(View.VISIBLE);
    }

    public void setText(String content) {
        if (content == null) content = "";
        editText.setText(content);
        editText.setSelection(content.length());
        // Counts trimmed text as the watcher does, so " ab " shows 2.
        countView.setText(editText.getText().toString().trim().length() + "/" + maxLength);
    }

    private void initViews(Context context) {
        setOrientation(VERTICAL);
        editText = new EditText(context);
        editText.setMinLines(3);
        editText.setMaxLines(5);
        editText.setLineSpacing(1, 1);
        // 0xFF is ARGB 0x000000FF, whose alpha is zero, so the background is fully transparent.
        editText.setBackgroundColor(0xFF);
        editText.setHintTextColor(0xFF999999);
        editText.setTextColor(0xFF333333);
        editText.setTextSize(16);
        editText.setGravity(Gravity.TOP);
        editText.addTextChangedListener(new CountTextWatcher());
        addView(editText);

        countView = new TextView(context);
        countView.setTextColor(0xFF999999);
        countView.setTextSize(14);
        countView.setVisibility(GONE);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        countView.setLayoutParams(layoutParams);
        countView.setGravity(Gravity.RIGHT);
        addView(countView);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public MaxEditextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

}
