package app.doc.home2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

/** Once laid out, a banner view takes half its width as its height (as on the other home page). */
class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final DocHomeFragment2 owner;
    final View view;

    ImageLayoutListener(DocHomeFragment2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            return;
        }
        params.height = view.getWidth() / 2;
        view.setLayoutParams(params);
    }
}
