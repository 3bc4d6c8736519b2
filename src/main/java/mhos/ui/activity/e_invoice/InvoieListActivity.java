/*
 * Lists a patient's invoices for the card number chosen on the previous screen; the patient
 * arrives as the "bean" extra. The list is requested on each resume. InvoiceListCallback fills it,
 * and InvoiceItemClickListener routes taps back here. There, an entry not yet invoiced triggers an
 * issue request whose callback reloads the list.
 */
package mhos.ui.activity.e_invoice;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.nornetec.InvoiceIssueRequest;
import app.nornetec.InvoiceListRequest;
import app.queue2.records.adapter.InvoiceListAdapter;
import app.base.ActionBarBaseActivity;

import com.lorleren.pat.R;

import mhos.net.req.disease_his.InvoiceListReq;
import mhos.net.res.disease_his.InvoiceListRes;

import modulebase.net.res.pat.IllPatRes;

public class InvoieListActivity extends ActionBarBaseActivity {

    RecyclerView recyclerView;
    TextView tipsTv;

    InvoiceListAdapter adapter;
    /**
     * Shared with the adapter and changed in place by InvoiceListCallback, so indexes match
     * adapter rows.
     */
    ArrayList<InvoiceListRes.InvoiceDetailsObj> invoiceList = new ArrayList<>();
    IllPatRes pat;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invoie_list);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "发票列表");
        pat = (IllPatRes) getIntent().getSerializableExtra("bean");
        recyclerView = findViewById(R.id.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tipsTv = findViewById(R.id.tv_tips);

    }

    @Override
    protected void onResume() {
        super.onResume();
        loadInvoiceList();
    }
    private InvoiceListRequest listTask;
    /**
     * The request object is created once and reused; its parameters and a new listener are set
     * before each execute. The visit number is the patient's selected card number.
     */
    final void loadInvoiceList() {
        if (listTask == null) {
            listTask = new InvoiceListRequest(this);
        }

        InvoiceListReq req = listTask.getReq();
        req.setLoginUserId(appInstance.getPat().id);
        req.setUserCommonPatId(pat.id);
        req.setVisitNumber(pat.getOptionKh());


        listTask.setListener(new InvoiceListCallback(this));
        showLoading();
        listTask.execute();
    }

    private InvoiceIssueRequest applyTask;
    /**
     * Uses the entry's own visit number, invoice number and outreg, plus the patId stamped by the
     * item click listener.
     */
    void applyInvoice(InvoiceListRes.InvoiceDetailsObj bean) {
        if (applyTask == null) {
            applyTask = new InvoiceIssueRequest(this);
        }

        InvoiceListReq req = applyTask.getReq();
        req.setVisitNumber(bean.visitNumber);
        req.setUserCommonPatId(bean.patId);
        req.setLoginUserId(appInstance.getPat().id);
        req.setInvoicenumber(bean.invoiceNumber);
        req.setOutreg(bean.outreg);

        applyTask.setListener(new InvoiceApplyCallback(this));
        showLoading();
        applyTask.execute();
    }
}
