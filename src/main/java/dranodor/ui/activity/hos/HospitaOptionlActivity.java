/*
 * Lists hospitals through HospitalListTask. The mode in extra "arg0" decides where a tap goes: "1"
 * opens the hospital details and "2" opens block navigation. With any other mode a tap does
 * nothing.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import dranodor.net.res.hos.YyghYyxx;

import app.util.IntentUtil;
import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.hospital.info.HospitalListTask;
import app.home.adapter.HospitalAdapter;

/**
 * 选择医院列表
 */
public class HospitaOptionlActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {
    ListView listView;

    private String type;
    private HospitalAdapter hospitalAdapter;
    private HospitalListTask hospitalPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mbase_view_list, true);
        setDarkBarStyle();
        showBackButton();
        listView = (ListView) findViewById(ViewIds.lv);
        listView.setBackgroundColor(0xFFf5f5f5);


        // Read once and kept, so every tap uses the mode the screen was opened with.
        type = getStringExtra("arg0");
        setBarText(1, "选择医院");
        hospitalAdapter = new HospitalAdapter(this);
        listView.setAdapter(hospitalAdapter);
        listView.setOnItemClickListener(this);

        hospitalPresenter = new HospitalListTask(this);
        loadHospitals("330000");
    }


    //查询医院列表
    public void loadHospitals(String cityCode) {
        hospitalPresenter.setCityId(null);
        doRequest();
    }

    @Override
    protected void doRequest() {
        hospitalPresenter.execute();
    }

    @Override
    public void handleServerError(int tag_net, Object obj, String message, String errorCode) {
        switch (tag_net) {
            // Tag 2223 carries the hospital list and 2224 shows the failure view.
            case 2223:
                hospitalAdapter.setItems((List<YyghYyxx>) obj);
                hospitalAdapter.notifyDataSetChanged();
                hideLoading();
                break;
            case 2224:
                loadingFailed();
                break;
            default:
                break;
        }
        super.handleServerError(tag_net, obj, message, errorCode);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped hospital is read back from the list's adapter item.
        YyghYyxx hospital = (YyghYyxx) parent.getItemAtPosition(position);
        //医院详情
        if ("1".equals(type)) {
            // The hospital's yyid is the argument that both target screens read from "arg0" as
            // their hospital id.
            IntentUtil.startActivity(HospitaDetailsActivity.class, hospital.yyid);
        } else if ("2".equals(type)) {
            IntentUtil.startActivity(HospitaBlocksActivity.class, hospital.yyid);
        }
    }
}
