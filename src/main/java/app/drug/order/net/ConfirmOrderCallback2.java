/*
 * Passes the ConfirmOrderRes reply of BuyNowTask to its listener: a non-null body goes to
 * onSuccess, and a null body or failed call to onError.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.ConfirmOrderRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ConfirmOrderCallback2 implements Callback<ConfirmOrderRes> {
    final BuyNowTask presenter;

    ConfirmOrderCallback2(BuyNowTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<ConfirmOrderRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<ConfirmOrderRes> call, Response<ConfirmOrderRes> response) {
        ConfirmOrderRes body = response.body();
        // Logged before the null check; String.valueOf prints null instead of throwing.
        Log.e("response = ", String.valueOf(body));
        if (presenter.listener != null) {
            // A null body means a non-2xx or empty reply; a 404 yields the prefix followed by 404.
            if (body == null)
                presenter.listener.onError("请求失败了" + response.code());
            else
                presenter.listener.onSuccess(body);
        }
    }
}
