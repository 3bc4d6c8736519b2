/*
 * Updates the details page's tabs and second title bar as the page scrolls. At the top the bar
 * hides and the goods tab shows; further down, the comment and web-detail positions decide which
 * tab shows.
 */
package com.example.mdrugs.ui.activity;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import app.res2.DimenIds;
import app.util.AppHelper;

/** 详情页面，滚动监听 */
class DrugDetailsScrollListener implements NestedScrollView.OnScrollChangeListener {
    DrugDetailsScrollListener(DrugDetailsActivity activity) {
        this.activity = activity;
    }

    private final DrugDetailsActivity activity;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Both thresholds are recomputed on every event from the views' current tops minus a
        // header offset; for example, a top of 1200px with padding_50 of 150px gives judgeScrollY
        // 1050.
        activity.judgeScrollY = activity.judgementLayout.getTop() - AppHelper.getDimensionPx(DimenIds.padding_50);
        activity.webScrollY = activity.webContainerView.getTop() - AppHelper.getDimensionPx(DimenIds.padding_40);

        if (scrollY == 0) {
            activity.titleLayout2.setVisibility(View.GONE);
            activity.showGoodsTab();
        } else {
            activity.titleLayout2.setVisibility(View.VISIBLE);

            // The web threshold is tested first, so once both thresholds are passed the detail tab
            // wins.
            if (scrollY >= activity.webScrollY) {//监听是否已经滑动到详情webView
                activity.showDetailTab();
            } else if (scrollY >= activity.judgeScrollY) {//监听是否已经滑动到评论
                activity.showJudgeTab();
            } else {//否则都为商品概览
                activity.showGoodsTab();
            }
        }
    }
}
