/*
 * Shows the details of one tool. The tool name from "arg0" becomes the bar title when it is
 * present. The id from "arg1" is sent through ToolsDetailsPresenter with ToolDetailsCallback as
 * listener. The recycler view shows the details list through ToolDetailsAdapter, and the confirm
 * button closes the page.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ToolsDetailsPresenter;
import app.doc.ui.PatientListActivity;
import app.nurse.adapter.ToolDetailsAdapter;
import dranodor.net.res.nurse.ToolDetailsRes;

public class ToolDetailsActivity extends PatientListActivity {
    /**
     * Must run before the request is sent, so the list view and adapter are in place when a
     * response arrives.
     */
    private void initViews() {
        findViewById(ViewIds.tv_confirm).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(ViewIds.rc_details);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ToolDetailsAdapter(details, getResources(), this);
        recyclerView.setAdapter(adapter);
    }


    /**
     * Starts empty; initViews builds the adapter on this list.
     */
    ArrayList<ToolDetailsRes.Details> details = new ArrayList<>();
    ToolDetailsAdapter adapter;
    private RecyclerView recyclerView;


    @Override
    public void onClick(View view) {
        // The base handler sees every click first; tv_confirm then also closes the page.
        super.onClick(view);
        if (view.getId() == ViewIds.tv_confirm) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_details);
        final String toolName = getStringExtra("arg0");
        if (!TextUtils.isEmpty(toolName)) {
            setBarText(1, toolName);
        }
        // A null or empty id is still put into the request unchanged.
        String toolId = getStringExtra("arg1");
        setDarkBarStyle();
        showBackButton();
        setBarText(2, "");
        // Views are set up before the request so the adapter exists before any callback can run.
        initViews();


        if (presenter == null) {
            presenter = new ToolsDetailsPresenter(this);
        }
        presenter.getRequest().setClassificationDetailId(toolId);
        presenter.setListener(new ToolDetailsCallback(this));
        presenter.execute();
        showLoading();
    }

    private ToolsDetailsPresenter presenter;
}
