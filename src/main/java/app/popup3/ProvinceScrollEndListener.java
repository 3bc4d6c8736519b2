/*
 * When the province wheel stops, resizes the province adapter's item views so that the one showing
 * the current province is large.
 */
package app.popup3;

import lorrizo.ui.wheelview.OnWheelScrollListener;
import lorrizo.ui.wheelview.WheelView;

class ProvinceScrollEndListener implements OnWheelScrollListener {

    final AddressPickerPopup owner;

    ProvinceScrollEndListener(AddressPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

        // The String cast holds because AddressAdapter.getItemText builds its text by
        // concatenation.
        String curProvince = (String) owner.provinceAdapter
                .getItemText(wheel.getCurrentItem());

        owner.highlightSelected(curProvince, owner.provinceAdapter);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }
}
