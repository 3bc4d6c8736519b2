/*
 * Once the icon view has been laid out, resizes it so its height is half its measured width: 720
 * px wide gives 360 px tall, and an odd 721 truncates to 360.
 */
package dranodor.ui.activity.nurse2;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

class HalfHeightLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener{
    final ServiceDetailsActivity2 activity;

    HalfHeightLayoutListener(ServiceDetailsActivity2 serviceDetailsActivity2) {
        activity = serviceDetailsActivity2;
    }

    @Override
    public void onGlobalLayout() {
        // Removing itself first makes the resize run once, even though setLayoutParams triggers
        // another layout pass.
        activity.iconView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int width = activity.iconView.getWidth();
        app.util.Logger.logWithTag("with 123",width + "");

        double halfWidth = width / 2.0;
        app.util.Logger.logWithTag("v1 123",halfWidth + "");
        ViewGroup.LayoutParams params = activity.iconView.getLayoutParams();
        params.width = width;

        params.height = (int) halfWidth;
        activity.iconView.setLayoutParams(params);
    }
}
