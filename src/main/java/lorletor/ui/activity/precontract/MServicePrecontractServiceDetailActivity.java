/*
 * Shows one service flow of a contract and routes the user to its next step. onCreate builds
 * ServeFlowCall with the id from "arg0" and calls onRetry to fetch it. On code 300 the result is
 * kept in serveFlow, and showServiceDetail fills the text views. The submit button gets colorblue
 * and is made clickable only when contractStatus is "CONTRACT". onBarItemClick routes the
 * registered clicks: submit opens a quick text or video consultation or the appointment form
 * depending on the service name, and the detail row opens the service presentation.
 */
package lorletor.ui.activity.precontract;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.Spanned;
import android.widget.TextView;

import lorletor.net.res.service.ContractServeFlowVo;
import lorletor.ui.activity.service.MServiceServicePresentationActivity;

import app.util.IntentUtil;
import app.base.ActionBarBaseActivity;

import lib.common.util.text.format.SpanUtil;

import sign.R;
import sign.service.ServeFlowCall;

/**
 * 我的服务详情
 */
public class MServicePrecontractServiceDetailActivity extends ActionBarBaseActivity{
    private ServeFlowCall detailPresenter;

    private TextView docNameText;//签约医生
    private TextView hosNameText;//签约机构
    private TextView serveNameText;//签约服务
    private TextView countText;//服务次数
    private TextView limitText;//已用次数
    private TextView timeText;//签约日期
    private TextView typeText;//签约类型
    private TextView feeText;//服务费用
    private TextView modeText;//服务方式
    private TextView submitButton;
    private TextView timeTitleText;//时间标题
    private String contractId;
    private String placeholder="";
    /**
     * Null until the first successful load; showServiceDetail returns early while it is null.
     */
    private ContractServeFlowVo serveFlow;


    private void showServiceDetail(){
        if(serveFlow==null){
            return;
        }
        docNameText.setText(serveFlow.docName);
        hosNameText.setText(serveFlow.hosName);
        serveNameText.setText(serveFlow.serveName);
        // Each count box shows a label, an HTML line break and then the value colored #697275.
        Spanned countSpan= SpanUtil.getColorSpanned(new String[]{"服务次数<br>"},
                new String[]{serveFlow.getTotalCount()},new String[]{"#697275"});
        countText.setText(countSpan);
        // The used count is the raw number plus "次", so 2 becomes "2次".
        Spanned usedText= SpanUtil.getColorSpanned(new String[]{"已用次数<br>"},
                new String[]{serveFlow.serveUseNumber+"次"},new String[]{"#697275"});
        limitText.setText(usedText);
        timeText.setText(serveFlow.getTime());
        typeText.setText(serveFlow.getType());
        modeText.setText(serveFlow.getMode());
        feeText.setText(serveFlow.getPrice());
        // Only "CONTRACT" titles the date as the period of use and turns the button on; any other
        // status shows the application time title, a color999 background and no clicks.
        if(serveFlow.contractStatus.equals("CONTRACT")) {
            timeTitleText.setText("使用期限");
            submitButton.setBackgroundColor(getResources().getColor(R.color.colorblue));
            submitButton.setClickable(true);
        }
        else {
            timeTitleText.setText("申请时间");
            submitButton.setBackgroundColor(getResources().getColor(R.color.color999));
            submitButton.setClickable(false);
        }
    }

    @Override
    public void handleServerError(int requestCode, Object result, String msg, String extra) {
        // Any code other than 300 shows the load failure; the superclass is called after either
        // branch.
        if(requestCode!=300){
            loadingFailed();
        }else{
            hideLoading();
            serveFlow=(ContractServeFlowVo)result;
            showServiceDetail();
        }
        super.handleServerError(requestCode, result, msg, extra);
    }

    @Override
    protected void onBarItemClick(int id) {
        super.onBarItemClick(id);
        if(id==R.id.serve_rule_tv) {

        }else if(id==R.id.submit_serve_tv){
            // Routing goes by the service name: the two consultation names open quick
            // consultations, and anything else opens the appointment form.
            String remark=serveFlow.serveName;
            if("图文咨询".equals(remark)){
                // Text consultation passes "3" ahead of the doctor id and name; video passes the
                // id and name followed by "true".
                IntentUtil.startActivity(UserManager.getActivityClass("MDocConsultQuickActivity"),
                        "3", serveFlow.docId, serveFlow.docName);
            } else if("视频咨询".equals(remark)){
                IntentUtil.startActivity(UserManager.getActivityClass("MDocConsultVideoQuickActivity"),
                        serveFlow.docId, serveFlow.docName,"true");
            }else {
                // The whole flow object is handed over; the submit screen reads it back with
                // getSerializableExtra("bean").
                IntentUtil.startActivityWithBundle(MServicePrecontractServiceSubmitActivity.class,serveFlow);
            }
        }else if(id==R.id.serve_detail_rl){
            IntentUtil.startActivity(MServiceServicePresentationActivity.class,serveFlow.id);
        }
    }

    @Override
    protected void onRetry() {
        detailPresenter.execute();
    }

    @Override
    protected void initView() {
        super.initView();
        docNameText=(TextView) findViewById(R.id.serve_doc_name_tv);
        hosNameText=(TextView) findViewById(R.id.serve_hos_name_tv);
        serveNameText=(TextView) findViewById(R.id.serve_name_tv);
        countText=(TextView) findViewById(R.id.serve_count_tv);
        limitText=(TextView) findViewById(R.id.serve_limit_tv);
        timeText=(TextView) findViewById(R.id.serve_time_tv);
        typeText=(TextView) findViewById(R.id.serve_type_tv);
        feeText=(TextView) findViewById(R.id.serve_fee_tv);
        modeText=(TextView) findViewById(R.id.serve_mode_tv);
        submitButton =(TextView) findViewById(R.id.submit_serve_tv);
        timeTitleText=(TextView) findViewById(R.id.serve_time_title_tv);
        // These ids, together with the submit button, are the ones onBarItemClick handles.
        findViewById(R.id.serve_detail_rl).setOnClickListener(this);
        findViewById(R.id.serve_rule_tv).setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_precontract_service_detail,true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1,"服务预约");
        contractId=getStringExtra("arg0");
        detailPresenter=new ServeFlowCall(this);
        detailPresenter.setServeFlowId(contractId);
        onRetry();
    }
}
