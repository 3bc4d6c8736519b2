/*
 * Handles a click on the details page by opening a preview of the activity's image URLs at the
 * pager's current index, so the preview starts on the picture in view.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

/** 详情页面，点击监听 */
class DrugDetailsClickListener implements View.OnClickListener {
    DrugDetailsClickListener(DrugDetailsActivity activity) {
        this.activity = activity;
    }

    private final DrugDetailsActivity activity;

    @Override
    public void onClick(View v) {
        int position = activity.viewPager.getCurrentItem();
        activity.activityHelper.previewImages(activity.imageUrls, position);//跳转图片预览
    }
}
