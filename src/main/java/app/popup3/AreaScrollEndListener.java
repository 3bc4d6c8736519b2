/*
 * When the district wheel stops, resizes the district adapter's item views so that only the one
 * showing the current text is large.
 */
package app.popup3;

import lorrizo.ui.wheelview.OnWheelScrollListener;
import lorrizo.ui.wheelview.WheelView;

class AreaScrollEndListener implements OnWheelScrollListener {

    final AddressPickerPopup owner;

    AreaScrollEndListener(AddressPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {
        // The cast holds because AddressAdapter.getItemText builds a String.
        String currentDistrict = (String) owner.areaAdapter
                .getItemText(wheel.getCurrentItem());
        owner.highlightSelected(currentDistrict, owner.areaAdapter);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }
}
