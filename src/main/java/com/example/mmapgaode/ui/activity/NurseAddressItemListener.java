/*
 * Turns a tapped search result into a NurseAddressEvent posted on EventBus, then closes the
 * address picker. The position indexes activity.poiItems, the list the adapter shows, and latitude
 * and longitude travel as decimal strings.
 */
package com.example.mmapgaode.ui.activity;

import address.picker.AddressAdapter;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import modulebase.ui.event.NurseAddressEvent;

import org.greenrobot.eventbus.EventBus;

class NurseAddressItemListener implements AddressAdapter.OnItemClickListener {
    final NurseServiceAddressGActivity activity;

    NurseAddressItemListener(NurseServiceAddressGActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        PoiItem poiItem = activity.poiItems.get(position);
        NurseAddressEvent event = new NurseAddressEvent();
        LatLonPoint locationPoint = poiItem.getLatLonPoint();
        String toString = poiItem.toString();
        String lat = locationPoint.getLatitude() + "";
        String lon = locationPoint.getLongitude() + "";
        event.setLatPoint(lat);
        event.setLonPoint(lon);
        event.setName(toString);
        EventBus.getDefault().post(event);
        // Posted before finishing, so subscribers get the address as the picker closes.
        activity.finish();
    }
}
