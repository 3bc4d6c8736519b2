/*
 * When the city wheel stops, resizes the city adapter's item views so that the one matching the
 * current city text is large.
 */
package app.popup3;

import lorrizo.ui.wheelview.OnWheelScrollListener;
import lorrizo.ui.wheelview.WheelView;

class CityScrollEndListener implements OnWheelScrollListener {

    final AddressPickerPopup owner;

    CityScrollEndListener(AddressPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onScrollingFinished(WheelView wheel) {

        // The cast relies on getItemText returning a String.
        String currentCity = (String) owner.cityAdapter.getItemText(wheel
                .getCurrentItem());
        owner.highlightSelected(currentCity, owner.cityAdapter);
    }

    @Override
    public void onScrollingStarted(WheelView wheel) {
    }
}
