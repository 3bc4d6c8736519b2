/*
 * Lists nurse service categories and lets the user open a service's details. A classification
 * request starts in onCreate, with ChooseNurseServiceCallback as its listener, while the adapter
 * shows services. Taps on a service go to ServiceDetailsClickListener. Any MessageEvent posted on
 * the bus closes the screen, and the subscription lasts from onCreate to onDestroy.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.res.nurse.NurseServiceTypeRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ClassificationListRequest;
import app.doc.ui.PatientListActivity;
import consult.event.MessageEvent;
import app.nurse.adapter.ServiceTypeAdapter;
import app.util.IntentUtil;

public class ChooseNurseServiceActivity extends PatientListActivity {

    private RecyclerView titleRecycler, serviceRecycler;
    TextView tipsText;
    private ClassificationListRequest classificationRequest;
    ServiceTypeAdapter serviceTypeAdapter;
    /**
     * The adapter is built over this same list instance.
     */
    ArrayList<NurseServiceTypeRes.AllService> services = new ArrayList<>();
    NurseServiceTypeRes.ServiceSwitch serviceSwitch;

    private void initViews() {
        tipsText = (TextView) findViewById(ViewIds.tv_tips);
        serviceRecycler = (RecyclerView) findViewById(ViewIds.rc_service);
        titleRecycler = (RecyclerView) findViewById(ViewIds.rc_title);
        titleRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The service list's layout manager is built with the application context, while the title
        // list uses the activity.
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        serviceRecycler.setLayoutManager(manager);
        serviceTypeAdapter = new ServiceTypeAdapter(services, getResources(), this);
        serviceRecycler.setAdapter(serviceTypeAdapter);

        serviceTypeAdapter.setOnServiceTypeClickListener(new ServiceDetailsClickListener(this));
    }

    /**
     * The event's content is not read; any MessageEvent closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MessageEvent event) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_nurse_service);
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        setBarText(1, "服务项目");
        initViews();

        // The loading indicator is shown right after the request starts and stays up until the
        // callback handles the result.
        classificationRequest = new ClassificationListRequest(this);
        classificationRequest.setListener(new ChooseNurseServiceCallback(this));
        classificationRequest.execute();
        showLoading();

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onRightClick() {
        // The right bar button opens ServiceDetailsActivity without passing any data.
        IntentUtil.startActivity(ServiceDetailsActivity.class);
    }

    @Override
    public void onEvent(int what, Object obj, String msg, String tag) {
        // Logs every event code; for code 800 the payload is cast to NurseServiceTypeRes.
        Log.e("what ", "" + what);
        if (what == 800) {
            NurseServiceTypeRes res = (NurseServiceTypeRes) obj;
        }
    }
}
