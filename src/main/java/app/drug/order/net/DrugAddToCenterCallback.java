/*
 * Delivers the reply of AddToCartTask to its listener, sending a non-null DrugAddToCenterRes to
 * onSuccess and any failed call or empty body to onError.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugAddToCenterCallback implements Callback<DrugAddToCenterRes> {
    final AddToCartTask presenter;

    DrugAddToCenterCallback(AddToCartTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugAddToCenterRes> call, Throwable t) {
        // Invoked on network errors or when Gson cannot convert the body; nothing is logged unless
        // a listener is set.
        if (presenter.listener != null) {
            presenter.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugAddToCenterRes> call, Response<DrugAddToCenterRes> response) {
        DrugAddToCenterRes body = response.body();
        Log.e("response = ", String.valueOf(body));
        if (presenter.listener != null) {
            // Body is null on non-2xx replies, so a 503 reaches onError as the prefix plus 503.
            if (body != null)
                presenter.listener.onSuccess(body);
            else
                presenter.listener.onError("请求失败了" + response.code());
        }
    }
}
