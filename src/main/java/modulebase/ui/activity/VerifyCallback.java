/*
 * Handles the VerifyTwoManager result for VarifyTwoParamsActivity. On code 0 it sets isAuth to "1"
 * on the current patient's patRecord and posts that record on EventBus. It then posts a type-10
 * PatCardEvent addressed to two class names and finishes. Any other code shows res.msg and leaves
 * the screen open; errors show the error text.
 */
package modulebase.ui.activity;

import modulebase.net.res.check.CheckIsSuccessRes;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;

import app.check.net.VerifyTwoManager;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

class VerifyCallback implements VerifyTwoManager.VerifyTwoListener {
    final VarifyTwoParamsActivity activity;

    VerifyCallback(VarifyTwoParamsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.dismissLoading();
        CheckIsSuccessRes res = (CheckIsSuccessRes) obj;
        if (res.code == 0) {
            ToastUtil.showToast("实名验证完成");
            UserPat pat = activity.appInstance.getPat();
            IllPatRes result = pat.patRecord;
            result.isAuth = "1";
            EventBus.getDefault().post(result);

            PatCardEvent event = new PatCardEvent();
            event.pat = result;
            event.type = 10;
            event.setClsName("MAccountUserDataActivity", "BoundBaseActivity");
            EventBus.getDefault().post(event);
            activity.finish();
        } else {
            // Concatenating with "" turns a null msg into the text "null" rather than passing null
            // to the toast.
            ToastUtil.showToast("" + res.msg);
        }
    }

    @Override
    public void onError(String err) {
        activity.dismissLoading();
        ToastUtil.showToast(err);
    }
}
