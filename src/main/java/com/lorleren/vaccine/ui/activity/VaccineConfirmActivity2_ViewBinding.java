/*
 * Binds VaccineConfirmActivity2's view fields from the layout and routes taps on tv_next to a
 * ConfirmButtonClickListener that holds this binding and the activity. unbind clears every field
 * and listener and drops the activity reference, so later calls do nothing.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleren.pat.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class VaccineConfirmActivity2_ViewBinding implements Unbinder {
    private VaccineConfirmActivity2 target;

    private View tvNextView;

    public VaccineConfirmActivity2_ViewBinding(VaccineConfirmActivity2 target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // findRequiredView throws if tv_next is absent from the layout; the description string
        // names the field and method for that error.
        View view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        // The raw view is kept so unbind can remove the click listener even after the activity
        // field is cleared.
        tvNextView = view;
        tvNextView.setOnClickListener(new ConfirmButtonClickListener(this, target));
        target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
        target.tvInstitution = Utils.findRequiredViewAsType(source, R.id.tv_institution, "field 'tvInstitution'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    }

    @Override
    public void unbind() {
        VaccineConfirmActivity2 target = this.target;
        // A second unbind returns here, because target was set to null on the first.
        if (target == null) {
            return;
        }
        this.target = null;
        target.tvPrice = null;
        target.tvNext = null;
        target.rlBottom = null;
        target.tvName = null;
        target.tvPerson = null;
        target.tvInstitution = null;
        target.tvTime = null;
        target.tvTotalPrice = null;
        target.tvActualPrice = null;
        // Removes the listener, which holds this binding and the activity, so the view no longer
        // refers to them.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
