/*
 * Makes the tapped entry of a SubscribeDateAdapter2 the selected one and reports it through
 * onDateClick, after logging the entry as JSON.
 */
package app.vaccine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import app.util.Logger;

class SubscribeTimeClickListener implements View.OnClickListener {
    final SubscribeDateAdapter2 adapter;
    final int position;

    SubscribeTimeClickListener(SubscribeDateAdapter2 subscribeDateAdapter2, int position) {
        this.adapter = subscribeDateAdapter2;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Logger.logWithTag("s ", new Gson().toJson(this.adapter.dates.get(this.position)));
        // An entry is skipped when its day is empty or its isCloudAppointment is exactly "0"; a
        // null value still passes.
        if (!TextUtils.isEmpty(this.adapter.dates.get(this.position).day) && !TextUtils.equals("0", this.adapter.dates.get(this.position).isCloudAppointment)) {
            this.adapter.selectedPosition = this.position;
            Logger.logWithTag("mChoosedPosition ", new Gson().toJson(this.adapter.selectedPosition));
            // The full refresh comes before the callback, so the listener already sees the new
            // selectedPosition.
            this.adapter.notifyDataSetChanged();
            if (this.adapter.listener != null) {
                this.adapter.listener.onDateClick(this.position);
            }
        }
    }

}
