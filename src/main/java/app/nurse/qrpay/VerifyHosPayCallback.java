/*
 * Shows the outcome of a code verification on VerifyCodeView. Every path first hides the loading
 * indicator that submitCode showed. A reply with code 0 stores its obj in page.payInfo, fills in
 * the payment details and shows them with the confirm button. A non-zero code, a null reply or an
 * error instead hides them, shows a notice and clears the typed code so the user can enter it
 * again.
 */
package app.nurse.qrpay;

import android.view.View;

import dranodor.net.res.nurse.VarifyHosPayCodeRes;

import app.nurse.request.OrderConfirmPresenter;

class VerifyHosPayCallback implements OrderConfirmPresenter.OrderConfirmListener {

    final VerifyCodeView page;

    VerifyHosPayCallback(VerifyCodeView page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object tag) {
        page.dismissLoading();
        VarifyHosPayCodeRes res  = (VarifyHosPayCodeRes) tag;
        if(res != null){
            if(res.getCode() == 0){
                page.payInfo = res.getObj();
                // A code-0 reply without an obj leaves payInfo null and the views unchanged, so
                // confirm does nothing.
                if(page.payInfo == null){
                    return;
                }
                page.nameText.setText(page.payInfo.getPatName());
                // Amounts get a yen sign and a space in front, so 12.50 is shown as "￥ 12.50".
                page.actualMoneyText.setText("￥ "+page.payInfo.getStrActualPayable());
                page.totalMoneyText.setText("￥ "+page.payInfo.getStrAmountPayable());
                page.numberText.setText(page.payInfo.getCompatRecord());
                page.scrollView.setVisibility(View.VISIBLE);
                page.noticeText.setVisibility(View.GONE);
                page.confirmButton.setVisibility(View.VISIBLE);
            }else{
                page.confirmButton.setVisibility(View.GONE);
                page.scrollView.setVisibility(View.GONE);
                page.noticeText.setText(res.getMsg());
                page.noticeText.setVisibility(View.VISIBLE);
                page.codeLayout.clearCode();
            }
        }else{
            // A null reply shows an empty notice rather than a message, but still hides the
            // details and clears the code.
            page.noticeText.setText("");
            page.noticeText.setVisibility(View.VISIBLE);
            page.confirmButton.setVisibility(View.GONE);
            page.scrollView.setVisibility(View.GONE);
            page.codeLayout.clearCode();
        }
    }

    @Override
    public void onError(String error) {
        page.dismissLoading();
        page.noticeText.setText(error);
        page.noticeText.setVisibility(View.VISIBLE);
        page.scrollView.setVisibility(View.GONE);
        page.confirmButton.setVisibility(View.GONE);
        // Clearing the code lets the user type it again, and each new change triggers submitCode.
        page.codeLayout.clearCode();
    }
}
