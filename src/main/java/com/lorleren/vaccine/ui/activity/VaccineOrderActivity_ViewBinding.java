/*
 * Binds VaccineOrderActivity's tab headers, indicator views and pager from the layout. It gives
 * each of the three clickable views (back icon, order tab, register tab) its own listener object
 * holding this binding and the activity. unbind clears the activity's fields, removes the three
 * listeners and drops all references; once target is null, further calls return at once.
 */
package com.lorleren.vaccine.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleren.pat.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.library.baseui.view.page.ViewPagerNotSlide;

public class VaccineOrderActivity_ViewBinding implements Unbinder {
    private VaccineOrderActivity target;

    private View ivBackView;
    private View rlOrderView;
    private View rlRegisterView;

    public VaccineOrderActivity_ViewBinding(VaccineOrderActivity target, View source) {
        this.target = target;

        View view;
        // One local view is reused for each clickable lookup; its reference is copied into a
        // dedicated field before the next lookup reassigns it.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new OrderClickListener(this, target));
        target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
        target.viewOrder = Utils.findRequiredView(source, R.id.view_order, "field 'viewOrder'");
        view = Utils.findRequiredView(source, R.id.rl_order, "field 'rlOrder' and method 'onViewClicked'");
        target.rlOrder = Utils.castView(view, R.id.rl_order, "field 'rlOrder'", RelativeLayout.class);
        rlOrderView = view;
        view.setOnClickListener(new OrderPrimaryClickListener(this, target));
        target.tvRegister = Utils.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        target.viewRegister = Utils.findRequiredView(source, R.id.view_register, "field 'viewRegister'");
        view = Utils.findRequiredView(source, R.id.rl_register, "field 'rlRegister' and method 'onViewClicked'");
        target.rlRegister = Utils.castView(view, R.id.rl_register, "field 'rlRegister'", RelativeLayout.class);
        rlRegisterView = view;
        view.setOnClickListener(new OrderSecondaryClickListener(this, target));
        // The pager is bound as ViewPagerNotSlide; a view of another class under this id makes the
        // binding throw.
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPagerNotSlide.class);
    }

    @Override
    public void unbind() {
        VaccineOrderActivity target = this.target;
        if (target == null) {
            return;
        }
        // Clearing target first makes a repeated unbind return at the null check.
        this.target = null;
        target.ivBack = null;
        target.tvOrder = null;
        target.viewOrder = null;
        target.rlOrder = null;
        target.tvRegister = null;
        target.viewRegister = null;
        target.rlRegister = null;
        target.vp = null;
        // Listeners are removed and the view references dropped, so the views no longer hold the
        // binding or the activity.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        rlOrderView.setOnClickListener(null);
        rlOrderView = null;
        rlRegisterView.setOnClickListener(null);
        rlRegisterView = null;
    }
}
