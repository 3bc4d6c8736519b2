package consultmodule.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.ui.dialog.BaseDialog;

/**
 * A dialog that shows a text it is given; a tap outside or back closes it.
 */
public class InputDialog extends BaseDialog {
    private TextView contentText;
    private String content;

    public InputDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentText = new TextView(getContext());
        setContentView(contentText);
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public void show() {
        // The view exists only after onCreate, which the first show triggers.
        super.show();
        contentText.setText(content);
    }
}
