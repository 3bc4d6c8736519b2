/*
 * An EditText that moves the cursor back to the end of its text whenever the selection ends
 * anywhere else.
 */
package modulebase.ui.view.down;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

public class CursorEndEditText extends EditText {


    public CursorEndEditText(Context context) {
        super(context);
        init();
    }



    // keeps the cursor at the end of the text
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        String text = getText().toString();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        int length = text.length();
        if (selEnd == length) {
            return;
        }
        // setSelection re-enters this method with selEnd equal to length, and the check above ends
        // the recursion there.
        setSelection(length);
    }

    private void init() {

    }
}
