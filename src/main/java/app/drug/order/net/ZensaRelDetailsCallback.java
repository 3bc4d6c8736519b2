/*
 * The listener is looked up afresh at each callback, so setting it after enqueue still works. A
 * null listener means the result, success or failure, is dropped.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.GetZensaRelDetailsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forwards the postZensaRelDetails result to the presenter's listener, read on each callback.
 */
class ZensaRelDetailsCallback implements Callback<GetZensaRelDetailsRes>{
    final ZensaRelDetailsPresenter presenter;

    ZensaRelDetailsCallback(ZensaRelDetailsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetZensaRelDetailsRes> call, Throwable t) {
        if (presenter.listener != null) {
            presenter.listener.onError("请求失败了"+ t.toString());
            // The log is written only when a listener is present.
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<GetZensaRelDetailsRes> call, Response<GetZensaRelDetailsRes> response) {
        // Retrofit returns a null body for non-2xx codes, so a 500 reaches onError as the prefix
        // plus "java.lang.Exception: HTTP 500".
        if (response.body() == null) {
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));

        // Because of the check above, onSuccess is only ever reached with a non-null body here.
        if (presenter.listener != null) {
            presenter.listener.onSuccess(response.body());
        }
    }
}
