/*
 * Opens a full-size preview of a certificate's two images, with the home image at index 0 and the
 * info image at index 1, starting on the home image. The image picker is kept on the activity,
 * created on the first click and reused by both preview listeners.
 */
package dranodor.ui.activity.card;

import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.card.DocCardRes;

import app.picker2.ImagePicker;

class HomeUrlClickListener implements View.OnClickListener {

    final MDocCardActivity activity;
    final DocCardRes.DocCertificateVo certificate;

    HomeUrlClickListener(MDocCardActivity activity, DocCardRes.DocCertificateVo certificate) {
        this.activity = activity;
        this.certificate = certificate;
    }

    @Override
    public void onClick(View view) {
        //查看大图
        if (activity.pendingHelper == null) {
            activity.pendingHelper = new ImagePicker(activity);
        }
        // The order of the list is fixed, so the start index passed to previewImages alone decides
        // which image opens first.
        ArrayList<String> list = new ArrayList<>();
        list.add(certificate.docPracticeHomeUrl);
        list.add(certificate.docPracticeInfoUrl);
        activity.pendingHelper.previewImages(list, 0);
    }
}
