/*
 * Connects the order details activity to its layout in the form ButterKnife.bind expects. The
 * constructor looks up every view field of the activity by id. It fails with a message naming the
 * field when a required view is missing or has the wrong type. The pay, change-time and refund
 * views also get click listeners built from this binding and the activity. The binding keeps those
 * three views so that unbind can detach their listeners.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorleren.pat.R;

public class VaccineOrderDetailsActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value marks the binding as released.
     */
    private VaccineOrderDetailsActivity target;

    /**
     * Kept only so that unbind can remove the listener.
     */
    private View tvPayView;
    private View tvChangeTimeView;
    private View tvRefundView;

    public VaccineOrderDetailsActivity_ViewBinding(VaccineOrderDetailsActivity target, View view) {
        this.target = target;

        // The description string goes into the exception message if the id is absent from the
        // layout.
        View tvPayView = Utils.findRequiredView(view, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(tvPayView, R.id.tv_pay, "field 'tvPay'", TextView.class);
        this.tvPayView = tvPayView;

        // The listener is built with both the binding and the activity; the description string
        // above names onViewClicked as the method it serves.
        tvPayView.setOnClickListener(new OrderDetailsFirstClickListener(this, target));


        View tvChangeTimeView = Utils.findRequiredView(view, R.id.tv_change_time, "field 'tvChangeTime' and method 'onViewClicked'");
        target.tvChangeTime = Utils.castView(tvChangeTimeView, R.id.tv_change_time, "field 'tvChangeTime'", TextView.class);
        this.tvChangeTimeView = tvChangeTimeView;

        tvChangeTimeView.setOnClickListener(new OrderDetailsSecondClickListener(this, target));

        // findRequiredViewAsType does the lookup and the cast in one call; views without listeners
        // need no stored reference.
        target.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvCountTime = Utils.findRequiredViewAsType(view, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvInstitution = Utils.findRequiredViewAsType(view, R.id.tv_institution, "field 'tvInstitution'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(view, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(view, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(view, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);

        View tvRefundView = Utils.findRequiredView(view, R.id.tv_refund, "field 'tvRefund' and method 'onViewClicked'");
        target.tvRefund = Utils.castView(tvRefundView, R.id.tv_refund, "field 'tvRefund'", TextView.class);
        this.tvRefundView = tvRefundView;
        tvRefundView.setOnClickListener(new OrderDetailsThirdClickListener(this, target));


        target.rcData = Utils.findRequiredViewAsType(view, R.id.rc_data, "field 'rcData'", RecyclerView.class);
        target.tvPhone = Utils.findRequiredViewAsType(view, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llJudge = Utils.findRequiredViewAsType(view, R.id.ll_judge, "field 'llJudge'", LinearLayout.class);
        target.rcRefund = Utils.findRequiredViewAsType(view, R.id.rc_refund, "field 'rcRefund'", RecyclerView.class);
        target.llRefund = Utils.findRequiredViewAsType(view, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
        target.tvJudgeTime = Utils.findRequiredViewAsType(view, R.id.tv_judge_time, "field 'tvJudgeTime'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(view, R.id.iv1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(view, R.id.iv2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(view, R.id.iv3, "field 'iv3'", ImageView.class);
        target.iv4 = Utils.findRequiredViewAsType(view, R.id.iv4, "field 'iv4'", ImageView.class);
        target.iv5 = Utils.findRequiredViewAsType(view, R.id.iv5, "field 'iv5'", ImageView.class);
        target.tvJudgeReason = Utils.findRequiredViewAsType(view, R.id.tv_judge_reason, "field 'tvJudgeReason'", TextView.class);
        target.rlDate = Utils.findRequiredViewAsType(view, R.id.rl_date, "field 'rlDate'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // A second unbind throws instead of quietly doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Removing the listeners drops their references to the activity they were built with.
        tvPayView.setOnClickListener(null);
        tvChangeTimeView.setOnClickListener(null);
        tvRefundView.setOnClickListener(null);
    }
}
