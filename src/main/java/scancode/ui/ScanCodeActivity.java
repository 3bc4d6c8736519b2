/*
 * Runs a camera barcode-scanning screen. onCreate builds a ZXingScannerView inside the content
 * frame and makes the activity its result handler; onResume starts the camera, and onPause and
 * onDestroy stop it. Each decoded Result passes from handleResult to showResult, which builds a
 * labelled message, logs it, and hands content, format and time to the showScanDetail hook for
 * subclasses. onBarItemClick dispatches clicks on the back, photo and light views by id, and the
 * photo branch opens an image chooser whose returned uri onActivityResult records.
 */
package scancode.ui;

import android.content.Intent;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.lorleren.pat.R;

import com.google.zxing.Result;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import java.text.DateFormat;
import java.util.ArrayList;

import app.base.ActionBarBaseActivity;
import app.core.EventListener;
import app.util.FileUtils;
import app.util.Logger;
import app.util.ToastUtil;

/**
 * Implements handleResult(Result) as the result handler that onCreate registers on scannerView, so
 * every decoded result arrives there.
 */
public class ScanCodeActivity extends ActionBarBaseActivity implements ZXingScannerView.ResultHandler, EventListener{

    FrameLayout contentFrame;
    ArrayList<String> resultList;
     /**
      * Built in onCreate, so onResume, onPause and onDestroy rely on onCreate having run first.
      */
     ZXingScannerView scannerView;
    private View backButton,photoButton,lightButton;
    private Uri imageUri;
    private CameraManager cameraManager;
    private Camera camera = null;
    public boolean flashOn = false;

    private void showResult(Result result){
        String barcodeFormat = result.getBarcodeFormat().toString();
        StringBuilder scanMessage = new StringBuilder()
                .append("格式：").append(barcodeFormat).append('\n');
        // getTimestamp() returns milliseconds as a long. DateFormat.format(Object) accepts a
        // Number and treats it as epoch milliseconds, rendering it in the default locale's short
        // date and short time style.
        String scanTime = (DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT))
                .format(result.getTimestamp());
        scanMessage.append("时间：").append(scanTime).append("\n");

        String scanContent = result.getText();
        scanMessage.append("内容：").append(scanContent);
        Logger.logWithTag("扫码结果",scanMessage.toString());
        // Only the raw content, the format name and the formatted time reach the hook; the
        // combined message goes to the log alone.
        showScanDetail(scanContent, barcodeFormat, scanTime);
    }

    /**
     * Hook for subclasses to handle a decoded scan.
     */
    protected void showScanDetail(String scanContent, String barcodeFormat, String scanTime) {
    }

    @Override
    protected void onBarItemClick(int id) {
        if(id == R.id.iv_back)
            finish();
        else if(id == R.id.tv_photo) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // 111 is the request code for this pick.
            startActivityForResult(Intent.createChooser(intent, "选择二维码图片"), 111);
        }
        else if(id == R.id.rl_light)
            ToastUtil.showToast("手电筒");
        else
            super.onBarItemClick(id);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result is accepted: requestCode is not compared with 111.
        if(resultCode == RESULT_OK) {
            imageUri = data.getData();
            Logger.log("uri " + imageUri);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_scan_code);
        setDarkBarStyle();
        FileUtils.registerListener();
        cameraManager = (CameraManager) getSystemService(CAMERA_SERVICE);
        try {
            // Camera ids are enumerated but not used
            for (String id : cameraManager.getCameraIdList()) {
            }
        }
        catch (CameraAccessException e) {
            Logger.logWithTag("error", e.getMessage());
        }
        resultList = new ArrayList<>();
        backButton = findViewById(R.id.iv_back);
        // All three views use the activity itself as click listener, and onBarItemClick then tells
        // them apart by view id.
        backButton.setOnClickListener(this);
        photoButton = findViewById(R.id.tv_photo);
        photoButton.setOnClickListener(this);
        lightButton = findViewById(R.id.rl_light);
        lightButton.setOnClickListener(this);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        scannerView = new ZXingScannerView(this);
        scannerView.setBorderColor(getResources().getColor(R.color.white));
        contentFrame.addView(scannerView);
        scannerView.setResultHandler(this);
        scannerView.setAutoFocus(true);
        // Runs last, after scannerView and resultList exist, so subclass code here can use both.
        initData();
    }

    /**
     * Hook for subclasses, called at the end of onCreate.
     */
    protected void initData(){
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The camera starts on each resume and stops on each pause, so it is held only while the
        // activity is in the foreground.
        scannerView.startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        scannerView.stopCamera();
    }

    @Override
    public void handleResult(Result result) {
        showResult(result);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void handleServerError(int to, Object data, String errorMsg, String tips){
    }
}
