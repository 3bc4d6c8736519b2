/*
 * Shows a payment-details list for one record. onCreate builds a swipe list backed by a
 * ProjectPayCompleteAdapter, reads the intent extras into a ProjectPayCompleteDetailsRequest and
 * starts it through onRetry. The result comes back in handleServerError: request code 300 fills
 * the adapter, and any other code shows the failure state.
 */
package mhos.ui.activity.examine;

import android.os.Bundle;

import java.util.List;

import com.lorleren.pat.R;
import app.payment.request.ProjectPayCompleteDetailsRequest;
import pay.adapter.ProjectPayCompleteAdapter;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.layout.MyRefreshList;

import app.base.ActionBarBaseActivity;

/**
 * 支付详情
 */
public class ExaminePayDetailsActivity extends ActionBarBaseActivity {

    private ProjectPayCompleteAdapter adapter;
    private ProjectPayCompleteDetailsRequest presenter;

    MyRefreshList refreshList;
    @Override
    public void handleServerError(int requestCode, Object object, String url, String method) {
        // Code 300 carries the result as a raw List. Every other code is treated as a failed load.
        // In both cases the base handler still runs afterwards.
        switch (requestCode) {
            case 300:
                List items = (List) object;
                adapter.setData(items);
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
        // Re-executes the request configured in onCreate, so every retry sends the same parcel id,
        // number and patient values.
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list_swipe, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "支付详情");
        refreshList = (MyRefreshList) findViewById(R.id.lv);
        refreshList.setOnLoadingListener(null);

        adapter = new ProjectPayCompleteAdapter();
        refreshList.setAdapter(adapter);

        // The "bean" extra must be an IllPatRes, because its commpatIdcard and getOptionKh() are
        // passed into the request below.
        IllPatRes item = (IllPatRes) getSerializableExtra("bean");

        presenter = new ProjectPayCompleteDetailsRequest(this);

        String parcelid = getStringExtra("arg0");
        getStringExtra("arg1");
        String no = getStringExtra("arg2");
        presenter.setCompleteDetailsInfo(parcelid, no, item.commpatIdcard, item.getOptionKh());
        // The first load goes through the same path that a retry uses.
        onRetry();
    }
}
