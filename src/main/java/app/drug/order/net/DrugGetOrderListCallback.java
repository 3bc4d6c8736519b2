/*
 * Sends the reply to DrugGetOrderListPresenter's postGetOrderList call on to that presenter's
 * listener. The field is read when each callback fires, so a listener set after enqueue still
 * receives it, and a null listener drops it.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugGetOrderListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugGetOrderListCallback implements Callback<DrugGetOrderListRes>{
    final DrugGetOrderListPresenter presenter;

    DrugGetOrderListCallback(DrugGetOrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugGetOrderListRes> call, Throwable t) {
        if (presenter.listener != null) {
            // Only logged when someone is listening.
            presenter.listener.onError("请求失败了"+ t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugGetOrderListRes> call, Response<DrugGetOrderListRes> response) {
        // A missing body, as Retrofit returns for non-2xx codes, is treated as a failure. For
        // example, a 503 gives the prefix plus "java.lang.Exception: HTTP 503".
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));

        if (presenter.listener != null) {
            presenter.listener.onSuccess(response.body());
        }
    }
}
