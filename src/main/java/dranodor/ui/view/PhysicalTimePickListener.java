/*
 * On a slot tap, only marks the slot selected; PhysicalTimePopup reads that position when confirm
 * is pressed.
 */
package dranodor.ui.view;

import app.physical.PhysicalTimeAdapter;

class PhysicalTimePickListener implements PhysicalTimeAdapter.TimeItemListener {
    final PhysicalTimePopup popup;
    PhysicalTimePickListener(PhysicalTimePopup popup) {this.popup = popup;}
    @Override
    public void onItemClick(int position) {
        popup.timeAdapter.setSelectedPosition(position);
    }
}
