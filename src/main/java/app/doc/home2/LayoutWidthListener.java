/*
 * Sizes DocHomeFragment's banner layout so its height is half its width, once that width is known
 * after a global layout pass.
 */
package app.doc.home2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import app.util.Logger;

class LayoutWidthListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DocHomeFragment owner;

    LayoutWidthListener(DocHomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the layout pass that setLayoutParams triggers below does not run this
        // listener again.
        owner.bannerLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = owner.bannerLayout.getWidth();

        Logger.logWithTag("with 123", width + "");

        // 高度取宽度的一半
        double with = width / 2.0;

        Logger.logWithTag("", with + "");
        Logger.logWithTag("", 0.5 + "");

        ViewGroup.LayoutParams layoutParams = owner.bannerLayout.getLayoutParams();
        layoutParams.width = width;
        // The int cast truncates; for example, a width of 1081 gives 540.5, stored as a height of
        // 540.
        layoutParams.height = ( int)with;

        owner.bannerLayout.setLayoutParams(layoutParams);
    }

}
