/*
 * Opens NewCrownInfoActivity for a history row through IntentUtil, handing it the record from the
 * adapter's items at the position captured at bind time, cast to Serializable; the lookup happens
 * at click time.
 */
package app.nurse.adapter;

import android.view.View;

import java.io.Serializable;

import app.util.IntentUtil;
import dranodor.ui.activity.new_crown.NewCrownInfoActivity;

class CrownInfoClickListener implements View.OnClickListener {
    final public int position;
    final public NucleinHistoryAdapter adapter;

    CrownInfoClickListener(NucleinHistoryAdapter adt, int position) {
        this.adapter = adt;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        IntentUtil.startActivityWithBundle(NewCrownInfoActivity.class, (Serializable) adapter.items.get(position));
    }
}
