/*
 * Shows the result of settling a scanned-code payment. The patient id, exp id, code and
 * readyPayNum are read from extras "arg0" to "arg3", and a SettlementTask is submitted straight
 * away when the exp id is non-empty. The confirm button closes the screen when the finished flag
 * is true; otherwise it submits again with the same four values. completeQrcodePay sends a
 * QrcodeCompleteTask with only the patient and exp ids. Each task's outcome goes to its callback
 * object, which receives this activity.
 */
package dranodor.ui.activity.medical_pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import dranodor.net.req.nurse.QrcodePrePayReq;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.patient.request.qrcode.QrcodeCompleteTask;
import app.patient.request.qrcode.SettlementTask;
import app.base.ActionBarBaseActivity;

public class MyScanCodeFinishActivity extends ActionBarBaseActivity{

    TextView confirmTv;

    TextView stateTv;
    ImageView stateIv;
    View stateTipsView;
    /**
     * Decides what the confirm button does. It starts false, and nothing in this class sets it to
     * true.
     */
    public boolean finished=false;
    private String patId;
    private String expId;
    private String qrcode;
    private String readyPayNum;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_code_finish);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "结算结果");
        confirmTv = (TextView)findViewById(ViewIds.tv_confirm);
        confirmTv.setOnClickListener(this);


        stateIv = (ImageView)findViewById(ViewIds.iv_state);

        stateTv = (TextView)findViewById(ViewIds.tv_state);

        stateTipsView = (View)findViewById(ViewIds.tv_state_tips);

        expId = getStringExtra("arg1");
        patId = getStringExtra("arg0");
        qrcode = getStringExtra("arg2");
        readyPayNum = getStringExtra("arg3");

        // With an empty exp id no request is sent on open. Pressing confirm later still submits,
        // using whatever values the extras gave.
        if(!TextUtils.isEmpty(expId)){
            submitQrcodePay(patId,expId,qrcode,readyPayNum);
        }
        
    }

    /**
     * Fills the shared request with the four values and passes the patient and exp ids to the
     * callback. The loading dialog is shown after execute is called.
     */
    public void submitQrcodePay(String patId, String expId,String qrcode,String readyPayNum) {
        SettlementTask task = new SettlementTask(this);
        QrcodePrePayReq req = task.getRequest();
        req.expid = expId;
        req.patid = patId;
        req.qrcode = qrcode;
        req.readypaynum = readyPayNum;

        task.setListener(new ScanPayQueryCallback(this,patId,expId));
        task.execute();
        showLoadingDialog();

    }

    @Override
    protected void onBarItemClick(int id) {
        // Each press while finished is false sends a new settlement request with the values read
        // in onCreate.
        if(id==ViewIds.tv_confirm){

            if(finished){
                finish();
            }else{
                submitQrcodePay(patId,expId,qrcode,readyPayNum);
            }
        }else{
            super.onBarItemClick(id);
        }
    }


    /**
     * Only the two ids are sent here; the code and readyPayNum are not part of this request.
     */
    public void completeQrcodePay(String patId, String expId){
        QrcodeCompleteTask task = new QrcodeCompleteTask(this);
        QrcodePrePayReq req = task.getRequest();
        req.expid = expId;
        req.patid = patId;
        task.setListener(new ScanPayConfirmCallback(this));
        task.execute();
        showLoadingDialog();
    }


    @Override
    public void handleServerError(int requestId, Object success, String hint, String code) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
