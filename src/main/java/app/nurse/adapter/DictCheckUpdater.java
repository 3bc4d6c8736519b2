/*
 * Runnable posted when a row is tapped mid-layout. When it runs, it copies the listener's position
 * into the adapter's selection and rebinds all rows.
 */
package app.nurse.adapter;

class DictCheckUpdater implements Runnable {
	final DictItemClickListener clickListener;

	DictCheckUpdater(DictItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void run() {
		clickListener.adapter.selectedPosition = clickListener.position;
		clickListener.adapter.notifyDataSetChanged();
	}
}
