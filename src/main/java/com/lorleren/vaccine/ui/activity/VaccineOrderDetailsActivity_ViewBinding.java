package com.lorleren.vaccine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import app.res.drawable.Id;

/**
 * ButterKnife binder for VaccineOrderDetailsActivity. The constructor runs inside ButterKnife.bind
 * and assigns every view field, so those fields cannot be private.
 */
public class VaccineOrderDetailsActivity_ViewBinding implements Unbinder {

    private VaccineOrderDetailsActivity target;

    private View tvPayView;
    private View tvChangeTimeView;
    private View tvRefundView;

    public VaccineOrderDetailsActivity_ViewBinding(VaccineOrderDetailsActivity target, View view) {
        this.target = target;

        // findRequiredView fails binding if the id is missing from the layout. The description
        // text names the field and the onViewClicked method it feeds.
        View tvPayView = Utils.findRequiredView(view, Id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.a(tvPayView, Id.tv_pay, "field 'tvPay'", TextView.class);
        this.tvPayView = tvPayView;

        // The listener holds both this binder and the activity. tv_pay, tv_change_time and
        // tv_refund are exactly the ids onViewClicked dispatches on.
        tvPayView.setOnClickListener(new PayClickListener(this, target));


        View tvChangeTimeView = Utils.findRequiredView(view, Id.tv_change_time, "field 'tvChangeTime' and method 'onViewClicked'");
        target.tvChangeTime = Utils.a(tvChangeTimeView, Id.tv_change_time, "field 'tvChangeTime'", TextView.class);
        this.tvChangeTimeView = tvChangeTimeView;

        tvChangeTimeView.setOnClickListener(new ChangeTimeClickListener(this, target));

        // Non-clickable views; each description text names its target field.
        target.rlBottom = Utils.b(view, Id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvStatus = Utils.b(view, Id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCountTime = Utils.b(view, Id.tv_count_time, "field 'tvCountTime'", TextView.class);
        target.tvName = Utils.b(view, Id.tv_name, "field 'tvName'", TextView.class);
        target.tvPerson = Utils.b(view, Id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvInstitution = Utils.b(view, Id.tv_institution, "field 'tvInstitution'", TextView.class);
        target.tvTime = Utils.b(view, Id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTotalPrice = Utils.b(view, Id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvActualPrice = Utils.b(view, Id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        target.tvOrderNum = Utils.b(view, Id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvCreateTime = Utils.b(view, Id.tv_create_time, "field 'tvCreateTime'", TextView.class);

        View tvRefundView = Utils.findRequiredView(view, Id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
        target.tvRefund = Utils.a(tvRefundView, Id.tv_refund, "field 'tvRefund'", TextView.class);
        this.tvRefundView = tvRefundView;
        tvRefundView.setOnClickListener(new RefundClickListener(this, target));


        // rcData, rcRefund, tvPhone and tvAddress are used in onCreate right after binding, so
        // these ids must exist in activity_vaccine_order_details.
        target.rcData = Utils.b(view, Id.rc_data, "field 'rcData'", RecyclerView.class);
        target.tvPhone = Utils.b(view, Id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.b(view, Id.tv_address, "field 'tvAddress'", TextView.class);
        target.llJudge = Utils.b(view, Id.ll_judge, "field 'llJudge'", LinearLayout.class);
        target.rcRefund = Utils.b(view, Id.rc_refund, "field 'rcRefund'", RecyclerView.class);
        target.llRefund = Utils.b(view, Id.ll_refund, "field 'llRefund'", LinearLayout.class);
        target.tvJudgeTime = Utils.b(view, Id.tv_judge_time, "field 'tvJudgeTime'", TextView.class);
        target.iv1 = Utils.b(view, Id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.b(view, Id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.b(view, Id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.b(view, Id.iv4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.b(view, Id.iv5, "field 'iv5'", ImageView.class);
        target.tvJudgeReason = Utils.b(view, Id.tv_judge_reason, "field 'tvJudgeReason'", TextView.class);
        target.rlDate = Utils.b(view, Id.rl_date, "field 'rlDate'", RelativeLayout.class);
    }

}
