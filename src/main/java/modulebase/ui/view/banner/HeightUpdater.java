/*
 * Sizes a TextBannerView to exactly two text lines: the height becomes lineHeight * 2 + textSpace,
 * and match-parent LinearLayout params are created when the view has none yet.
 */
package modulebase.ui.view.banner;

import android.view.ViewGroup;
import android.widget.LinearLayout;

class HeightUpdater implements Runnable {
	final TextBannerView view;

	HeightUpdater(TextBannerView view) {
		this.view = view;
	}

	@Override
	public void run() {
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (layoutParams == null) {
			layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, view.lineHeight * 2 + view.textSpace);
		} else {
			layoutParams.height = view.lineHeight * 2 + view.textSpace;
		}
		view.setLayoutParams(layoutParams);
	}
}
