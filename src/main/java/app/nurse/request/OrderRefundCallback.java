package app.nurse.request;

import android.util.Log;

import dranodor.net.res.nurse.AddressListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 订单退款
 */

class OrderRefundCallback implements Callback<AddressListRes> {

    /**
     * The listener is read at callback time, so it can be attached after the request is queued.
     */
    final OrderRefundRequester requester;

    OrderRefundCallback(OrderRefundRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onFailure(Call<AddressListRes> call, Throwable t) {
        // Only a fixed message reaches the listener. The throwable is not passed on.
        if (requester.listener != null) {
            requester.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<AddressListRes> call, Response<AddressListRes> response) {
        // Retrofit calls this for every completed response, error codes included. The body is
        // forwarded as parsed AddressListRes; a null body goes to onError.
        AddressListRes body = response.body();
        if (body == null) {
            if (requester.listener != null) {
                requester.listener.onError("请求失败了");
            }
            return;
        }
        Log.e("response = ", body.toString());
        if (requester.listener != null) {
            requester.listener.onResponse(body);
        }
    }
}
