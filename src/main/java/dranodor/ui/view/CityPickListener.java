/*
 * Reloads the city and county wheels of a NurseAddressPopup when a city is picked, using the
 * province wheel's current position to find the city list again.
 */
package dranodor.ui.view;

import com.aigestudio.wheelpicker.WheelPicker;

class CityPickListener implements WheelPicker.OnItemSelectedListener {
    final NurseAddressPopup popup;
    CityPickListener(NurseAddressPopup popup) {this.popup = popup;}

    @Override
    public void onItemSelected(WheelPicker picker, Object data, int position) {
        popup.loadCities(popup.provinces.get(popup.provincePicker.getCurrentItemPosition()).getSubSysArea(), position);
    }
}
