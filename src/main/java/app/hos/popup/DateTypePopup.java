package app.hos.popup;

import android.app.Activity;
import android.view.View;

import app.res7.IdRes;
import app.res7.LayoutIds;

import core.ui.widget.popup.BasePopup;

public class DateTypePopup extends BasePopup implements View.OnClickListener {

    public DateTypePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        setLayout(LayoutIds.hos_popup_view_number_type);
        findViewById(IdRes.type_dates_ll).setOnClickListener(this);
        findViewById(IdRes.type_date_now_ll).setOnClickListener(this);
        findViewById(IdRes.cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every button closes the popup first.
        this.dismiss();
        // The option is 1 for the date-list row and 2 for the today row. Cancel returns without
        // calling the listener.
        int id = 0;
        if (v.getId() == IdRes.type_dates_ll) {
            id = 1;
        }
        if (v.getId() == IdRes.type_date_now_ll) {
            id = 2;
        }
        if (v.getId() == IdRes.cancel_tv) {
            return;
        }
        listener.onOptionSelected(0, id, "");
    }

}
