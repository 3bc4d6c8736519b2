/*
 * Displays a PDF report from local storage and lets the user email it. onCreate reads the file
 * path plus the examination, mobile, ID and patient values from the intent, sets the bar texts and
 * loads the file into the PDFView. On Android 6.0 and later it first requests storage permissions
 * when write access is missing. The right bar button opens SendEmailPopupWindow with this activity
 * as its callback. The address that comes back through onCallback is stored and sent, together
 * with the identifiers, through SendMailLoader.
 */
package dranodor.ui.activity.physical_examination;


import mroom.ui.activity.UserManager;
import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lidong.pdf.PDFView;
import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.exam.net.SendMailLoader;
import common.ui.view.popup.SendEmailPopupWindow;
import dranodor.net.req.physical_examination.PhysicalExaminationSendEmailReq;

/**
 * 体检电子报告
 */
public class VarifyFileDetailsActivityPdf extends ActionBarBaseActivity implements OnDrawListener, OnLoadCompleteListener, OnPageChangeListener {

    private PDFView pdfView;
    private String filePath;
    /**
     * Copied into the send-mail request; email also pre-fills the popup the next time it opens.
     */
    private String examinationId, mobile, idcard, patientName, email;

    @Override
    protected void onRightClick() {
        SendEmailPopupWindow menuPopupWindow = new SendEmailPopupWindow(this);
        menuPopupWindow.setCallback(this);
        if (!TextUtils.isEmpty(email)) menuPopupWindow.setEmail(email);
        menuPopupWindow.setTouchable(true);
        menuPopupWindow.setFocusable(true);
        // A background drawable is set alongside outside-touchable so that taps outside the popup
        // can dismiss it on older Android versions.
        menuPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        menuPopupWindow.setOutsideTouchable(true);
        menuPopupWindow.showAtGravity(Gravity.CENTER);
    }


    /**
     * Builds the request from the logged-in user id and the stored fields, shows the loading
     * dialog, then runs the loader; PdfVerifyCallback receives its result.
     */
    private void sendEmailReport() {
        SendMailLoader task = new SendMailLoader(this);
        PhysicalExaminationSendEmailReq sendEmailRequest = task.getRequest();
        sendEmailRequest.loginUserId = UserManager.getUser().id;
        sendEmailRequest.email = email;
        sendEmailRequest.examinationId = examinationId;
        sendEmailRequest.idcard = idcard;
        sendEmailRequest.name = patientName;
        sendEmailRequest.mobile = mobile;
        task.setListener(new PdfVerifyCallback(this));
        showLoadingDialog();
        task.execute();
    }

    @Override
    public void onCallback(int taskId, int status, Object message) {
        // Task id 1142 is the popup's send request, and message holds the entered address, which
        // is kept before sending. super.onCallback still runs for every id.
        if (taskId == 1142) {//发送邮箱
            email = (String) message;
            sendEmailReport();
        }
        super.onCallback(taskId, status, message);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_varify_file_details_pdf);
        setDarkBarStyle();
        showBackButton();
        filePath = getStringExtra("arg0");
        examinationId = getStringExtra("arg1");
        mobile = getStringExtra("arg2");
        idcard = getStringExtra("arg3");
        patientName = getStringExtra("arg4");
        pdfView = findViewById(ViewIds.pdfView);
        // With an empty path nothing is loaded and the bar texts stay unset.
        if (!TextUtils.isEmpty(filePath)) {
            setBarText(1, "体检电子报告");
            setBarText(2, "发送邮箱");
            // Runtime permissions exist only from API 23, so older versions load the file at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                //检测权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 222 is matched in onRequestPermissionsResult, which loads the
                    // file once the grant arrives.
                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.CAMERA
                            },
                            222
                    );
                } else {
                    String charSequence = AppHelper.getCurrentTime();
                    pdfView.fileFromLocalStorage(this, this, this, filePath, charSequence);
                }
            } else {
                String charSequence = AppHelper.getCurrentTime();
                pdfView.fileFromLocalStorage(this, this, this, filePath, charSequence);
            }
        }
    }

    /**
     * Required by OnDrawListener; nothing is drawn over the pages.
     */
    @Override
    public void onLayerDrawn(Canvas canvas, float v, float v1, int i) {

    }

    /**
     * Required by OnLoadCompleteListener; the reported page count is ignored.
     */
    @Override
    public void loadComplete(int i) {

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                // Only the first result, WRITE_EXTERNAL_STORAGE, decides, and 0 equals
                // PERMISSION_GRANTED. On denial a toast asks the user to enable read/write access,
                // and no PDF is loaded.
                if (grantResults.length > 0 && grantResults[0] == 0) {
                    String charSequence = AppHelper.getCurrentTime();
                    pdfView.fileFromLocalStorage(this, this, this, filePath, charSequence);
                } else {
                    Toast.makeText(this, "很遗憾你把读写权限禁用了。请务必开启读写权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * Required by OnPageChangeListener; page changes are not tracked.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
    }


}
