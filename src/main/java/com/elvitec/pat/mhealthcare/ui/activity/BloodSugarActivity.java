/*
 * Shows the logged-in user's blood glucose readings as a line chart with reference lines, plus a
 * horizontal list of measurement groups and a vertical list of readings. loadSugarData sends a
 * GlucoseListPresenter request for the current periodType, and BloodSugarLoadCallback handles the
 * reply. setupChart draws sugarDataList against the limits of the selected sugarGroup, and
 * BloodSugarAxisFormatter turns x positions into labels from getTimeLabels. Other entry points are
 * the period radio listeners, the group list listener, EventBus refresh events (which reload the
 * data) and deleteSugarRecord. initViews must run before any chart or list refresh, because it
 * binds the views those methods use.
 */
package com.elvitec.pat.mhealthcare.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RadioButton;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LegendEntry;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.elvitec.pat.mhealthcare.net.req.BloodPressureReq;
import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;
import com.elvitec.pat.mhealthcare.net.res.BloodSugarRes;
import com.elvitec.pat.mhealthcare.ui.bean.MyRefreshBean;
import com.elvitec.pat.mhealthcare.ui.view.MySugarMarkView;

import app.drawable.ColorIds;
import app.drawable.DrawableIds;
import com.lorleren.pat.R;
import app.device.api.BloodPressureDeletePresenter;
import app.device.api.GlucoseListPresenter;
import app.health.adapter.BloodSugarAdapter;
import app.health.adapter.SugarGroupAdapter;
import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 血糖
 */
public class BloodSugarActivity extends ActionBarBaseActivity implements OnChartValueSelectedListener {


    //当前数据类型 选中日周月
    String periodType = PERIOD_DAY;
    /**
     * Period value that makes getTimeLabels show the second space-separated part of formatTime;
     * any other period shows the first part.
     */
    public static final String PERIOD_DAY = "day";

    LineChart lineChart;

    /**
     * Bounds setupChart uses for the left axis, which spans minY - 1 (clamped at 0) to maxY + 1.
     */
    float maxY, minY;
    /**
     * Passed to SugarGroupAdapter only when refreshTypeList first creates that adapter.
     */
    String selectedType = "";

    /**
     * Readings in chart order: a reading's index is both its x position on the chart and its index
     * into getTimeLabels.
     */
    ArrayList<BloodSugarRes.SugarData> sugarDataList = new ArrayList<>();
    /**
     * Groups shown in the horizontal type list; refreshTypeList only notifies after the first
     * call, so this list has to be refilled in place rather than replaced.
     */
    ArrayList<BloodSugarRes.SugarGroupListData> sugarGroupList = new ArrayList<>();

    private RecyclerView typeRecycler;
    RecyclerView dataRecycler;
    private LinearLayoutManager dataLayoutManager;

    //数据类型适配器
    SugarGroupAdapter typeAdapter;
    //数据列表适配器
    BloodSugarAdapter dataAdapter;

    //当前选中的血糖分组
    BloodSugarRes.SugarGroupListData sugarGroup;

    /**
     * Created on the first load and reused for every later one.
     */
    private GlucoseListPresenter bloodPressurePresenter;


    /**
     * 查看数据
     */
     final void loadSugarData() {
        if (null == bloodPressurePresenter) {
            bloodPressurePresenter = new GlucoseListPresenter(this);
        }
        // The request fields are set on every call, so a change of periodType between loads goes
        // out with the next request.
        BloodPressureReq req = bloodPressurePresenter.getRequest();
        req.loginUserId=UserManager.getUser().id;
        req.periodType = periodType;
        // A new callback is attached on each load and is given this activity.
        bloodPressurePresenter.setListener(new BloodSugarLoadCallback
                (BloodSugarActivity.this));
        // The loading dialog is shown before the request starts.
        showLoadingDialog();
        bloodPressurePresenter.execute();

    }


