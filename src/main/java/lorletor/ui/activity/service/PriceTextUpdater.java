/*
 * Formats each new total reported by SignServiceAdapter with PriceFormatter and writes it, as a
 * per-year yen amount, into the activity's priceText.
 */
package lorletor.ui.activity.service;

import app.sign.adapter.SignServiceAdapter;
import support.base.format.PriceFormatter;

class PriceTextUpdater implements SignServiceAdapter.PriceChangeListener {

    /**
     * Held to reach priceText, which the activity leaves package-private for this.
     */
    final MServiceSelectServiceListActivity activity;

    PriceTextUpdater(MServiceSelectServiceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPriceChanged(int price) {
        activity.priceText.setText("¥" + PriceFormatter.format(price) + "/年");
    }
}
