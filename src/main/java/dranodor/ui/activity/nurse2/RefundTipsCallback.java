/*
 * Shows refund tips for RefundActivity2: a successful reply builds a new TipsAdapter over the
 * reply's string list and sets it on tipsList, replacing any earlier adapter, while an
 * unsuccessful reply or an error toasts the message.
 */
package dranodor.ui.activity.nurse2;

import java.util.ArrayList;

import app.nurse.adapter2.TipsAdapter;
import app.home.order.NextInstructionsPresenter;
import app.util.ToastUtil;
import dranodor.net.res.nurse2.GetRebackTipsRes;

class RefundTipsCallback implements NextInstructionsPresenter.NextInstructionsListener {
    final RefundActivity2 activity;

    RefundTipsCallback(final RefundActivity2 a) {
        activity = a;
    }

    @Override
    public void onSuccess(Object object) {
        GetRebackTipsRes res = (GetRebackTipsRes) object;
        if (res.succ) {
            ArrayList<String> list = res.list;
            // The activity is passed both for its resources and as the adapter's context, so each
            // reply gets a fresh adapter.
            TipsAdapter adapter = new TipsAdapter(list, activity.getResources(), activity);
            activity.tipsList.setAdapter(adapter);
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.showToast(message);
    }
}
