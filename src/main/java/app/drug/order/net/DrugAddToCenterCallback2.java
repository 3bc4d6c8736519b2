/*
 * Hands the result of the postCartList call that DrugAddToCenterPresenter enqueues to that
 * presenter's listener. The listener field is read again at each callback, so a listener set after
 * sending is still used and a null one drops the result.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugAddToCenterCallback2 implements Callback<DrugAddToCenterRes> {
    final DrugAddToCenterPresenter presenter;

    DrugAddToCenterCallback2(DrugAddToCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugAddToCenterRes> call, Throwable t) {
        if (presenter.listener != null) {
            // Logging happens only inside this branch, so a failure with no listener leaves no
            // trace.
            presenter.listener.onError("请求失败了"+ t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugAddToCenterRes> call, Response<DrugAddToCenterRes> response) {
        // Retrofit leaves body() null for non-2xx codes, so a 404 reaches onError as the prefix
        // followed by "java.lang.Exception: HTTP 404".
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
