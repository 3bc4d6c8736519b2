/*
 * Opens the preview for a tapped thumbnail. It passes the adapter's whole URL list and the bound
 * position, so browsing starts at that image.
 */
package app.drug.adapter;

import android.view.View;

class ServicePicClickListener implements View.OnClickListener {
    final ServicePicAdapter adapter;
    final int position;

    ServicePicClickListener(ServicePicAdapter servicePicAdapter, int position) {
        this.adapter = servicePicAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        //预览图片
        adapter.imageLoader.previewImages(adapter.picUrls, position);
    }
}
