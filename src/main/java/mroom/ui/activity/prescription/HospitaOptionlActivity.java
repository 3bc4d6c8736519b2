/*
 * Lists hospitals for the user to pick. onCreate builds the list and adapter and starts
 * HospitalRequest, whose reply arrives in handleServerError as request 2223 (the hospital list) or
 * 2224 (failure). onRetry simply reruns the request. The "arg0" extra decides what a tap does:
 * only "1" posts a BookingEvent for PrescriptionPatActivity carrying the chosen hospital and
 * closes the screen.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import app.base.ActionBarBaseActivity;

import mroom.net.res.registered.YyghYyxx;

import org.greenrobot.eventbus.EventBus;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import room.net.manager.prescription.HospitalRequest;
import app.prescription.list.HospitalListAdapter;
import app.registration.event.BookingEvent;

/**
 * 选择医院
 */
public class HospitaOptionlActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {

    ListView hospitalList;

    private HospitalListAdapter hospitalAdapter;
    private HospitalRequest hospitalPresenter;

    private String pickMode;
    private YyghYyxx selectedHospital;

    @Override
    public void handleServerError(int tag, Object object, String msg, String code) {
        switch (tag) {
            case 2223:
                // The reply is cast to a YyghYyxx list and handed to the adapter as is; the list
                // is then refreshed and loading hidden.
                List<YyghYyxx> data = (List<YyghYyxx>) object;

                hospitalAdapter.setItems(data);
                hospitalAdapter.notifyDataSetChanged();
                hideLoading();
                break;
            case 2224:
                loadingFailed();
                break;
        }
        super.handleServerError(tag, object, msg, code);
    }

    /**
     * 加载医院列表
     *
     * @param cityId 城市id
     */
    public void loadHospitals(String cityId) {
        hospitalPresenter.setCityId(null);
        onRetry();
    }

    @Override
    protected void onRetry() {
        hospitalPresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_option, true);
        setDarkBarStyle();
        showBackButton();

        hospitalList = (ListView) findViewById(IdRes.lv);
        // pickMode is read once here and stays null when the extra is absent; in that case a tap
        // only records the selection.
        pickMode = getStringExtra("arg0");
        //标题
        setBarText(1, "选择医院");
        //医院列表
        hospitalAdapter = new HospitalListAdapter(this);
        hospitalList.setAdapter(hospitalAdapter);
        hospitalList.setOnItemClickListener(this);
        hospitalPresenter = new HospitalRequest(this);
        loadHospitals("330000");
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header, so getItemAtPosition returns the tapped hospital directly. Any
        // pickMode other than "1" stores it in selectedHospital but leaves the screen open.
        selectedHospital = (YyghYyxx) parent.getItemAtPosition(position);
        //选择处方就诊人
        if ("1".equals(pickMode)) {
            BookingEvent event = new BookingEvent();
            event.cls = PrescriptionPatActivity.class;
            event.clinic = selectedHospital;
            EventBus.getDefault().post(event);
            finish();
        }
    }

}
