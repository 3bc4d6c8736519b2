/*
 * Applies the rating tag list to JudgeActivity2 once it arrives. On code 0 the same tag object is
 * set on every rating row, each row's star is reset to "5", and the adapter is refreshed. A
 * non-zero code or an error only shows a toast, and the rows keep no tags.
 */
package dranodor.ui.activity.nurse2;

import com.google.gson.Gson;

import dranodor.net.req.nurse2.AddJudgeReq;
import dranodor.net.res.nurse2.JudgeTagsRes2;

import app.home.order.EvaluateTagListPresenter;
import app.util.Logger;
import app.util.ToastUtil;

class JudgeTagsCallback implements EvaluateTagListPresenter.EvaluateTagListListener {

    final JudgeActivity2 activity;

    JudgeTagsCallback(JudgeActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object info) {
        JudgeTagsRes2 res = (JudgeTagsRes2) info;
        if (res.getCode() != 0) {
            ToastUtil.showToast(res.getMsg());
            return;
        }


        JudgeTagsRes2.JudgeTagObj obj = res.obj;
        Logger.logWithTag("JudgeTagObj ", new Gson().toJson(obj));
        if (activity.judgeList.size() > 0) {
            for (int i = 0; i < activity.judgeList.size(); i++) {
                AddJudgeReq.AddJudgeObj add = activity.judgeList.get(i);
                // Every row holds a reference to this one object, so a change made to it through
                // one row shows in all of them.
                add.tags = obj;
                add.setStar("5");
                activity.judgeList.set(i, add);
            }
        }

        Logger.logWithTag("add ", new Gson().toJson(activity.judgeList));

        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
