/*
 * Handles the SignNameManager result for SignDocNameActivity. On code 0 with a non-empty url in
 * res.obj, it marks both the UserPat and its patRecord as signed, stores the patient back on
 * appInstance and posts the record on EventBus. It then finishes; code 0 with an empty url
 * finishes without changes. Other codes and errors dismiss the loading dialog, show a toast, and
 * keep the activity open.
 */
package modulebase.ui.activity;

import android.text.TextUtils;

import modulebase.net.res.check.VarifyTwoRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;

import app.check.net.SignNameManager;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

class SignDocCallback implements SignNameManager.SignNameListener {
    final SignDocNameActivity activity;

    SignDocCallback(SignDocNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        VarifyTwoRes res;
        // The dialog is dismissed before the code is checked, so each outcome closes it.
        activity.dismissLoading();
        res = (VarifyTwoRes) obj;
        if (res.code == 0) {
            String url = res.obj;
            if (!TextUtils.isEmpty(url)) {
                UserPat pat = activity.appInstance.getPat();
                IllPatRes record = pat.patRecord;
                // The flag and url are written both on the record and on the patient, so either
                // one reports the signature.
                record.signFlag = "1";
                record.signUrl = url;
                pat.signFlag = "1";
                pat.signUrl = url;
                pat.patRecord = record;
                activity.appInstance.setPat(pat);
                EventBus.getDefault().post(record);

            }
            activity.finish();
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String err) {
        activity.dismissLoading();
        ToastUtil.showToast(err);
    }
}
