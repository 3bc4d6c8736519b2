/*
 * Binds RegisterDetailsActivity's view fields from the given root view. Utils.findRequiredView
 * raises an error when an id is missing from the layout. tv_cancel is the only view that gets a
 * click listener, a ViewClickListener tied to the activity. Its reference is kept in cancelView so
 * that unbind can detach the listener and drop the reference to the activity.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lib.vaccine.module.R;

public class RegisterDetailsActivity_ViewBinding implements Unbinder {
    private RegisterDetailsActivity target;
    private View cancelView;

    public RegisterDetailsActivity_ViewBinding(RegisterDetailsActivity registerDetailsActivity, View view) {
        this.target = registerDetailsActivity;
        // The description string names the field and method, and ButterKnife puts it in the error
        // it raises if tv_cancel is missing.
        View cancel = Utils.findRequiredView(view, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        registerDetailsActivity.tvCancel = Utils.castView(cancel, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        cancelView = cancel;
        // The listener is set right after the view is stored, so unbind can remove it through
        // cancelView.
        cancelView.setOnClickListener(new ViewClickListener(this, registerDetailsActivity));
        registerDetailsActivity.rlBottom = Utils.findRequiredViewAsType(view, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
        registerDetailsActivity.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        registerDetailsActivity.tvServiceName = Utils.findRequiredViewAsType(view, R.id.tv_service_name, "field 'tvServiceName'", TextView.class);
        registerDetailsActivity.tvPerson = Utils.findRequiredViewAsType(view, R.id.tv_person, "field 'tvPerson'", TextView.class);
        registerDetailsActivity.tvInstitution = Utils.findRequiredViewAsType(view, R.id.tv_institution, "field 'tvInstitution'", TextView.class);
        registerDetailsActivity.tvTime = Utils.findRequiredViewAsType(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override
    public void unbind() {
        // drop the references taken when binding
        target = null;
        // The null check makes a second unbind call a no-op.
        if (cancelView != null) {
            cancelView.setOnClickListener(null);
            cancelView = null;
        }
    }
}
