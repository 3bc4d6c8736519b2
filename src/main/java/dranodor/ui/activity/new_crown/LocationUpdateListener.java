package dranodor.ui.activity.new_crown;

import android.location.Location;
import android.location.LocationListener;

/**
 * Keeps the latest network position on the address screen; the street picker opens at it.
 */
class LocationUpdateListener implements LocationListener {
    final AddServiceAddressActivity222 activity;

    LocationUpdateListener(AddServiceAddressActivity222 activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.pickedLatitude = location.getLatitude();
        activity.pickedLongitude = location.getLongitude();
    }
}
