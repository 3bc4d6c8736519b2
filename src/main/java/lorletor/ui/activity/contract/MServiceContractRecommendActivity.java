/*
 * Shows one contract's details: doctor avatar, name, hospital, status, rating, the service list
 * and a reason footer. onStart sends DocInfoRequest for the contract id from extra arg0, and
 * handleServerError stores the returned record under code 300 and binds it to the views. Tapping
 * cancel opens a CauseDialog whose ContractSignCallback sends a StatusUpdateRequest through the
 * package-visible signPresenter and contractId fields; code 3001 then reloads the details. The
 * sign-details and precontract items open other screens built from the loaded record.
 */
package lorletor.ui.activity.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.base.ActionBarBaseActivity;
import app.image.ImageLoader2;
import app.util.GenderUtil;
import app.util.IntentUtil;

import lib.common.base.util.date.DateUtil;
import lib.tools.android.data.format.NumberUtil;

import lorletor.net.res.service.ContractDocRecordVo;
import lorletor.ui.activity.precontract.MServicePrecontractListActivity;
import lorletor.ui.view.NestedListView;

import com.lorleren.pat.R;
import app.contract.DocInfoRequest;
import app.contract.StatusUpdateRequest;
import app.adapter.service.ServiceListAdapter;
import support.base.format.PriceFormatter;
import app.sign.dialog.CauseDialog;

/**
 * <dl>
 * <dd>Description:签约详情</dd>
 */
public class MServiceContractRecommendActivity extends ActionBarBaseActivity{
    private TextView docNameView,hosNameView,statusView,cancelSignView;
    private TextView causeTitleView,causeContentView;
    private RatingBar ratingBar;
    private ImageView avatarView;
    private NestedListView listView;

    private DocInfoRequest detailPresenter;
    /**
     * Package-visible so ContractSignCallback can create it on the first cancel and reuse it
     * afterwards.
     */
    StatusUpdateRequest signPresenter;
    String contractId;
    private ServiceListAdapter recommendAdapter;
    /**
     * Null until a code 300 result arrives; the bar clicks that read it check for null first.
     */
    private ContractDocRecordVo record;
    @Override
    public void handleServerError(int requestCode, Object result, String method,
            String message) {
        super.handleServerError(requestCode, result, method, message);
        // Code 300 carries the contract record, and bindRecord skips binding when it is null. Code
        // 3001 shows the loading view and requests the details again. Code 3002 only reaches
        // dismissLoading.
        switch (requestCode) {
            case 300:
                record = (ContractDocRecordVo) result;
                bindRecord();
                hideLoading();
                break;
            case 3001:
                showLoading();
                doRequest();
                break;
            case 3002:
                break;
            default:
                loadingFailed();
                break;
        }
        dismissLoading();
    }

