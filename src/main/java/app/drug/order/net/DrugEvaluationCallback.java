/*
 * Reports the reply of DrugEvaluationTask to its listener: a non-null DrugAllEvaluationRes goes to
 * onSuccess, while a failed call or a missing body goes to onError.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugAllEvaluationRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class DrugEvaluationCallback implements Callback<DrugAllEvaluationRes> {
    final DrugEvaluationTask presenter;

    DrugEvaluationCallback(DrugEvaluationTask presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(Call<DrugAllEvaluationRes> call, Throwable t) {
        // Covers I/O errors and conversion failures; the throwable text is appended to the
        // message.
        if (presenter.listener != null) {
            presenter.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugAllEvaluationRes> call, Response<DrugAllEvaluationRes> response) {
        // Checked first so the toString call below always has a body; for a 400 reply the message
        // is the prefix followed by 400.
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
