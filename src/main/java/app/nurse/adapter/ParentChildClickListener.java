package app.nurse.adapter;

import android.view.View;

/**
 * Passes the adapter's whole items list and the clicked position to imageHelper.previewImages.
 */
class ParentChildClickListener implements View.OnClickListener {
	final ServicePicsAdapter host;
	final int position;

	ParentChildClickListener(ServicePicsAdapter host, int position) {
		this.host = host;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		host.imageHelper.previewImages(host.items, position);
	}
}
