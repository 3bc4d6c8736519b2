/*
 * Shows a popup layout whose text view receives a freight note through setData; the close icon is
 * the only view given this listener, so every onClick dismisses the popup.
 */
package com.example.mdrugs.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

/** Freight detail of a drug (运费明细): shows the server's freight note; close dismisses it. */
public class DrugCarriagePopup extends BasePopup implements View.OnClickListener {
    private TextView contentView;

    public DrugCarriagePopup(Activity activity) {
        super(activity);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_drug_carriage);
        findView(R.id.iv_close).setOnClickListener(this);
        contentView = findView(R.id.tv_content);
    }

    /**
     * contentView is assigned only in initViews, so calling this before that has run throws a
     * NullPointerException.
     */
    public void setData(String tooltip) {
        contentView.setText(tooltip);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }
}
