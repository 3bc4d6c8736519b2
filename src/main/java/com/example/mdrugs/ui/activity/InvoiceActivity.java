/*
 * Edits the invoice part of a DrugSubmitOrderReq, then returns it. The request comes from the
 * intent extra "bean", or from invoice JSON saved in PrefsStore when that parses. Two pairs of
 * buttons drive shared state: paper or electronic sets the invoiceType field (1 or 2), and
 * personal or company writes invoiceRise "1" or "2" straight into the request. Confirm checks the
 * inputs and copies them into the request. A company title then goes to a VerifyIdTask whose
 * result InvoiceVerifyCallback handles; any other title posts the request on EventBus and closes
 * the screen.
 */
package com.example.mdrugs.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.example.mdrugs.net.req.DrugSubmitOrderReq;
import com.google.gson.Gson;

import app.res2.AppColorRes;
import com.lorleren.pat.R;
import app.res2.DrawableIds;
import app.drug.order.net.VerifyIdTask;
import app.base.ActionBarBaseActivity;
import app.util.PrefsStore;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

public class InvoiceActivity extends ActionBarBaseActivity
{
    /**
     * The request being edited. The select methods write invoiceRise into it at once, while
     * confirm writes the remaining invoice fields.
     */
    DrugSubmitOrderReq request;
    private  TextView companyText;
    private TextView personalText;
    private  TextView confirmText;
    private TextView titleText;
    private EditText nameEdit;
    private EditText numberEdit;
    private View numberLayout;
    private View divider;
    private TextView electronText;
    private TextView paperText;
    private View emailLayout;
    private EditText emailEdit;
    /**
     * Created on the first company confirm and reused after that; its identification number is set
     * again before each execute.
     */
    VerifyIdTask verifyTask;
    // 1 = paper invoice, 2 = electronic invoice
    public int invoiceType = 2;

    /**
     * Looks up the views and sends the five option and confirm clicks to onClick. It must run
     * before refreshView or any select method, since those use these fields.
     */
    private void bindViews()
    {
        companyText = (TextView)this.findViewById(R.id.tv_company);
        paperText = (TextView)this.findViewById(R.id.tv_paper);
        electronText = (TextView)this.findViewById(R.id.tv_electron);
        personalText = (TextView)this.findViewById(R.id.tv_personal);
        confirmText = (TextView)this.findViewById(R.id.tv_confirm);
        titleText = (TextView)this.findViewById(R.id.tv_title);
        nameEdit = (EditText)this.findViewById(R.id.et_name);
        numberEdit = (EditText)this.findViewById(R.id.et_number);
        emailEdit = (EditText)this.findViewById(R.id.et_email);
        numberLayout = this.findViewById(R.id.rl_number);
        emailLayout = this.findViewById(R.id.rl_email);
        divider = this.findViewById(R.id.view);
        companyText.setOnClickListener(this);
        personalText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
        paperText.setOnClickListener(this);
        electronText.setOnClickListener(this);
    }

    /**
     * Marks company as chosen and shows the tax-number row and divider. It clears the name field,
     * so callers that refill it must do so after this call.
     */
    private void selectCompany() {
        this.companyText.setTextColor(this.getResources().getColor(AppColorRes.white));
        this.personalText.setTextColor(this.getResources().getColor(AppColorRes.black33));
        this.request.setInvoiceRise("2");
        this.companyText.setBackgroundResource(DrawableIds.shape_coner_5_green1a);
        this.personalText.setBackgroundResource(DrawableIds.shape_coner_5_gray_f0);
        this.numberLayout.setVisibility(View.VISIBLE);
        this.divider.setVisibility(View.VISIBLE);
        this.nameEdit.setText("");
        this.titleText.setText("公司名称");
        this.nameEdit.setHint("请填写公司全称");
    }

    /**
     * Rebuilds the screen from request. An invoice type of "1" selects paper; any other value,
     * null included, selects electronic and pre-fills a non-empty saved email. A rise of "1" or
     * "2" selects personal or company and then restores the name (and number for company), after
     * the select call because that call clears the name. Any other rise leaves both title buttons
     * as they are.
     */
    private void refreshView() {
        String riseContent = request.getInvoiceRise();
        if(TextUtils.equals("1",request.getInvoiceType()))
        {
            emailLayout.setVisibility(View.GONE);
            selectPaper();
        }
        else
        {
            emailLayout.setVisibility(View.VISIBLE);
            String email = request.getEmail();
            if(!TextUtils.isEmpty(email))
            {
                emailEdit.setText(email);
                // Puts the cursor after the restored email.
                emailEdit.setSelection(email.length());
            }
            selectElectronic();
        }
        if(TextUtils.equals("1",riseContent))
        {
            selectPersonal();
            nameEdit.setText(request.getRiseContent());
        }
        else if(TextUtils.equals("2",riseContent))
        {
            selectCompany();
            numberEdit.setText(request.getIdentificationNumber());
            nameEdit.setText(request.getCompanyName());
        }
    }

    /**
     * Changes only the field invoiceType, not the request; the request gets the type on confirm.
     */
    private void selectElectronic()
    {
        paperText.setTextColor(ContextCompat.getColor(this, AppColorRes.black33));
        electronText.setTextColor(ContextCompat.getColor(this, AppColorRes.white));
        paperText.setBackgroundResource(DrawableIds.shape_coner_5_gray_f0);
        electronText.setBackgroundResource(DrawableIds.shape_coner_5_green1a);
        emailLayout.setVisibility(View.VISIBLE);
        invoiceType = 2;
    }

