/*
 * Passes the insurance-reminder reply to ReminderPresenter's listener. A reply without a body is
 * turned into a failure, so the listener gets onError with the fixed message rather than onSuccess
 * with null.
 */
package app.tips;

import android.util.Log;

import modulebase.net.res.tips.TipsRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReminderCallback implements Callback<TipsRes> {

    final ReminderPresenter presenter;

    ReminderCallback(ReminderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<TipsRes> call, Throwable t) {
        // Covers both transport errors and empty replies; without a listener, nothing is reported.
        if (presenter.listener != null)
            presenter.listener.onError("请求失败了");

    }

    /**
     * body() is null on non-2xx replies; those are reported through onFailure.
     */
    @Override
    public void onResponse(Call<TipsRes> call, Response<TipsRes> response) {
        if (response.body() == null) {
            // A 404 reply, for example, becomes Exception("HTTP 404"), but the listener sees only
            // the fixed failure message.
            onFailure(call, new Exception("HTTP " + response.code()));
            return;
        }
        Log.e("response = ", String.valueOf(response.body()));
        if (presenter.listener != null)
            presenter.listener.onSuccess(response.body());
    }
}
