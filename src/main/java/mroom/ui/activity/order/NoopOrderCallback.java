/*
 * Refund listener whose success and error handlers are both empty, so a refund result causes no UI
 * change here.
 */
package mroom.ui.activity.order;

import app.check.net.RefundManager;

class NoopOrderCallback implements RefundManager.RefundListener {
    final MRoomOrderActivity.OrderItemListener listener;

    NoopOrderCallback(MRoomOrderActivity.OrderItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object o) {
    }

    @Override
    public void onError(String msg) {
    }
}
