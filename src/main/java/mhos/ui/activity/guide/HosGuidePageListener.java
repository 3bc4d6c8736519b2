package mhos.ui.activity.guide;

import androidx.viewpager.widget.ViewPager;

/**
 * Highlights the tab of the guide page swiped to.
 */
class HosGuidePageListener extends ViewPager.SimpleOnPageChangeListener {

    private final HosGuideActivity activity;

    HosGuidePageListener(HosGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.updateTabState(position);
    }
}
