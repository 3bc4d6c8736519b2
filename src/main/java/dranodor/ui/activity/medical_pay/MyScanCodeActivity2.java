/*
 * Reads a code in two ways: from live camera frames through a ZBarView whose delegate is a
 * ScanResultCallback, or from a gallery image picked with request code 111. The gallery path
 * decodes the image with HMS ScanUtil, limited to QR and Data Matrix. Both paths post the text as
 * a ScanEvent and close only when the text is non-empty. An empty result leaves the screen open.
 * The lightOn field tracks the flashlight, which each tap on the light area switches on or off.
 */
package dranodor.ui.activity.medical_pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.google.gson.Gson;
import com.google.zxing.Result;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.huawei.hms.ml.scan.HmsScanBase;

import java.io.IOException;

import app.core.EventListener;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.event.ScanEvent;
import app.base.ActionBarBaseActivity;
import app.util.Logger;
import scan.core.qrcode.decode.ScanDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * Scans a code with the camera or from a gallery image, posts the text as a ScanEvent and
 * then closes.
 */
public class MyScanCodeActivity2 extends ActionBarBaseActivity implements ScanDecoder.OnScanResultListener, EventListener {
    /**
     * Camera scanner view, started in onCreate and released in onDestroy.
     */
    private ZBarView zbarView;
    private ImageView imageView ;
    private Camera camera=null;

    private TextView lightTv;
    /**
     * Starts false because the light is off when the screen opens. Only onBarItemClick changes it,
     * together with the label, so the state and the label stay in step.
     */
    public boolean lightOn=false;
    private TextView photoTv;
    private View lightLayout;
    private View backView;
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onScanResult(Result result) {
        String content = result.getText();
        // TextUtils.isEmpty also catches null, so a scan with no text posts nothing and the
        // activity stays open.
        if (!TextUtils.isEmpty(content)) {
            Logger.logWithTag("扫描结果: ", content);
            ScanEvent event = new ScanEvent();
            event.content = content;
            EventBus.getDefault().post(event);
            finish();
        }

    }

    @Override
    protected void onBarItemClick(int id) {

        // The three ids handled here are the back view, the photo text and the light area; every
        // other id goes to the superclass.
        if(id== ViewIds.iv_back){
            finish();
        }else if(id==ViewIds.tv_photo){

            Intent innerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            innerIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
            startActivityForResult(innerIntent,111);

        }else if(id==ViewIds.rl_light){

            // The label shows the action the next tap will take, not the light's current state.
            if(lightOn){
                zbarView.closeFlashlight();
                lightTv.setText("轻触点亮");
                lightOn=false;
            }else{
                zbarView.openFlashlight();
                lightTv.setText("点击关闭");
                lightOn = true;
            }
        }else{
            super.onBarItemClick(id);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returns early when the picker was cancelled or sent back no intent, so data.getData
        // below is never read from a null intent.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }

        if (requestCode == Activity.RESULT_OK) {
            HmsScan obj = data.getParcelableExtra("SCAN_RESULT");
            if(obj!=null) {
                Logger.log("obj " + new Gson().toJson(obj));
            }else{
                Logger.log("obj  null");
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            try {
                // The bitmap is read through the content resolver and decoded in photo mode. When
                // the image holds several codes, only the first element's originalValue is used.
                // An IOException while reading is logged, and the screen stays open.
                Bitmap bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator()
                        .setHmsScanTypes(HmsScanBase.QRCODE_SCAN_TYPE, HmsScanBase.DATAMATRIX_SCAN_TYPE)
                        .setPhotoMode(true)
                        .create();
                HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bm, options);


                if(hmsScans!=null && hmsScans.length>0){
                    Logger.log("hmsScans "+new Gson().toJson(hmsScans));
                    String content = hmsScans[0].originalValue;
                    if (!TextUtils.isEmpty(content)) {
                        ScanEvent event = new ScanEvent();
                        event.content = content;
                        EventBus.getDefault().post(event);
                        finish();
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views are looked up after setContentView. The activity itself is the click listener
        // for the back, photo and light views. The camera and spotting start before the delegate
        // is set.
        setContentView(R.layout.activity_scan_continue);
        initView();
        setTransparentStatusBar(this);
        zbarView = (ZBarView) findViewById(ViewIds.zxingview);
        imageView = (ImageView) findViewById(ViewIds.iv111);
        backView = findViewById(ViewIds.iv_back);
        backView.setOnClickListener(this);

        photoTv = (TextView)findViewById(ViewIds.tv_photo);
        photoTv.setOnClickListener(this);
        lightLayout = findViewById(ViewIds.rl_light);
        lightTv = (TextView)findViewById(ViewIds.tv_light);
        lightLayout.setOnClickListener(this);
        zbarView.startCamera();
        zbarView.startSpotAndShowRect();
        zbarView.setDelegate(new ScanResultCallback(this));
        
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Turns the flashlight off before the scanner is destroyed, so the light does not stay on
        // after the screen closes.
        zbarView.closeFlashlight();
        zbarView.onDestroy();

    }

    @Override
    public void handleServerError(int requestId, Object success, String hint, String code) {

    }
}
