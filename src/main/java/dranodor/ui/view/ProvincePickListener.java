/*
 * When a province is picked, rebuilds the wheels below it through loadProvinces and starts the
 * city wheel at its first entry.
 */
package dranodor.ui.view;

import com.aigestudio.wheelpicker.WheelPicker;

class ProvincePickListener implements WheelPicker.OnItemSelectedListener {
    final NurseAddressPopup popup;
    ProvincePickListener(NurseAddressPopup popup) {this.popup = popup;}

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        popup.loadProvinces(popup.provinces, position, 0);
    }
}
