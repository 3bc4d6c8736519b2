/*
 * Keeps the viewer's bar title at "(current/total)" as photos change; only page selection is
 * handled, and the scroll callbacks do nothing.
 */
package dranodor.ui.activity.photos;

import androidx.viewpager.widget.ViewPager;

class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
    final MDocPhotoUpdateActivity activity;

    PhotoPageChangeListener(MDocPhotoUpdateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        // position is 0-based; adding 1 matches the opening title, so page 0 of 5 shows "(1/5)".
        activity.setBarText(1, "(" + (position+1) + "/" + activity.photos.size() + ")");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
