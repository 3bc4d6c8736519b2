/*
 * Shows a local PDF file, whose path comes from the "arg0" extra, in a PDFView that starts at page
 * 0 and pages horizontally. On API 23 and above, it first checks the storage write permission. If
 * that permission is missing, it requests a set of permissions and leaves loading to
 * onRequestPermissionsResult, which loads only when the first result is granted. On older APIs, or
 * when the permission is already granted, it loads at once. An empty path loads nothing.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.base.ActionBarBaseActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.tencent.qcloud.tim.uikit.R;

import java.io.File;

public class PdfActivityShow extends ActionBarBaseActivity implements OnPageChangeListener, OnLoadCompleteListener, OnDrawListener {
    private PDFView pdfView;
    private String fileTitle, filePath;
    private boolean loadEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_show_sign22);

        setDarkBarStyle();
        showBackButton();

        filePath = getIntent().getStringExtra("arg0");
        fileTitle = getIntent().getStringExtra("arg1");

        pdfView = (PDFView) findViewById(R.id.pdfView);

        if (!TextUtils.isEmpty(filePath)) {
            if (Build.VERSION.SDK_INT >= 23) {
                // This request code must match the case in onRequestPermissionsResult, or the
                // permission result would go to the base class and the file would never load.
                int REQUEST_CODE_CONTACT = 222;
                // Only the write permission is checked, and it is the first entry here, so
                // grantResults[0] in the result callback refers to it.
                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA};
                //验证是否许可权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {

                    //申请权限
                    ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_CONTACT);

                    // Returns early so the file is loaded only from the permission callback.
                    return;
                } else {
                    //这里就是权限打开之后自己要操作的逻辑
                    if (!TextUtils.isEmpty(filePath))
                        loadPdf(new File(filePath));
                }
            } else {
                if (!TextUtils.isEmpty(filePath))
                    loadPdf(new File(filePath));

            }
        }
    }

    /**
     * Builds the viewer configuration (page 0, this activity as page, load and draw listener,
     * horizontal swiping); load() starts the rendering.
     */
    private void loadPdf(File file) {

        PDFView.Configurator configurator = pdfView.fromFile(file);
        configurator.defaultPage(0);
        configurator.onPageChange((OnPageChangeListener) this);
        configurator.onLoad((OnLoadCompleteListener) this);
        configurator.onDraw((OnDrawListener) this);
        configurator.swipeHorizontal(true);
        configurator.load();
    }

    /**
     * 文档加载完成后调用
     *
     * @param nbPages 总页数
     */
    @Override
    public void loadComplete(int nbPages) {

    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {

    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                // 读写权限申请的回调
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (!TextUtils.isEmpty(filePath))
                        loadPdf(new File(filePath));
                } else {
                    Toast.makeText(this, "很遗憾你把读写权限禁用了。请务必开启读写权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

}
