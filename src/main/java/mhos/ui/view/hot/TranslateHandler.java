/*
 * Applies animation steps to a HotView: each message carries an x,y offset pair, which is added to
 * the view's matrix before the view is redrawn.
 */
package mhos.ui.view.hot;

import android.os.Handler;
import android.os.Message;

/**
 * 图中移动处理器
 *
 */
class TranslateHandler extends Handler {
    private final HotView view;

    TranslateHandler(HotView view) {
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        Float[] value = (Float[]) msg.obj;
        view.matrix.postTranslate(value[0], value[1]);
        view.invalidate();
    }
}
