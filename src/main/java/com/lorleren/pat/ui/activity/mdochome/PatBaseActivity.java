package com.lorleren.pat.ui.activity.mdochome;

import android.view.View;

import modulebase.ui.activity.BaseActivity;

/**
 * Base of the patient app's own plain screens: a click on any view the subclass registered is
 * handed to onViewClicked with the view's id.
 */
public class PatBaseActivity extends BaseActivity implements View.OnClickListener {

    /** Hook called after setContentView, once the subclass's layout is in place. */
    protected void afterContentView() {
    }

    @Override
    public void onClick(View v) {
        onViewClicked(v.getId());
    }

    /** Hook for a click on a registered view; does nothing by default. */
    protected void onViewClicked(int viewId) {
    }
}
