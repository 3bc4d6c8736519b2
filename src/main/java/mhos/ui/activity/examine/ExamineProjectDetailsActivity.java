/*
 * Shows the cost breakdown of one check project: department, doctor, formatted total cost and the
 * cost lines in a CostAdapter list. The "bean" extra supplies the project type for the bar title
 * and hint label. If the bean carries a PayInfo, the views are filled from it at once. A
 * ProjectPayDetailsRequest is set up with the project code and ids from the bean, and its code 300
 * result fills the same views from a fresh PayInfo. onCreate never executes the request itself; it
 * runs through onRetry.
 */
package mhos.ui.activity.examine;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.lorleren.pat.R;
import app.payment.request.ProjectPayDetailsRequest;

import mhos.net.res.paydata.PayInfo;
import mhos.net.res.paydata.ProjectPayInfoRes;

import app.base.ActionBarBaseActivity;
import pay.adapter.CostAdapter;

import lib.common.util.text.format.SpanUtil;

/**
 * 检查项目详情
 */
public class ExamineProjectDetailsActivity extends ActionBarBaseActivity {

    TextView deptNameTv;
    TextView deptDocNameTv;
    TextView deptChargeTv;
    TextView deptChargeHintTv;
    ListView listView;

    private CostAdapter adapter;
    private ProjectPayDetailsRequest presenter;

    @Override
    public void handleServerError(int requestCode, Object object, String url, String method) {
        // Code 300 repeats the four view updates of the prefilled path in onCreate, so a change to
        // one path must be made to the other as well. Every other code shows the failure state.
        switch (requestCode) {
            case 300:
                PayInfo ticket = (PayInfo) object;
                deptNameTv.setText(ticket.deptname);
                deptDocNameTv.setText(ticket.docname);
                deptChargeTv.setText(SpanUtil.format(ticket.totalcost));
                adapter.setItems(ticket.list);
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        super.handleServerError(requestCode, object, url, method);
    }

    @Override
    protected void onRetry() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hos_activity_examine_project_details);
        setDarkBarStyle();
        showBackButton();
        deptNameTv = (TextView) findViewById(R.id.dept_name_tv);
        deptDocNameTv = (TextView) findViewById(R.id.dept_doc_name_tv);
        deptChargeHintTv = (TextView) findViewById(R.id.dept_charge_hint_tv);
        deptChargeTv = (TextView) findViewById(R.id.dept_charge_tv);
        listView = (ListView) findViewById(R.id.lv);

        // The bean must be a ProjectPayInfoRes. Its projecttype sets both the bar title and the
        // hint label, and identificationnumber and medicalprescription go into the request
        // together with the arg0 project code.
        ProjectPayInfoRes info = (ProjectPayInfoRes) getSerializableExtra("bean");
        String projectCode = getStringExtra("arg0");
        setBarText(1, info.projecttype);
        deptChargeHintTv.setText(info.projecttype);

        adapter = new CostAdapter();
        listView.setAdapter(adapter);

        presenter = new ProjectPayDetailsRequest(this);
        presenter.setDetailsInfo(projectCode, info.identificationnumber, info.medicalprescription);
        PayInfo item = info.payInfo;
        // With no PayInfo in the bean, the views stay empty until a request result arrives.
        // Otherwise they are filled straight from the bean, using the same formatting as the
        // request path.
        if (item == null) return;
        deptNameTv.setText(item.deptname);
        deptDocNameTv.setText(item.docname);
        deptChargeTv.setText(SpanUtil.format(item.totalcost));
        adapter.setItems(item.list);
    }
}
