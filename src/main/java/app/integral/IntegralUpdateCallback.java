/*
 * Parses the points-update response. It stores the returned string on the task as an integer
 * points count, then re-runs the task's token check so the points page can open once both the
 * token and the points are in place.
 */
package app.integral;

import modulebase.net.res.MBaseResultObject;

import app.net.callback.CallHandle;
import lib.tools.android.data.format.NumberUtil;

import app.net.base.BaseCallback;

import retrofit2.Response;

class IntegralUpdateCallback extends BaseCallback<MBaseResultObject<String>> {

    final IntegralUpdateTask task;

    IntegralUpdateCallback(IntegralUpdateTask task, CallHandle callHandle, Object object) {
        super(callHandle, object);
        this.task = task;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        MBaseResultObject<String> actual = response.body();
        // The payload is read without a null check on the body, so a response with no body fails
        // here.
        String integralUpdate = actual.obj;
        // 得到积分
        task.points = NumberUtil.parseInt(integralUpdate, 0);
        // This re-checks the token already confirmed: if it still equals the pending token and
        // points is above 0, the page opens now.
        task.confirmToken(task.confirmedToken);
        return actual.obj;
    }
}
