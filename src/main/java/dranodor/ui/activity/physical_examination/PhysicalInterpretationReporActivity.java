/*
 * Submits an order to have a physical-examination report interpreted, as one abnormal index (type
 * "1"), all abnormal indexes ("2") or the whole report ("3"). onCreate reads the report bean,
 * type, report id and ID number from the intent, fills the form through bindViews, and starts
 * TimeListTask so an appointment slot can be offered. Tapping the time row opens
 * PhysicalTimePopup, and the slot the user picks comes back through onCallback as selectedTime.
 * Tapping the bottom bar checks the slot, name and phone, builds a PhysicalExaminationSaveOrderReq
 * from the bean, the form and the slot, and runs SaveOrderTask with a SaveOrderCallback.
 */
package dranodor.ui.activity.physical_examination;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igexin.sdk.PushManager;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.exam.net.SaveOrderTask;
import app.exam.net.TimeListTask;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import dranodor.net.req.physical_examination.PhysicalExaminationSaveOrderReq;
import dranodor.net.res.physical_examination.PhysicalExaminationRes;
import dranodor.net.res.physical_examination.PhysicalTimeListRes;
import dranodor.ui.view.PhysicalTimePopup;

/**
 * 单项解读/全部异常解读/全部解读提交订单
 */
public class PhysicalInterpretationReporActivity extends ActionBarBaseActivity {
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView reportText;
    private TextView reportPriceText;
    private TextView reportTypeText;
    private TextView timeText;
    private TextView totalMoneyText;
    /**
     * Deserialized from the "bean" extra in onCreate. It supplies the prefilled contact, the
     * examination date, company, hospital and, for type "1", the chosen abnormal index.
     */
    private PhysicalExaminationRes.PhysicalExaminationDetails examinationDetails;
    private String interpretationType;
    private TimeListTask timeListTask;
    ArrayList<PhysicalTimeListRes.PhysicalTime> timeList;
    private int N = -1;
    private PhysicalTimePopup timePopup;
    /**
     * Stays null until onCallback receives id 1111 from the time popup. Submit will not build a
     * request while it is null.
     */
    private PhysicalTimeListRes.PhysicalTimeDetails selectedTime;
    private SaveOrderTask saveOrderTask;
    private String reportId;
    /**
     * Set only in bindViews, from the branch that matches interpretationType. Its title becomes
     * the order title and its operation type the order type on submit.
     */
    private PhysicalExaminationRes.AllRecommendDetails recommendDetails;
    private TextView nameText;
    private TextView contentText;
    private TextView referenceText;
    private TextView unitText;
    private View divider;
    private LinearLayout singleLayout;
    private RelativeLayout detailLayout;
    private String idNumber; // 身份证户号或身份证
    private ImageView reportTypeIcon; // 类型

