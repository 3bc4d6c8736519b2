/*
 * Shows a signing period and a price in two text views under a "签约明细" title. The contract details
 * screen opens it with its date range text as extra arg0 and its price text as arg1.
 */
package lorletor.ui.activity.contract;

import android.os.Bundle;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import com.lorleren.pat.R;

/**
 * <dl>
 * <dd>Description:签约明细</dd>
 */
public class MServiceContractDetailsActivity extends ActionBarBaseActivity {
    private TextView timeView, priceView;

    @Override
    protected void initView() {
        super.initView();
        timeView = findViewById(R.id.contract_time_tv);
        priceView = findViewById(R.id.contract_price_tv);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_contract_details);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "签约明细");
        // Both views must already have been set by initView before this point.
        timeView.setText(getStringExtra("arg0"));
        priceView.setText(getStringExtra("arg1"));
    }
}
