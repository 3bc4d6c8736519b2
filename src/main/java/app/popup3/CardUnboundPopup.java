package app.popup3;

import android.app.Activity;
import android.view.View;

import base.ui.widget.popup.BasePopup;

import app.res.drawable2.IdRes;
import app.res.drawable2.LayoutIds;

public class CardUnboundPopup extends BasePopup implements View.OnClickListener {
    public CardUnboundPopup(Activity context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentLayout(LayoutIds.mcard_popup_card_unbound);

        findView(IdRes.type_1_tv).setOnClickListener(this);
        findView(IdRes.type_2_tv).setOnClickListener(this);
        findView(IdRes.type_cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch dismisses first. The two options post type 101 with arg 1 or 2 and no
        // payload; cancel posts nothing.
        int i = v.getId();
        if (i == IdRes.type_1_tv) {
            dismiss();
            eventBus.post(101, 1, null);

        } else if (i == IdRes.type_2_tv) {
            dismiss();
            eventBus.post(101, 2, null);

        } else if (i == IdRes.type_cancel_tv) {
            dismiss();
        }
    }
}
