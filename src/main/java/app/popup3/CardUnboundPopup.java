/*
 * Shows two options and cancel. Either option dismisses and then reports code 101 with 1 or 2 and
 * a null payload, while cancel only dismisses.
 */
package app.popup3;

import android.app.Activity;
import android.view.View;

import app.popup4.BasePopup;

import com.lorleren.pat.R;

public class CardUnboundPopup extends BasePopup implements View.OnClickListener {
    public CardUnboundPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_card_unbound);

        findView(R.id.type_1_tv).setOnClickListener(this);
        findView(R.id.type_2_tv).setOnClickListener(this);
        findView(R.id.type_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.type_1_tv) {
            // Dismissing before the callback means the listener runs with the popup already
            // closed.
            dismiss();
            popupListener.onCallback(101, 1, null);

        } else if (i == R.id.type_2_tv) {
            dismiss();
            popupListener.onCallback(101, 2, null);

        } else if (i == R.id.type_cancel_tv) {
            dismiss();
        }
    }
}
