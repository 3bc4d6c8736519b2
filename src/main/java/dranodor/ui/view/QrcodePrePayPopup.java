/*
 * Shows a payment summary from a QrcodePrePayObj and offers ways to pay. showPayInfo stores the
 * object, fills the code and amount fields, and uses the cash value to choose between the pay row
 * and the zero-amount button. Each pay button sends the stored object back through popupListener
 * with its own argument. A separate PopupWindow over the content view gets a touch interceptor
 * built on the width and height read in initViews.
 */
package dranodor.ui.view;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.R;

import app.popup4.BasePopup;
import dranodor.net.res.nurse.QrcodePrePayRes;

public class QrcodePrePayPopup extends BasePopup implements View.OnClickListener{

    private TextView codeView;
    private TextView amountSelfView;
    private TextView invoiceView;
    private TextView allView;
    private View payRow;
    private View zeroPayView;

    private PopupWindow popupWindow;
    int width;
    int height;

    QrcodePrePayRes.QrcodePrePayObj payObj;

    public QrcodePrePayPopup(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(View v) {
        // Sends code 1242 with 1, 2 or 3 for the other-pay, self-pay and zero-pay buttons. payObj
        // is whatever showPayInfo last stored, and it is null before the first call.
        int id = v.getId();
        if (id ==R.id.iv_close) {
            dismiss();
        } else if (id ==R.id.tv_other_pay) {
            popupListener.onCallback(1242, 1, payObj);
        } else if (id ==R.id.tv_pay_self) {
            popupListener.onCallback(1242, 2, payObj);
        } else if (id ==R.id.tv_pay_zero) {
            popupListener.onCallback(1242, 3, payObj);
        } else {
            dismiss();
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_qrcode_pre_pay);
        findView(R.id.iv_close).setOnClickListener(this);
        findView(R.id.tv_other_pay).setOnClickListener(this);
        findView(R.id.tv_pay_self).setOnClickListener(this);
        findView(R.id.iv_close).setOnClickListener(this);
        codeView = (TextView) findView(R.id.tv_code);
        amountSelfView = (TextView) findView(R.id.tv_amount_self);
        invoiceView = (TextView) findView(R.id.tv_invoice);
        allView = (TextView) findView(R.id.tv_all);
        payRow = findView(R.id.rl_pay);
        zeroPayView = findView(R.id.tv_pay_zero);
        zeroPayView.setOnClickListener(this);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        width = contentView.getWidth();
        height = contentView.getHeight();
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.getContentView().setFocusableInTouchMode(true);
        popupWindow.setTouchInterceptor(new PopupTouchListener(this));
    }

    public void showPayInfo(QrcodePrePayRes.QrcodePrePayObj obj) {
        if (obj == null) {
            // A null object changes nothing, so the earlier payObj and text stay.
            return;
        }
        payObj = obj;
        codeView.setText(obj.paycode);
        allView.setText("￥" + obj.feeall);
        invoiceView.setText("￥" + obj.fund);
        amountSelfView.setText("￥" + obj.cash);
        // cash decides which buttons show: "12.50" shows the pay row, and "0" or "0.00" parses to
        // zero and shows only the zero-pay button. Empty text leaves both as they were.
        if (!TextUtils.isEmpty(obj.cash)) {
            if (Double.parseDouble(obj.cash) !=0) {
                payRow.setVisibility(View.VISIBLE);
                zeroPayView.setVisibility(View.GONE);
            } else {
                payRow.setVisibility(View.GONE);
                zeroPayView.setVisibility(View.VISIBLE);
            }
        }
    }
}
