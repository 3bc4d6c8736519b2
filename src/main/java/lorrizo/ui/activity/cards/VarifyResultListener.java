/*
 * Handles the result of a verification check for the card detail screen, dismissing the loading
 * indicator in both outcomes. On code 0 it opens the two-parameter verification screen when obj is
 * "TWO", and otherwise the activity class registered as "AddTrueNamePersonActivity". Any other
 * code, or an error, shows the message as a toast.
 */
package lorrizo.ui.activity.cards;

import android.text.TextUtils;

import modulebase.net.res.check.VarifyTwoRes;
import modulebase.ui.activity.VarifyTwoParamsActivity;

import app.check.net.VipCheckPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;

class VarifyResultListener implements VipCheckPresenter.ResultListener {

	final PatCardDetailActivity activity;

	VarifyResultListener(PatCardDetailActivity holder) {
		activity = holder;
	}

	@Override
	public void onSuccess(Object data) {
		activity.dismissLoading();
		VarifyTwoRes res = (VarifyTwoRes) data;
		// A non-zero code is a failure reported by the server, and its message is shown instead.
		if (res.code == 0) {
			if (TextUtils.equals("TWO", res.obj))
				IntentUtil.startActivityWithBundle(VarifyTwoParamsActivity.class, activity.patRes);
			else
				IntentUtil.startActivityWithBundle(activity.appInstance.getActivityClass("AddTrueNamePersonActivity"), activity.patRes, activity.patRes.id);
		} else {
			ToastUtil.showToast(res.msg);
		}
	}

	@Override
	public void onError(String msg) {
		activity.dismissLoading();
		ToastUtil.showToast(msg);
	}
}
