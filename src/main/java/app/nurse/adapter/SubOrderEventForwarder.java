/*
 * Adapts one nested SubOrderAdapter's callbacks to OrderAdapter's listener by prepending the outer
 * order position it was created with, so position2 is the sub-order index. OrderAdapter.listener
 * is read on each call, so a later setListener takes effect, and a null listener drops the event.
 */
package app.nurse.adapter;

class SubOrderEventForwarder implements SubOrderAdapter.SubOrderListener {
	final OrderAdapter orderAdapter;
	final int position;

	SubOrderEventForwarder(OrderAdapter orderAdapter, int position) {
		this.orderAdapter = orderAdapter;
		this.position = position;
	}

	@Override
	public void onContentClick(int position2) {
		if (orderAdapter.listener != null) {
			orderAdapter.listener.onContentClick(position, position2);
		}
	}

	@Override
	public void onPayClick(int position2) {
		if (orderAdapter.listener != null) {
			orderAdapter.listener.onPayClick(position, position2);
		}
	}

	@Override
	public void onDeleteClick(int position2) {
		if (orderAdapter.listener != null) {
			orderAdapter.listener.onDeleteClick(position, position2);
		}
	}
}