    /**
     * 设置折线图数据
     */
    private LineDataSet buildLineDataSet() {
        // Builds one entry per reading with x = list index and y = glucose, and attaches the
        // reading as the entry's data; three readings give x values 0, 1 and 2. Circle colours are
        // collected in the same loop, so colour i marks reading i.
        List<Entry> values = new ArrayList<>();
        LineDataSet set1;
        List<Integer> mCircleColors = new ArrayList<>();
        mCircleColors.clear();
        for (int i = 0; i < sugarDataList.size(); i++) {
            BloodSugarRes.SugarData data = sugarDataList.get(i);
            Entry lineDataEntry = new Entry(i, (float) data.glucose, data);
            values.add(lineDataEntry);
            // A reading with no conclusion, or with conclusionFlag "0", gets the systolic_pressure
            // colour; any other flag gets circle_color.
            if (data.conclution != null) {
                if (TextUtils.equals("0", data.conclution.conclusionFlag)) {
                    mCircleColors.add(ContextCompat.getColor(this,
                            ColorIds.systolic_pressure));
                } else {
                    mCircleColors.add(ContextCompat.getColor(this,
                            ColorIds.circle_color));
                }
            } else {
                mCircleColors.add(ContextCompat.getColor(this,
                        ColorIds.systolic_pressure));
            }


        }
        set1 = new LineDataSet(values, "");
        set1.setColor(ContextCompat.getColor(this, ColorIds.blood_sugar));
        set1.setCircleColor(ContextCompat.getColor(this, ColorIds.blood_sugar));
        set1.setLineWidth(1f);
        set1.setDrawCircles(true);
        set1.setCircleRadius(2f);
        // Called after setCircleColor so that the per-reading colour list is the one that takes
        // effect for the dots.
        set1.setCircleColors(mCircleColors);
        set1.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);
        return set1;
    }

    /**
     * 折线图设置 相关的配置
     */
    final void setupChart() {
        lineChart.setDrawBorders(false); // 是否在折线图上添加边框
        lineChart.setBackgroundColor(ContextCompat.getColor(this, ColorIds.white));
        lineChart.setAlpha(1.0f); // 设置背景透明度
        // Needs sugarGroup, with its standardReference, already set and lineChart bound by
        // initViews; each call rebuilds the chart from the current sugarDataList.
        LineDataSet lineDataSet = buildLineDataSet();
        List<Entry> values;
        LineDataSet lineDataSet2 = null;
        LineDataSet lineDataSet3 = null;
        //下限参考线只创建，不加入图表数据
        if (sugarGroup.standardReference.lowerLimit > -1) {
            values = new ArrayList<>();
            // A limit above -1 counts as set. The line runs from x = 0 to x =
            // sugarDataList.size(), the same range as the x axis, so with 5 readings it spans 0 to
            // 5 while the readings sit at 0 to 4.
            values.add(new Entry(0, (float) sugarGroup.standardReference.lowerLimit, 10));
            values.add(new Entry(sugarDataList.size(), (float) sugarGroup.standardReference.lowerLimit, 10));
            lineDataSet2 = new LineDataSet(values, "label");
            lineDataSet2.setLineWidth(1f);
            lineDataSet2.setDrawCircles(false);
            lineDataSet2.setDrawValues(false);
            lineDataSet2.setCircleColor(ContextCompat.getColor(this, ColorIds.green_0a));
        } else {
            // Without a limit, a flat unstyled line at 0 is built instead.
            values = new ArrayList<>();
            values.add(new Entry(0, (float) 0, 10));
            values.add(new Entry(sugarDataList.size(), (float) 0, 10));
            lineDataSet2 = new LineDataSet(values, "label");
        }

        // The upper limit gets the same treatment; an upperLimit of 7.8 gives a line at y = 7.8
        // across the whole chart.
        if (sugarGroup.standardReference.upperLimit > -1) {

            values = new ArrayList<>();
            values.add(new Entry(0, (float) sugarGroup.standardReference.upperLimit, 10));
            values.add(new Entry(sugarDataList.size(), (float) sugarGroup.standardReference.upperLimit, 10));
            lineDataSet3 = new LineDataSet(values, "label");
            lineDataSet3.setLineWidth(1f);
            lineDataSet3.setDrawCircles(false);
            lineDataSet3.setDrawValues(false);
            lineDataSet3.setCircleColor(ContextCompat.getColor(this, ColorIds.green_0a));
        } else {
            values = new ArrayList<>();
            values.add(new Entry(0, (float) 0, 10));
            values.add(new Entry(sugarDataList.size(), (float) 0, 10));
            lineDataSet3 = new LineDataSet(values, "label");
        }

        // Only the readings and the upper reference line are charted; without an upper limit only
        // the readings are charted.
        LineData data = sugarGroup.standardReference.upperLimit > -1
                ? new LineData(lineDataSet, lineDataSet3) : new LineData(lineDataSet);
        lineChart.setNoDataText("暂无数据"); // 没有数据时显示的文本
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM); // 设置x轴在底部显示
        // A granularity of 1 keeps x labels on whole indices, which the formatter maps to
        // readings.
        xAxis.setGranularity(1f);

        xAxis.setLabelCount(8, false);
        xAxis.setAxisMinimum(0f);
        // The maximum is size rather than size - 1, which leaves one empty slot at the right; the
        // formatter labels that slot with the first time label.
        xAxis.setAxisMaximum((float) sugarDataList.size());

        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45f);
        xAxis.setAxisLineColor(getResources().getColor(ColorIds.white));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(getResources().getColor(ColorIds.blackb9));
        xAxis.setValueFormatter(new BloodSugarAxisFormatter(this));

        YAxis axisLeft = lineChart.getAxisLeft();
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setEnabled(false); //不显示右边y轴
        axisLeft.setDrawGridLines(true);
        axisLeft.setGranularity(1f);
        axisLeft.setLabelCount(6, false);
        // The axis floor is minY - 1 but never below zero: minY 3.5 gives 2.5, and minY 0.6 gives
        // 0.
        if (minY - 1 < 0) {
            axisLeft.setAxisMinimum(0f);
        } else {
            axisLeft.setAxisMinimum(minY - 1f);
        }

        // Leaves one unit of headroom above maxY.
        axisLeft.setAxisMaximum(maxY + 1f);
        axisLeft.setAxisLineColor(getResources().getColor(ColorIds.white));
        axisLeft.setAxisLineWidth(1f);
        axisLeft.setTextColor(getResources().getColor(ColorIds.black_a9));
        axisLeft.setGridColor(getResources().getColor(ColorIds.black_a9));
        Legend mLegend = lineChart.getLegend();
        List colors = new ArrayList();
        LegendEntry entry = new LegendEntry();
        entry.form = Legend.LegendForm.LINE;
        entry.formSize = 14f;
        entry.formLineWidth = 9f;
        entry.label = "血糖";
        entry.formColor = ContextCompat.getColor(this, ColorIds.blood_sugar);
        colors.add(entry);

        mLegend.setForm(Legend.LegendForm.LINE);

        mLegend.setFormSize(14f);
        mLegend.setFormLineWidth(9f);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setTextColor(ContextCompat.getColor(this, ColorIds.black88));
        mLegend.setEnabled(false);
        mLegend.setCustom(colors);

        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        mLegend.mNeededWidth = 20f;
        mLegend.mNeededHeight = 20f;

        Description description = new Description(); //title
        description.setEnabled(false);
        lineChart.setDescription(description); // 不显示描写

        //自定义标记view
        MarkerView markerView = new MySugarMarkView(this, R.layout.item_blood_pressure_markview);
        // The marker needs the chart reference to place itself within the chart's bounds.
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

        // Data is set last, after the axes and marker are configured, and invalidate triggers the
        // redraw.
        lineChart.setData(data); // 设置数据

        lineChart.invalidate();
    }

    RadioButton dayRadio, weekRadio, monthRadio, yearRadio;

    /**
     * Binds the chart and both lists and wires their listeners; onCreate calls it before
     * loadSugarData because refreshTypeList and setupChart use these views.
     */
    private void initViews() {
        lineChart = findViewById(R.id.mLineChar);
        lineChart.setOnChartValueSelectedListener(this);

        dayRadio = findViewById(R.id.cb_day);
        weekRadio = findViewById(R.id.cb_week);
        monthRadio = findViewById(R.id.cb_month);
        yearRadio = findViewById(R.id.cb_year);
        dataRecycler = findViewById(R.id.rc_data); //数据列表
        typeRecycler = findViewById(R.id.rc_type); //测量数据类型选择

        dataLayoutManager = new LinearLayoutManager(this);
        // Reverse layout fills the list from the bottom, so the first adapter item is displayed at
        // the bottom.
        dataLayoutManager.setReverseLayout(true);
        dataRecycler.setLayoutManager(dataLayoutManager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRecycler.setLayoutManager(layoutManager);


        dayRadio.setOnCheckedChangeListener(new BloodSugarDayListener(BloodSugarActivity.this));
        weekRadio.setOnCheckedChangeListener(new BloodSugarWeekListener(this));
        monthRadio.setOnCheckedChangeListener(new BloodSugarMonthListener(this));
        // The year radio uses TimeRangeCheckListener; day, week and month each have their own
        // listener class.
        yearRadio.setOnCheckedChangeListener(new TimeRangeCheckListener(this));


    }

    /**
     * 刷新滑动选择测量次数列表
     */
     final void refreshTypeList() {
        // The first call builds the adapter with the current selectedType and attaches the
        // group-select listener; later calls only notify, so the adapter keeps the selectedType it
        // was built with.
        if (null == typeAdapter) {
            typeAdapter = new SugarGroupAdapter(sugarGroupList, getResources(), BloodSugarActivity.this, selectedType);
            typeRecycler.setAdapter(typeAdapter);
            typeAdapter.setListener(new SugarGroupSelectListener(this));
        } else {
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取时间标签
     */
    final String[] getTimeLabels() {
        // Rebuilds every label from formatTime on each call by splitting on spaces: for a value "A
        // B", the day period gives "B" and any other period gives "A". The day case needs
        // formatTime to contain a space.
        String[] labels = new String[sugarDataList.size()];
        for (int i = 0; i < sugarDataList.size(); i++) {
            if (TextUtils.equals(PERIOD_DAY, periodType)) {
                labels[i] = sugarDataList.get(i).formatTime.split(" ")[1];
            } else {
                labels[i] = sugarDataList.get(i).formatTime.split(" ")[0];
            }

        }
        return labels;
    }

    /**
     * Posted MyRefreshBean events reload the readings on the main thread while the activity is
     * registered, from onCreate to onDestroy.
     */
    @Subscribe(threadMode = ThreadMode.MAIN) //使用EventBus分发事件通知页面刷新
    public void onBack(MyRefreshBean myRefreshBean) {
        loadSugarData();
    }

    public boolean checked = false;
    public String unmarkedText = "未标记数据";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blood_sugar);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "血糖");
        setRightIcon(DrawableIds.icon_health_tips);

        initViews();
        loadSugarData();
        // Must stay paired with the unregister in onDestroy, so that events stop reaching the
        // activity once it is destroyed.
        EventBus.getDefault().register(this); // 需要订阅的页面加上
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this); // 需要订阅的页面加上
    }

    /**
     * 删除测量数据
     */
    private BloodPressureDeletePresenter devicePresenter;

    /**
     * Deletes one reading by its id. The reused delete presenter is switched to glucose deletion
     * before execute, and DeleteDeviceCallback receives the outcome.
     */
    public void deleteSugarRecord(BloodSugarRes.SugarData sugarData) {
        if (null == devicePresenter) {
            devicePresenter = new BloodPressureDeletePresenter(this);
        }
        MyDeviceReq req = devicePresenter.getRequest();
        req.setLoginUserId(UserManager.getUser().id);
        req.glucoseId = sugarData.id;
        devicePresenter.switchToGlucoseDelete();
        devicePresenter.setListener(new DeleteDeviceCallback(this));
        devicePresenter.execute();
        showLoadingDialog();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    protected void onRightClick() {
        // The right bar icon set in onCreate opens SugarTipsActivity.
        IntentUtil.startActivity(SugarTipsActivity.class);
    }
}
