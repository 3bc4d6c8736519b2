package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单评价
 */

class OrderEvaluateCallback implements Callback<AddressListRes> {

    /**
     * The listener is read when the callback fires, so it may be set after queueing.
     */
    final OrderEvaluateRequester requester;

    OrderEvaluateCallback(OrderEvaluateRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<AddressListRes> call, Throwable t) {
        // Failure details are lost here, and the listener receives only this fixed text.
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<AddressListRes> call, Response<AddressListRes> response) {
        // Retrofit calls this for every completed response, whatever its status code. The body is
        // forwarded as AddressListRes; a null body goes to onError.
        Log.e("response = ", String.valueOf(response.body()));
        if (requester.listener != null && response.body() == null) {
            requester.listener.onError("请求失败了");
        } else if (requester.listener != null) {
            requester.listener.onResponse(response.body());
        }
    }
}
