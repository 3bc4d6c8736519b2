/*
 * Shows a PDF for signing in a PDFView, taking the download URL, bar title and file name from the
 * intent extras arg0, arg1 and arg2. onCreate stops after binding views when arg0 is empty.
 * Otherwise it sets the title and, once write access to external storage is held or granted, calls
 * openOrDownloadPdf. That method looks for phoenix_pdf/<arg2>.pdf under external storage and
 * renders it through showPdf when it exists, or else starts a SignPdfRefreshRunnable on a new
 * thread. downloadPdf sends a GET for the arg0 URL through OkHttp and hands the response to
 * PdfDownloadCallback.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.io.File;

import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.Logger;
import nurse.support.worker.main.R;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 签字PDF
 */
public class PdfActivityShowSign extends ActionBarBaseActivity implements
        OnPageChangeListener, OnLoadCompleteListener,
        OnPageErrorListener {

    private PDFView pdfView;

    /**
     * Base name of the cached file: for a pdfName of a, the path becomes <external
     * storage>/phoenix_pdf/a.pdf.
     */
    String pdfName;

    private TextView progressText;
    private ProgressBar progressBar;
    private View progressLayout;

    /**
     * URL for the download call; when it is empty, both onCreate and downloadPdf stop early.
     */
    private String arg0Value;
    private String arg1Value;

    private boolean isFirstLoad = true;

    private void openOrDownloadPdf() {
        File root = Environment.getExternalStorageDirectory();
        String filePath = root.getAbsolutePath() + "/phoenix_pdf";


        File fileStorage = new File(filePath + "/" + pdfName + ".pdf");

        // An existing file is reused as it is, so a stored copy with the same name is shown
        // instead of being fetched again.
        boolean exists = fileStorage.exists();
        if (exists) {
            showPdf(fileStorage);
        } else {
            // Runs off the main thread, and the runnable receives this activity.
            new Thread(new SignPdfRefreshRunnable(this)).start();
        }
    }


    /**
     * 下载PDF文件
     */
    public void downloadPdf() {
        // 还啥都没有就别掉接口了
        if (TextUtils.isEmpty(arg0Value)) {
            return;
        }
        String filePath = pdfName;
        final String encodeUrl = arg0Value;

        OkHttpClient
                downloadRequest = new OkHttpClient();
        Request.Builder urlBuilder = new Request.Builder();
        urlBuilder.get();
        urlBuilder.url(encodeUrl);

        // enqueue returns at once; OkHttp runs the request and the callback on its own background
        // thread, not the main thread.
        downloadRequest.newCall(urlBuilder.build()).enqueue(new PdfDownloadCallback(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pdf_show_sign22);
        setDarkBarStyle();
        setDarkBarStyle();

        arg0Value = getStringExtra("arg0");
        arg1Value = getStringExtra("arg1");
        pdfName = getStringExtra("arg2");

        Logger.logE("mri " + arg0Value);

        // Relaxes the main-thread policy to permit all, so StrictMode does not flag disk or
        // network work done on the main thread.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        pdfView = (PDFView) findViewById(R.id.pdfView);
        progressLayout = findViewById(R.id.rl_pb);
        progressText = (TextView) findViewById(R.id.update_progress_tv);
        progressBar = (ProgressBar) findViewById(R.id.update_pb);
        if (!TextUtils.isEmpty(arg0Value)) {
            setBarText(1, "" + arg1Value);
            // Runtime permission checks exist only from Android M; older versions go straight to
            // loading.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int i = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (i != PackageManager.PERMISSION_GRANTED) {
                    // Asks for four permissions under request code 222; loading then continues in
                    // onRequestPermissionsResult, not here.
                    ActivityCompat.requestPermissions(this, new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.READ_CONTACTS,
                            Manifest.permission.CAMERA
                    }, 222);
                } else {
                    openOrDownloadPdf();
                }
            } else {
                openOrDownloadPdf();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        switch (requestCode) {
            case 222:

                // Only the first result, write access to external storage, decides; the other
                // three may be denied without blocking the PDF. A denial shows a toast and leaves
                // the viewer empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    AppHelper.getCurrentTime();
                    openOrDownloadPdf();
                } else {
                    Toast.makeText(this, "很遗憾你把读写权限禁用了。请务必开启读写权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;

            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void onPageError(int page, Throwable t) {
    }

    void showPdf(File file) {

        try {
            PDFView.Configurator configurator =
                    pdfView.fromFile(file);

            // Opens on the first page with vertical scrolling, annotations drawn, a scroll handle
            // and a spacing of 10 between pages; this activity receives the page-change, load and
            // page-error events.
            configurator.defaultPage(0);
            configurator.onPageChange((OnPageChangeListener) this);
            configurator.swipeHorizontal(false);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad((OnLoadCompleteListener) this)
                    .scrollHandle(new DefaultScrollHandle(this));

            configurator.spacing(10);
            // load() starts rendering; any exception while building the load is printed, and the
            // view stays blank.
            configurator.onPageError((OnPageErrorListener) this)
                    .load();
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
    }
}
