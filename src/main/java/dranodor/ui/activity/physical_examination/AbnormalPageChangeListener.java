package dranodor.ui.activity.physical_examination;

import androidx.viewpager.widget.ViewPager;

/**
 * Binds the abnormal entry of the page the user swipes to.
 */
class AbnormalPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final PhysicalSingleAbnormalActivity activity;

    AbnormalPageChangeListener(PhysicalSingleAbnormalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.bindAbnormalDetail(position);
    }
}
