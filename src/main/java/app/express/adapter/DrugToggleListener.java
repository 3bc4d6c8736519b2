package app.express.adapter;

import android.view.View;

import mroom.net.res.express.ExpressDetailsRes;

/**
 * Click handler for one card of ExpressDetailsAdapter that flips that prescription's mIsExtend
 * flag and asks the adapter to rebind only that card, which then shows or hides its drug list. The
 * position is fixed when the listener is made during binding.
 */
class DrugToggleListener implements View.OnClickListener {
    final ExpressDetailsAdapter adapter;
    final int position;

    DrugToggleListener(ExpressDetailsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ExpressDetailsRes.ExpressDrugObj drug = adapter.drugs.get(position);
        if (drug.mIsExtend == true) {
            drug.mIsExtend = false;
        } else {
            drug.mIsExtend = true;
        }
        adapter.drugs.set(position, drug);
        adapter.notifyItemChanged(position);
    }
}
