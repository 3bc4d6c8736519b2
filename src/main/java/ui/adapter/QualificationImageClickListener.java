/*
 * On a click, wraps the tapped entry's image URL in a new one-element list and opens the adapter's
 * previewer at index 0. The preview therefore shows only that image, not the pictures of the other
 * entries.
 */
package ui.adapter;

import android.view.View;

import java.util.ArrayList;

class QualificationImageClickListener implements View.OnClickListener {
    final CertificationDetailsAdapter adapter;
    final int position;

    QualificationImageClickListener(CertificationDetailsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ArrayList<String> imagePaths = new ArrayList<>();
        imagePaths.add(adapter.details.get(position).qualificationImgUrl);
        adapter.previewer.previewImages(imagePaths, 0);
    }
}
