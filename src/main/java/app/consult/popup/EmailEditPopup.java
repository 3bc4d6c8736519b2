/*
 * Popup with an email field. Cancel closes it; confirm with non-empty text passes the text to the
 * BasePopup listener through onSelect with code 1142 and index 0, then closes. setEmail prefills
 * the field and needs the views that initViews creates.
 */
package app.consult.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.popup4.BasePopup;
import app.util.ToastUtil;

public class EmailEditPopup extends BasePopup implements View.OnClickListener {
    private int state = -1;
    private EditText emailInput;
    private TextView confirmButton, cancelButton;

    public EmailEditPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(com.lorleren.pat.R.layout.popup_edit_email);
        cancelButton = (TextView) findView(app.res9.ViewIds.tv_cancel);
        confirmButton = (TextView) findView(app.res9.ViewIds.tv_confirm);
        emailInput = (EditText) findView(app.res9.ViewIds.et_email);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == app.res9.ViewIds.tv_cancel) {
            dismiss();
        } else if (id == app.res9.ViewIds.tv_confirm) {
            String emailText = emailInput.getText().toString();
            // TextUtils.isEmpty only catches null or zero length, so a whitespace-only entry is
            // passed on as the email. On empty input the popup stays open.
            if (TextUtils.isEmpty(emailText)) {
                ToastUtil.showToast("请填写邮箱");
                return;
            }
            listener.onSelect(1142, 0, emailText);
            dismiss();
        }
    }

    public void setEmail(String oldEmail) {
        // Needs initViews first. A null argument leaves the field empty.
        emailInput.setText(oldEmail == null ? "" : oldEmail);
    }

}
