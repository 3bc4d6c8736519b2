/*
 * Collects an appointment request for one service flow and sends it with ServeAppointApplyCall.
 * bindViews reads the flow from the "bean" extra and shows the patient address section for "DOOR",
 * the hospital section for "HOSPITAL", or neither. The date and half-day come from DateTimePicker
 * through DateTimePickListener. The address arrives from AddrOptionActivity as an EventBus
 * ExpressAddrEvent, and hospital details come from HospitalInfoRequest as code 3002. A reply with
 * code 89777 shows a one-button confirm dialog, and onCallbackStrings can then return to the
 * contract recommend screen.
 */
package lorletor.ui.activity.precontract;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import modulebase.ui.view.edit.MaxEditextLayout;

import lorrizo.net.res.express.ExpressAddrRes;
import lorrizo.ui.activity.address.AddrOptionActivity;

import lorletor.net.res.organiztion.SysHosRes;
import lorletor.net.res.service.ContractServeFlowVo;
import lorletor.ui.activity.contract.MServiceContractRecommendActivity;

import app.event3.ExpressAddrEvent;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.DateTimePicker;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sign.R;
import app.organization.HospitalInfoRequest;
import sign.service.ServeAppointApplyCall;

/**
 * 服务申请
 */
public class MServicePrecontractServiceSubmitActivity extends ActionBarBaseActivity{

    /**
     * Must be non-null and carry a non-null serveWay, because bindViews reads serveWay right away.
     */
    ContractServeFlowVo serveFlow;
    ServeAppointApplyCall submitPresenter;
    /**
     * Null until an address event arrives; it is required only for visit services.
     */
    ExpressAddrRes patientAddress;
    ConfirmDialog tipDialog;

    private EditText hopeTimeEdit;
    private TextView addressOptionText, submitText;//添加修改上门服务地址，提交
    private TextView patientAddressText;//上门地址
    private TextView selectTimeText;//期望医生日期选择
    private LinearLayout hospitalInfoLayout;
    private TextView hospitalAddressText;//医院地址
    private TextView hospitalTrafficText;//乘车路线
    private View addressLayout;
    private MaxEditextLayout remarkEdit;
    private HospitalInfoRequest hospitalPresenter;
    /**
     * selectedDate is set in onDateSet, and selectedPeriod ("AM" or "PM") in onTimeSet.
     */
    private String selectedDate,selectedPeriod;

    private DateTimePicker timePicker;
    long selectedTimeMillis;

    private void bindViews(){
        // Runs after setContentView in onCreate, since it looks up views from that layout.
        serveFlow = (ContractServeFlowVo) getSerializableExtra("bean");
        hopeTimeEdit = (EditText) findViewById(R.id.hope_time_et);
        addressOptionText = (TextView) findViewById(R.id.option_appr_tv);
        submitText = (TextView) findViewById(R.id.submit_tv);
        patientAddressText = (TextView) findViewById(R.id.pat_address_tv);
        selectTimeText = (TextView) findViewById(R.id.select_time_tv);
        hospitalInfoLayout = (LinearLayout) findViewById(R.id.hos_info_ll);
        hospitalAddressText = (TextView) findViewById(R.id.hos_address_tv);
        hospitalTrafficText = (TextView) findViewById(R.id.hos_traffic_tv);
        remarkEdit =(MaxEditextLayout) findViewById(R.id.max_et);
        addressLayout = findViewById(R.id.addr_ll);
        addressOptionText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        findViewById(R.id.select_time_tv).setOnClickListener(this);

        remarkEdit.setLineLimits(8,8);
        remarkEdit.setMaxLength(100);
        remarkEdit.setHintText("(选填)您的情况、申请原因、等信息");
        if(serveFlow.serveWay.equals("DOOR")){   //上门服务
            addressLayout.setVisibility(View.VISIBLE);
            hospitalInfoLayout.setVisibility(View.GONE);
        }else if(serveFlow.serveWay.equals("HOSPITAL")){ //院内服务，显示机构地址和乘车路线
            addressLayout.setVisibility(View.GONE);
            hospitalInfoLayout.setVisibility(View.VISIBLE);
        }else {     //无需上门
            addressLayout.setVisibility(View.GONE);
            hospitalInfoLayout.setVisibility(View.GONE);
        }
    }

    private void showTimeSelector(){
    }

