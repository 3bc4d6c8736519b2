/*
 * Collects a handwritten signature drawn on a GestureOverlayView and uploads it. Save requires
 * mounted external storage and closes the screen if it is missing. Otherwise it turns the drawn
 * gesture into a 200x200 bitmap and Base64-encodes it. It sends the result with the logged-in
 * patient id through SignNameManager, and the reply goes to SignDocCallback while a loading dialog
 * shows. Clear wipes the drawing pad.
 */
package modulebase.ui.activity;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import app.util.AppHelper;
import app.check.net.SignNameManager;
import app.base.ActionBarBaseActivity;
import modulebase.net.req.check.SignNameReq;
import com.lorleren.pat.R;

/**
 * 手写签名
 */
public class SignDocNameActivity extends ActionBarBaseActivity {
    private GestureOverlayView gestureView;
    private ImageView signImageView;
    private ImageView signedImageView;


    private int status = 0;

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            if (!Environment.getExternalStorageState().equals(
                    android.os.Environment.MEDIA_MOUNTED)) {
                Toast.makeText(this, "无SD卡，不能保存画好的图片",
                        Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            Gesture gesture = gestureView.getGesture();
            // getGesture returns null when nothing has been drawn, so an empty pad only asks the
            // user to sign.
            if (gesture != null) {
                // The arguments give a 200x200 pixel bitmap with a 1 px inset and opaque black
                // strokes (ARGB 0xFF000000).
                Bitmap bitmap = gesture.toBitmap(200, 200, 1, 0xFF000000);
                String imageBase64 = AppHelper.encodeBitmapToBase64(bitmap);
                // A new manager is created on each save and kept in request, so each tap sends its
                // own request.
                request = new SignNameManager(this);
                SignNameReq signNameReq = request.getRequest();
                signNameReq.imageBase64 = imageBase64;
                signNameReq.loginUserId = appInstance.getPat().id;
                request.setListener(new SignDocCallback(this));
                showLoadingDialog();
                request.execute();

            } else {
                Toast.makeText(this, "请签名", Toast.LENGTH_SHORT).show();
            }
        } else if (v.getId() == R.id.tv_clear) {
            gestureView.getGesture();
            gestureView.clear(true);
            gestureView.cancelClearAnimation();
            gestureView.clear(true);
        } else {
            super.onClick(v);
        }
    }

    private SignNameManager request;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_sign_doc_name);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "签名");

        gestureView = findViewById(R.id.gov);
        // Wide strokes and a 10000 ms fade offset keep the signature on screen long after the
        // finger lifts.
        gestureView.setGestureStrokeWidth(16);
        gestureView.setFadeOffset(10000);

        signImageView = findViewById(R.id.iv);
        signedImageView = findViewById(R.id.iv2);
        findViewById(R.id.tv_clear).setOnClickListener(this);
        findViewById(R.id.tv_save).setOnClickListener(this);
    }
}
