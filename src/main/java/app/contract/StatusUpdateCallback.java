/*
 * Handles the reply to a contract status update, replacing the error codes it receives with fixed
 * ones before passing them on.
 */
package app.contract;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResultObject;

import app.net.base.BaseCallback;

import retrofit2.Response;

class StatusUpdateCallback extends BaseCallback<MBaseResultObject<Object>> {
    final StatusUpdateRequest owner;

    StatusUpdateCallback(StatusUpdateRequest owner, CallHandle callHandle, Object output) {
        super(callHandle, output);
        this.owner = owner;
    }

    @Override
    public int errorCode(int code) {
        // Ignores code: errorCode(404) forwards 3001 to the superclass and returns 3001.
        super.errorCode(3001);
        return 3001;
    }

    @Override
    public int onError(int code, String msg) {
        // Keeps msg but swaps the code, so onError(500, "x") becomes super.onError(3002, "x") and
        // returns 3002.
        super.onError(3002, msg);
        return 3002;
    }

    @Override
    public Object parseResponse(Response<MBaseResultObject<Object>> response) {
        MBaseResultObject<Object> resultObject = response.body();
        // Returns the wrapper's obj, which ContractApi types only as Object.
        return response.body().obj;
    }
}
