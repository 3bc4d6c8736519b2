/*
 * Closes the given NumberSelectPopup on any click; NumberSelectPopup attaches it to its close
 * icon.
 */
package app.ui.popup;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final NumberSelectPopup popup;

    DismissClickListener(NumberSelectPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.dismiss();
    }
}
