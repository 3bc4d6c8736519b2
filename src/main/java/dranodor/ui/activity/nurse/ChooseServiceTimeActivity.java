/*
 * Lets the user pick a door-service day and time slot for an order. Seven radio buttons stand for
 * seven entries in dates. Checking one calls showTimeSlots, which loads that day's slots into the
 * grid and clears the slot selection. Confirm copies the chosen slot's date, label and fee into
 * orderInfo. It then sends the requirement with the demand id, sends it through the organization
 * service, or posts orderInfo on the bus and closes.
 */
package dranodor.ui.activity.nurse;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;

import dranodor.net.req.nurse2.AddRequirementReq;
import dranodor.net.res.nurse.AcceptServiceTimeRes;
import dranodor.ui.view.GridDividerDecoration;

import org.greenrobot.eventbus.EventBus;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.AvailableServiceTimeRequest;
import app.home.order.BaseEditPresenter;
import app.doc.ui.PatientListActivity;
import consult.event.OrderInfo;
import app.nurse.adapter.TimeSlotAdapter;
import app.util.AppHelper;
import app.util.ToastUtil;

public class ChooseServiceTimeActivity extends PatientListActivity {

    RadioButton radioButton1;
    TextView tipsText;
    TimeSlotAdapter timeAdapter;
    OrderInfo orderInfo;
    private RadioButton radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7;
    /**
     * One entry per radio button; once it holds anything it must hold at least seven, since
     * updateDateLabels reads indices 0 to 6.
     */
    ArrayList<AcceptServiceTimeRes.TimeResObj.TimeDate> dates = new ArrayList<>();
    /**
     * The adapter holds this list instance, so it is refilled in place and never replaced.
     */
    private ArrayList<AcceptServiceTimeRes.TimeResObj.TimeDate.TimeDetals> timeDetails = new ArrayList<>();
    private RecyclerView recyclerView;
    private GridDividerDecoration dividerDecoration;
    private AvailableServiceTimeRequest availableTimeRequest;

    private void initViews() {
        findViewById(ViewIds.tv_confirm).setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(ViewIds.rc_time);
        radioButton1 = (RadioButton) findViewById(ViewIds.rb1);
        radioButton2 = (RadioButton) findViewById(ViewIds.rb2);
        radioButton3 = (RadioButton) findViewById(ViewIds.rb3);
        radioButton4 = (RadioButton) findViewById(ViewIds.rb4);
        radioButton5 = (RadioButton) findViewById(ViewIds.rb5);
        radioButton6 = (RadioButton) findViewById(ViewIds.rb6);
        radioButton7 = (RadioButton) findViewById(ViewIds.rb7);
        tipsText = (TextView) findViewById(ViewIds.tv_tips);
        // Four slot columns, scrolling vertically.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        timeAdapter = new TimeSlotAdapter(timeDetails, getResources(), this, recyclerView);
        recyclerView.setAdapter(timeAdapter);
        dividerDecoration = new GridDividerDecoration(this);
        recyclerView.addItemDecoration(dividerDecoration);
        // dates is still empty here, so this call leaves the buttons' layout text unchanged.
        updateDateLabels();
        radioButton1.setOnCheckedChangeListener(new ServiceTimeCheckFirst(this));
        radioButton2.setOnCheckedChangeListener(new ServiceTimeCheckSecond(this));
        radioButton3.setOnCheckedChangeListener(new ServiceTimeCheckThird(this));
        radioButton4.setOnCheckedChangeListener(new ServiceTimeCheckedListener3(this));
        radioButton5.setOnCheckedChangeListener(new ServiceTimeCheckedListener4(this));
        radioButton6.setOnCheckedChangeListener(new ServiceTimeCheckedListener5(this));
        radioButton7.setOnCheckedChangeListener(new ServiceTimeCheckedListener6(this));
    }

    /**
     * Each label is the day name, a line break, then the date, such as "Mon\n05-06". Nothing
     * changes while dates is empty.
     */
    final void updateDateLabels() {
        if (dates.size() > 0) {
            radioButton1.setText(dates.get(0).getDateName() + "\n" + dates.get(0).getDate());
            radioButton2.setText(dates.get(1).getDateName() + "\n" + dates.get(1).getDate());
            radioButton3.setText(dates.get(2).getDateName() + "\n" + dates.get(2).getDate());
            radioButton4.setText(dates.get(3).getDateName() + "\n" + dates.get(3).getDate());
            radioButton5.setText(dates.get(4).getDateName() + "\n" + dates.get(4).getDate());
            radioButton6.setText(dates.get(5).getDateName() + "\n" + dates.get(5).getDate());
            radioButton7.setText(dates.get(6).getDateName() + "\n" + dates.get(6).getDate());
        }
    }

