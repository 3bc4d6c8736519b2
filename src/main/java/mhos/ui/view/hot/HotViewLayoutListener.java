/*
 * Waits for the first global layout of a HotView and removes itself so it runs only once. It then
 * gives the view its measured size and centres and fits any bitmap already loaded.
 */
package mhos.ui.view.hot;

import android.view.ViewTreeObserver;

/**
 * 等待热点图宽度高度加载完成后再进行其他处理
 *
 */
class HotViewLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final HotView view;

    HotViewLayoutListener(HotView view) {
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // Writes this view's sizes, then centres and fits the already-loaded bitmap.
        view.viewHeight = view.getHeight();
        view.viewWidth = view.getWidth();
        view.centerBitmap(view.bitmap);
        view.computeFitScale(view.bitmap);
    }
}
