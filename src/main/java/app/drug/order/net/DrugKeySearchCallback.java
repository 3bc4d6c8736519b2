/*
 * Passes the result of the postKeySearch call that DrugSearchPresenter enqueues to that
 * presenter's listener. The listener is read at each callback, so a null one discards the result.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugKeySearchListRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugKeySearchCallback implements Callback<DrugKeySearchListRes>{
    final DrugSearchPresenter presenter;

    DrugKeySearchCallback(DrugSearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugKeySearchListRes> call, Throwable t) {
        if (presenter.listener != null) {
            // Here onError gets only the fixed prefix: the throwable's text is not appended and
            // nothing is logged, so the HTTP code below never reaches the listener.
            presenter.listener.onError("请求失败了");
        }
    }

    @Override
    public void onResponse(Call<DrugKeySearchListRes> call, Response<DrugKeySearchListRes> response) {
        // Retrofit leaves body() null on non-2xx codes, so such replies go to onFailure.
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