    /**
     * Used when the order already has a demand id. It sends the demand id, the doorDate formatted
     * by AppHelper, the address id and the patient's id through the presenter's default service.
     */
    public void submitRequirement() {
        BaseEditPresenter loader = new BaseEditPresenter(this);
        AddRequirementReq request = loader.getRequest();
        request.demandId = orderInfo.demandId;
        AppHelper.formatDateTimeSeconds(orderInfo.doorDate);
        request.doorDate = AppHelper.formatDateTimeSeconds(orderInfo.doorDate);
        request.addressId = orderInfo.addressId;
        request.loginUserId = appInstance.getPat().id;
        loader.setListener(new ChooseServiceTimeCallback(this));
        loader.execute();
        showLoading();
    }

    /**
     * Same fields as submitRequirement plus organization and post station ids.
     * setOrganizationBaseEditService switches the service before execute, and ServiceTimeCallback
     * handles the result instead of ChooseServiceTimeCallback.
     */
    public void submitRequirementWithOrg() {
        BaseEditPresenter loader = new BaseEditPresenter(this);
        AddRequirementReq request = loader.getRequest();
        request.demandId = orderInfo.demandId;
        request.doorDate = AppHelper.formatDateTimeSeconds(orderInfo.doorDate);
        request.addressId = orderInfo.addressId;
        request.organizationId = orderInfo.organizationId;
        request.poststationId = orderInfo.poststationId;
        request.loginUserId = appInstance.getPat().id;
        loader.setOrganizationBaseEditService();
        loader.setListener(new ServiceTimeCallback(this));
        loader.execute();
        showLoading();
    }

    @Override
    public void onClick(View view) {
        // The base class sees every click first, including confirm.
        super.onClick(view);
        int id = view.getId();
        if (id == ViewIds.tv_confirm) {
            // -1 means no slot is selected, so nothing is written to orderInfo.
            int selection = timeAdapter.getSelectedPosition();
            if (selection == -1) {
                ToastUtil.showToast("请选择具体时间");
                return;
            }

            orderInfo.setDoorDate(timeDetails.get(selection).getActDate());
            orderInfo.setTime(timeDetails.get(selection).getShowTime());
            // The fee comes as a string. A positive fee adds the slot's message to the shown time:
            // showTime "09:00", message "extra" and fee "20" give "09:00(extra)", while fee "0"
            // leaves "09:00". Double.parseDouble throws on null or non-numeric text.
            double fee = Double.parseDouble(timeDetails.get(selection).getFee());
            if (fee > 0) {
                orderInfo.setTime(timeDetails.get(selection).getShowTime() + "(" + timeDetails.get(selection).getMessage() + ")");
            }
            orderInfo.setServiceFee(fee);

            // A demand id wins over an organization id. With neither, orderInfo is posted on the
            // bus for an OrderInfo subscriber, such as ChangeOrderActivity.onBack, and the screen
            // closes.
            if (!TextUtils.isEmpty(orderInfo.demandId)) {
                submitRequirement();
            } else if (!TextUtils.isEmpty(orderInfo.organizationId)) {
                submitRequirementWithOrg();
            } else {
                EventBus.getDefault().post(orderInfo);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_service_time);
        // Read from the "bean" extra; confirm writes into it, so it must be present.
        orderInfo = (OrderInfo) getIntent().getSerializableExtra("bean");

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "选择服务开始时间");

        initViews();

        availableTimeRequest = new AvailableServiceTimeRequest(this);
        availableTimeRequest.setListener(new ServiceTimeLoadCallback(this));
        availableTimeRequest.execute();
        showLoading();
    }

    @Override
    public void onEvent(int what, Object obj, String msg, String tag) {
        // Only logs the payload for code 800; the slot lists are not changed here.
        if (what == 800) {
            AcceptServiceTimeRes acceptServiceTimeRes = (AcceptServiceTimeRes) obj;
            Log.e("obj ", obj.toString());
            Log.e("acceptServiceTimeRes ", acceptServiceTimeRes.toString());
        }
    }

    /**
     * Unchecking is ignored, so only the newly checked day reloads. The slot list is cleared and
     * refilled in place, and clearSelection runs after the refresh so a selection left from the
     * previous day does not point into the new list.
     */
    void showTimeSlots(boolean checked, int position) {
        if (checked) {
            AcceptServiceTimeRes.TimeResObj.TimeDate date = dates.get(position);
            timeDetails.clear();
            timeDetails.addAll(date.getTimeList());
            timeAdapter.notifyDataSetChanged();
            timeAdapter.clearSelection();
        }
    }

}
