package lorrizo.ui.activity.bound;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActionBarBaseActivity;
import app.event3.HospitalEvent;
import modulebase.net.res.pat.IllPatRes;

/**
 * Base of the hospital-card screens: holds the patient passed as the bean extra and hands the
 * HospitalEvents addressed to this class to onTagEvent.
 */
public class BaseBoundActivity extends ActionBarBaseActivity {

    /** The patient whose hospital cards are shown. */
    protected IllPatRes patient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        patient = (IllPatRes) getSerializableExtra("bean");
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(HospitalEvent event) {
        if (!event.toCompareTag(BaseBoundActivity.class.getName())) {
            return;
        }
        onTagEvent(event);
    }

    protected void onTagEvent(HospitalEvent event) {
    }
}
