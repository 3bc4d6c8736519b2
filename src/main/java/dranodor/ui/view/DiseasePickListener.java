/*
 * Handles a tap on a disease row: stores the position in the popup, sends code 1242 with argument
 * 1 and the disease at that position, then dismisses the popup.
 */
package dranodor.ui.view;

import app.nurse.adapter.DiseaseAdapter;

class DiseasePickListener implements DiseaseAdapter.OnDiseaseClickListener {
    final DiseaseChoosePopup popup;
    DiseasePickListener(DiseaseChoosePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDiseaseClick(int pos) {
        popup.selectedIndex = pos;
        popup.popupListener.onCallback(1242, 1, popup.diseases.get(pos));
        popup.dismiss();
    }
}
