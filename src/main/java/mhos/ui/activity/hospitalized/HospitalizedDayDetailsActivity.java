/*
 * Shows the itemised daily cost list of one hospital stay and lets the user move between days.
 * onCreate reads the Hzzyxx record from "bean" and derives the admission day, discharge bound and
 * lastDay in initTimes. It then sets up a PriceRequest with the patient's card fields and the
 * "arg1" hospital, and queries the admission day. Every price reply (event 903) stores totalCost,
 * syncs the shown day and calendar to the reply's costDate, and fills the adapter with group
 * headers and their items. Picker choices and previous/next steps all go through showDate, which
 * sends a new query for the chosen day.
 */
package mhos.ui.activity.hospitalized;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.res7.DrawableRes;
import com.lorleren.pat.R;

import app.hospitalized.PriceRequest;
import app.hospitalized.adapter.ChargeDetailAdapter;

import lib.tools.android.data.format.NumberUtil;
import lib.common.util.text.format.SpanUtil;
import lib.common.base.util.date.DateUtil;
import lib.base.core.util.time.DatePickerDialog;
import lib.base.core.util.time.ViewDateListener;

import mhos.net.res.hospitalized.CostList;
import mhos.net.res.hospitalized.HospitalizedPriceRes;
import mhos.net.res.hospitalized.Hzzyxx;
import mhos.net.res.hospitalized.MaincostList;

import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;

/**住院每日清单
 *
 */
