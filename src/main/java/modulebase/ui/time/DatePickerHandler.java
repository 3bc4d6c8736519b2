package modulebase.ui.time;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Moves a released DatePickerView back to its centred item, a few pixels per timer tick; when it
 * arrives the settle task stops and the selection is reported.
 */
class DatePickerHandler extends Handler {
    private static final float SPEED = 10;
    final DatePickerView view;

    DatePickerHandler(DatePickerView view) {
        super(Looper.getMainLooper());
        this.view = view;
    }

    @Override
    public void handleMessage(Message msg) {
        if (Math.abs(view.scrollOffset) < SPEED) {
            view.scrollOffset = 0;
            if (view.scrollTask != null) {
                view.scrollTask.cancel();
                view.scrollTask = null;
                view.notifySelected();
            }
        } else {
            view.scrollOffset -= view.scrollOffset / Math.abs(view.scrollOffset) * SPEED;
        }
        view.invalidate();
    }
}
