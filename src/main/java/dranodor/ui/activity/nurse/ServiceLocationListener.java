package dranodor.ui.activity.nurse;

import android.location.Location;
import android.location.LocationListener;

/**
 * Keeps the latest network position on the address screen; the map picker opens at it.
 */
class ServiceLocationListener implements LocationListener {
    final AddServiceAddressActivity activity;

    ServiceLocationListener(AddServiceAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
    }
}
