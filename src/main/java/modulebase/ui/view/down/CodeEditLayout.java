/*
 * Builds a row of single-digit EditText boxes and reads them back as one code. Each box carries a
 * watcher that knows its index: entering a digit moves focus to the next box, and every change
 * reports the joined text of all boxes to the listener. There are four boxes by default, and they
 * are rebuilt whenever the count changes.
 */
package modulebase.ui.view.down;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of one-character boxes for a verification code; typing in a box moves on to the next.
 */
public class CodeEditLayout extends LinearLayout {

    private final List<EditText> edits = new ArrayList<>();
    /**
     * Width given to boxes built later; setItemWidth also updates the boxes that already exist.
     */
    private int itemWidth = LayoutParams.WRAP_CONTENT;
    private OnCodeChangeListener listener;

    public CodeEditLayout(Context context) {
        this(context, null);
    }

    public CodeEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setCodeCount(4);
    }

    /** Number of boxes. */
    public void setCodeCount(int count) {
        // Rebuilding drops the old boxes along with any digits in them.
        removeAllViews();
        edits.clear();
        for (int i = 0; i < count; i++) {
            EditText edit = new EditText(getContext());
            edit.setGravity(Gravity.CENTER);
            edit.setInputType(InputType.TYPE_CLASS_NUMBER);
            edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            edit.addTextChangedListener(new BoxWatcher(i));
            edits.add(edit);
            addView(edit, new LayoutParams(itemWidth, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setItemWidth(int width) {
        itemWidth = width;
        for (EditText edit : edits) {
            edit.getLayoutParams().width = width;
        }
        // Changing layout params in place does not start a new layout by itself, hence
        // requestLayout.
        requestLayout();
    }

    public List<EditText> getEditList() {
        return edits;
    }

    public String getCode() {
        StringBuilder code = new StringBuilder();
        for (EditText edit : edits) {
            // Empty boxes add nothing, so a code shorter than the box count means some box is
            // still blank.
            code.append(edit.getText());
        }
        return code.toString();
    }

    public void clearCode() {
        for (EditText edit : edits) {
            // Each setText fires that box's watcher, so the listener is called once per box as the
            // code empties; empty text never moves focus.
            edit.setText("");
        }
        if (!edits.isEmpty()) {
            setEditFocus(true, edits.get(0));
        }
    }

    public void setEditFocus(boolean focus, EditText edit) {
        if (focus) {
            edit.requestFocus();
        } else {
            edit.clearFocus();
        }
    }

    public void setOnCodeChangListener(OnCodeChangeListener listener) {
        this.listener = listener;
    }

    class BoxWatcher implements TextWatcher {
        private final int index;

        BoxWatcher(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only a non-empty box moves focus on, and the last box has nowhere to go; deleting a
            // digit leaves focus where it is.
            if (s.length() > 0 && index + 1 < edits.size()) {
                edits.get(index + 1).requestFocus();
            }
            if (listener != null) {
                listener.onCodeChange(getCode());
            }
        }
    }

    public interface OnCodeChangeListener {
        void onCodeChange(String code);
    }
}
