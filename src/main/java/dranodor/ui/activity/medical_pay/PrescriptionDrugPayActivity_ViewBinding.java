/*
 * Binds PrescriptionDrugPayActivity's fields to views looked up by id in a source view, throwing
 * when a required view is missing. The window-tab and scan-tab layouts each get a click listener
 * object that holds this binding and the target. unbind clears the fields and then detaches both
 * listeners.
 */
package dranodor.ui.activity.medical_pay;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.baseui.view.page.ViewPagerNotSlide;

import app.res9.ViewIds;

public class PrescriptionDrugPayActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, so a second unbind call throws IllegalStateException.
   */
  private PrescriptionDrugPayActivity target;

  private View rlWindowView;
  private View rlScanView;

  /**
   * Each required lookup throws with a message naming the field when the id is missing from the
   * source view. The two tab layouts are kept in fields so their listeners can be removed later.
   */
  public PrescriptionDrugPayActivity_ViewBinding(final PrescriptionDrugPayActivity target, View source) {
    this.target = target;

    target.tvWindow = Utils.findRequiredViewAsType(source, ViewIds.tv_window, "field 'tvWindow'", TextView.class);
    target.viewWindow = Utils.findRequiredView(source, ViewIds.view_window, "field 'viewWindow'");
    View viewSource = Utils.findRequiredView(source, ViewIds.rl_window, "field 'rlWindow' and method 'onViewClicked'");
    target.rlWindow = Utils.castView(viewSource, ViewIds.rl_window, "field 'rlWindow'", RelativeLayout.class);
    rlWindowView = viewSource;
    // Clicks on the window tab go through this listener object, which is built with the binding
    // and the target.
    rlWindowView.setOnClickListener(new PrescriptionDrugPayClickListener(this,target));
    target.tvScan = Utils.findRequiredViewAsType(source, ViewIds.tv_scan, "field 'tvScan'", TextView.class);
    target.viewScan = Utils.findRequiredView(source, ViewIds.view_scan, "field 'viewScan'");
    viewSource = Utils.findRequiredView(source, ViewIds.rl_scan, "field 'rlScan' and method 'onViewClicked'");
    target.rlScan = Utils.castView(viewSource, ViewIds.rl_scan, "field 'rlScan'", RelativeLayout.class);
    rlScanView = viewSource;
    // The scan tab gets its own listener object of a separate class.
    rlScanView.setOnClickListener(new PrescriptionDrugPayClickListener2(this,target));
    target.mdocHomeSearchLl = Utils.findRequiredViewAsType(source, ViewIds.mdoc_home_search_ll, "field 'mdocHomeSearchLl'", LinearLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, ViewIds.vp, "field 'vp'", ViewPagerNotSlide.class);
  }

  @Override
  public void unbind() {
    PrescriptionDrugPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWindow = null;
    target.viewWindow = null;
    target.rlWindow = null;
    target.tvScan = null;
    target.viewScan = null;
    target.rlScan = null;
    target.mdocHomeSearchLl = null;
    target.vp = null;

    rlWindowView.setOnClickListener(null);
    rlWindowView = null;
    rlScanView.setOnClickListener(null);
    rlScanView = null;
  }

}
