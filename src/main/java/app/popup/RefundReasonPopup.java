/*
 * Popup that asks for a refund reason, using the same layout as the cancellation popup with a
 * refund hint. Cancel only closes it. Confirm shows a toast when the text is empty; otherwise it
 * calls popupListener with code 1243, 0 and the typed reason, then closes.
 */
package app.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.lorleren.pat.R;
import app.popup4.BasePopup;
import app.util.ToastUtil;

public class RefundReasonPopup extends BasePopup implements View.OnClickListener {
    private EditText reasonEdit;

    public RefundReasonPopup(Activity ctx) {
        super(ctx);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_cancel_order);
        findView(R.id.tv_cancel).setOnClickListener(this);
        findView(R.id.tv_confirm).setOnClickListener(this);
        reasonEdit = (EditText) findView(R.id.et_reason);
        // The hint is the only visual difference from CancelOrderPopup, since both use
        // pop_cancel_order.
        reasonEdit.setHint("请输入退款理由");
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
            // Code 1243 lets a listener shared with the cancel popup, which sends 1242, tell the
            // two reasons apart.
            popupListener.onCallback(1243, 0, info);
            dismiss();
        }
    }
}
