/*
 * Shows the name, price, synopsis and details of one service. onCreate displays a serialized
 * service from the "bean" extra directly; without it, it reads an id from "arg0", sets it on a
 * flow request and loads it through onRetry, and onEvent renders code 300 through showServiceFlow.
 * Both paths fill the same four views and the title bar.
 */
package lorletor.ui.activity.service;

import android.os.Bundle;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;

import lorletor.net.res.service.ContractServeDocVo;
import lorletor.net.res.service.ContractServeFlowVo;

import com.lorleren.pat.R;
import sign.service.ServeFlowCall;

/**
 * 服务详情页面
 */
public class MServiceServicePresentationActivity extends ActionBarBaseActivity {

    private TextView nameText;
    private TextView priceText;
    private TextView synopsisText;
    private TextView detailText;
    /**
     * Created only on the id path of onCreate.
     */
    private ServeFlowCall presenter;
    private ContractServeDocVo serveDoc;
    private String serviceKey;

    /**
     * A null service shows the empty view with false as the second flag, where showServiceFlow
     * passes true.
     */
    private void showServiceDoc(ContractServeDocVo contractServeDocVo) {
        hideLoading();
        if (contractServeDocVo == null) {
            showEmpty(true, false);
        } else {
            setBarText(1, contractServeDocVo.serveName);
            nameText.setText(contractServeDocVo.serveName);
            priceText.setText(contractServeDocVo.getPrice());
            synopsisText.setText(contractServeDocVo.serveSynopsis);
            detailText.setText(contractServeDocVo.serveDetails);
        }
    }

    @Override
    public void onEvent(int what, Object obj, String msg, String tag) {
        super.onEvent(what, obj, msg, tag);
        // Code 300 carries the loaded flow; any other code is treated as a failed load.
        if (what == 300) {
            ContractServeFlowVo serveFlowVo = (ContractServeFlowVo) obj;
            showServiceFlow(serveFlowVo);
        } else {
            loadingFailed();
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        presenter.execute();
    }

    @Override
    protected void initView() {
        super.initView();
        nameText = (TextView) findViewById(R.id.service_name_tv);
        priceText = (TextView) findViewById(R.id.service_price_num_tv);
        synopsisText = (TextView) findViewById(R.id.service_resume_tv);
        detailText = (TextView) findViewById(R.id.service_detail_tv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_service_presentation, true);
        showBackButton();
        setBarText(1, "服务详情");
        setDarkBarStyle();
        // The bean path skips the network request entirely.
        if (getSerializableExtra("bean") != null) {
            serveDoc = (ContractServeDocVo) getSerializableExtra("bean");
            showServiceDoc(serveDoc);
        } else {
            serviceKey = getStringExtra("arg0");
            presenter = new ServeFlowCall(this);
            presenter.setServeFlowId(serviceKey);
            onRetry();
        }
    }

    private void showServiceFlow(ContractServeFlowVo contractServeFlowVo) {
        hideLoading();
        if (contractServeFlowVo == null) {
            showEmpty(true, true);
        } else {
            setBarText(1, contractServeFlowVo.serveName);
            nameText.setText(contractServeFlowVo.serveName);
            priceText.setText(contractServeFlowVo.getPrice());
            synopsisText.setText(contractServeFlowVo.serveSynopsis);
            detailText.setText(contractServeFlowVo.serveDetails);
        }
    }
}
