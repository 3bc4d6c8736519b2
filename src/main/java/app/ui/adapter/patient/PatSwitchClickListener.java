/*
 * Reports a tap on a patient's default switch with the record at the bound position and the
 * switch's checked state, which a Switch has already toggled by the time its click listener runs,
 * so the value is the requested new state.
 */
package app.ui.adapter.patient;

import android.view.View;

import modulebase.net.res.pat.IllPatRes;

class PatSwitchClickListener implements View.OnClickListener {
    final PatRecordAdapter adapter;
    final int position;
    final PatRecordAdapter.PatViewHolder holder;

    PatSwitchClickListener(PatRecordAdapter adapter, int position, PatRecordAdapter.PatViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.switchListener != null) {
            IllPatRes illPatRes = adapter.items.get(position);
            adapter.switchListener.onSwitch(illPatRes, holder.defaultSwitch.isChecked());
        }
    }
}
