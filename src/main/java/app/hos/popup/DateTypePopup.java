/*
 * Offers two date-mode choices in a popup and reports the one picked as an id to the listener.
 */
package app.hos.popup;

import android.app.Activity;
import android.view.View;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

public class DateTypePopup extends BasePopup implements View.OnClickListener {

    public DateTypePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.hos_popup_view_number_type);
        findView(R.id.type_dates_ll).setOnClickListener(this);
        findView(R.id.type_date_now_ll).setOnClickListener(this);
        findView(R.id.cancel_tv).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismisses first, whichever view was clicked.
        this.dismiss();
        int id = 0;
        // The dates option maps to 1 and the current-date option to 2; cancel returns before any
        // callback.
        if (v.getId() == R.id.type_dates_ll) {
            id = 1;
        }
        if (v.getId() == R.id.type_date_now_ll) {
            id = 2;
        }
        if (v.getId() == R.id.cancel_tv) {
            return;
        }
        listener.onSelect(0, id, "");
    }

}
