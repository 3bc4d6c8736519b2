/*
 * Real-name check with two fields, name and ID card number, prefilled from an optional IllPatRes
 * passed as "bean". Submit checks the name first and then the ID, with a separate toast for each.
 * It then sends both through VerifyTwoManager, which reports to VerifyCallback, and shows a
 * loading dialog. Other bar items go to the base class.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import app.util.ToastUtil;
import app.check.net.VerifyTwoManager;
import app.base.ActionBarBaseActivity;
import modulebase.net.req.check.VarifyTwoReq;
import modulebase.net.res.pat.IllPatRes;
import com.lorleren.pat.R;

/**
 * 二个参数验证
 */

public class VarifyTwoParamsActivity extends ActionBarBaseActivity {

    private EditText idCardEdit;
    private EditText nameEdit;

    /**
     * This is null when no bean extra was passed, and then both fields start empty.
     */
    private IllPatRes patient;

    @Override
    protected void onBarItemClick(int resId) {
        if (resId == R.id.tv_submit) {
            // The text is used as typed, without trimming, so a single space passes the empty
            // checks below.
            String uId = idCardEdit.getText().toString();
            String name = nameEdit.getText().toString();

            // The name is checked before the ID, so when both are empty only the name prompt
            // appears.
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请填写姓名");
                return;
            }

            if (TextUtils.isEmpty(uId)) {
                ToastUtil.showToast("请填写身份证");
                return;
            }

            VerifyTwoManager manager = new VerifyTwoManager(this);
            VarifyTwoReq checkCertificationReq = manager.getRequest();
            checkCertificationReq.name = name;
            checkCertificationReq.idNo = uId;
            manager.setListener(new VerifyCallback(this));
            manager.execute();
            showLoadingDialog();

        } else {
            super.onBarItemClick(resId);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mbase_activity_varify_two);
        setDarkBarStyle();

        showBackButton();
        setBarText(1, "实名");
        patient = (IllPatRes) getSerializableExtra("bean");

        findViewById(R.id.rl_name).setOnClickListener(this);
        findViewById(R.id.rl_idcard).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
        nameEdit = findViewById(R.id.et_name);
        idCardEdit = findViewById(R.id.et_idcard);

        if (patient != null) {
            // A null patient field leaves its field empty.
            nameEdit.setText(patient.commpatName == null ? "" : patient.commpatName);
            idCardEdit.setText(patient.commpatIdcard == null ? "" : patient.commpatIdcard);
        }

    }
}
