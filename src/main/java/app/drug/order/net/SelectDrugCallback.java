/*
 * Reports the cart selection reply to SelectDrugTask's listener. A thrown failure yields the fixed
 * prefix plus the throwable's text, a missing body yields the prefix plus the HTTP status code,
 * and a body goes to onSuccess.
 */
package app.drug.order.net;

import android.util.Log;

import com.example.mdrugs.net.res.DrugAddToCenterRes;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class SelectDrugCallback implements Callback<DrugAddToCenterRes> {
    final SelectDrugTask task;

    SelectDrugCallback(SelectDrugTask task) {
        this.task = task;
    }

    @Override
    public void onFailure(Call<DrugAddToCenterRes> call, Throwable t) {
        if (task.listener != null) {
            task.listener.onError("请求失败了" + t.toString());
            Log.e("Throwable ", t.toString());
        }
    }

    @Override
    public void onResponse(Call<DrugAddToCenterRes> call, Response<DrugAddToCenterRes> response) {
        // The body is read once into a local and reused. A 500 reply has no body in Retrofit, so
        // it becomes the prefix followed by "500".
        DrugAddToCenterRes body = response.body();
        if (body == null) {
            if (task.listener != null) {
                task.listener.onError("请求失败了" + response.code());
            }
            return;
        }
        Log.e("response = ", body.toString());
        if (task.listener != null) {
            task.listener.onSuccess(body);
        }
    }
}