    /**
     * Paper needs no email, so the email row is hidden and confirm skips the email check.
     */
    private void selectPaper()
    {
        paperText.setTextColor(ContextCompat.getColor(this, AppColorRes.white));
        electronText.setTextColor(ContextCompat.getColor(this, AppColorRes.black33));
        paperText.setBackgroundResource(DrawableIds.shape_coner_5_green1a);
        electronText.setBackgroundResource(DrawableIds.shape_coner_5_gray_f0);
        invoiceType = 1;
        emailLayout.setVisibility(View.GONE);
    }

    /**
     * Marks personal as chosen, writes rise "1", hides the tax-number row and clears the name
     * field.
     */
    private void selectPersonal()
    {
        this.companyText.setTextColor(this.getResources().getColor(AppColorRes.black33));
        this.personalText.setTextColor(this.getResources().getColor(AppColorRes.white));
        this.request.setInvoiceRise("1");
        this.companyText.setBackgroundResource(DrawableIds.shape_coner_5_gray_f0);
        this.personalText.setBackgroundResource(DrawableIds.shape_coner_5_green1a);
        this.numberLayout.setVisibility(View.GONE);
        this.nameEdit.setText("");
        this.titleText.setText("抬头内容");
        this.nameEdit.setHint("请填写个人或姓名");
    }

    /**
     * Handles paper/electronic switches, confirm, and personal/company switches; any other id is
     * passed to the base class.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if(id == R.id.tv_paper)
        {
            selectPaper();
        }
        else if(id == R.id.tv_electron)
        {
            selectElectronic();
        }
        else if (id == R.id.tv_confirm) {
            String invoiceRise = this.request.getInvoiceRise();
            String name = this.nameEdit.getText().toString().trim();
            String number = this.numberEdit.getText().toString().trim();
            // The checks run in order: name, then email (electronic only), then tax number
            // (company only). With an empty name the toast depends on the rise, and a rise other
            // than "1" or "2" returns with no toast.
            if (TextUtils.isEmpty(name)) {
                if (TextUtils.equals("1", invoiceRise)) {
                    ToastUtil.showToast("请填写抬头内容");
                } else if (TextUtils.equals("2", invoiceRise)) {
                    ToastUtil.showToast("请填写公司名称");
                }
                return;
            }

            // Only electronic invoices need an email and store it in the request; for paper, an
            // email already on the request is left as is.
            if(invoiceType == 2)
            {
                String email = emailEdit.getText().toString().trim();
                if(TextUtils.isEmpty(email))
                {
                    ToastUtil.showToast("请填写邮箱");
                    return;
                }
                request.setEmail(email);
            }
            // Turns the field into the string code, e.g. 2 becomes "2".
            request.setInvoiceType(""+invoiceType);


            this.request.setInvoiceContent("药品明细");
            this.request.setIsInvoice("1");
            // For a company title the screen stays open with loading shown; InvoiceVerifyCallback
            // receives the verification result.
            if (TextUtils.equals("2", invoiceRise)) {
                if (TextUtils.isEmpty(number)) {
                    ToastUtil.showToast("请填写纳税人识别号");
                    return;
                }

                this.request.setCompanyName(name);
                this.request.setIdentificationNumber(number);
                if (this.verifyTask == null) {
                    this.verifyTask = new VerifyIdTask(this);
                }

                this.verifyTask.getRequest().setIdentificationNumber(number);
                this.verifyTask.setListener(new InvoiceVerifyCallback(this));
                this.verifyTask.execute();
                this.showLoading();
            } else {
                // Every rise other than "2" ends here and is forced to "1" before the request is
                // posted to EventBus.
                this.request.setRiseContent(name);
                this.request.setInvoiceRise("1");
                EventBus.getDefault().post(this.request);
                this.finish();
            }
        } else if (id == R.id.tv_personal) {
            // Tapping the current choice returns early so the typed name is not cleared.
            if (TextUtils.equals("1", this.request.getInvoiceRise())) {
                return;
            }

            this.selectPersonal();
        } else if (id == R.id.tv_company) {
            if (TextUtils.equals("2", this.request.getInvoiceRise())) {
                return;
            }

            this.selectCompany();
        } else {
            super.onClick(view);
        }

    }

    /**
     * Views are bound before the saved invoice is read, so refreshView can use them. It runs only
     * when a request exists from either source.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_invoice);
        this.request = (DrugSubmitOrderReq)this.getIntent().getSerializableExtra("bean");
        this.setDarkBarStyle();
        this.showBackButton();
        this.setBarText(1, "发票信息");
        bindViews();
        // A non-empty saved invoice replaces the intent's request, but only if Gson returns a
        // non-null object.
        String savedInvoice = PrefsStore.getPref(PrefsStore.keyInvoiceInfo);
        if (!TextUtils.isEmpty(savedInvoice)) {
            DrugSubmitOrderReq savedRequest = new Gson().fromJson(savedInvoice, DrugSubmitOrderReq.class);
            if (savedRequest != null) {
                this.request = savedRequest;
            }
        }

        if (this.request != null) {
            refreshView();
        }

    }
}
