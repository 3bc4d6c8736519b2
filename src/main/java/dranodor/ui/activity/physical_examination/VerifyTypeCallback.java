/*
 * Sets up the identity form from the server's verification type. On code 0 it stores the id-card
 * flag, shows the tooltip, shows the form and hides the code row. It then shows the id-card row
 * only when the flag is not "0", and that branch also hides the phone confirm button. A failure or
 * transport error shows a toast and makes the form invisible.
 */
package dranodor.ui.activity.physical_examination;

import android.text.TextUtils;
import android.view.View;

import dranodor.net.res.physical_examination.PhysicalExaminationTypeRes;

import app.exam.net.VerifyLoader;
import app.util.ToastUtil;

class VerifyTypeCallback implements VerifyLoader.ResultListener {
    final VarifyIdentityActivity activity;

    VerifyTypeCallback(final VarifyIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object response) {
        activity.hideLoading();
        PhysicalExaminationTypeRes examinationRes = (PhysicalExaminationTypeRes) response;
        if (examinationRes != null && examinationRes.getCode() == 0) {
            PhysicalExaminationTypeRes.VarifyType varifyType = examinationRes.getObj();
            if (varifyType != null) {
                activity.verifyType = varifyType.getIdcardVerifyFlag();
                // Appending "" makes a missing tooltip appear as the text "null".
                activity.tipsText.setText(varifyType.getVerifyTooltip() + "");
            }

            activity.contentLayout.setVisibility(View.VISIBLE);
            activity.varifyLayout.setVisibility(View.GONE);
            activity.varifyView.setVisibility(View.GONE);

            // When obj is null, verifyType keeps its earlier value and decides the branch. A null
            // flag is not "0", so it shows the id row.
            if (TextUtils.equals("0", activity.verifyType)) {
                activity.idLayout.setVisibility(View.GONE);
                activity.idView.setVisibility(View.GONE);
            } else {
                activity.idLayout.setVisibility(View.VISIBLE);
                activity.idView.setVisibility(View.VISIBLE);
                // Only the id-card branch hides the phone confirm button; with "0" the button
                // keeps its current visibility.
                activity.confirmPhoneButton.setVisibility(View.GONE);
            }

        } else {
            ToastUtil.showToast(examinationRes.getMsg());
            // INVISIBLE keeps the form's space in the layout, unlike GONE.
            activity.contentLayout.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
        // A transport error hides the form the same way a failed code does.
        activity.contentLayout.setVisibility(View.INVISIBLE);
    }
}
