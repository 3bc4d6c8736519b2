package app.doc.home2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Turns the home banner one page on every bannerDelay, back to the first after the last. */
class AutoScrollHandler extends Handler {
    final DocHomeFragment2 owner;

    AutoScrollHandler(DocHomeFragment2 owner) {
        super(Looper.getMainLooper());
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what != owner.bannerMsgWhat || owner.bannerCount == 0) {
            return;
        }
        owner.banner.setCurrentItem((owner.banner.getCurrentItem() + 1) % owner.bannerCount);
        sendEmptyMessageDelayed(owner.bannerMsgWhat, owner.bannerDelay);
    }
}
