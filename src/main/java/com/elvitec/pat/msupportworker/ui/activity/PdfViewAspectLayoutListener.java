/*
 * Sizes the details page's top image once its width is known. On the first global layout it
 * unregisters itself and sets the height to a fixed fraction of the measured width.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/* 监听控件大小，按照宽度结合比例计算高度 */
class PdfViewAspectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SupportServiceDetailsActivity activity;

    PdfViewAspectLayoutListener(SupportServiceDetailsActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        // Removing the listener first makes it run once; the setLayoutParams call below starts
        // another layout pass, which would otherwise run it again.
        activity.topImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = activity.topImage.getWidth();
        // For example, a width of 1000 gives 437.33, which the int cast truncates to 437.
        double height = (double)width * 0.43733333333333335D;
        ViewGroup.LayoutParams layoutParams = activity.topImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = (int)height;
        activity.topImage.setLayoutParams(layoutParams);
    }
}
