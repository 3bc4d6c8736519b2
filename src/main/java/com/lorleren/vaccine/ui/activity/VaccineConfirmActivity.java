/*
 * Confirms a vaccine appointment. On start it loads the vaccine details and the appointment days
 * for the current month, and shows those days as a seven-column grid that the previous and next
 * controls page through month by month. The vaccinee is picked on VaccinePersonListActivity and
 * arrives back as an EventBus event handled by onBack. The day is picked by tapping a grid cell.
 * Confirm checks that a person is chosen and the details have loaded. It then sends either a
 * subscription request or an immediate appointment request with the chosen day, depending on
 * detailsObj.isClickSubscription.
 */
package com.lorleren.vaccine.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.base.ActionBarBaseActivity;
import app.util.AppHelper;
import app.util.IntentUtil;
import app.util.ToastUtil;
import com.lorleren.pat.R;
import app.vaccine.order.DetailTask;
import app.vaccine.order.ImmediateAppointmentPresenter;
import app.vaccine.order.SubscriptionPresenter;
import app.vaccine.order.TimeListTask;
import app.vaccine.adapter.SubscribeDateAdapter;

import com.lorleren.vaccine.net.req.AddVaccinePersonReq;
import com.lorleren.vaccine.net.req.RegisterVaccineReq;
import com.lorleren.vaccine.net.req.VaccineDetailsReq;
import com.lorleren.vaccine.net.req.VaccineListReq;
import com.lorleren.vaccine.net.res.VaccineDetailsRes;
import com.lorleren.vaccine.net.res.VaccineListRes;
import com.lorleren.vaccine.net.res.VaccinePersonListRes;
import com.lorleren.vaccine.net.res.VaccineTimeListRes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VaccineConfirmActivity extends ActionBarBaseActivity{
    TextView tvName;
    TextView tvName2;
    TextView tvPrice;
    private TextView tvPerson;
    TextView tvInstitution;
    TextView tvDes;
    TextView tvPersonDes;
    TextView tvTaboos;
    TextView tvIntroduction;
    TextView tvAdverse;
    ImageView ivIcon;
    TextView tvProduction;
    TextView tvTime;

    View rlDate;
    View rlDate2;
    View llContent;
    TextView tvTips;
    TextView tvMonth;
    TextView tvDate;
    private RecyclerView recyclerDate;
    TextView tvConfirm;
    SubscribeDateAdapter timeAdapter;
    /**
     * The adapter is built over this same list instance, and the date listener indexes into it by
     * position, so the list must stay the one the adapter displays.
     */
    ArrayList<VaccineTimeListRes.VaccineTimeListObjDe> timeList = new ArrayList<>();
    /**
     * Month number of the start-up month, taken from characters 5 to 7 of
     * AppHelper.getCurrentTime(); the back control uses it as its lower limit.
     */
    public int minMonth;
    /**
     * Month (1 to 12) and year of the page currently shown; loadVaccineList formats them into the
     * request and the previous/next controls step them.
     */
    private int month;
    private int year;

    VaccineListRes.VaccineList vaccineList;
    String detailId;
    private String extraArg;

    /**
     * 请求到的疫苗详情
     */
    VaccineDetailsRes.VaccineDetailsObj detailsObj;

    /**
     * Stays null until onBack receives a person, and confirm refuses to proceed while it is null.
     */
    VaccinePersonListRes.VaccinePerson selectedPerson;

    /**
     * Set only by tapping a grid day; required on the immediate appointment path but not on the
     * subscription path.
     */
    String appointmentDate;

    /**
     * Only detailsObj is filled by this load. Confirm reads detailsObj.isClickSubscription and does
     * nothing while it has not been loaded.
     */
    void loadVaccineDetails() {
        DetailTask task = new DetailTask(this);
        VaccineDetailsReq req = task.getRequest();
        req.loginUserId = UserManager.getUser().id;
        req.detailId = detailId;
        task.setListener(new DetailsCallback(this));
        task.execute();
        showLoadingDialog();
    }

    /**
     * Requests the appointment days of the year and month held in the fields for this detail id;
     * the result goes to TimeListCallback.
     */
    private void loadVaccineList() {
        TimeListTask task = new TimeListTask(this);
        VaccineListReq req = task.getRequest();
        // Pads single-digit months so the value is always year-MM: month 3 gives the suffix -03,
        // month 11 gives -11.
        if (month < 10) {
            req.month = year + "-0" + month;
        } else {
            req.month = year + "-" + month;
        }
        req.detailId = detailId;
        task.setListener(new TimeListCallback(this));
        task.execute();
        showLoadingDialog();
    }


    /**
     * Runs on the main thread because it writes to tvPerson; the person list screen hands its
     * choice back through the default EventBus rather than an activity result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(VaccinePersonListRes.VaccinePerson person) {
        selectedPerson = person;
        tvPerson.setText(selectedPerson.name);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vaccine_confirm);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "疫苗预约");
        // arg0 is the detail id sent with every request from this screen; arg1 and the "bean" list
        // are kept in fields.
        detailId = getStringExtra("arg0");
        extraArg = getStringExtra("arg1");
        vaccineList = (VaccineListRes.VaccineList) getIntent().getSerializableExtra("bean");
        tvDate = (TextView) findViewById(R.id.tv_date);
        rlDate = findViewById(R.id.rl_date);
        rlDate2 = findViewById(R.id.rl_date2);
        llContent = findViewById(R.id.ll_content);
        tvTips = (TextView) findViewById(R.id.tv_tips);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvName2 = (TextView) findViewById(R.id.tv_name2);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPerson = (TextView) findViewById(R.id.tv_person);
        tvInstitution = (TextView) findViewById(R.id.tv_institution);
        tvIntroduction = (TextView) findViewById(R.id.tv_introduction);
        tvPersonDes = (TextView) findViewById(R.id.tv_person_des);
        tvTaboos = (TextView) findViewById(R.id.tv_taboos);
        tvDes = (TextView) findViewById(R.id.tv_des);
        tvAdverse = (TextView) findViewById(R.id.tv_adverse);
        tvProduction = (TextView) findViewById(R.id.tv_production);
        tvTime = (TextView) findViewById(R.id.tv_time);
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        recyclerDate = (RecyclerView) findViewById(R.id.rc_date);
        // Seven spans per row lay the day cells out in rows of seven.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(7, StaggeredGridLayoutManager.VERTICAL);
        recyclerDate.setLayoutManager(staggeredGridLayoutManager);
        findViewById(R.id.rl_person).setOnClickListener(this);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        findViewById(R.id.tv_last).setOnClickListener(this);
        findViewById(R.id.tv_next).setOnClickListener(this);
        findViewById(R.id.rl_nest).setOnClickListener(this);
        findViewById(R.id.rl_last).setOnClickListener(this);
        timeAdapter = new SubscribeDateAdapter(timeList,getResources(),this);
        timeAdapter.setOnDateSelectedListener(new SubscribeDateAdapter.SubscribeDateSelectedListener() {
            @Override
            public void onDateSelected(int position) {
                // Stores the tapped day for confirm and shows its date and tips text.
                VaccineTimeListRes.VaccineTimeListObjDe vaccineTimeListObjDe = timeList.get(position);
                appointmentDate = vaccineTimeListObjDe.date;
                tvDate.setText(appointmentDate);
                tvTips.setText(vaccineTimeListObjDe.tips);
            }
        });
        recyclerDate.setAdapter(timeAdapter);

        // Both loads run in parallel and each shows the loading dialog.
        loadVaccineDetails();
        /**
         * 当前最小月份
         */
        minMonth = Integer.parseInt(AppHelper.getCurrentTime().substring(5, 7));
        year = Integer.parseInt(AppHelper.getCurrentTime().substring(0, 4));
        month = Integer.parseInt(AppHelper.getCurrentTime().substring(5, 7));
        loadVaccineList();
        // Registration comes after the loads; person events only come once the user has opened the
        // list screen from this one.
        EventBus.getDefault().register(this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onBarItemClick(int id) {
        // Opens the person list; the choice comes back through onBack.
        if (id == R.id.rl_person) {
            IntentUtil.startActivity(VaccinePersonListActivity.class);
        } else if (id == R.id.tv_confirm) {
            // Checks run in order: person chosen, then details loaded, then the branch on
            // isClickSubscription.
            if (selectedPerson == null) {
                ToastUtil.showToast("请选择接种人");
                return;
            }
            if (detailsObj == null) {
                return;
            }
            // "1" sends a subscription request with no date; an empty or null value sends an
            // immediate appointment that needs appointmentDate. Any other value leaves the tap
            // without effect.
            if(TextUtils.equals("1",detailsObj.isClickSubscription)){
                SubscriptionPresenter presenter= new SubscriptionPresenter(this);
                RegisterVaccineReq request = presenter.getRequest();
                request.detailId= detailId;
                request.loginUserId=UserManager.getUser().id;
                request.patientId=selectedPerson.id;
                presenter.setListener(new ConfirmResultCallback(this));
                presenter.execute();
                showLoadingDialog();
            }else  if(TextUtils.isEmpty(detailsObj.isClickSubscription)){
                if (TextUtils.isEmpty(appointmentDate)) {
                    ToastUtil.showToast("请选择接种日期");
                    return;
                }
                ImmediateAppointmentPresenter presenter= new ImmediateAppointmentPresenter(this);
                AddVaccinePersonReq request = presenter.getRequest();
                request.patientId=selectedPerson.id;
                request.detailId= detailId;
                request.appointmentDate = appointmentDate;
                presenter.setListener(new AppointmentDetailCallback(this));
                presenter.execute();
                showLoadingDialog();
            }
        } else if (id == R.id.tv_last || id == R.id.rl_last) {
            // Stepping back never goes below minMonth, the month read at startup, in the current year.
            int currentYear = Integer.parseInt(AppHelper.getCurrentTime().substring(0, 4));
            // Only pages in the current year or earlier are limited. With minMonth 5 in the
            // current year, month 5 stops here because 4 < 5. In a later year, month 1 passes and
            // wraps to month 12 of the year before.
            if (year <= currentYear && month - 1 < minMonth) return;
            // Wraps January back to December of the previous year.
            if (month - 1 < 1) {
                year--;
                month = 12;
            } else {
                month--;
            }
            loadVaccineList();
        } else if (id == R.id.tv_next || id == R.id.rl_nest) {
            // Forward paging has no upper limit; December wraps to January of the next year.
            if (month + 1 > 12) {
                year++;
                month = 1;
            } else {
                month++;
            }
            loadVaccineList();
        } else {
            // Any other id is handled by the base class.
            super.onBarItemClick(id);
        }
    }
}