    private void showCancelDialog(){
        // The dialog and its listener are built once and reused on later taps; onDestroy dismisses
        // it.
        if(cancelDialog == null){
            cancelDialog = new CauseDialog(this);
            cancelDialog.setListener(new ContractSignCallback(this));
        }
        cancelDialog.show();
    }
    private CauseDialog cancelDialog;
    /**
     * 费用
     */
    private String getPriceText(){
        // A price of 0 shows 免费. Any other value shows ¥, then PriceFormatter's text for the
        // price, then /年.
        if (record.contractPrice == 0) {
            return "免费";
        }
        return "¥" + PriceFormatter.format(record.contractPrice) + "/年";
    }
    /**
     * 签约时间段
     */
    private String getDateRangeText(){
        // Without a start date, only the creation date is shown. Otherwise the start and end
        // dates, each formatted with DATE_FORMAT, are joined by " 至 ".
        if(record.startDate == null){
            return DateUtil.format(record.createTime, DateUtil.DATE_FORMAT);
        }
        StringBuilder builder = new StringBuilder();
        builder.append(DateUtil.format(record.startDate, DateUtil.DATE_FORMAT));
        builder.append(" 至 ");
        builder.append(DateUtil.format(record.endDate, DateUtil.DATE_FORMAT));
        return builder.toString();
    }
    private void bindRecord(){
        if (record == null) {
            return;
        }
        recommendAdapter.setHint(record.hosName);
        recommendAdapter.setItems(record.serveList);

        ImageLoader2.loadImage(this, record.docAvatar,
                GenderUtil.getDocHeadRes(record.docAvatar),
                avatarView);
        docNameView.setText(record.docName);
        hosNameView.setText(record.hosName);
        statusView.setText(record.getStatus());
        // docScoure is converted to a float with 0f as the fallback rating.
        ratingBar.setRating(NumberUtil.toFloat(record.docScoure, 0f));
        // The status text decides which controls appear. Only 申请中 shows the cancel button. 已取消 and
        // 已拒绝 show the footer with 取消原因 or 拒绝原因 plus the cancel reason. 已签约 and any other status
        // hide all three views.
        if(record.getStatus().equals("已签约")){
            cancelSignView.setVisibility(View.GONE);
            causeTitleView.setVisibility(View.GONE);
            causeContentView.setVisibility(View.GONE);
        }else if(record.getStatus().equals("已取消")){
            cancelSignView.setVisibility(View.GONE);
            causeTitleView.setVisibility(View.VISIBLE);
            causeContentView.setVisibility(View.VISIBLE);
            causeTitleView.setText("取消原因");
            causeContentView.setText(record.getCancelReason());
        }else if(record.getStatus().equals("已拒绝")){
            cancelSignView.setVisibility(View.GONE);
            causeTitleView.setVisibility(View.VISIBLE);
            causeContentView.setVisibility(View.VISIBLE);
            causeTitleView.setText("拒绝原因");
            causeContentView.setText(record.getCancelReason());
        }else if(record.getStatus().equals("申请中")){
            cancelSignView.setVisibility(View.VISIBLE);
            causeTitleView.setVisibility(View.GONE);
            causeContentView.setVisibility(View.GONE);
        }else{
            cancelSignView.setVisibility(View.GONE);
            causeTitleView.setVisibility(View.GONE);
            causeContentView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void onBarItemClick(int index) {
        super.onBarItemClick(index);

        // The first two items need the loaded record and do nothing before it arrives. Cancel
        // needs only contractId, which is set in onCreate.
        if(index == R.id.sign_details_tv && record != null){
            IntentUtil.startActivity(MServiceContractDetailsActivity.class,getDateRangeText(),getPriceText());
        }else if(index == R.id.mine_precontract_tv && record != null){
            IntentUtil.startActivity(MServicePrecontractListActivity.class,record.id);
        }else if(index == R.id.cancel_sign_tv){
            showCancelDialog();
        }
    }

    @Override
    protected void doRequest() {
        super.doRequest();
        detailPresenter.execute();
    }

    @Override
    protected void initView() {
        super.initView();
        avatarView = findViewById(R.id.avatar_iv);
        docNameView = findViewById(R.id.doc_name_tv);
        hosNameView = findViewById(R.id.hos_name_tv);
        ratingBar = findViewById(R.id.grade_rb);
        statusView = findViewById(R.id.status_tv);
        cancelSignView = findViewById(R.id.cancel_sign_tv);
        listView = findViewById(R.id.list);
        // The reason views live in a footer added to the service list, so they are looked up on
        // the footer view, not on the activity.
        View footer = LayoutInflater.from(this).inflate(R.layout.mservice_item_contract_footer, null);
        listView.addFooterView(footer);
        causeTitleView = footer.findViewById(R.id.cause_title_tv);
        causeContentView = footer.findViewById(R.id.cause_content_tv);

        // The activity itself listens to these views; onBarItemClick matches its index against
        // these same view ids.
        findViewById(R.id.sign_details_tv).setOnClickListener(this);
        findViewById(R.id.mine_precontract_tv).setOnClickListener(this);
        findViewById(R.id.cancel_sign_tv).setOnClickListener(this);

        recommendAdapter = new ServiceListAdapter();
        listView.setAdapter(recommendAdapter);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_contract_recommend,true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "签约详情");
        // The same id feeds the detail request here and the cancel request in
        // ContractSignCallback.
        contractId = getStringExtra("arg0");
        detailPresenter = new DocInfoRequest(this);
        detailPresenter.setContractId(contractId);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a still-open cancel dialog so its window does not outlive the activity.
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Details reload on every start, so returning from another screen shows the current
        // status.
        doRequest();
    }
}
