/*
 * Handles an image-type change on the evaluation list by recording the position on the activity,
 * then rebinding the given image layout with false.
 */
package com.example.mdrugs.ui.activity;

import app.drug.adapter.DrugEvaluateAdapter;

import com.example.mdrugs.ui.view.DrugImagesLayout;

/** 评价页面，图片类别切换监听 */
class DrugEvaluateImageListener implements DrugEvaluateAdapter.ImageTypeListener {
    DrugEvaluateImageListener(DrugEvaluateActivity activity) {
        this.activity = activity;
    }

    private final DrugEvaluateActivity activity;

    @Override
    public void onImageTypeChanged(int position, int imageType, DrugImagesLayout imagesLayout) {
        // Written first, so chosenPosition already holds the new value when bindImagesLayout runs.
        activity.chosenPosition = position;
        activity.bindImagesLayout(false, imagesLayout);
    }
}
