/*
 * Lists the symptoms of one body part, passed in as the "bean" extra. A SymptomRequest set up
 * through applyPart runs from onRetry. Its code 300 result fills a SymptomAdapter, and any other
 * code shows the failure state. Tapping a row opens HosGuideComplicationActivity with the
 * SymptomRes of that row.
 */
package mhos.ui.activity.guide;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import app.guide.SymptomRequest;
import com.lorleren.pat.R;

import mhos.net.res.guide.PartsRes;
import mhos.net.res.guide.SymptomRes;

import modulebase.ui.view.layout.MyRefreshList;

import app.base.ActionBarBaseActivity;
import app.guide.adapter.SymptomAdapter;
import app.util.IntentUtil;

/**
 * 症状页面
 */

public class HosGuideSymptomActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener{

    private SymptomAdapter symptomAdapter;
    private SymptomRequest presenter;



    @Override
    public void handleServerError(int requestCode, Object object, String url, String method) {
        switch (requestCode) {
            case 300:
                // The result is cast to a list of SymptomRes, which onItemClick later reads back
                // from the adapter.
                List<SymptomRes> items = (List<SymptomRes>) object;
                symptomAdapter.setItems(items);
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        super.handleServerError(requestCode, object, url, method);
    }

    @Override
    protected void onRetry() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list_more, true);
        setDarkBarStyle();
        showBackButton();
        // The bean must be a PartsRes. Its partName becomes the bar title, and the whole object
        // configures the request.
        PartsRes parts = (PartsRes) getSerializableExtra("bean");
        setBarText(1, parts.partName);
        // 症状
        MyRefreshList listView = (MyRefreshList) findViewById(R.id.lv);
        // This activity handles row taps in onItemClick.
        listView.setOnItemClickListener(this);
        symptomAdapter = new SymptomAdapter();
        listView.setAdapter(symptomAdapter);
        presenter = new SymptomRequest(this);
        presenter.applyPart(parts);
        onRetry();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The SymptomRes read from the parent list becomes the bean of the next screen.
        SymptomRes item = (SymptomRes) parent.getItemAtPosition(position);
        IntentUtil.startActivityWithBundle(HosGuideComplicationActivity.class, item);
    }
}
