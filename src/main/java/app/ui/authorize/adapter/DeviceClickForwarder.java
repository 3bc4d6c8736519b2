/*
 * Relays a nested device click to the SearchPersonAdapter listener as onItemAction, pairing the
 * outer row position captured at construction with the inner index.
 */
package app.ui.authorize.adapter;

class DeviceClickForwarder implements DeviceTypeAdapter.OnDeviceClickListener {
    final SearchPersonAdapter owner;
    final int position;

    DeviceClickForwarder(SearchPersonAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onDeviceClick(int idx) {
        if (this.owner.listener != null) {
            this.owner.listener.onItemAction(this.position, idx);
        }
    }
}
