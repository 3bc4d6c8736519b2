/*
 * Time-row click handler for StartTimePopup that selects the tapped slot only when its flag is
 * true and ignores taps on other slots.
 */
package app.picker;

import app.support.adapter.TimeAdapter;

class StartTimeItemListener implements TimeAdapter.OnTimeClickListener {
    final StartTimePopup owner;

    StartTimeItemListener(StartTimePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        if (owner.times.get(position).flag) {
            owner.timeAdapter.setSelectedPosition(position);
        }
    }
}
