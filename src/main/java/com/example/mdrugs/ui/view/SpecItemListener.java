/*
 * When a spec row is selected, loads that spec's picture into the purchase popup's picture view.
 */
package com.example.mdrugs.ui.view;

import android.text.TextUtils;

import com.example.mdrugs.net.res.DrugDetailsRes;
import app.res2.DrawableIds2;

import app.drug.adapter.SpecAdapter;
import app.image.ImageLoader2;

/** Shows the picture of the spec the user picks in the purchase popup. */
class SpecItemListener implements SpecAdapter.SpecSelectListener {
    final DrugAddPopup popup;

    SpecItemListener(DrugAddPopup popup) {
        this.popup = popup;
    }

    @Override
    public void onSpecSelected(int i) {
        DrugDetailsRes.DetailsRes.SpecDetails spec = popup.specList.get(i);
        // A spec without an image path leaves the picture of the previous spec on screen.
        if (!TextUtils.isEmpty(spec.specImgPath)) {
            ImageLoader2.loadImage(popup.picView.getContext(), spec.specImgPath, DrawableIds2.ic_launcher, popup.picView);
        }
    }
}
