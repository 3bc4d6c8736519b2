/*
 * Forwards each page selection of a ViewPager to the details screen, which loads the index for the
 * newly selected position.
 */
package dranodor.ui.activity.physical_examination;

import androidx.viewpager.widget.ViewPager;

/**
 * Loads the index page the user swipes to.
 */
class PagerChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PhysicalAllDetailsActivity activity;

    PagerChangeListener(PhysicalAllDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.loadIndex(position);
    }
}
