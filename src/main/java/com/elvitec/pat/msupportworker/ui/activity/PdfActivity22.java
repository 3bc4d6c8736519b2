/*
 * Downloads a PDF over HTTP into a file named from the URL's hash, then posts a success or a
 * failure runnable to the UI thread; displayPdf renders a file from its first page.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;

import com.github.barteksc.pdfviewer.PDFView;
import com.lorleren.pat.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.base.ActionBarBaseActivity;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Shows a PDF from a URL (route "PdfActivity22": arg0 the URL, arg1 the title). The file is
 * downloaded to <external storage>/app_pdf on a background thread, then shown.
 */
public class PdfActivity22 extends ActionBarBaseActivity {
    private PDFView pdfView;
    private String url;
    /**
     * Written by the download thread just before the success runnable is posted, so it names the
     * finished file when that runs; a failed download leaves the previous value.
     */
    File pdfFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_show_sign22);
        showBackButton();
        // url must be read before refreshPage, which returns early when it is null or empty.
        url = getStringExtra("arg0");
        setBarText(1, getStringExtra("arg1"));
        pdfView = findViewById(R.id.pdfView);
        refreshPage();
    }

    /** Downloads the file again; a missing URL does nothing. */
    void refreshPage() {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    File dir = new File(Environment.getExternalStorageDirectory(), "app_pdf");
                    // The result is ignored: an existing directory returns false, and a directory
                    // that can't be made shows up later as an exception from FileOutputStream.
                    dir.mkdirs();
                    // The same URL always maps to the same file, so a reload overwrites the
                    // earlier copy; a negative hash gives a name like "-42.pdf".
                    File file = new File(dir, url.hashCode() + ".pdf");
                    // Closing the response also closes its body and stream, on a failure too.
                    try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
                        // Any non-2xx status, e.g. 404, goes to the failure runnable before the
                        // file is opened, so an existing copy is not truncated.
                        if (!response.isSuccessful()) {
                            throw new java.io.IOException("HTTP " + response.code());
                        }
                        InputStream is = response.body().byteStream();
                        try (FileOutputStream fos = new FileOutputStream(file)) {
                            byte[] buf = new byte[2048];
                            int len;
                            // Copies in 2 KB chunks until read returns -1 at the end of the
                            // stream.
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                            }
                        }
                    }
                    pdfFile = file;
                    runOnUiThread(new PdfDownloadSuccessRunnable(PdfActivity22.this));
                } catch (Exception e) {
                    runOnUiThread(new PdfDownloadFailRunnable(PdfActivity22.this));
                }
            }
        }).start();
    }

    void displayPdf(File file) {
        // Always opens at the first page.
        pdfView.fromFile(file).defaultPage(0).load();
    }
}
