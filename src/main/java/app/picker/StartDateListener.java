/*
 * Date-row click handler for StartTimePopup: it selects the tapped date first, so refreshTimes
 * then loads that date's slots.
 */
package app.picker;

import app.support.adapter.DateAdapter;

class StartDateListener implements DateAdapter.OnDateClickListener {
    final StartTimePopup owner;

    StartDateListener(StartTimePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {
        owner.dateAdapter.setSelectedPosition(position);
        owner.refreshTimes();
    }
}
