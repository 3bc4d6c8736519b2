/*
 * Handles taps on a day cell's CheckBox, which takes its own clicks, so the cell layout's listener
 * would not receive them. The logic matches SubscribeDateClickListener apart from the log tag.
 */
package app.vaccine.adapter;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;

import app.util.Logger;

class SubscribeDateTextClickListener implements View.OnClickListener {
    final SubscribeDateAdapter adapter;
    final int position;

    SubscribeDateTextClickListener(SubscribeDateAdapter subscribeDateAdapter, int position) {
        this.adapter = subscribeDateAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Logger.logWithTag("s2 ", new Gson().toJson(this.adapter.dates.get(this.position)));
        // Selection is refused only for an empty day or an isCloudAppointment equal to "0".
        if (!TextUtils.isEmpty(this.adapter.dates.get(this.position).day) && !TextUtils.equals("0", this.adapter.dates.get(this.position).isCloudAppointment)) {
            this.adapter.selectedPosition = this.position;
            Logger.logWithTag("mChoosedPosition ", new Gson().toJson(this.adapter.selectedPosition));
            // Refreshes all rows so the previously selected cell is restyled before the listener
            // runs.
            this.adapter.notifyDataSetChanged();
            if (this.adapter.listener != null) {
                this.adapter.listener.onDateSelected(this.position);
            }
        }
    }

}
