/*
 * Handles the reply to an order cancellation. It returns the whole Retrofit Response rather than a
 * body field, and both error hooks report fixed codes whatever status arrives.
 */
package order;

import app.net.base.BaseCallback;

import app.net.callback.CallHandle;

import modulebase.net.res.MBaseResult;

import retrofit2.Response;

class OrderCancelCallback extends BaseCallback<MBaseResult> {
    final OrderCancelLoader loader;

    /**
     * OrderCancelLoader passes the request object as tag and its sendRequest tag string as
     * toastError.
     */
    OrderCancelCallback(OrderCancelLoader loader, CallHandle callHandle, Object tag,
                        String toastError) {
        super(callHandle, tag, toastError);
        this.loader = loader;
    }

    @Override
    public Object parseResponse(Response<MBaseResult> response) {
        super.parseResponse(response);
        return response;
    }

    // this request always reports its own error codes
    @Override
    public int errorCode(int status) {
        super.errorCode(2328);
        return 2328;
    }

    @Override
    public int onError(int status, String errorBody) {
        super.onError(2327, errorBody);
        return 2327;
    }

}
