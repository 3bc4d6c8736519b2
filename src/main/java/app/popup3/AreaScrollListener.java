/*
 * On each district change, copies the current row's text into the popup's area name, resizes the
 * item views and stores the row as the selection reported on confirm.
 */
package app.popup3;

import lorrizo.ui.wheelview.OnWheelChangedListener;
import lorrizo.ui.wheelview.WheelView;

import app.db.locality.AreaInfo;

class AreaScrollListener implements OnWheelChangedListener {

    final AddressPickerPopup owner;

    AreaScrollListener(AddressPickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onChanged(WheelView wheel, int fromItem, int toItem) {
        owner.area = (String) owner.areaAdapter.getItemText(wheel
                .getCurrentItem());
        // These sizes are applied to the district adapter's views; they are resized again in
        // AreaScrollEndListener.
        owner.highlightSelected(owner.area, owner.areaAdapter);
        // Reads the same wheel position as the text, so the stored record and name agree.
        AreaInfo areaInfo = owner.areaAdapter.items.get(wheel
                .getCurrentItem());
        owner.selectedArea = areaInfo;
    }
}
