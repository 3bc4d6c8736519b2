/*
 * Deferred selection update, posted when a tap lands mid-layout. It copies the listener's position
 * into checkedPosition and rebinds every row.
 */
package app.nurse.adapter;

class RelationshipCheckUpdater implements Runnable {
	final RelationshipClickListener clickListener;

	RelationshipCheckUpdater(RelationshipClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.adapter.checkedPosition = clickListener.position;
		clickListener.adapter.notifyDataSetChanged();
	}
}
