/*
 * Collects invoice details for one order, whose id comes from the "arg0" extra, and submits them
 * with InvoiceApplyTask. Two int fields hold the choices: invoiceType is 1 while the electron tab
 * is chosen and 0 for paper, and titleType is 0 for personal and 1 for company. The tab handlers
 * change these together with the tab colors and which rows are visible. On confirm, onClick checks
 * the fields in a fixed order and stops with a toast at the first empty one. It then copies
 * everything into the request taken from the task in onCreate and runs it with
 * InvoiceSaveCallback.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.base.ActionBarBaseActivity;
import app.res4.ColorId;
import app.res4.DrawableIds;
import com.lorleren.pat.R;
import app.support.api.InvoiceApplyTask;
import app.util.ToastUtil;

import com.elvitec.pat.msupportworker.net.req.ApplicateInvoiceReq;

/**
 * 护工月嫂发票申请界面
 */
public class SupportInvoiceActivity extends ActionBarBaseActivity {

    private TextView companyTab;
    private TextView personalTab;
    private TextView confirmButton;
    private TextView titleText4, paperTab, electronTab;
    private EditText nameEdit, taxNumberEdit, emailEdit, phoneEdit;
    private View taxNumberLayout, companyDivider, emailLayout;

    private String orderId;
    /**
     * Starts at 1, the value showElectronMode sets, so an email is required on confirm until the
     * paper tab is tapped.
     */
    public int invoiceType = 1;
    /**
     * Starts at 0, the value showPersonalMode sets, so the tax-number check is skipped until the
     * company tab is tapped.
     */
    public int titleType = 0;

    private InvoiceApplyTask invoiceRequest;
    private ApplicateInvoiceReq applicateReq;

    /**
     * Must run after setContentView; makes this activity the click listener for the four tabs and
     * the confirm button, all routed through onClick.
     */
    private void bindViews() {

        companyTab = findViewById(R.id.tv_company);
        paperTab = findViewById(R.id.tv_paper);
        electronTab = findViewById(R.id.tv_electron);
        personalTab = findViewById(R.id.tv_personal);
        confirmButton = findViewById(R.id.tv_confirm);
        titleText4 = findViewById(R.id.tv_title);

        nameEdit = findViewById(R.id.et_name);
        taxNumberEdit = findViewById(R.id.et_number);
        emailEdit = findViewById(R.id.et_email);
        phoneEdit = findViewById(R.id.et_phone);

        taxNumberLayout = findViewById(R.id.rl_number);
        emailLayout = findViewById(R.id.rl_email);
        companyDivider = findViewById(R.id.view);

        companyTab.setOnClickListener(this);
        personalTab.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        paperTab.setOnClickListener(this);
        electronTab.setOnClickListener(this);

    }

    /**
     * Switches to the company title: shows the tax-number row and its divider and clears the name,
     * so text typed for the other title type is not carried over.
     */
    private void showCompanyMode() {
        companyTab.setTextColor(getResources().getColor(ColorId.colorRed_c8));
        personalTab.setTextColor(getResources().getColor(ColorId.black33));

        titleType = 1;
        companyTab.setBackgroundResource(DrawableIds.shape_coner15_red);
        personalTab.setBackgroundResource(DrawableIds.shape_coner15_black);

        taxNumberLayout.setVisibility(View.VISIBLE);
        companyDivider.setVisibility(View.VISIBLE);
        nameEdit.setText("");

        titleText4.setText("\u516c\u53f8\u540d\u79f0");
        nameEdit.setHint("\u8bf7\u586b\u5199\u516c\u53f8\u5168\u79f0");
    }

    private void showPersonalMode() {
        companyTab.setTextColor(getResources().getColor(ColorId.black33));
        personalTab.setTextColor(getResources().getColor(ColorId.colorRed_c8));
        titleType = 0;
        companyTab.setBackgroundResource(DrawableIds.shape_coner15_black);
        personalTab.setBackgroundResource(DrawableIds.shape_coner15_red);

        taxNumberLayout.setVisibility(View.GONE);
        companyDivider.setVisibility(View.GONE);
        nameEdit.setText("");

        titleText4.setText("\u62ac\u5934\u5185\u5bb9");
        nameEdit.setHint("\u8bf7\u586b\u5199\u4e2a\u4eba\u6216\u59d3\u540d");
    }

