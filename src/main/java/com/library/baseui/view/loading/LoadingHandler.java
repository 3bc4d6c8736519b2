/*
 * Drives the fill animation of LoadingLayout. Each message with what -1 advances the layout's
 * rotation counter, redraws the clipped bitmap and reposts itself after 5 ms. The chain ends at
 * the first message that finds loading false.
 */
package com.library.baseui.view.loading;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
    final LoadingLayout layout;

    LoadingHandler(LoadingLayout layout) {
        this.layout = layout;
    }

    @Override
    public void handleMessage(Message msg) {
        if (!layout.loading) {
            return;
        }
        if (msg.what == -1) {
            layout.rotation += 1;
            // The counter runs 1 to 100 and then wraps to 0, so one full fill takes 101 ticks.
            if (layout.rotation > 100) {
                layout.rotation = 0;
            }
            layout.bitmapView.setImageBitmap(layout.clipBitmap(layout.bitmap, layout.rotation));
            layout.handler.sendEmptyMessageDelayed(-1, 5);
        }
    }
}
