/*
 * Binds the view fields of MRegisterOrderListPage by id from a source view and attaches click
 * listeners to its five tab containers. The constructor looks up each required view and stores it
 * on the target. For every tab it also keeps the clicked view in its own field so unbind can
 * detach that listener later. unbind clears every target field and listener; it nulls the target
 * reference first, and that reference then guards against a second call.
 */
package com.lorleren.vaccine.ui.page;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.vaccine.core.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MRegisterOrderListPage_ViewBinding implements Unbinder {
  /**
   * Page whose fields are filled here. unbind sets this to null, which marks the bindings as
   * cleared.
   */
  private MRegisterOrderListPage target;

  /**
   * Kept only so unbind can remove the listener set on the rl_all view; the four fields below do
   * the same for their tabs.
   */
  private View allClickView;
  private View noticeClickView;
  private View reorderClickView;
  private View finishClickView;
  private View cancerClickView;

  public MRegisterOrderListPage_ViewBinding(MRegisterOrderListPage target, View source) {
    this.target = target;

    View view;
    // The quoted description appears in the error raised when the id is missing or the view has
    // the wrong type, so a layout without tv_all fails here rather than later.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The container is looked up once as a plain View. That one reference is cast into rlAll,
    // remembered for unbind and given its click listener. The description names onViewClicked as
    // the bound method.
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    allClickView = view;
    view.setOnClickListener(new RegisterOrderViewClick1(this, target));
    target.tvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'tvNotice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_notice, "field 'rlNotice' and method 'onViewClicked'");
    target.rlNotice = Utils.castView(view, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    noticeClickView = view;
    view.setOnClickListener(new RegisterOrderViewClick2(this, target));
    target.tvReorder = Utils.findRequiredViewAsType(source, R.id.tv_reorder, "field 'tvReorder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_reorder, "field 'rlReorder' and method 'onViewClicked'");
    target.rlReorder = Utils.castView(view, R.id.rl_reorder, "field 'rlReorder'", RelativeLayout.class);
    reorderClickView = view;
    view.setOnClickListener(new RegisterOrderViewClick3(this, target));
    target.tvFinish = Utils.findRequiredViewAsType(source, R.id.tv_finish, "field 'tvFinish'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_finish, "field 'rlFinish' and method 'onViewClicked'");
    target.rlFinish = Utils.castView(view, R.id.rl_finish, "field 'rlFinish'", RelativeLayout.class);
    finishClickView = view;
    view.setOnClickListener(new RegisterOrderViewClick4(this, target));
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // The field is named rlCancer and the id rl_cancer, while the matching text view uses
    // tv_cancel.
    view = Utils.findRequiredView(source, R.id.rl_cancer, "field 'rlCancer' and method 'onViewClicked'");
    target.rlCancer = Utils.castView(view, R.id.rl_cancer, "field 'rlCancer'", RelativeLayout.class);
    cancerClickView = view;
    view.setOnClickListener(new RegisterOrderViewClick5(this, target));
    target.rcData = Utils.findRequiredViewAsType(source, R.id.rc_data, "field 'rcData'", RecyclerView.class);
    target.rvNurseNone = Utils.findRequiredViewAsType(source, R.id.rv_nurse_none, "field 'rvNurseNone'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MRegisterOrderListPage target = this.target;
    // A second call finds target already null and throws here instead of clearing the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAll = null;
    target.rlAll = null;
    target.tvNotice = null;
    target.rlNotice = null;
    target.tvReorder = null;
    target.rlReorder = null;
    target.tvFinish = null;
    target.rlFinish = null;
    target.tvCancel = null;
    target.rlCancer = null;
    target.rcData = null;
    target.rvNurseNone = null;

    // The listener is removed before the reference is dropped, so a later click no longer reaches
    // the page after unbind.
    allClickView.setOnClickListener(null);
    allClickView = null;
    noticeClickView.setOnClickListener(null);
    noticeClickView = null;
    reorderClickView.setOnClickListener(null);
    reorderClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    cancerClickView.setOnClickListener(null);
    cancerClickView = null;
  }
}
