/*
 * Binds the fourteen view fields of MVaccineOrderListPage by id and attaches click listeners to
 * its six tab containers. It keeps each clicked view so unbind can detach its listener. The
 * constructor fills the target fields one id at a time. unbind nulls the target reference first,
 * then every field, then each listener, and a repeated call throws.
 */
package com.lorleren.vaccine.ui.page;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vaccine.core.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MVaccineOrderListPage_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings are already cleared.
   */
  private MVaccineOrderListPage target;

  /**
   * Each of these six fields keeps one tab container only so unbind can remove the listener it was
   * given.
   */
  private View allClickView;
  private View payClickView;
  private View vaccineClickView;
  private View finishClickView;
  private View cancerClickView;
  private View refundClickView;

  public MVaccineOrderListPage_ViewBinding(MVaccineOrderListPage target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if tv_all is absent or is not a
    // TextView, so layout mismatches show up during binding.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The container is found once as a View. That one reference is cast into the field, stored for
    // unbind and given its listener; the description names onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    allClickView = view;
    view.setOnClickListener(new VaccineOrderViewClick1(this, target));
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay, "field 'rlPay' and method 'onViewClicked'");
    target.rlPay = Utils.castView(view, R.id.rl_pay, "field 'rlPay'", RelativeLayout.class);
    payClickView = view;
    // Each tab gets its own listener class, VaccineOrderViewClick1 to VaccineOrderViewClick6,
    // built from this binding and the page.
    view.setOnClickListener(new VaccineOrderViewClick2(this, target));
    target.tvVaccine = Utils.findRequiredViewAsType(source, R.id.tv_vaccine, "field 'tvVaccine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_vaccine, "field 'rlVaccine' and method 'onViewClicked'");
    target.rlVaccine = Utils.castView(view, R.id.rl_vaccine, "field 'rlVaccine'", RelativeLayout.class);
    vaccineClickView = view;
    view.setOnClickListener(new VaccineOrderViewClick3(this, target));
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    finishClickView = view;
    view.setOnClickListener(new VaccineOrderViewClick4(this, target));
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // Field rlCancer and id rl_cancer pair with the text view id tv_cancel.
    view = Utils.findRequiredView(source, R.id.rl_cancer, "field 'rlCancer' and method 'onViewClicked'");
    target.rlCancer = Utils.castView(view, R.id.rl_cancer, "field 'rlCancer'", RelativeLayout.class);
    cancerClickView = view;
    view.setOnClickListener(new VaccineOrderViewClick5(this, target));
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_refund, "field 'rlRefund' and method 'onViewClicked'");
    target.rlRefund = Utils.castView(view, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
    refundClickView = view;
    view.setOnClickListener(new VaccineOrderViewClick6(this, target));
    // The list and the empty-state container have no click handling, so no view is stored for
    // them.
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.rvNurseNone = Utils.findRequiredViewAsType(source, R.id.rv_nurse_none, "field 'rvNurseNone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MVaccineOrderListPage target = this.target;
    // A second unbind throws here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.rlAll = null;
    target.tvPay = null;
    target.rlPay = null;
    target.tvVaccine = null;
    target.rlVaccine = null;
    target.tvFinish = null;
    target.rlFinish = null;
    target.tvCancel = null;
    target.rlCancer = null;
    target.tvRefund = null;
    target.rlRefund = null;
    target.rcData = null;
    target.rvNurseNone = null;

    // Listeners are detached from the stored views, which are held until this point, so clicks
    // after unbinding no longer reach the page.
    allClickView.setOnClickListener(null);
    allClickView = null;
    payClickView.setOnClickListener(null);
    payClickView = null;
    vaccineClickView.setOnClickListener(null);
    vaccineClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    cancerClickView.setOnClickListener(null);
    cancerClickView = null;
    refundClickView.setOnClickListener(null);
    refundClickView = null;
  }
}
