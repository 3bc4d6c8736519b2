/*
 * Selects the tapped day cell of a SubscribeDateAdapter and informs the adapter's listener, after
 * logging the item as JSON.
 */
package app.vaccine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import app.util.Logger;

class SubscribeDateClickListener implements View.OnClickListener {
    final SubscribeDateAdapter adapter;
    final int position;

    SubscribeDateClickListener(SubscribeDateAdapter subscribeDateAdapter, int position) {
        this.adapter = subscribeDateAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Logger.logWithTag("s ", new Gson().toJson(this.adapter.dates.get(this.position)));
        // Only an empty day or an isCloudAppointment of exactly "0" blocks selection. A null or
        // any other value is accepted, while binding styles only "1" as bookable.
        if (!TextUtils.isEmpty(this.adapter.dates.get(this.position).day) && !TextUtils.equals("0", this.adapter.dates.get(this.position).isCloudAppointment)) {
            this.adapter.selectedPosition = this.position;
            Logger.logWithTag("mChoosedPosition ", new Gson().toJson(this.adapter.selectedPosition));
            // Redraws every cell so the old selection loses its highlight; the listener is called
            // afterwards and sees the new selectedPosition.
            this.adapter.notifyDataSetChanged();
            if (this.adapter.listener != null) {
                this.adapter.listener.onDateSelected(this.position);
            }
        }
    }

}
