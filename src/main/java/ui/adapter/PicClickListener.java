/*
 * On a thumbnail click, opens the adapter's previewer on the whole pictures list, starting at the
 * stored index; tapping the third picture starts at index 2.
 */
package ui.adapter;

import android.view.View;

class PicClickListener implements View.OnClickListener {
    final PicsAdapter adapter;
    final int position;

    PicClickListener(PicsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.previewer.previewImages(adapter.pictures, position);
    }
}
