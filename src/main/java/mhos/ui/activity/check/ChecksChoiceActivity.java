/*
 * Lets the user pick one of two check categories. Each tapped row starts ChectCategoryActivity
 * with the patient bean, a type code of "1-1" or "1-2", and the patient id and visit number read
 * from the launching intent.
 */
package mhos.ui.activity.check;

import android.os.Bundle;
import android.view.View;

import hos.R;
import app.util.IntentUtil;

import modulebase.net.res.pat.IllPatRes;

import app.base.ActionBarBaseActivity;

public class ChecksChoiceActivity extends ActionBarBaseActivity {


    private IllPatRes patRes;

    /**
     * checkType starts as the "arg0" extra and is overwritten with the code of the last row
     * tapped.
     */
    private String checkType, patientId, visitNo;

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Taps on any view other than these two rows get only the base handling from
        // super.onClick.
        if (v.getId() == R.id.check_1_ll) {
            checkType = "1-1";
            IntentUtil.startActivityWithBundle(ChectCategoryActivity.class, patRes, checkType, patientId, visitNo);

        } else if (v.getId() == R.id.check_2_ll) {
            checkType = "1-2";
            IntentUtil.startActivityWithBundle(ChectCategoryActivity.class, patRes, checkType, patientId, visitNo);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checks_choice);
        showBackButton();
        setDarkBarStyle();

        setBarText(1, "检查报告");

        findViewById(R.id.check_1_ll).setOnClickListener(this);
        findViewById(R.id.check_2_ll).setOnClickListener(this);

        patRes = (IllPatRes) getSerializableExtra("bean");
        checkType = getStringExtra("arg0");
        patientId = getStringExtra("arg1");
        visitNo = getStringExtra("arg2");
    }
}
