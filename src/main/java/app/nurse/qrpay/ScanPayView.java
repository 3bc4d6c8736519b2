/*
 * Runs the scan-to-pay page. The scan button starts the scanner activity, and the scanned text
 * comes back as a ScanEvent on the EventBus. onBack stores it in scannedCode and, unless a query
 * is in flight, calls requestQrcodeInfo, whose InfoQrcodeCallback fills qrcodeList. Row taps go
 * through QrcodeItemListener, which sets selectedIndex and then either calls requestPrePay or
 * hands the row to the activity; markSelectedComplete later flags that row. setActivity must run
 * before initView, which passes activity to the layout manager and the adapter.
 */
package app.nurse.qrpay;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import dranodor.net.req.nurse.GetInfoQrcodeReq;
import dranodor.net.req.nurse.QrcodePrePayReq;
import dranodor.net.res.nurse.GetInfoQrcodeRes;
import dranodor.ui.activity.medical_pay.MyScanCodeActivity2;
import dranodor.ui.activity.medical_pay.PrescriptionDrugPayActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.ui.base2.BasePage;
import app.event.ScanEvent;
import app.patient.request.qrcode.PreSettleTask;
import app.patient.request.qrcode.QrcodeInfoTask;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.scanpay.ScanPayAdapter;
import app.util.IntentUtil;

public class ScanPayView extends BasePage implements View.OnClickListener {

    private String[] permissions = {Manifest.permission.CAMERA};
    ArrayList<GetInfoQrcodeRes.GetInfoQrcodeObj> qrcodeList = new ArrayList<>();
    public PrescriptionDrugPayActivity activity;
    RecyclerView recyclerView;
    ScanPayAdapter adapter;
    View emptyView;
    /**
     * -1 means no row has been chosen; markSelectedComplete does nothing in that case.
     */
    public int selectedIndex = -1;
    /**
     * True from requestQrcodeInfo until InfoQrcodeCallback receives a reply or an error. While it
     * is true, new scans only update scannedCode.
     */
    public boolean querying = false;
    /**
     * requestPrePay sends whatever this holds at the moment of the call.
     */
    public String scannedCode = "";

    public ScanPayView(Context context) {
        super(context);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call at the end of initView.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.pager_scan_pay);

        findView(ViewIds.iv_scan).setOnClickListener(this);
        emptyView = findView(ViewIds.tv_none);
        recyclerView = (RecyclerView) findView(ViewIds.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new ScanPayAdapter(qrcodeList, activity.getResources(), activity);
        adapter.setListener(new QrcodeItemListener(this));
        recyclerView.setAdapter(adapter);

        // From here until onDestroy, ScanEvents posted on the bus reach onBack on the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void doRequest() {

    }

    @Override
    public void loadData() {
        doRequest();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ScanEvent event) {
        // Null events are ignored. The scanned text is stored even while a query is running, but a
        // new query starts only when querying is false.
        if (event != null) {
            String content = event.content;
            scannedCode = content;
            if (!querying) {
                requestQrcodeInfo(content);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.iv_scan) {
            // On API 23 and above, the scanner starts only if the camera permission and both
            // storage permissions are granted; otherwise the activity asks for them. Older
            // versions start the scanner directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                int cameraStatus = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
                int writePermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE);
                int readerPermission = androidx.core.content.ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (cameraStatus != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED || readerPermission != PackageManager.PERMISSION_GRANTED) {
                    activity.requestScanPermissions();
                } else {
                    startScanner();
                }
            } else {
                startScanner();
            }
        }
    }

    public void startScanner() {
        IntentUtil.startActivity(MyScanCodeActivity2.class);
    }

    public void markSelectedComplete() {
        // Sets complete to "1" on the chosen row and redraws only that row.
        if (selectedIndex != -1) {
            GetInfoQrcodeRes.GetInfoQrcodeObj qrCode = qrcodeList.get(selectedIndex);
            qrCode.complete = "1";
            qrcodeList.set(selectedIndex, qrCode);
            adapter.notifyItemChanged(selectedIndex);
        }
    }

    public void requestPrePay(GetInfoQrcodeRes.GetInfoQrcodeObj qrCode) {
        // Each call builds a new task and a new callback. The loading indicator shown after
        // execute is hidden by QrcodePrePayCallback.
        final PreSettleTask qrcodePreTask = new PreSettleTask(this);
        QrcodePrePayReq qrcodePreReq = qrcodePreTask.getRequest();
        qrcodePreReq.expid = qrCode.expid;
        qrcodePreReq.patid = qrCode.patid;
        qrcodePreReq.qrcode = scannedCode;
        final PreSettleTask.PreSettleListener callback = new QrcodePrePayCallback(this);
        qrcodePreTask.setListener(callback);
        qrcodePreTask.execute();
        showLoading();
    }

    public void setActivity(PrescriptionDrugPayActivity activity) {
        this.activity = activity;
    }

    public void requestQrcodeInfo(String scanResult) {
        final QrcodeInfoTask qrcodeInfoTask = new QrcodeInfoTask(this);
        GetInfoQrcodeReq qrcodeReq = qrcodeInfoTask.getRequest();
        qrcodeReq.hosId = "01001";
        qrcodeReq.qrcode = scanResult;
        // Set before execute, so a ScanEvent that arrives in the meantime does not start a second
        // query.
        querying = true;
        final QrcodeInfoTask.QrcodeInfoListener callback = new InfoQrcodeCallback(this);
        qrcodeInfoTask.setListener(callback);
        qrcodeInfoTask.execute();
    }
}
