/*
 * Makes the text field inside a NumberPicker display-only. Each addView overload forwards to the
 * platform method and then runs disableEditText on the added child. This catches the picker's own
 * EditText whichever overload the superclass uses to attach it.
 */
package mhos.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

/**
 * 内部输入框不可编辑的NumberPicker
 */
public class CustomNumberPicker extends NumberPicker {
    private int editCount;

    public CustomNumberPicker(Context context) {
        super(context);
    }

    public void disableEditText(View child) {
        // A non-null tag marks a child as already handled, so it is skipped; a child that arrives
        // with its own tag is skipped too. Each handled EditText gets the running count as its
        // tag: 1 for the first, 2 for the next.
        if (child.getTag() != null) {
            return;
        }

        if (child instanceof EditText) {
            editCount++;
            EditText txt = (EditText) child;
            txt.setKeyListener(null);
            txt.setEnabled(false);
            txt.setFocusableInTouchMode(false);
            txt.setFocusable(false);
            txt.setTag(editCount);
        }
    }

    @Override
    public void addView(View child) {
        super.addView(child);
        disableEditText(child);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomNumberPicker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        disableEditText(child);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        super.addView(child, params);
        disableEditText(child);
    }
}
