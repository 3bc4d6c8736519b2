/*
 * Hands the reply of InstitutionListTask to its listener, sending a non-null GetInstitutionRes to
 * onSuccess and reporting every other outcome, when a listener is set, with one fixed message.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.GetInstitutionRes;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class InstitutionListCallback implements Callback<GetInstitutionRes> {
    final InstitutionListTask presenter;

    InstitutionListCallback(InstitutionListTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<GetInstitutionRes> call, Throwable t) {
        // The message carries neither the exception nor a status code.
        if (presenter.listener != null)
            presenter.listener.onError("服务器繁忙，请稍后再试");
    }

    @Override
    public void onResponse(Call<GetInstitutionRes> call, Response<GetInstitutionRes> response) {
        if (presenter.listener != null && response.body() != null) {
            // Logs with a default Gson, which omits null fields, so the logged JSON can show fewer
            // fields than the response holds.
            Log.e("response = ", new Gson().toJson(response.body()));
            presenter.listener.onSuccess(response.body());
        } else if (presenter.listener != null)
            presenter.listener.onError("服务器繁忙，请稍后再试");
    }
}
