/*
 * Two-list popup for picking a start date and then a time slot on it. setDates fills the date
 * list, creates the date adapter on the first call and preselects the entry equal to today's text,
 * then refreshTimes copies the selected date's timeList into times for the time adapter.
 * StartDateListener and StartTimeItemListener call back into the adapters and times to change the
 * selection. Confirm sends the selected slot with code 1111 only if its flag is true, otherwise
 * shows a toast; either way the popup closes.
 */
package app.picker;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvitec.pat.msupportworker.net.res.StartTimeRes;

import com.lorleren.pat.R;

import app.support.adapter.DateAdapter;
import app.support.adapter.TimeAdapter;

import app.popup4.BasePopup;

import java.util.ArrayList;

import app.util.AppHelper;
import app.util.ToastUtil;

public class StartTimePopup extends BasePopup implements View.OnClickListener {

    private Context context;
    DateAdapter dateAdapter;
    TimeAdapter timeAdapter;
    ArrayList<StartTimeRes.DateObj> dates = new ArrayList<>();
    ArrayList<StartTimeRes.TimeObj> times = new ArrayList<>();
    private RecyclerView timeRecycler;
    private RecyclerView dateRecycler;

    public StartTimePopup(Activity context) {
        super(context);
        this.context = context;
    }

    /**
     * Appends without clearing, so a second call adds to the dates already held. initViews must
     * have run so dateRecycler exists.
     */
    public void setDates(ArrayList<StartTimeRes.DateObj> list) {
        if (list != null) {
            dates.addAll(list);
        }
        if (dateAdapter != null) {
            dateAdapter.notifyDataSetChanged();
        } else {
            dateAdapter = new DateAdapter(dates, context.getResources(), context);
            dateAdapter.setOnItemClickListener(new StartDateListener(this));
            dateRecycler.setAdapter(dateAdapter);
            // Stops at the first date equal to today's text; if none matches, refreshTimes uses
            // whatever position the adapter reports as selected.
            for (int i = 0; i < dates.size(); i++) {
                if (TextUtils.equals(dates.get(i).date, AppHelper.getTodayDate())) {
                    dateAdapter.setSelectedPosition(i);
                    dateRecycler.scrollToPosition(i);
                    break;
                }
            }
        }
        refreshTimes();
    }

    /**
     * Needs dateAdapter to exist and its selected position to index dates, so an empty dates list
     * fails on get.
     */
    final void refreshTimes() {
        int position = dateAdapter.getSelectedPosition();
        ArrayList<StartTimeRes.TimeObj> timeList = dates.get(position).timeList;
        // A null timeList leaves times empty.
        times.clear();
        if (timeList != null) {
            times.addAll(timeList);
        }
        if (timeAdapter != null) {
            timeAdapter.notifyDataSetChanged();
        } else {
            timeAdapter = new TimeAdapter(times, context.getResources(), context);
            timeAdapter.setOnItemClickListener(new StartTimeItemListener(this));
            timeRecycler.setAdapter(timeAdapter);
        }
        // Runs after every date change, whether the adapter was just created or reused.
        timeAdapter.resetSelection();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_confirm) {
            // Reads timeList from the selected date again instead of using times; a null list
            // gives no slot and leads to the toast.
            ArrayList<StartTimeRes.TimeObj> timeList = dates.get(dateAdapter.getSelectedPosition()).timeList;
            StartTimeRes.TimeObj timeObj = timeList == null ? null : timeList.get(timeAdapter.getSelectedPosition());
            if (timeObj != null && timeObj.flag) {
                popupListener.onCallback(1111, 0, timeObj);
            } else {
                ToastUtil.showToast("请选择有效时间");
            }
            dismiss();
        } else {
            dismiss();
        }
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.popup_choose_start_time);

        findView(R.id.bt_cancel).setOnClickListener(this);
        findView(R.id.bt_confirm).setOnClickListener(this);
        dateRecycler = (RecyclerView) findView(R.id.rc_date);
        timeRecycler = (RecyclerView) findView(R.id.rc_time);
        // Both lists use vertical linear layouts, set here before any adapter is attached in
        // setDates.
        dateRecycler.setLayoutManager(new LinearLayoutManager(context));
        timeRecycler.setLayoutManager(new LinearLayoutManager(context));
    }
}
