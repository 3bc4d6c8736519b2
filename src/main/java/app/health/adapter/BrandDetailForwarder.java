/*
 * Relays bind clicks from a nested DeviceAdapter to the owning BrandListAdapter's detail listener,
 * reading that listener at click time and ignoring name clicks.
 */
package app.health.adapter;

import com.elvitec.pat.mhealthcare.net.res.MyDeviceRes;

class BrandDetailForwarder implements DeviceAdapter.DeviceItemListener {
    final BrandListAdapter parent;

    BrandDetailForwarder(BrandListAdapter parent) {
        this.parent = parent;
    }

    @Override
    public void onNameClick(int position, Object message) {
    }

    @Override
    public void onBindClick(int pos, MyDeviceRes.MyDeviceDetails3 details3) {
        // A null listener means the click is dropped without effect.
        if (this.parent.listener != null) {
            this.parent.listener.onDetailClick(pos, details3);
        }
    }
}
