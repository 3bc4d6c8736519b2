/*
 * Offers two card types and a cancel entry. Each tap reports request code 1 with option 0, 1 or 2
 * to the base popup's listener.
 */
package app.popup3;

import android.app.Activity;
import android.view.View;

import app.popup4.BasePopup;

import com.lorleren.pat.R;

public class CardTypePopup extends BasePopup implements View.OnClickListener {

    public CardTypePopup(Activity context) {
        super(context);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mcard_popup_card_create);
        findView(R.id.type_1_tv).setOnClickListener(this);
        findView(R.id.type_2_tv).setOnClickListener(this);
        findView(R.id.type_cancel_tv).setOnClickListener(this);
        setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // onClick never calls dismiss, and every option sends an empty string as the payload.
        if (i == R.id.type_1_tv) {
            popupListener.onCallback(1, 0, "");

        } else if (i == R.id.type_2_tv) {
            popupListener.onCallback(1, 1, "");


        } else if (i == R.id.type_cancel_tv) {
            popupListener.onCallback(1, 2, "");
        }
    }
}
