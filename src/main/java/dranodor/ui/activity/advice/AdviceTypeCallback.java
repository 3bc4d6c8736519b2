/*
 * Fills the type picker of SubmitAdviceActivity from the advice type response. On code 0 it stores
 * the list and builds a RelationAdapter over it. Both fields stay null on a failing code or an
 * error, and onRightClick then refuses to submit with the choose-type toast.
 */
package dranodor.ui.activity.advice;

import dranodor.net.res.advice.GetAdviceTypeRes;

import app.util.ToastUtil;
import app.ui.advice.RelationAdapter;
import app.advice.AdviceTypeTask;

class AdviceTypeCallback  implements AdviceTypeTask.AdviceTypeListener{
    final  SubmitAdviceActivity activity;
    AdviceTypeCallback(SubmitAdviceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.hideLoading();
        GetAdviceTypeRes res = (GetAdviceTypeRes)result;
        if (res.getCode() == 0) {
            this.activity.typeList = res.getList();
            this.activity.typeAdapter = new RelationAdapter(
                    this.activity.typeList,
                    this.activity.getResources(),
                    this.activity,
                    this.activity.typeListView);
            this.activity.typeListView.setAdapter(this.activity.typeAdapter);
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
