/*
 * Passes the clear-cart reply to the listener of ClearCartTask: a non-null body goes to onSuccess,
 * while an empty body or failed call goes to onError.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ClearCartCallback implements Callback<DrugAddToCenterRes> {
    final ClearCartTask presenter;

    ClearCartCallback(ClearCartTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugAddToCenterRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugAddToCenterRes> call, Response<DrugAddToCenterRes> response) {
        // A non-2xx reply has no body, so a 401 produces the prefix followed by 401 and stops
        // here.
        if (response.body() == null) {
            if (presenter.listener != null)
                presenter.listener.onError("请求失败了" + response.code());
            return;
        }
        Log.e("response = ", response.body().toString());
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
