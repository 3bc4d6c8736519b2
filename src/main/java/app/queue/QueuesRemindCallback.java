/*
 * Handles the response to opening or closing a reminder. The status flag from QueuesRemindRequest
 * goes to BaseCallback, and errors are remapped to reminder-specific codes.
 */
package app.queue;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class QueuesRemindCallback extends BaseCallback<MBaseResultObject<String>> {

    final QueuesRemindRequest owner;

    QueuesRemindCallback(QueuesRemindRequest owner, CallHandle callHandle, Object reqObject, String flag) {
        super(callHandle, reqObject, flag);
        this.owner = owner;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<String>> response) {
        // After the base parsing runs, the whole Retrofit Response is returned as the result, not
        // its body.
        super.parseResponse(response);
        return response;
    }

    @Override
    public int errorCode(int error) {
        // Incoming codes are always replaced: errorCode reports 5612 and onError reports 5613.
        error = 5612;//预约提醒接口错误
        super.errorCode(error);
        return error;
    }

    @Override
    public int onError(int error, String message) {
        error = 5613;//预约提醒接口错误
        super.onError(error, message);
        return error;
    }
}
