/*
 * Offers five check categories. A tap on one stores its type code and display name, then starts
 * ChecksActivity with the patient bean, patient id, visit number, hospital code and that code/name
 * pair. The ids come from the "arg0" to "arg2" extras, and onCreate reads them before registering
 * the click listeners, so they are set before any click is handled.
 */
package mhos.ui.activity.check;

import android.os.Bundle;
import android.view.View;

import hos.R;
import app.util.IntentUtil;

import modulebase.net.res.pat.IllPatRes;

import app.base.ActionBarBaseActivity;

public class ChectCategoryActivity extends ActionBarBaseActivity {

    private IllPatRes patRes;

    /**
     * checkTypeCode and checkTypeName hold the last tapped category; for example, check_3_ll gives
     * inspcettyp_bingli with 病理 (pathology).
     */
    private String patientId, visitNo, hospitalCode, checkTypeCode, checkTypeName;

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // The branches differ only in the code/name pair. An unmatched id starts nothing beyond
        // the base onClick handling.
        if (i == R.id.check_1_ll) {
            checkTypeCode = "inspcettyp_bchao";
            checkTypeName = "B超";
            IntentUtil.startActivityWithBundle(ChecksActivity.class, patRes, patientId, visitNo, hospitalCode, checkTypeCode, checkTypeName);
        } else if (i == R.id.check_2_ll) {
            checkTypeCode = "inspcettyp_pacs";
            checkTypeName = "放射";
            IntentUtil.startActivityWithBundle(ChecksActivity.class, patRes, patientId, visitNo, hospitalCode, checkTypeCode, checkTypeName);

        } else if (i == R.id.check_3_ll) {
            checkTypeCode = "inspcettyp_bingli";
            checkTypeName = "病理";
            IntentUtil.startActivityWithBundle(ChecksActivity.class, patRes, patientId, visitNo, hospitalCode, checkTypeCode, checkTypeName);

        } else if (i == R.id.check_4_ll) {
            checkTypeCode = "inspcettyp_xindian";
            checkTypeName = "心电";
            IntentUtil.startActivityWithBundle(ChecksActivity.class, patRes, patientId, visitNo, hospitalCode, checkTypeCode, checkTypeName);

        } else if (i == R.id.check_5_ll) {
            checkTypeCode = "inspcettyp_neijing";
            checkTypeName = "内镜";
            IntentUtil.startActivityWithBundle(ChecksActivity.class, patRes, patientId, visitNo, hospitalCode, checkTypeCode, checkTypeName);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chect_category);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "检查报告");

        patRes = (IllPatRes) getSerializableExtra("bean");
        patientId = getStringExtra("arg0");
        visitNo = getStringExtra("arg1");
        hospitalCode = getStringExtra("arg2");

        findViewById(R.id.check_1_ll).setOnClickListener(this);
        findViewById(R.id.check_2_ll).setOnClickListener(this);
        findViewById(R.id.check_3_ll).setOnClickListener(this);
        findViewById(R.id.check_4_ll).setOnClickListener(this);
        findViewById(R.id.check_5_ll).setOnClickListener(this);


    }
}
