/*
 * Handles the reply to a guidance request. On result code 0 it appends the returned data to the
 * chat as a new message and scrolls the list to it; any other code shows the server's info text as
 * a toast. For symptom-type replies, a trailing symptom with id 0 is dropped first. Failures are
 * only logged.
 */
package dranodor.ui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

import app.guidance.ui.GuidanceAdapter;

import dranodor.net.res.guidance.GuidanceAllDatas;
import dranodor.net.res.guidance.GuidanceResponseBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GuidanceResponseCallback implements Callback<GuidanceResponseBean> {
    final IntelligentGuidanceActivity activity;
    final GuidanceAllDatas datas;

    GuidanceResponseCallback(IntelligentGuidanceActivity activity, GuidanceAllDatas datas) {
        this.activity = activity;
        this.datas = datas;
    }

    @Override
    public void onResponse(Call<GuidanceResponseBean> call, Response<GuidanceResponseBean> response) {
        if (response != null && response.body() != null) {
            Log.e("response = ", response.body().toString());
            GuidanceResponseBean result = response.body();
            if (result.getCode() == 0) {
                GuidanceAllDatas datas = result.getData();
                String type = datas.getType();
                if (TextUtils.equals(GuidanceAdapter.SYMPTOM_TYPE, type)) {
                    ArrayList<GuidanceAllDatas.Symptoms> symptoms = datas.getSymptoms();
                    // Assumes the symptom list has at least one entry; only the last one is
                    // checked, and an id of 0 marks it for removal.
                    GuidanceAllDatas.Symptoms lastSymptom = symptoms.get(symptoms.size() - 1);
                    if (lastSymptom.getId() == 0) {
                        symptoms.remove(lastSymptom);
                        this.datas.setSymptoms(symptoms);
                    }
                }
                // The adapter is notified at size minus one after the add, which is the index the
                // new item now holds; the list then scrolls to that same row.
                activity.messages.add(datas);
                activity.chatAdapter.notifyItemInserted(activity.messages.size() - 1);
                activity.dataList.smoothScrollToPosition(activity.messages.size() - 1);
            } else {
                Toast.makeText(activity, result.getInfo(), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onFailure(Call<GuidanceResponseBean> call, Throwable t) {
        Log.e("response = ", "请求失败了");
        Log.e("t = ", String.valueOf(t.getMessage()));
    }


}