    private void submitService(){
        String remark = remarkEdit.getText().toString();
        // Only the half-day is checked; in the picker flow, onDateSet sets the date and then opens
        // the time picker, which sets the half-day.
        if(TextUtils.isEmpty(selectedPeriod)){
            ToastUtil.showToast("请填写期望时间");
            return;
        }
        //上门，需要填写上门地址
        if(serveFlow.isVisitServe()&&patientAddress==null){
            ToastUtil.showToast("请选择上门地址");
            return;
        }
        // Without an address, for example for a hospital service, all four fields are sent as
        // empty strings.
        String areaCode="",address="",name="",mobile="";
        if(patientAddress!=null){
            areaCode = patientAddress.areaCode;
            address = patientAddress.address;
            mobile = patientAddress.mobile;
            name = patientAddress.name;
        }
        // serveWay is sent as read from the flow, together with the half-day rather than an exact
        // time.
        submitPresenter.setAppointApply(serveFlow.id,serveFlow.serveWay,selectedDate,selectedPeriod,
                remark,areaCode,address,name,mobile);
        submitPresenter.execute();
        showLoadingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ExpressAddrEvent event) {
        // A later event replaces the earlier address; the label joins the area name and the street
        // address with no separator.
        patientAddress = event.expressAddr;
        patientAddressText.setText(patientAddress.areaName+patientAddress.address);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_precontract_service_submit);
        showBackButton();
        setDarkBarStyle();
        setBarText(1,"服务预约");
        bindViews();
        submitPresenter=new ServeAppointApplyCall(this);
        // One picker is built here and reused for every time selection.
        timePicker = new DateTimePicker(this);
        timePicker.showDatePickerNow(this);
        timePicker.showTimePickerNow(this);
        timePicker.setCallback(new DateTimePickListener());
        hospitalPresenter = new HospitalInfoRequest(this);
        // Hospital info is fetched for every serve way, even when the hospital section is hidden.
        hospitalPresenter.setHosId(serveFlow.hosId);
        hospitalPresenter.execute();
        // Registered at the end of onCreate and unregistered in onDestroy, so address events reach
        // this activity on the main thread only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);//销毁注册
    }

    @Override
    protected void onBarItemClick(int id) {
        super.onBarItemClick(id);
        //添加修改上门地址
        if(R.id.option_appr_tv ==id){
            IntentUtil.startActivity(AddrOptionActivity.class);
        }else if(R.id.submit_tv ==id){//提交订单
            submitService();
        }else if(R.id.select_time_tv==id){//选择时间
            // Picking a date chains on to the time picker in onDateSet.
            timePicker.showDatePicker();
            showTimeSelector();
        }
    }

    /**
     * 设置机构和乘车路线信息
     */
    private void showHospital(SysHosRes sysHos){
        hospitalAddressText.setText(sysHos.getHosAddress());
        hospitalTrafficText.setText("乘车路线:"+sysHos.getHosTraffic());
    };

    @Override
    public void handleServerError(int requestCode, Object result, String msg, String extra) {
        if(requestCode==3002){
            SysHosRes sysHos=(SysHosRes)result;
            showHospital(sysHos);
        }else if(requestCode==89777){
            String data=(String)result;
            // Built on the first success and then reused; this activity is its listener, so its
            // button press lands in onCallbackStrings.
            if(tipDialog==null) {
                tipDialog=new ConfirmDialog(this);
                tipDialog.setListener(this);
                tipDialog.setContentGravity(Gravity.CENTER);
                tipDialog.setSingleButton(true);
                tipDialog.setAllButtonText("确定");
            }
            tipDialog.setTitleAndMessage("温馨提示","服务预约成功\n请耐心等待医生确认");
            tipDialog.show();
        }
        // Loading is dismissed for every code before the superclass handles the reply.
        dismissLoading();
        super.handleServerError(requestCode, result, msg, extra);
    }

    @Override
    public void onCallbackStrings(int requestCode,int btnType, String... info) {
        // The dialog closes on any button; only button type 3 navigates.
        tipDialog.dismiss();
        if(3==btnType) {
            IntentUtil.startActivityClearTop(MServiceContractRecommendActivity.class);
        }
    }

    class DateTimePickListener implements DateTimePicker.DateTimeCallback {

        @Override
        public void onDateSet(int year, int monthOfYear, int dayOfMonth) {
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.YEAR,year);
            calendar.set(Calendar.MONTH,monthOfYear);
            calendar.set(Calendar.DAY_OF_MONTH,dayOfMonth);
            // Only the date fields are set, so these millis keep the current time of day.
            selectedTimeMillis = calendar.getTime().getTime();
            selectedDate = year+"-"+monthOfYear+"-"+dayOfMonth;
            timePicker.showTimePicker();
        }

        @Override
        public void onTimeSet(int hourOfDay, int minute) {
            String period;
            // Only the half-day is kept and the minutes are ignored: 11:59 gives "AM", and 12:00
            // gives "PM".
            if(hourOfDay<12){
                period = "上午";
                selectedPeriod = "AM";
            }else {
                period = "下午";
                selectedPeriod = "PM";
            }
            // For a morning time the label is the date string followed by "(上午)".
            selectTimeText.setText(selectedDate+"("+period+")");
        }
    }
}
