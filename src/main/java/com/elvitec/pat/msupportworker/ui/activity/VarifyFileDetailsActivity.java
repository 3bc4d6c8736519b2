package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;

import com.elvitec.pat.msupportworker.net.res.GetOrderDetailsRes;
import com.github.barteksc.pdfviewer.PDFView;
import com.lorleren.pat.R;

import java.io.File;

import app.base.ActionBarBaseActivity;

/**
 * Shows a carer receipt PDF (extra "bean": the receipt). The file at fileDetails.pdfFileUrl is
 * downloaded by PdfDownloadTask on a background thread, then shown.
 */
public class VarifyFileDetailsActivity extends ActionBarBaseActivity {
    private PDFView pdfView;
    GetOrderDetailsRes.CarerReceipt fileDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_show_sign22);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "收据");
        fileDetails = (GetOrderDetailsRes.CarerReceipt) getIntent().getSerializableExtra("bean");
        pdfView = findViewById(R.id.pdfView);
        if (fileDetails != null) {
            refreshPage();
        }
    }

    /** Downloads the file again. */
    void refreshPage() {
        new Thread(new PdfDownloadTask(this)).start();
    }

    void displayPdf(File file) {
        pdfView.fromFile(file).defaultPage(0).load();
    }
}
