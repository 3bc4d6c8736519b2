/*
 * Builds the same two-image list as the home-image listener but starts the preview at index 1. The
 * info image opens first, and the home image can still be reached by paging back. The activity's
 * picker is created on demand and shared.
 */
package dranodor.ui.activity.card;

import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.card.DocCardRes;

import app.picker2.ImagePicker;

/**
 * 大图预览点击事件
 */
class InfoUrlClickListener implements View.OnClickListener {

    final MDocCardActivity activity;
    final DocCardRes.DocCertificateVo certificate;

    InfoUrlClickListener(MDocCardActivity activity, DocCardRes.DocCertificateVo certificate) {
        this.activity = activity;
        this.certificate = certificate;
    }

    @Override
    public void onClick(View view) {
        //查看大图
        if (activity.pendingHelper == null) {
            activity.pendingHelper = new ImagePicker(activity);
        }
        ArrayList<String> list = new ArrayList<>();
        list.add(certificate.docPracticeHomeUrl);
        list.add(certificate.docPracticeInfoUrl);
        activity.pendingHelper.previewImages(list, 1);
    }
}
