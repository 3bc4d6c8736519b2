/*
 * Writes each new fix straight into the search activity's latitude and longitude fields.
 */
package com.lorleren.vaccine.ui.activity;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Keeps the institution search's last known position.
 */
class InstitutionLocationListener implements LocationListener {
    final SearchInstitutionActivity activity;

    InstitutionLocationListener(SearchInstitutionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocationChanged(Location location) {
        // Each fix overwrites the last one, so the activity only ever holds the newest position.
        activity.latitude = location.getLatitude();
        activity.longitude = location.getLongitude();
    }

    /**
     * Status and provider changes are ignored, so the last position stays set even after the
     * provider is turned off.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
