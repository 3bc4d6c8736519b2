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
    private EditText C;
    private EditText D;
    private TextView E;
    private TextView F;
    private TextView G;
    private TextView H;
    private TextView I;
    private PhysicalExaminationRes.PhysicalExaminationDetails J;
    private String K;
    private TimeListTask L;
    ArrayList<PhysicalTimeListRes.PhysicalTime> timeList;
    private int N = -1;
    private PhysicalTimePopup O;
    private PhysicalTimeListRes.PhysicalTimeDetails P;
    private SaveOrderTask Q;
    private String reportId;
    private PhysicalExaminationRes.AllRecommendDetails S;
    private TextView T;
    private TextView U;
    private TextView V;
    private TextView W;
    private View X;
    private LinearLayout Y;
    private RelativeLayout Z;
    private String aa; // 身份证户号或身份证
    private ImageView ba; // 类型

    /**
     * Reads J and K, so onCreate must set both before calling this. If J is null the views are
     * bound but stay empty.
     */
    private void bindViews() {
        findViewById(ViewIds.rv_bottom).setOnClickListener(this);
        findViewById(ViewIds.rl_time).setOnClickListener(this);
        C = (EditText) findViewById(ViewIds.et_name);
        D = (EditText) findViewById(ViewIds.et_phone);
        E = (TextView) findViewById(ViewIds.tv_report);
        G = (TextView) findViewById(ViewIds.tv_report_type);
        F = (TextView) findViewById(ViewIds.tv_report_price);
        H = (TextView) findViewById(ViewIds.tv_time);
        I = (TextView) findViewById(ViewIds.tv_total_money);
        T = (TextView) findViewById(ViewIds.tv_name);
        U = (TextView) findViewById(ViewIds.tv_content);
        V = (TextView) findViewById(ViewIds.tv_referance);
        W = (TextView) findViewById(ViewIds.tv_unit);
        X = findViewById(ViewIds.view);
        Y = (LinearLayout) findViewById(ViewIds.ll_single);
        Z = (RelativeLayout) findViewById(ViewIds.rl_unit);
        ba = (ImageView) findViewById(ViewIds.iv_report_type);
        // 加载数据
        if (J != null) {
            // K picks which product S is taken from: "1" single abnormal index, "2" all abnormal,
            // "3" all. S supplies the title and price here, and the order title and order type on
            // submit.
            if (TextUtils.equals("1", K)) {// 单项异常解读
                ba.setImageResource(DrawableResources.icon_single_physical);
                S = J.getRecommend().getSingleAbnormalInterpretation(); // 根据K来区分不同类型的数据
                Y.setVisibility(View.VISIBLE);
                PhysicalExaminationRes.AbnormalIndexsDetails choosedAbnormal = J.getChoosedAbnormal();
                T.setText(choosedAbnormal.getIndexName());
                U.setText(choosedAbnormal.getIndexValue());
                // 获取参考范围及单位
                String referenceRange = choosedAbnormal.getReferenceRange();
                String unit = choosedAbnormal.getUnit();
                // The unit row and its divider are hidden only when both range and unit are empty.
                // Otherwise each label shows or hides on its own. The same empty test sets the
                // numeric flag on submit.
                if (TextUtils.isEmpty(referenceRange) && TextUtils.isEmpty(unit)) {
                    Z.setVisibility(View.GONE);
                    X.setVisibility(View.GONE);
                } else {
                    Z.setVisibility(View.VISIBLE);
                    X.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(referenceRange)) {
                        V.setVisibility(View.GONE);
                    } else {
                        V.setVisibility(View.VISIBLE);
                        V.setText("参考范围：" + choosedAbnormal.getReferenceRange());
                    }
                    if (TextUtils.isEmpty(unit)) {
                        W.setVisibility(View.GONE);
                    } else {
                        W.setVisibility(View.VISIBLE);
                        W.setText("单位：" + choosedAbnormal.getUnit());
                    }
                }
            } else if (TextUtils.equals("2", K)) {// 全部异常解读
                ba.setImageResource(DrawableResources.icon_all_abnormal_physical);
                S = J.getRecommend().getAllAbnormalInterpretation();
                Y.setVisibility(View.GONE);
            } else if (TextUtils.equals("3", K)) {// 全部解读
                ba.setImageResource(DrawableResources.icon_all_physical);
                S = J.getRecommend().getAllInterpretation();
                Y.setVisibility(View.GONE);
            }
            // Item price and total both show getStrReportPrice with the same prefix.
            G.setText(S.getTitle());
            F.setText("￥" + S.getStrReportPrice());
            I.setText("合计：￥" + S.getStrReportPrice());
            // 用户信息
            PhysicalExaminationRes.UserInfo user = J.getUser();
            C.setText(user.getName());
            D.setText(user.getMobile());
            String examinationDate = J.getExaminationDate();
            // This text (user name followed by examination date) is sent as reportName on submit.
            E.setText(user.getName() + examinationDate + "的报告");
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
        if (O == null) {
            O = new PhysicalTimePopup(this);
            O.setDates(timeList);
            O.setCallback(this);
        }
        O.show(Gravity.BOTTOM);
        O.resetSelection();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.rl_time) {
            showTimePicker();
        } else if (v.getId() == ViewIds.rv_bottom) {
            // Checks run in a fixed order (time slot, name, phone), and only the first failure is
            // shown. Input is trimmed, so whitespace alone counts as empty.
            if (P == null) {
                ToastUtil.showToast("请选择预约时间");
                return;
            }
            String name = C.getText().toString().trim();
            String phone = D.getText().toString().trim();
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showToast("请填写联系人姓名");
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请填写联系人电话");
                return;
            }
            // The task and its request are created once and reused. Each submit overwrites the
            // fields set below.
            if (Q == null) {
                Q = new SaveOrderTask(this);
            }
            PhysicalExaminationSaveOrderReq req = Q.getRequest();
            req.setLoginUserId(UserManager.getUser().id);
            String examinationDate = J.getExaminationDate(); // 检查时间
            // The report date is parsed in the device's default time zone and sent as epoch
            // milliseconds in a string. Start and end also carry the time of day. All three share
            // one try, so if the report date fails to parse, the appointment times are not set
            // either.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(examinationDate);
                Long timestampTime = date.getTime();
                req.setReportDate(timestampTime + "");
                String endDate = P.getEndDate(); // 结束时间
                String startDate = P.getStartDate(); // 开始时间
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
            req.setCompany(J.getUser().getCompanyInfo().getCompanyName());
            req.setDepartment(J.getUser().getCompanyInfo().getDepartmentName());
            req.setName(name);
            req.setMobile(phone);
            req.setReportId(reportId);
            req.setReportName(E.getText().toString().trim());
            req.setOrderTitle(S.getTitle());
            req.setDeviceId(PushManager.getInstance().getClientid(this));
            req.setReportType(J.getUser().getExaminationType());
            req.setReportHospital(J.getSysHos().getHosName());
            req.setOrderType(S.getOperationType());
            // aa is fixed for the activity's life, so the ID number is either sent on every submit
            // or never.
            if (!TextUtils.isEmpty(aa)) { // 有身份证户号或身份证号
                req.setIdNumber(aa);
            }
            // Index fields are filled only for single interpretation. The abnormal flag is always
            // "1" in that case.
            if (TextUtils.equals("1", K)) {// 单项异常解读
                PhysicalExaminationRes.AbnormalIndexsDetails choosedAbnormal = J.getChoosedAbnormal();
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
            Q.setListener(new SaveOrderCallback(this));
            Q.execute();
            showLoadingDialog();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_interpretation_repor);
        // J, K, R and aa must be read before bindViews, which uses J and K.
        J = (PhysicalExaminationRes.PhysicalExaminationDetails) getIntent().getSerializableExtra("bean");
        K = getStringExtra("arg0"); // 类型，3是全部解读，2是全部异常解读，1是单项解读
        reportId = getStringExtra("arg1"); // 体检报告ID
        aa = getStringExtra("arg2"); // 身份证户号或身份证
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "提交订单");
        bindViews();
        // The time list loads when the screen opens. Until timeList is set, the time picker does not
        // open.
        if (L == null) {
            L = new TimeListTask(this);
        }
        L.getRequest().setLoginUserId(UserManager.getUser().id);
        L.setListener(new PhysicalTimeListCallback(this));
        L.execute();
        showLoadingDialog();
    }

    @Override
    public void onCallback(int id, int tag, Object message) {
        // For id 1111 the message is the picked slot. P is set here and submit requires it; every
        // id is still passed to super.
        if (id == 1111) {
            P = (PhysicalTimeListRes.PhysicalTimeDetails) message;
            H.setText(P.getShowTimeStr());
        }
        super.onCallback(id, tag, message);
    }
}
