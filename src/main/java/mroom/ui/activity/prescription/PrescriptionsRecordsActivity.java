/*
 * Lists prescription invoice records for the patient from the "bean" extra and the card number
 * from "arg0". The InvoiceRequest parameters are set once in onCreate, so each doRequest repeats
 * the same query. Response 300 fills the adapter. Any other code marks loading as failed, and
 * loading is dismissed in every case.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;

import app.base.ActionBarBaseActivity;

import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.layout.MyRefreshList;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import room.net.manager.prescription.InvoiceRequest;
import app.prescription.list.PrescriptionInvoiceAdapter;

public class PrescriptionsRecordsActivity extends ActionBarBaseActivity {
    MyRefreshList recordList;
    private InvoiceRequest recordPresenter;
    private PrescriptionInvoiceAdapter recordAdapter;
    private IllPatRes patRes;
    private String cardNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescriptions_records);
        setBarText(1, "处方记录");
        showBackButton();
        setDarkBarStyle();
        patRes =(IllPatRes) getSerializableExtra("bean");
        cardNo = getStringExtra("arg0");
        recordList = (MyRefreshList) findViewById(IdRes.lv);
        recordPresenter = new InvoiceRequest(this);
        // Uses the patient's ids, the given card number, the selected card and the ID number, all
        // read at creation time.
        recordPresenter.fillInvoiceParams(patRes.patId,patRes.id,cardNo,patRes.getOptionKh(),patRes.commpatIdcard);
        recordAdapter = new PrescriptionInvoiceAdapter(this);
        recordList.setAdapter(recordAdapter);
        doRequest();
    }

    @Override
    public void doRequest() {
        recordPresenter.execute();
    }

    @Override
    public void handleServerError(int what, Object object, String url, String message) {
        switch (what) {
            case 300:
                List list = (List) object;
                recordAdapter.setItems(list);
                // The empty state follows the adapter's count after setItems, so an empty list
                // shows it.
                showEmpty(recordAdapter.getCount() == 0, true);
                break;
            default:
                loadingFailed();
        }
        dismissLoading();
        super.handleServerError(what, object, url, message);
    }
}
