/*
 * Lists the building blocks of one hospital. The hospital id comes from extra "arg0",
 * HospitalBlockTask loads the blocks, tag 1 fills the adapter and tag 2 shows the failure view.
 * Tapping a block opens the floor screen for it.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import dranodor.net.res.hos.HospitalBlockRes;

import app.util.IntentUtil;
import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.hospital.info.HospitalBlockTask;
import app.home.adapter.HospitalBlockAdapter;

/**
 * 医院导航分区
 */
public class HospitaBlocksActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {
    ListView listView;

    private HospitalBlockAdapter blockAdapter;
    private HospitalBlockTask blockPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mdoc_activity_hos_block, true);
        setDarkBarStyle();
        showBackButton();


        listView = (ListView) findViewById(ViewIds.lv);
        setBarText(1, "楼层导航");
        blockAdapter = new HospitalBlockAdapter(this);
        listView.setAdapter(blockAdapter);
        // The activity is its own click listener, and onItemClick reads the tapped block from the
        // adapter.
        listView.setOnItemClickListener(this);


        //医院id
        String hosId = getStringExtra("arg0");
        blockPresenter = new HospitalBlockTask(this);
        // The id has to be set before doRequest, since the task sends whatever id it holds.
        blockPresenter.setBookHosId(hosId);
        doRequest();

    }

    @Override
    protected void doRequest() {
        blockPresenter.execute();
    }

    //分区事件
    @Override
    public void handleServerError(int tag_net, Object obj, String message, String errorCode) {
        switch (tag_net) {
            case 1:
                // Tag 1 carries the list of blocks. The adapter is refreshed and the loading view
                // is hidden.
                blockAdapter.setItems((List<HospitalBlockRes>) obj);
                blockAdapter.notifyDataSetChanged();
                hideLoading();
                break;
            case 2:
                loadingFailed();
                break;
            default:
                break;
        }
        super.handleServerError(tag_net, obj, message, errorCode);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HospitalBlockRes block = blockAdapter.getItem(position);
        // The block id is the single argument. HospitaFloorsActivity reads it from "arg0" as its
        // building id.
        IntentUtil.startActivity(HospitaFloorsActivity.class, block.id);
    }
}
