/*
 * Lets the user pick a date and then a time slot on two lists. setDates adds the dates and shows
 * them, and refreshTimes fills the slot list from the date the date adapter has selected. The slot
 * list is rebuilt whenever a date is tapped. Both adapters are created once and keep using the
 * dates and times lists, which are changed in place. Confirm joins the chosen date's label and the
 * slot time into the slot object and returns it through popupListener.
 */
package dranodor.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.physical.PhysicalDateAdapter;
import app.physical.PhysicalTimeAdapter;

import java.util.ArrayList;

import app.popup4.BasePopup;
import dranodor.net.res.physical_examination.PhysicalTimeListRes;

public class PhysicalTimePopup extends BasePopup implements View.OnClickListener {

    private Context context;

    private RecyclerView dateList;
    private RecyclerView timeList;
    PhysicalDateAdapter dateAdapter;
    PhysicalTimeAdapter timeAdapter;

    ArrayList<PhysicalTimeListRes.PhysicalTime> dates = new ArrayList<>();
    ArrayList<PhysicalTimeListRes.PhysicalTimeDetails> times = new ArrayList<>();

    public PhysicalTimePopup(Activity activity) {
        super(activity);
        this.context = activity;
    }

    /**
     * dates must be non-empty and the date adapter's selection must be a valid index. A null time
     * list shows no slots.
     */
    final void refreshTimes() {
        int selectedDate = dateAdapter.getSelectedPosition();
        ArrayList<PhysicalTimeListRes.PhysicalTimeDetails> timeDetails = dates.get(selectedDate).getTimeList();
        // times is cleared and refilled rather than replaced, because the time adapter holds this
        // list object.
        times.clear();
        if (timeDetails != null) {
            times.addAll(timeDetails);
        }
        // The first call creates the adapter and its listener; later calls only ask it to redraw.
        if (timeAdapter == null) {
            timeAdapter = new PhysicalTimeAdapter(times, context.getResources(), context);
            timeAdapter.setListener(new PhysicalTimePickListener(this));
            timeList.setAdapter(timeAdapter);
        } else {
            timeAdapter.notifyDataSetChanged();
        }
        // Every refresh resets the slot selection, because the old position may not exist among
        // the new date's slots.
        timeAdapter.resetSelection();
    }

    /**
     * Valid only after setDates has created both adapters. The slots shown go back to the first
     * date's.
     */
    public void resetSelection() {
        dateAdapter.resetSelection();
        refreshTimes();
    }

    @Override
    public void onClick(View v) {
        // Both buttons close the popup. Confirm sends a slot only if the selected date has any.
        dismiss();
        if (v.getId() == R.id.bt_confirm && times.size() > 0) {
            // The slot is read from times, the list the time adapter shows, so the adapter
            // position lines up.
            PhysicalTimeListRes.PhysicalTime dateObj = dates.get(dateAdapter.getSelectedPosition());

            PhysicalTimeListRes.PhysicalTimeDetails timeObj = times
                    .get(timeAdapter.getSelectedPosition());
            String selectedTime = timeObj.getShowTime();
            // Writes onto the slot object itself: date label D and time T give "D T". The slot is
            // sent with code 1111 and argument 0.
            timeObj.setShowTimeStr(dateObj.getShowDate() + " " + selectedTime);
            popupListener.onCallback(1111, 0, timeObj);
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_physical_time);
        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        dateList = (RecyclerView) findView(R.id.rc_date);
        timeList = (RecyclerView) findView(R.id.rc_time);

        dateList.setLayoutManager(new LinearLayoutManager(context));
        timeList.setLayoutManager(new LinearLayoutManager(context));
    }

    public void setDates(ArrayList<PhysicalTimeListRes.PhysicalTime> dates) {
        if (dates != null) {
            // Adds to the existing dates instead of replacing them. A null list adds nothing but
            // still refreshes the slots.
            this.dates.addAll(dates);
        }
        if (dateAdapter == null) {
            dateAdapter = new PhysicalDateAdapter(this.dates, context.getResources(), context);
            dateAdapter.setListener(new PhysicalDatePickListener(this));
            dateList.setAdapter(dateAdapter);
        } else {
            dateAdapter.notifyDataSetChanged();
        }
        refreshTimes();
    }
}
