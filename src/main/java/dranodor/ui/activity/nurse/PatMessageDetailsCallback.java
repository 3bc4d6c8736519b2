/*
 * Handles the message-details reply. It closes the loading dialog. On code 0 with a non-null body,
 * it fills the activity's content, title and time views and then triggers pushUpdate. Other codes
 * and failures show a toast.
 */
package dranodor.ui.activity.nurse;

import app.nurse.request.PatMessageDetailsPresenter;
import app.util.AppHelper;
import app.util.ToastUtil;

import dranodor.net.res.nurse.PatMessageDetailsRes;
import dranodor.net.res.nurse.PatMessageRes;

class PatMessageDetailsCallback implements PatMessageDetailsPresenter.PatMessageDetailsListener {
    final PatMessageDetailsActivity activity;

    @Override
    public void onSuccess(Object o) {
        activity.dismissLoading();
        PatMessageDetailsRes res = (PatMessageDetailsRes) o;
        if (res.getCode() == 0) {
            PatMessageRes.PatMessageDetails details = res.getObj();
            if (details != null) {
                // Appending "" turns null content into the text "null" instead of passing null to
                // setText.
                activity.contentView8.setText(details.getPushContent() + "");
                activity.titleView.setText(details.getTitle());
                // The creation time is shown as year-month-day followed by 24-hour time with
                // seconds.
                String time = AppHelper.formatTimestamp(details.getCreateTime(), "yyyy-MM-dd HH:mm:ss");
                activity.timeView.setText(time);
                // The push status update is only sent after details were displayed, so a failed or
                // empty load sends no update.
                activity. pushUpdate();
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        ToastUtil.showToast(s);
    }

    PatMessageDetailsCallback(PatMessageDetailsActivity patMessDetActvt) {
        activity = patMessDetActvt;
    }
}
