/*
 * Shows one certificate's details from the serializable "bean" extra: its qualificationName
 * becomes the bar title, and its list feeds a CertificationDetailsAdapter on the recycler view.
 */
package modulebase.ui.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ToastUtil;
import ui.adapter.CertificationDetailsAdapter;
import app.base.ActionBarBaseActivity;

import modulebase.net.res.check.CheckCertificationRes;

import com.lorleren.pat.R;

/**
 * 资质证书详情
 */
public class CertificationDetailsActivity extends ActionBarBaseActivity {
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_certification_details);
        setDarkBarStyle();
        showBackButton();

        CheckCertificationRes.CheckCertificationObj obj = (CheckCertificationRes.CheckCertificationObj) getSerializableExtra("bean");
        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        // The layout manager is set before the null check, so the list is configured even when no
        // adapter follows.
        recyclerView.setLayoutManager(new CertificationDetailsLayoutManager(this, this));
        if (obj != null) {
            setBarText(1, obj.qualificationName);
            CertificationDetailsAdapter detailsAdapter = new CertificationDetailsAdapter(obj.list, getResources(), this);
            recyclerView.setAdapter(detailsAdapter);
        } else {
            // Without a bean only a toast appears; the title stays unset and the list stays empty.
            ToastUtil.showToast("暂无数据");
        }
    }
}
