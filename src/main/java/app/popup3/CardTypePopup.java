package app.popup3;

import android.app.Activity;
import android.view.View;

import base.ui.widget.popup.BasePopup;

import app.res.drawable2.IdRes;
import app.res.drawable2.LayoutIds;

public class CardTypePopup extends BasePopup implements View.OnClickListener {

    public CardTypePopup(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentLayout(LayoutIds.mcard_popup_card_create);
        findView(IdRes.type_1_tv).setOnClickListener(this);
        findView(IdRes.type_2_tv).setOnClickListener(this);
        findView(IdRes.type_cancel_tv).setOnClickListener(this);
        setFocusable(false);
    }

    @Override
    public void onClick(View v) {
        // Posts type 1 with arg 0, 1 or 2 for the first option, the second option and cancel. No
        // branch here calls dismiss().
        int i = v.getId();
        if (i == IdRes.type_1_tv) {
            eventBus.post(1, 0, "");

        } else if (i == IdRes.type_2_tv) {
            eventBus.post(1, 1, "");


        } else if (i == IdRes.type_cancel_tv) {
            eventBus.post(1, 2, "");
        }
    }
}
