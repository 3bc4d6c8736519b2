/*
 * Shows one hospital's details for the id in extra arg0: a header with banner, name, address,
 * phone and introduction, above a list of its doctors. onCreate builds the header and adapter,
 * sets the id on both requests and sends them once through doRequest. Results come back to
 * handleServerError, where code 3001 fills the doctor list and code 3002 binds the hospital
 * header. Tapping a doctor row goes through DocItemClickListener, which reads the package-visible
 * docAdapter.
 */
package lorletor.ui.activity.organization;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import app.base.ActionBarBaseActivity;

import modulebase.ui.view.layout.MyRefreshList;
import modulebase.ui.view.txt.EepansionTextView;

import lorletor.net.res.organiztion.SysHosRes;
import lorletor.net.res.organiztion.UserDocVO;
import lorletor.ui.view.MOrganizationBannerRl;

import com.lorleren.pat.R;
import app.organization.HospitalInfoRequest;
import app.organization.UserDocsRequest;
import app.adapter.organization.OrganizationDetailsAdapter;

/**
 * <dl>
 * <dd>Description:机构详情</dd>
 */
public class MServiceOrganizationDetailsActivity extends ActionBarBaseActivity{
    private String orgId;
    private MOrganizationBannerRl bannerView;
    private TextView nameView,addressView,phoneView;
    private EepansionTextView introView;
    private MyRefreshList listView;

    private HospitalInfoRequest docPresenter;
    private UserDocsRequest infoPresenter;
    OrganizationDetailsAdapter docAdapter;
    private SysHosRes hos;

    /**
     * Adds the header before setting the adapter. Its views are found on the inflated header, not
     * on the activity layout.
     */
    private void initHeader(){
        listView = findViewById(R.id.list);
        View header = LayoutInflater.from(this).inflate(R.layout.mservice_item_organization_details_head, null);
        bannerView = header.findViewById(R.id.banner);
        nameView = header.findViewById(R.id.organiztion_name_tv);
        addressView = header.findViewById(R.id.organiztion_address_tv);
        phoneView = header.findViewById(R.id.organiztion_phone_tv);
        introView = header.findViewById(R.id.organiztion_introduction_tv);

        listView.addHeaderView(header);

        docAdapter = new OrganizationDetailsAdapter(this);
        listView.setAdapter(docAdapter);
        docAdapter.setListener(new DocItemClickListener(this));
    }

    /**
     * 绑定机构详情数据
     */
    private void bindHosInfo(){
        nameView.setText(hos.getHosName());
        addressView.setText(hos.getHosAddress());
        phoneView.setText("电话: " + hos.getHosPhone());
        introView.setText(hos.getHosContent());
        bannerView.setData(hos.getHosImageList());
    }
    @Override
    protected void doRequest() {
        // Sends both requests; their results arrive separately in handleServerError.
        super.doRequest();
        docPresenter.execute();
        infoPresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_organization_details,true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "机构详情");

        // initHeader runs right after setContentView, so the list and header views exist before
        // any result is bound.
        initHeader();

        orgId = getStringExtra("arg0");
        docPresenter = new HospitalInfoRequest(this);
        docPresenter.setHosId(orgId);
        infoPresenter = new UserDocsRequest(this);
        infoPresenter.setHosId(orgId);
        // Data loads only here, not in onStart, so returning to this screen does not refresh it.
        doRequest();
    }

    @Override
    public void handleServerError(int requestCode, Object result, String method,
                                  String message) {
        super.handleServerError(requestCode, result, method, message);
        switch (requestCode) {
            case 3001:
                // Code 3001 holds the doctor list and 3002 the hospital; any other code marks the
                // load as failed.
                List<UserDocVO> docVOs = (List<UserDocVO>) result;
                docAdapter.setItems(docVOs);
                hideLoading();
                break;
            case 3002:
                hos = (SysHosRes) result;
                bindHosInfo();
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
    }
}