    /**
     * Reads examinationDetails and interpretationType, so onCreate must set both before calling
     * this. If examinationDetails is null the views are bound but stay empty.
     */
    private void bindViews() {
        findViewById(ViewIds.rv_bottom).setOnClickListener(this);
        findViewById(ViewIds.rl_time).setOnClickListener(this);
        nameEdit = (EditText) findViewById(ViewIds.et_name);
        phoneEdit = (EditText) findViewById(ViewIds.et_phone);
        reportText = (TextView) findViewById(ViewIds.tv_report);
        reportTypeText = (TextView) findViewById(ViewIds.tv_report_type);
        reportPriceText = (TextView) findViewById(ViewIds.tv_report_price);
        timeText = (TextView) findViewById(ViewIds.tv_time);
        totalMoneyText = (TextView) findViewById(ViewIds.tv_total_money);
        nameText = (TextView) findViewById(ViewIds.tv_name);
        contentText = (TextView) findViewById(ViewIds.tv_content);
        referenceText = (TextView) findViewById(ViewIds.tv_referance);
        unitText = (TextView) findViewById(ViewIds.tv_unit);
        divider = findViewById(ViewIds.view);
        singleLayout = (LinearLayout) findViewById(ViewIds.ll_single);
        detailLayout = (RelativeLayout) findViewById(ViewIds.rl_unit);
        reportTypeIcon = (ImageView) findViewById(ViewIds.iv_report_type);
        // 加载数据
        if (examinationDetails != null) {
            // interpretationType picks which product recommendDetails is taken from: "1" single
            // abnormal index, "2" all abnormal, "3" all. recommendDetails supplies the title and
            // price here, and the order title and order type on submit.
            if (TextUtils.equals("1", interpretationType)) {// 单项异常解读
                reportTypeIcon.setImageResource(DrawableResources.icon_single_physical);
                recommendDetails = examinationDetails.getRecommend().getSingleAbnormalInterpretation(); // 根据interpretationType来区分不同类型的数据
                singleLayout.setVisibility(View.VISIBLE);
                PhysicalExaminationRes.AbnormalIndexsDetails choosedAbnormal = examinationDetails.getChoosedAbnormal();
                nameText.setText(choosedAbnormal.getIndexName());
                contentText.setText(choosedAbnormal.getIndexValue());
                // 获取参考范围及单位
                String referenceRange = choosedAbnormal.getReferenceRange();
                String unit = choosedAbnormal.getUnit();
                // When both the range and the unit are empty, the whole block and its divider are
                // hidden. Otherwise each label shows only if its own value is non-empty. For
                // example, range "3.9-6.1" with an empty unit shows the block, shows
                // "参考范围：3.9-6.1" and hides the unit label.
                if (TextUtils.isEmpty(referenceRange) && TextUtils.isEmpty(unit)) {
                    detailLayout.setVisibility(View.GONE);
                    divider.setVisibility(View.GONE);
                } else {
                    detailLayout.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(referenceRange)) {
                        referenceText.setVisibility(View.GONE);
                    } else {
                        referenceText.setVisibility(View.VISIBLE);
                        referenceText.setText("参考范围：" + choosedAbnormal.getReferenceRange());
                    }
                    if (TextUtils.isEmpty(unit)) {
                        unitText.setVisibility(View.GONE);
                    } else {
                        unitText.setVisibility(View.VISIBLE);
                        unitText.setText("单位：" + choosedAbnormal.getUnit());
                    }
                }
            } else if (TextUtils.equals("2", interpretationType)) {// 全部异常解读
                reportTypeIcon.setImageResource(DrawableResources.icon_all_abnormal_physical);
                recommendDetails = examinationDetails.getRecommend().getAllAbnormalInterpretation();
                singleLayout.setVisibility(View.GONE);
            } else if (TextUtils.equals("3", interpretationType)) {// 全部解读
                reportTypeIcon.setImageResource(DrawableResources.icon_all_physical);
                recommendDetails = examinationDetails.getRecommend().getAllInterpretation();
                singleLayout.setVisibility(View.GONE);
            }
            reportTypeText.setText(recommendDetails.getTitle());
            // Price and total show the same string because the order holds exactly one product.
            // For example, a price string "99" shows "￥99" and "合计：￥99".
            reportPriceText.setText("￥" + recommendDetails.getStrReportPrice());
            totalMoneyText.setText("合计：￥" + recommendDetails.getStrReportPrice());
            // 用户信息
            PhysicalExaminationRes.UserInfo user = examinationDetails.getUser();
            nameEdit.setText(user.getName());
            phoneEdit.setText(user.getMobile());
            String examinationDate = examinationDetails.getExaminationDate();
            // The report name is the user name, the examination date and "的报告" joined with no
            // separator. onClick sends this displayed text as the report name.
            reportText.setText(user.getName() + examinationDate + "的报告");
        }
    }

    /**
     * Does nothing until timeList holds the time list. The popup is built once with the list timeList holds at
     * that moment, so later changes to timeList do not reach it. Selection is reset on every show.
     */
    final void showTimePicker() {
        if (timeList == null) {
            return;
        }
        if (timePopup == null) {
            timePopup = new PhysicalTimePopup(this);
            timePopup.setDates(timeList);
            timePopup.setCallback(this);
        }
        // show runs before resetSelection, so the popup opens with any earlier pick cleared.
        // selectedTime keeps its old value until a new pick arrives through onCallback.
        timePopup.show(Gravity.BOTTOM);
        timePopup.resetSelection();
    }

    @Override
    public void onClick(View v) {
        // The time row opens the picker. The bottom bar submits the order.
        if (v.getId() == ViewIds.rl_time) {
            showTimePicker();
        } else if (v.getId() == ViewIds.rv_bottom) {
            // Checks run in the order time, name, phone. The first one that fails shows a toast
            // and returns before the task or request is touched.
            if (selectedTime == null) {
                ToastUtil.showToast("请选择预约时间");
                return;
            }
            // Both values are trimmed, so a field holding only spaces counts as empty.
            String name = nameEdit.getText().toString().trim();
            String phone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请填写联系人姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请填写联系人电话");
                return;
            }
            // The task is created on the first submit and reused on later ones.
            if (saveOrderTask == null) {
                saveOrderTask = new SaveOrderTask(this);
            }
            PhysicalExaminationSaveOrderReq req = saveOrderTask.getRequest();
            req.setLoginUserId(UserManager.getUser().id);
            String examinationDate = examinationDetails.getExaminationDate(); // 检查时间
            // Both parsers use the device's default time zone. The examination date is read as
            // yyyy-MM-dd, so the report date sent is midnight of that day in epoch milliseconds.
            // Slot bounds must include seconds to parse.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(examinationDate);
                Long timestampTime = date.getTime();
                req.setReportDate(timestampTime + "");
                String endDate = selectedTime.getEndDate(); // 结束时间
                String startDate = selectedTime.getStartDate(); // 开始时间
                Date endDate2 = sdf2.parse(endDate);
                Date startDate2 = sdf2.parse(startDate);
                long endTime = endDate2.getTime();
                long startTime = startDate2.getTime();
                req.setAppointmentEnd(endTime + "");
                req.setAppointmentStart(startTime + "");
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Name and mobile sent here come from the edited fields above.
            req.setCompany(examinationDetails.getUser().getCompanyInfo().getCompanyName());
            req.setDepartment(examinationDetails.getUser().getCompanyInfo().getDepartmentName());
            req.setName(name);
            req.setMobile(phone);
            req.setReportId(reportId);
            req.setReportName(reportText.getText().toString().trim());
            req.setOrderTitle(recommendDetails.getTitle());
            // The device id is the push SDK's client id for this context.
            req.setDeviceId(PushManager.getInstance().getClientid(this));
            req.setReportType(examinationDetails.getUser().getExaminationType());
            req.setReportHospital(examinationDetails.getSysHos().getHosName());
            req.setOrderType(recommendDetails.getOperationType());
            // idNumber is fixed for the activity's life, so the ID number is either sent on every
            // submit or never.
            if (!TextUtils.isEmpty(idNumber)) { // 有身份证户号或身份证号
                req.setIdNumber(idNumber);
            }
            // Only single-index orders carry the chosen index's fields. Types "2" and "3" send
            // none of them.
            if (TextUtils.equals("1", interpretationType)) {// 单项异常解读
                PhysicalExaminationRes.AbnormalIndexsDetails choosedAbnormal = examinationDetails.getChoosedAbnormal();
                req.setIndexId(choosedAbnormal.getIndexId());
                req.setIndexName(choosedAbnormal.getIndexName());
                req.setIndexValue(choosedAbnormal.getIndexValue());
                req.setAbnormalFlag("1"); // 是否异常
                // 获取参考范围及单位
                String referenceRange = choosedAbnormal.getReferenceRange();
                req.setReferenceRange(referenceRange);
                String unit = choosedAbnormal.getUnit();
                req.setUnit(unit);
                // 判断是否为非数值
                if (TextUtils.isEmpty(unit) && TextUtils.isEmpty(referenceRange)) {
                    req.setNumericFlag("0");
                } else {
                    req.setNumericFlag("1");
                }
            }
            Log.e("req", req.toString());
            // A new SaveOrderCallback is attached before every execute. The loading dialog is
            // shown after the request has started.
            saveOrderTask.setListener(new SaveOrderCallback(this));
            saveOrderTask.execute();
            showLoadingDialog();
        } else {
            // Any other view id falls through to the base activity's handler.
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_interpretation_repor);
        // examinationDetails, interpretationType, reportId and idNumber must be read before
        // bindViews, which uses examinationDetails and interpretationType.
        examinationDetails = (PhysicalExaminationRes.PhysicalExaminationDetails) getIntent().getSerializableExtra("bean");
        interpretationType = getStringExtra("arg0"); // 类型，3是全部解读，2是全部异常解读，1是单项解读
        reportId = getStringExtra("arg1"); // 体检报告ID
        idNumber = getStringExtra("arg2"); // 身份证户号或身份证
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "提交订单");
        bindViews();
        // The time list loads when the screen opens. Until timeList is set, the time picker does not
        // open.
        if (timeListTask == null) {
            timeListTask = new TimeListTask(this);
        }
        // The time-list request carries the login user id read now. The order request reads it
        // again at submit.
        timeListTask.getRequest().setLoginUserId(UserManager.getUser().id);
        timeListTask.setListener(new PhysicalTimeListCallback(this));
        timeListTask.execute();
        showLoadingDialog();
    }

    @Override
    public void onCallback(int id, int tag, Object message) {
        // For id 1111 the message is the picked slot. selectedTime is set here and submit requires
        // it; every id is still passed to super.
        if (id == 1111) {
            // For id 1111 the message must be a PhysicalTimeDetails, or the cast throws
            // ClassCastException.
            selectedTime = (PhysicalTimeListRes.PhysicalTimeDetails) message;
            timeText.setText(selectedTime.getShowTimeStr());
        }
        super.onCallback(id, tag, message);
    }
}
