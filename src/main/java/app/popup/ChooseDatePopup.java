/*
 * Month calendar popup for picking an appointment date for one detailId. initViews binds the
 * views, sets up a seven-column grid and stores the current year and month. setDetailId then
 * starts the first loadMonth. Each load runs a TimeListTask whose AppointmentCallback fills
 * dayItems and the adapter, and a DaySelectListener on that adapter writes selectedDate. The
 * previous and next buttons move the month inside a fixed range and reload it. Confirm passes
 * selectedDate to popupListener with code 1244.
 */
package app.popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorleren.vaccine.net.req.VaccineListReq;
import com.lorleren.vaccine.net.res.VaccineTimeListRes;

import app.core.EventListener;
import com.lorleren.pat.R;
import app.vaccine.order.TimeListTask;
import app.vaccine.adapter.SubscribeDateAdapter2;
import app.popup4.BasePopup;
import app.util.AppHelper;
import app.util.ToastUtil;

import java.util.ArrayList;

public class ChooseDatePopup extends BasePopup implements View.OnClickListener, EventListener {
    /**
     * Holds the month that was current when the views were built, not a day; it is the lowest
     * month the previous button may reach.
     */
    private int startDay;
    private int year;
    private int month;
    TextView monthTitle;
    /**
     * Written by DaySelectListener; padding cells set it to an empty string.
     */
    String selectedDate;
    RecyclerView dateList;
    SubscribeDateAdapter2 adapter;
    ArrayList<VaccineTimeListRes.VaccineTimeListObjDe> dayItems = new ArrayList<>();
    /**
     * Sent as the request's detailId on every load; the constructor's value is only used once
     * setDetailId or a month change triggers a load.
     */
    String detailId = "";

    public ChooseDatePopup(Activity ctx, String detailId) {
        super(ctx);
        this.detailId = detailId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_last || id == R.id.rl_last) {
            int currentMonth = month;
            int newMonth = currentMonth - 1;
            // Paging back stops at the month the popup opened in, so earlier months of the same
            // year cannot be shown.
            if (newMonth < startDay) {
                return;
            }
            month = newMonth;
            loadMonth();
        } else if (id == R.id.tv_next || id == R.id.rl_nest) {
            int newMonth = month + 1;
            // Paging forward stops at 12 and the year never changes, so months after December are
            // out of reach.
            if (newMonth > 12) {
                return;
            }
            month = newMonth;
            loadMonth();
        } else if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_confirm) {
            // Empty covers both "nothing tapped yet" and "a blank padding cell was tapped".
            if (TextUtils.isEmpty(selectedDate)) {
                ToastUtil.showToast("请选择日期");
                return;
            } else {
                popupListener.onCallback(1244, 0, selectedDate);
                dismiss();
            }
        }
    }

    /**
     * Requests one month's days; results come back asynchronously to AppointmentCallback, which
     * needs monthTitle and dateList, so initViews must have run first.
     */
    private void loadMonth() {
        TimeListTask task = new TimeListTask(this);
        VaccineListReq request = task.getRequest();
        // Months below 10 get a leading zero, so month 3 becomes year + "-03" and month 11 becomes
        // year + "-11".
        if (month >= 10) {
            request.month = year + "-" + month;
        } else {
            request.month = year + "-0" + month;
        }
        request.detailId = detailId;
        task.setListener(new AppointmentCallback(this));
        task.execute();
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_choose_date);
        findView(R.id.tv_cancel).setOnClickListener(this);
        findView(R.id.tv_confirm).setOnClickListener(this);
        findView(R.id.tv_last).setOnClickListener(this);
        findView(R.id.tv_next).setOnClickListener(this);
        findView(R.id.rl_nest).setOnClickListener(this);
        findView(R.id.rl_last).setOnClickListener(this);
        monthTitle = (TextView) findView(R.id.tv_month);
        dateList = (RecyclerView) findView(R.id.rc_date);
        dayItems = new ArrayList<>();
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager
                (7, StaggeredGridLayoutManager.VERTICAL);
        dateList.setLayoutManager(layoutManager);
        // Characters 5–7 of the current-time string are read as the month and 0–4 as the year, so
        // that string must keep this layout.
        startDay = Integer.parseInt(AppHelper.getCurrentTime().substring(5, 7));
        year = Integer.parseInt(AppHelper.getCurrentTime().substring(0, 4));
        month = Integer.parseInt(AppHelper.getCurrentTime().substring(5, 7));
    }

    /**
     * This is the call that triggers the first load; initViews itself fetches nothing.
     */
    public void setDetailId(String detailId) {
        this.detailId = detailId;
        loadMonth();
    }


    @Override
    public void onEvent(int eventId, Object object, String msg, String error) {

    }

    @Override
    public void onProgress(int eventId, String msg, String error, long current, long total) {

    }
}
