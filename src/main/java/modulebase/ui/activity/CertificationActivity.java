/*
 * Lists qualification certificates of the kind named by the arg0 extra. It sends a
 * CheckCertificationReq carrying that type to CheckCertificationApi, whose result goes to
 * CertificationResultCallback, and sets the bar title according to the kind.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.check.net.CheckCertificationApi;
import app.base.ActionBarBaseActivity;

import modulebase.net.req.check.CheckCertificationReq;

import com.lorleren.pat.R;

/**
 * 资质证书列表页
 */
public class CertificationActivity extends ActionBarBaseActivity {
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_certification);
        setDarkBarStyle();
        showBackButton();
        final String type = getStringExtra("arg0");

        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CheckCertificationApi api = new CheckCertificationApi(this);
        CheckCertificationReq req = api.getRequest();
        // The raw type, including null, is sent as qualificationType.
        req.qualificationType = type;
        // TextUtils.equals tolerates a null type, which falls to the hospital branch; only
        // "service" also sets source to YHHOME.
        if (TextUtils.equals("service", type)) {
            req.source = "YHHOME";
            setBarText(1, "示例公司资质证书");
        } else {
            setBarText(1, "示例医院资质证书");
        }
        api.setListener(new CertificationResultCallback(this));
        api.execute();
        doRequest();
    }
}
