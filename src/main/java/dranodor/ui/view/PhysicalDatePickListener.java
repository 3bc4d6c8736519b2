/*
 * On a date tap, marks that date selected and has the popup reload its time slots, which also
 * resets the slot selection.
 */
package dranodor.ui.view;

import app.physical.PhysicalDateAdapter;

class PhysicalDatePickListener implements PhysicalDateAdapter.DateItemListener {
    final PhysicalTimePopup popup;
    PhysicalDatePickListener(PhysicalTimePopup popup) {
        this.popup = popup;
    }
    @Override
    public void onItemClick(int position) {
        popup.dateAdapter.setSelectedPosition(position);
        popup.refreshTimes();
    }
}