    /**
     * Hides the email row; the email text is still read on confirm but is only checked when
     * invoiceType is 1.
     */
    private void showPaperMode() {
        paperTab.setTextColor(ContextCompat.getColor(this, ColorId.colorRed_c8));
        electronTab.setTextColor(ContextCompat.getColor(this, ColorId.black33));

        paperTab.setBackgroundResource(DrawableIds.shape_coner15_red);
        electronTab.setBackgroundResource(DrawableIds.shape_coner15_black);
        invoiceType = 0;
        emailLayout.setVisibility(View.GONE);
    }

    private void showElectronMode() {
        paperTab.setTextColor(ContextCompat.getColor(this, ColorId.black33));
        electronTab.setTextColor(ContextCompat.getColor(this, ColorId.colorRed_c8));
        paperTab.setBackgroundResource(DrawableIds.shape_coner15_black);
        electronTab.setBackgroundResource(DrawableIds.shape_coner15_red);

        emailLayout.setVisibility(View.VISIBLE);
        invoiceType = 1;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_paper) {
            showPaperMode();
        } else if (id == R.id.tv_electron) {
            showElectronMode();
        } else if (id == R.id.tv_confirm) {

            // titleType as text, "0" or "1". It picks which toast appears for an empty name,
            // decides whether a tax number is required, and is sent as invoiceUp.
            String invoiceUp = titleType + "";
            String name = nameEdit.getText().toString().trim();
            String taxIdentificationNumber = taxNumberEdit.getText().toString().trim();

            // Checks run in the order name, email, tax number, phone. For example, a company title
            // with an empty name and an empty tax number shows only the name toast and returns.
            if (TextUtils.isEmpty(name)) {
                if (TextUtils.equals("0", invoiceUp)) {
                    ToastUtil.showToast("\u8bf7\u586b\u5199\u62ac\u5934\u5185\u5bb9");
                } else if (TextUtils.equals("1", invoiceUp)) {
                    ToastUtil.showToast("\u8bf7\u586b\u5199\u516c\u53f8\u540d\u79f0");
                }
                return;
            }

            String email = emailEdit.getText().toString().trim();
            if (invoiceType == 1 && TextUtils.isEmpty(email)) {

                ToastUtil.showToast("\u8bf7\u586b\u5199\u90ae\u7bb1");
                return;
            }

            if (TextUtils.equals("1", invoiceUp)) {
                if (TextUtils.isEmpty(taxIdentificationNumber)) {
                    ToastUtil.showToast("\u8bf7\u586b\u5199\u7eb3\u7a0e\u4eba\u8bc6\u522b\u53f7");
                    return;
                }
            }


            String invoicePhone = phoneEdit.getText().toString().trim();
            if (TextUtils.isEmpty(invoicePhone)) {

                ToastUtil.showToast("\u8bf7\u586b\u5199\u8054\u7cfb\u7535\u8bdd");
                return;
            }

            // Fills the request object obtained from invoiceRequest in onCreate, overwriting every
            // field on each confirm, so a retry sends the latest input.
            applicateReq.invoiceType = invoiceType + "";
            applicateReq.invoiceUp = invoiceUp;
            applicateReq.orderId = orderId;
            applicateReq.invoiceUpContent = name;
            applicateReq.invoiceEmail = email;
            applicateReq.taxIdentificationNumber = taxIdentificationNumber;
            applicateReq.invoicePhone = invoicePhone;
            invoiceRequest.setListener(new InvoiceSaveCallback(this));
            invoiceRequest.execute();
            this.showLoadingDialog();
        } else if (v.getId() == R.id.tv_personal) {
            String title = titleType + "";
            if (TextUtils.equals("0", title)) {
                return;
            }
            showPersonalMode();
        } else if (v.getId() == R.id.tv_company) {
            String title = titleType + "";
            if (TextUtils.equals("1", title)) {
                return;
            }
            showCompanyMode();
        } else {
            super.onClick(v);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_invoice);
        // orderId is read once here and copied into the request only when confirm passes every
        // check.
        orderId=this.getStringExtra("arg0");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "\u53d1\u7968\u4fe1\u606f");

        // The task is created once, and its request is primed with the starting invoiceType and
        // titleType before the views are bound.
        if(invoiceRequest==null){
            invoiceRequest=new InvoiceApplyTask(this);
        }
        applicateReq=invoiceRequest.getRequest();
        applicateReq.invoiceType=invoiceType+"";
        applicateReq.invoiceUp=titleType+"";
        bindViews();
    }
}
