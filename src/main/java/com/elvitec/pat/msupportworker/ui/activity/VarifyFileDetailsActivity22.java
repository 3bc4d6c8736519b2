/*
 * Shows a receipt PDF passed in the intent as the serializable extra "bean". When a receipt is
 * present it titles the bar. On API 23 and later it loads the PDF only if write-storage permission
 * is already held; otherwise it asks first, and the permission callback loads the same file.
 * Without a receipt the screen shows only the bar. The PDF view reports back through three
 * listener interfaces, whose methods do nothing here.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;
import com.elvitec.pat.msupportworker.net.res.GetOrderDetailsRes;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;
import app.util.AppHelper;
import app.util.log.JsonUtils;

public class VarifyFileDetailsActivity22 extends ActionBarBaseActivity implements OnDrawListener, OnLoadCompleteListener, OnPageChangeListener {
    private PDFView pdfView;
    private String fileTitle;
    private String fileCode;
    private String fileType;

    private GetOrderDetailsRes.CarerReceipt receipt;
    private boolean pdfLoaded = true;

    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        setContentView(R.layout.activity_varify_file_details22);
        setDarkBarStyle();
        showBackButton();
        // The three string extras are read under the position keys arg0, arg1 and arg2.
        fileTitle = getStringExtra("arg0");
        fileCode = getStringExtra("arg1");
        fileType = getStringExtra("arg2");
        // A missing "bean" extra gives null, which skips the title and all loading below.
        receipt = (GetOrderDetailsRes.CarerReceipt) getIntent().getSerializableExtra("bean");
        if (receipt != null) {
            Log.e("mbean ", JsonUtils.toJson(receipt));
        }
        pdfView = findViewById(R.id.pdfView);
        if (receipt != null) {
            setBarText(1, "收据");
            // Below API 23 permissions are granted at install time, so the file loads straight
            // away.
            if (Build.VERSION.SDK_INT >= 23) {//判断当前版本是否不低于23
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) { //判断是否有了该权限
                    // Asks for four permissions under request code 222, which
                    // onRequestPermissionsResult matches to resume loading.
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS, Manifest.permission.CAMERA}, 222);//申请权限
                } else {
                    //加载PDF文件
                    String pass = AppHelper.getCurrentTime();
                    // The activity is passed three times, once for each PDF listener interface it
                    // implements, along with the receipt's pdfFileUrl and the current time from
                    // AppHelper.
                    pdfView.fileFromLocalStorage(this, this, this, receipt.pdfFileUrl, pass);
                }
            } else {
                //加载PDF文件
                String pass = AppHelper.getCurrentTime();
                pdfView.fileFromLocalStorage(this, this, this, receipt.pdfFileUrl, pass);
            }

        }
    }


    //获取申请的多项权限是否通过
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only code 222 is handled here, and other codes go to the base class. receipt is non-null
        // in this path because the request is only made when it is. Only the first result, write
        // storage, decides; an empty result array, as from a cancelled request, shows the denial
        // toast.
        if (222 == requestCode) {
            //允许
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //进入PDF查看页面
                String pass = AppHelper.getCurrentTime();
                pdfView.fileFromLocalStorage(this, this, this, receipt.pdfFileUrl, pass);

            } else {
                // The toast says read and write permissions were turned off and asks the user to
                // turn them on to use the service.
                Toast.makeText(this, "很遗憾你把读写权限禁用了。请务必开启读写权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }



    /**
     * Page changes, load completion and drawing need no extra handling on this screen, so these
     * three callbacks are left empty.
     */
    @Override
    public void onPageChanged(int currentPage, int pageCount) {
    }

    @Override
    public void loadComplete(int nbPages) {
    }

    @Override
    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
    }


}
