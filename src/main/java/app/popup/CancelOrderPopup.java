/*
 * Popup that asks for a cancellation reason and passes it to the caller. Cancel just closes it.
 * Confirm reads the text field and shows a toast if it is empty; otherwise it calls popupListener
 * with code 1242, 0 and the reason string, then closes. popupListener comes from BasePopup and
 * must be set before confirm is tapped.
 */
package app.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorleren.pat.R;
import app.popup4.BasePopup;
import app.util.ToastUtil;

public class CancelOrderPopup extends BasePopup implements View.OnClickListener {
    private EditText reasonEdit;

    public CancelOrderPopup(Activity ctx) {
        super(ctx);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_cancel_order);
        findView(R.id.tv_cancel).setOnClickListener(this);
        findView(R.id.tv_confirm).setOnClickListener(this);
        reasonEdit = (EditText) findView(R.id.et_reason);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            String info = reasonEdit.getText().toString();
            if (TextUtils.isEmpty(info)) {
                ToastUtil.showToast("请输入理由");
                return;
            }
            // The reason goes to the caller before dismiss, so the callback runs while the popup
            // is still open.
            popupListener.onCallback(1242, 0, info);
            dismiss();
        }
    }
}
