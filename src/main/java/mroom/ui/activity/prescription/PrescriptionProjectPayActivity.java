/*
 * Shows one unpaid prescription item that arrives as the serialized "bean" extra: department,
 * doctor, formatted amount, title and the list of sub-items. The case-history row and both PDF
 * links are hidden when their data is missing. Clicks open a PDF viewer class that is looked up by
 * name at run time. A 1020 server response opens a returned PDF URL the same way.
 */
package mroom.ui.activity.prescription;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.Logger;
import lib.common.util.text.format.SpanUtil;

import mroom.net.res.prescription.UnpaidDetailInfo;

import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.prescription.list.PrescriptionProjectAdapter;

public class PrescriptionProjectPayActivity extends ActionBarBaseActivity {
    private PrescriptionProjectAdapter projectAdapter;
    private UnpaidDetailInfo detailInfo;
    TextView deptTextView;
    TextView docTextView;
    TextView priceTextView;
    ListView projectListView;
    private TextView pdfTextView;
    private TextView pdfDiseaseTextView;
    private View diseaseLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_project);
        showBackButton();
        setDarkBarStyle();
        pdfTextView = (TextView) findViewById(IdRes.pdf_tv);
        pdfDiseaseTextView = (TextView) findViewById(IdRes.pdf_disease_tv);
        diseaseLayout = findViewById(IdRes.ll_disease);
        diseaseLayout.setOnClickListener(this);
        pdfDiseaseTextView.setOnClickListener(this);
        pdfTextView.setOnClickListener(this);
        deptTextView = (TextView) findViewById(IdRes.project_dept_tv);
        docTextView = (TextView) findViewById(IdRes.project_doc_tv);
        priceTextView = (TextView) findViewById(IdRes.project_price_tv);
        projectListView = (ListView) findViewById(IdRes.lv);
        // Every later line reads detailInfo, so the screen needs this extra to be present.
        detailInfo = (UnpaidDetailInfo) getSerializableExtra("bean");
        deptTextView.setText(detailInfo.deptName);
        docTextView.setText(detailInfo.docName);
        priceTextView.setText(SpanUtil.format(detailInfo.itemAmount));
        setBarText(1, detailInfo.projectName);
        projectAdapter = new PrescriptionProjectAdapter();
        projectListView.setAdapter(projectAdapter);
        projectAdapter.setItems(detailInfo.list);
        Logger.log("ssddd");
        // Without a case history, the disease row and its PDF link are both hidden, and their
        // click branches check the same null condition again.
        if(detailInfo.userCaseHistory==null){
            diseaseLayout.setVisibility(View.GONE);
            pdfDiseaseTextView.setVisibility(View.GONE);
        }
        // An empty or null pdfurl hides the prescription PDF link. The click branch repeats the
        // check.
        if (TextUtils.isEmpty(detailInfo.pdfurl)) {
            pdfTextView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        if (id == IdRes.ll_disease) {
            if(detailInfo.userCaseHistory!=null){
                IntentUtil.startActivityWithBundle(PrescriptionDiseaseActivity.class, detailInfo);
            }
        } else if (id == IdRes.pdf_tv) {
            Logger.log("pdf "+new Gson().toJson(detailInfo));
            if (!TextUtils.isEmpty(detailInfo.pdfurl)) {
                // The viewer gets the URL, the title 电子处方 and admRowid as its last argument.
                IntentUtil.startActivity(appInstance.getActivityClass("PdfActivityShowSign"), detailInfo.pdfurl + "", "电子处方", detailInfo.admRowid);
            }
        }else if(id==IdRes.pdf_disease_tv){
            Logger.log("pdf "+new Gson().toJson(detailInfo));
            if(detailInfo.userCaseHistory!=null){
                // Adding "" turns a null caseHistoryUrl into the text "null". The "d" suffix makes
                // the case history's last argument differ from the prescription PDF's admRowid.
                IntentUtil.startActivity(appInstance.getActivityClass("PdfActivityShowSign"), detailInfo.userCaseHistory.caseHistoryUrl+"", "电子病历", detailInfo.admRowid+"d");
            }
        } else {
            super.onBarItemClick(id);
        }
    }

    @Override
    public void handleServerError(int what, Object object, String url, String message) {
        switch (what) {
            // 1020 delivers a PDF URL as a String and opens it titled 处方. Any other code marks
            // loading as failed. dismissLoading and the superclass handler run for every code.
            case 1020:
                String pdfurl = (String) object;
                IntentUtil.startActivity(appInstance.getActivityClass("PdfActivityShowSign"), pdfurl + "", "处方", detailInfo.admRowid);
                break;
            default:
                loadingFailed();
        }
        dismissLoading();
        super.handleServerError(what, object, url, message);
    }
}
