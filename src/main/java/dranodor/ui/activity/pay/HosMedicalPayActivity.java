/*
 * Payment screen for a medical order. onCreate reads a SimpleBean extra, shows its fee and gives a
 * MedicalPayLoader the order, patient and hospital ids. Picking a pay type runs the loader until
 * an Alipay order string is cached, and after that starts payment with the cached string directly.
 * The loader's reply comes back through handleServerError with code 300, where an "alipay_sdk="
 * string is cached and the pay view click is replayed; otherwise an error message is chosen from
 * the reply.
 */
package dranodor.ui.activity.pay;

import android.os.Bundle;
import android.text.TextUtils;

import app.res9.ViewIds;
import app.pay.MedicalPayLoader;
import app.util.Logger;
import app.util.log.JsonUtils;

import modulebase.ui.activity.PayActivity;

import dranodor.net.res.pay.MedicalDataRes;
import dranodor.net.res.pay.MedicalPayRes;
import dranodor.ui.bean.SimpleBean;

import lib.common.util.text.format.SpanUtil;

public class HosMedicalPayActivity extends PayActivity {

    private MedicalPayLoader payPresenter;
    /**
     * bean
     */
    private SimpleBean medicalPayBean;
    /**
     * Order string from a reply starting with "alipay_sdk="; while it is empty, onPayTypeChanged
     * asks the loader again.
     */
    private String alipayOrder;

    @Override
    protected void onPaySuccess() {
        finish();
    }

    @Override
    public void handleServerError(int errCode, Object object, String errMsg, String outMsg) {
        switch (errCode) {
            case 300:
                dismissLoading();
                MedicalPayRes res = (MedicalPayRes) object;
                if (!res.success) {
                    errMsg = res.errMsg;
                } else {
                    if (!TextUtils.isEmpty(res.data) && res.data.startsWith("alipay_sdk=")) {
                        alipayOrder = res.data;
                        // Simulates a click on the pay view once the order string is stored.
                        onBarItemClick(ViewIds.pay_tv);
                    } else {
                        Logger.log(res.data);
                        MedicalDataRes data = !TextUtils.isEmpty(res.data) ? (MedicalDataRes) JsonUtils.fromJson(res.data, MedicalDataRes.class) : null;
                        // A blank data string, or one JsonUtils turns into null, falls back to the
                        // reply's errMsg; parsed data whose code is not "0" supplies its own msg.
                        if (data == null) errMsg = res.errMsg;
                        else if (!"0".equals(data.code)) errMsg = data.msg;
                    }
                }
                break;
            default:
                dismissLoading();
                break;
        }
        // The chosen errMsg, replaced or not, is what the base class receives.
        super.handleServerError(errCode, object, errMsg, outMsg);
    }

    @Override
    protected void onPayTypeChanged(boolean alipay) {
        if (TextUtils.isEmpty(alipayOrder)) {
            showLoading();
            payPresenter.execute();
        } else startYbPay(alipayOrder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
//  region view
        setBarText(1, "付款");

//  endregion
//  region data
        medicalPayBean = (SimpleBean) getSerializableExtra("bean");
        patNumTv.setText(SpanUtil.format(medicalPayBean.payFee));
//  region presenter
        payPresenter = new MedicalPayLoader(this);
        payPresenter.setOrderInfo(medicalPayBean.orderId, medicalPayBean.patId, medicalPayBean.hosId);
//  endregion
//  endregion
    }
}