public class HospitalizedDayDetailsActivity extends ActionBarBaseActivity {
    TextView timeTv, amountPriceTv;
    RecyclerView recyclerView;
    String extra0, extra1;
    private ChargeDetailAdapter adapter;
    /**
     * inTime holds the admission day as text, lastDay the discharge day or today, and selectedDate
     * the day on screen, and the step buttons compare these strings.
     */
    private String totalCost, inTime, lastDay, selectedDate;
    /**
     * Both bounds are epoch milliseconds used only by the picker, and inTimeMillis stays 0 if the
     * admission day was not parsed.
     */
    private long inTimeMillis, outTimeMillis;
    private Calendar calendar;
    private DatePickerDialog datePicker;
    Hzzyxx hospitalInfo;
    private PriceRequest presenter;
    private double payAmount;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitalized_day_details, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "住院每日清单");
        hospitalInfo = (Hzzyxx) getSerializableExtra("bean");
        extra0 = getStringExtra("arg0");
        extra1 = getStringExtra("arg1");
        amountPriceTv = (TextView) findViewById(R.id.amount_price_tv);
        timeTv = (TextView) findViewById(R.id.time_tv);
        recyclerView = (RecyclerView) findViewById(R.id.lv);
        timeTv.setOnClickListener(this);
        findViewById(R.id.time_front_tv).setOnClickListener(this);
        findViewById(R.id.time_later_tv).setOnClickListener(this);
        adapter = new ChargeDetailAdapter();
        adapter.setupLayoutManager(this, recyclerView, LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(adapter);
        // A record without a begin time closes the screen with a toast, before the views are
        // filled or any query is sent.
        if (TextUtils.isEmpty(hospitalInfo.begintime)) {
            finish();
            ToastUtil.showToast("没有查询到住院信息");
            return;
        }
        bindPatientInfo(hospitalInfo);
        initTimes(hospitalInfo);

        presenter = new PriceRequest(this);
        presenter.setPatientCard(hospitalInfo.patientcode, hospitalInfo.idcardtype,
                hospitalInfo.idcard, hospitalInfo.medcardtype, hospitalInfo.medcardno,
                hospitalInfo.inhospitalrecordnumber);
        presenter.setHospital(extra1);
        doRequest();
    }

    private void initTimes(Hzzyxx hospitalInfo) {
        inTime = hospitalInfo.getInTime();
        // A null admission time becomes an empty string so the length check below can run.
        if (TextUtils.isEmpty(inTime)) {
            inTime = "";
        }
        calendar = Calendar.getInstance();
        // Only a value longer than 10 characters is cut to its first 10 and parsed. A short one
        // stays as text, so inTimeMillis remains 0 and the calendar stays on the current time.
        if (inTime.length() > 10) {
            inTime = inTime.substring(0, 10).trim();
            Date date = DateUtil.parse(inTime, null);
            if (date != null) {
                inTimeMillis = date.getTime();
                calendar.setTime(date);
            }
        }
        payAmount = NumberUtil.parseDouble(hospitalInfo.payamount, 0.0);
        Date date = DateUtil.parse(hospitalInfo.getOutTime(), null);
        // When the discharge time is missing or unparsable, now serves as the upper bound and as
        // lastDay.
        if (date == null) date = new Date();
        lastDay = DateUtil.format(date, DateUtil.DATE_FORMAT);
        outTimeMillis = date.getTime();
        String amountPriceSpan = SpanUtil.format(totalCost);
        timeTv.setText(inTime);
        amountPriceTv.setText(amountPriceSpan);
        // The picker starts on the parsed admission day, or today if none was parsed.
        datePicker = new DatePickerDialog(this, 0,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
        datePicker.setDateSetListener(new DateSetListener());
    }

    class DateSetListener implements ViewDateListener {

        @Override public void onDateSet(int id, int year, int monthOfYear, int dayOfMonth) {
            // Joins year, month and day with zero padding below 10: monthOfYear 11 and dayOfMonth
            // 5 give "-11" and "-05".
            String month = String.valueOf(year);
            String day;
            if (monthOfYear < 10) {
                day = month + "-0" + monthOfYear;
            } else {
                day = month + "-" + monthOfYear;
            }
            if (dayOfMonth < 10) {
                day += ("-0" + dayOfMonth);
            } else {
                day += ("-" + dayOfMonth);
            }
            Date date = DateUtil.parse(day, null);
            long millis = date.getTime();
            // A day past the discharge bound or before the admission bound only raises a toast,
            // and nothing is queried.
            if (millis > outTimeMillis) {
                ToastUtil.showToast("选择的时间不能晚于出院时间");
                return;
            }
            if (millis < inTimeMillis) {
                ToastUtil.showToast("选择的时间不能早于入院时间");
                return;
            }
            // Set only after both bounds pass, so the next step starts from the accepted day.
            calendar.set(year, monthOfYear, dayOfMonth);
            showDate(date);
        }
    }

    @Override protected void doRequest() {
        // The first query asks for the admission day as truncated in initTimes, which is also the
        // text the previous-day check compares against.
        presenter.setCostDate(inTime);
        presenter.execute();
    }

    private void setSelectedTime(String selectedTime) {
        selectedDate = selectedTime;
        String amountPriceSpan = SpanUtil.format(totalCost);
        timeTv.setText(selectedTime);
        amountPriceTv.setText(amountPriceSpan);
        // Falls back to now for an empty or unparsable date, keeping the calendar on a valid day
        // for the step buttons.
        Date parse = DateUtil.parse(selectedTime, new Date());
        calendar.setTime(parse);
    }

    @Override protected void onBarItemClick(int id) {
        if (id == R.id.time_tv) {
            datePicker.show();
        } else if (id == R.id.time_front_tv) {
            // The earlier step is refused only when the shown day text equals inTime exactly.
            if (inTime != null && inTime.equals(selectedDate)) {
                ToastUtil.showToast("已经是您入住时间了");
            } else {
                shiftDay(-1);
            }
        } else if (id == R.id.time_later_tv) {
            // The later step is refused once the shown day equals lastDay.
            if (lastDay.equals(selectedDate)) {
                ToastUtil.showToast("已经是最后一天了");
            } else {
                shiftDay(1);
            }
        }
    }

    private void shiftDay(int day) {
        // Calendar.add carries over month and year boundaries, so stepping back from the 1st lands
        // on the last day of the previous month.
        calendar.add(Calendar.DATE, day);
        showDate(calendar.getTime());
    }

    private void showDate(Date date) {
        String string = DateUtil.format(date, DateUtil.DATE_FORMAT);
        selectedDate = string;
        // The label keeps the old totalCost until the reply for the new day replaces it in
        // onEvent.
        String amountPriceSpan = SpanUtil.format(totalCost);
        timeTv.setText(string);
        amountPriceTv.setText(amountPriceSpan);
        presenter.setCostDate(string);
        presenter.execute();
    }

    private void bindPatientInfo(Hzzyxx hospitalInfo) {
        TextView nameTv = (TextView) findViewById(R.id.pat_name_tv);
        TextView compatIdTv = (TextView) findViewById(R.id.pat_compatId_tv);
        TextView hospTypeTv = (TextView) findViewById(R.id.inhos_tpye_tv);
        LinearLayout contentLl = (LinearLayout) findViewById(R.id.pat_content_ll);
        TextView deptTv = (TextView) findViewById(R.id.pat_dept_tv);
        TextView bedTv = (TextView) findViewById(R.id.pat_bed_no_tv);
        TextView intimeTv = (TextView) findViewById(R.id.pat_intime_tv);
        TextView outtimeTv = (TextView) findViewById(R.id.pat_outtime_tv);
        nameTv.setText(hospitalInfo.patientname);
        compatIdTv.setText("病案号：" + hospitalInfo.medcardno);
        // 1 means in hospital and 2 discharged. Every other state shows a no-admission tag in red
        // and hides the details block.
        int status = hospitalInfo.getState();
        switch (status){
            case 1:
                hospTypeTv.setText("在院");
                hospTypeTv.setTextColor(Color.parseColor("#F6AD3C"));
                hospTypeTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_yellow));
                break;
            case 2:
                hospTypeTv.setText("已出院");
                hospTypeTv.setTextColor(Color.parseColor("#1DBEBE"));
                hospTypeTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_green));
                break;
            default:
                hospTypeTv.setText("暂无入院信息");
                hospTypeTv.setTextColor(Color.parseColor("#FB3559"));
                hospTypeTv.setBackgroundDrawable(getResources().getDrawable(DrawableRes.hos_bg_red));
                contentLl.setVisibility(View.GONE);
                break;
        }

        deptTv.setText( hospitalInfo.deptname);
        bedTv.setText("床号："+ hospitalInfo.getBedid());
        intimeTv.setText(hospitalInfo.getInTime() + "  入院");
        outtimeTv.setText(hospitalInfo.getOutTime() + "  出院");
    }


    @Override public void onEvent(int event, Object result, String message, String costDate) {
        // 903: result of the price query
        if (event == 903) {
            HospitalizedPriceRes res = (HospitalizedPriceRes) result;
            // A missing reply shows a zero total and an empty list for the reply's date.
            if (res == null) {
                totalCost = "0.0";
                setSelectedTime(costDate);
                adapter.setItems(new ArrayList<CostList>());
                hideLoading();
            } else {
                totalCost = res.totalcost;

                setSelectedTime(costDate);
                List<MaincostList> maincostlist = res.maincostlist;
                // No group list means an empty adapter, so the previous day's rows are cleared.
                if (maincostlist == null) {
                    maincostlist = new ArrayList<>();
                }
                List<CostList> hospitalizedCostLists = new ArrayList<>();
                for (int i = 0; i < maincostlist.size(); i++) {
                    MaincostList maincost = maincostlist.get(i);
                    List<CostList> costList = maincost.costList;
                    // A group whose item list is null is dropped with its header, while an empty
                    // item list still yields a header row.
                    if (costList == null) continue;
                    // Each header row is a CostList flagged isGroup with the group's name and
                    // amount, placed before its items, so groups of 1 and 4 items give 7 rows.
                    CostList headerRow = new CostList();
                    headerRow.isGroup = true;
                    headerRow.chargeName = maincost.chargeName;
                    headerRow.amount = maincost.amount;
                    hospitalizedCostLists.add(headerRow);
                    hospitalizedCostLists.addAll(costList);
                }
                adapter.setItems(hospitalizedCostLists);
                hideLoading();
            }
        } else {
            // Any other event id counts as a failed load.
            loadingFailed();
        }
        // The base class always receives an empty costDate, whatever date came with the event.
        super.onEvent(event, result, message, "");
    }
}
