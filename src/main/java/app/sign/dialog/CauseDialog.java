/*
 * Collects a cancellation reason. The left button just closes the dialog. The right button
 * requires non-empty text, closes the dialog, then passes the text to the inherited listener
 * through onCallbackStrings with both numeric arguments 0.
 */
package app.sign.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui.dialog.BaseDialog;
import app.util.ToastUtil;

import app.R;

public class CauseDialog extends BaseDialog {
    private EditText causeInput;
    private TextView leftButton;
    private TextView rightButton;

    public CauseDialog(Context context) {
        super(context, R.style.WaitingDialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置dialog根布局
        setContentView(R.layout.mservice_dialog_cause);
        causeInput = (EditText) findViewById(R.id.dialog_ed);
        leftButton = (TextView) findViewById(R.id.btn_left_tv);
        rightButton = (TextView) findViewById(R.id.btn_right_tv);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class handles every click first, before the button ids are checked here.
        super.onClick(v);
        int id = v.getId();
        if (id == R.id.btn_left_tv) {
            // 关闭dialog
            dismiss();
        } else if (id == R.id.btn_right_tv) {
            String cause = causeInput.getText().toString();
            // Only an empty string is rejected, so a reason made of spaces passes.
            if (TextUtils.isEmpty(cause)) {
                ToastUtil.showToast("取消原因不能为空");
                return;
            }
            dismiss();
            if (listener != null) {
                listener.onCallbackStrings(0, 0, cause);
            }
        }
    }
}
