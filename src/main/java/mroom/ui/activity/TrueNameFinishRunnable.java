/*
 * Posts a PlaceholderEvent on the default EventBus, then finishes the activity held by the
 * callback.
 */
package mroom.ui.activity;

import org.greenrobot.eventbus.EventBus;

import app.registration.event.PlaceholderEvent;

class TrueNameFinishRunnable implements Runnable {
    private final TrueNameFinishCallback callback;

    TrueNameFinishRunnable(TrueNameFinishCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        EventBus.getDefault().post(new PlaceholderEvent());
        callback.activity.finish();
    }

}
