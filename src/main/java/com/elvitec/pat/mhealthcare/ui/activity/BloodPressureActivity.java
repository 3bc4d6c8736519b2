/*
 * Shows one user's blood pressure or heart-rate readings as an MPAndroidChart line chart, above a
 * reversed list of the same records. onCreate reads the "bean" and "arg0" extras, binds the views
 * and calls loadData. loadData sends a period-filtered request through a reusable presenter and
 * hands the result to a callback object that holds this activity. updateChart draws only from the
 * shared fields pressures, measureType, minValue and maxValue, so those must be filled before it
 * runs. deletePressure sends a delete request for one record through a second lazily created
 * presenter.
 */
package com.elvitec.pat.mhealthcare.ui.activity;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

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
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.elvitec.pat.mhealthcare.net.req.BloodPressureReq;
import com.elvitec.pat.mhealthcare.net.req.MyDeviceReq;
import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;
import com.elvitec.pat.mhealthcare.ui.view.MyMarkView;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.drawable.ColorIds;
import app.drawable.DrawableIds;
import com.lorleren.pat.R;
import app.device.api.BloodPressureDeletePresenter;
import app.device.api.BloodPressurePresenter;
import app.health.adapter.BloodPressureAdapter;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.authorize.SearchAllDataRes;

/**
 * Receives chart value-selection events through the listener set in initViews; every listener
 * method here has an empty body, so selecting or tapping points has no effect of its own.
 */
public class BloodPressureActivity extends ActionBarBaseActivity implements OnChartValueSelectedListener, OnChartGestureListener {
    private LineChart lineChart;
    private View sysLabel;
    private View diaLabel;
    private TextView unitLabel;
    private View sysDivider;
    private View diaDivider;
    RadioButton sysRadio;
    RadioButton diaRadio;
    RadioButton dayRadio;
    RadioButton weekRadio;
    RadioButton monthRadio;
    RadioButton yearRadio;
    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    BloodPressureAdapter pressureAdapter;
    /**
     * Smallest and largest readings to plot; updateChart rounds them outward to whole tens to set
     * the left axis range.
     */
    double maxValue;
    double minValue;

    /**
     * Records to chart; a record's index in this list is its x coordinate in every data set and in
     * getXLabels.
     */
    ArrayList<BloodPressureRes.BloodPressure> pressures = new ArrayList<>();
    ArrayList<BloodPressureRes.BloodPressure> filteredPressures = new ArrayList<>();
    /**
     * Sent as the request's period filter and read by getXLabels; it starts as "day", so the first
     * load asks for the day view.
     */
    String periodType = "day";
    /**
     * "2" selects heart-rate mode; any other value, including null when the extra is absent, gives
     * the blood pressure mode.
     */
    String measureType;
    boolean autoLoad = true;
    private BloodPressurePresenter pressureRequester;
    private BloodPressureDeletePresenter deviceRequester;

    @Override
    protected void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);
        setContentView(R.layout.activity_blood_pressure);
        setDarkBarStyle();
        showBackButton();
        setRightIcon(DrawableIds.icon_health_tips);
        // When present, loadData switches the presenter to grant display and copies this record's
        // ids into the request.
        searchRecord = (SearchAllDataRes.AllDataRes) getIntent().getSerializableExtra("bean");
        measureType = getStringExtra("arg0");
        initViews();
        // Heart-rate mode hides the systolic and diastolic labels and their dividers and changes
        // the unit text, so the header shows one series only.
        if (TextUtils.equals("2", measureType)) {
            setBarText(1, "心率");
            diaLabel.setVisibility(View.GONE);
            sysLabel.setVisibility(View.GONE);
            sysDivider.setVisibility(View.GONE);
            diaDivider.setVisibility(View.GONE);
            unitLabel.setText("单位：次/分");
        } else {
            setBarText(1, "血压");
        }
        // Must run after initViews and after searchRecord and measureType are read, because the
        // request and its callback depend on them.
        loadData();

    }

    /**
     * Declared below onCreate but assigned there before loadData reads it; it stays null when no
     * "bean" extra was passed.
     */
    private SearchAllDataRes.AllDataRes searchRecord;

    @Override
    protected void onRightClick() {
        IntentUtil.startActivity(BloodTipsActivity.class);
    }

    /**
     * Each formatTime is split on a space: day mode keeps the part after it, other periods keep
     * the part before it. For "A B", day gives "B" and other periods give "A". A value without a
     * space makes index 1 out of range in day mode.
     */
    final String[] getXLabels() {
        String[] labels = new String[pressures.size()];
        for (int i = 0; i < pressures.size(); i++) {
            if (TextUtils.equals("day", periodType)) {
                labels[i] = pressures.get(i).formatTime.split(" ")[1];
            } else {
                labels[i] = pressures.get(i).formatTime.split(" ")[0];
            }
        }
        return labels;
    }

    /**
     * The delete presenter is created on first use and reused afterwards. A new callback carrying
     * the record is set before each execute, so the callback can tell which record was removed.
     */
    public void deletePressure(BloodPressureRes.BloodPressure record) {
        if (deviceRequester == null) {
            this.deviceRequester = new BloodPressureDeletePresenter(this);
        }
        MyDeviceReq myDeviceReq = this.deviceRequester.getRequest();
        myDeviceReq.setLoginUserId(UserManager.getUser().id);
        myDeviceReq.id = record.id;
        deviceRequester.setListener(new PressureDeleteResultCallback(this, record));
        this.deviceRequester.execute();
        showLoadingDialog();
    }

    /**
     * 舒张压
     */
    private LineDataSet createDiastolicDataSet() {
        // x is the list index, y is dbp, and the record itself is attached as the entry's data. A
        // point gets the diastolic colour when it has no conclusion or its flag is "0", and
        // circle_color for any other flag.
        List<Entry> entries = new ArrayList<Entry>();
        List<Integer> pointColors = new ArrayList<>();
        pointColors.clear();
        for (int i = 0; i < pressures.size(); i++) {
            BloodPressureRes.BloodPressure infoVo = pressures.get(i);
            entries.add(new Entry(i, (float) infoVo.dbp, infoVo));
            BloodPressureRes.ConslutionFlag dbpConslution = infoVo.dbpConslution;
            if (dbpConslution != null) {
                if (TextUtils.equals("0", dbpConslution.conclusionFlag)) {
                    pointColors.add(ContextCompat.getColor(this, ColorIds.diastolic_pressure));
                } else {
                    pointColors.add(ContextCompat.getColor(this, ColorIds.circle_color));
                }
            } else {
                pointColors.add(ContextCompat.getColor(this, ColorIds.diastolic_pressure));
            }
        }

        LineDataSet dataset = new LineDataSet(entries, "");
        dataset.setColor(ContextCompat.getColor(this, ColorIds.diastolic_pressure));// 线颜色
        dataset.setCircleColor(ContextCompat.getColor(this, ColorIds.diastolic_pressure));// 圆点颜色
        dataset.setLineWidth(1.0f); // 设置线的宽度
        dataset.setDrawCircles(true);//是否画圆点
        dataset.setCircleRadius(2.0f); // 设置圆点的半径
        // Must follow setCircleColor, which resets the circle colour list to a single colour; in
        // the reverse order the per-point colours would be lost.
        dataset.setCircleColors(pointColors);
        dataset.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置曲线
        return dataset;
    }

    /**
     * 收缩压
     */
    private LineDataSet createSystolicDataSet() {

        // Builds the systolic series the same way as the diastolic one, from sbp and
        // sbpConslution, so both lines share x positions for the same record.
        List<Entry> entries = new ArrayList<Entry>();
        List<Integer> pointColors = new ArrayList<>();
        pointColors.clear();
        for (int i = 0; i < pressures.size(); i++) {
            BloodPressureRes.BloodPressure infoVo = pressures.get(i);
            entries.add(new Entry(i, (float) infoVo.sbp, infoVo));
            BloodPressureRes.ConslutionFlag sbpConslution = infoVo.sbpConslution;
            if (sbpConslution != null) {
                if (TextUtils.equals("0", sbpConslution.conclusionFlag)) {
                    pointColors.add(ContextCompat.getColor(this, ColorIds.systolic_pressure));
                } else {
                    pointColors.add(ContextCompat.getColor(this, ColorIds.circle_color));
                }
            } else {
                pointColors.add(ContextCompat.getColor(this, ColorIds.systolic_pressure));
            }

        }
        LineDataSet dataset = new LineDataSet(entries, "");
        dataset.setColor(ContextCompat.getColor(this, ColorIds.systolic_pressure));// 线颜色
        dataset.setCircleColor(ContextCompat.getColor(this, ColorIds.systolic_pressure));// 圆点颜色
        dataset.setLineWidth(1.0f); // 设置线的宽度
        dataset.setDrawCircles(true);//是否画圆点
        dataset.setCircleRadius(2.0f); // 设置圆点的半径
        dataset.setCircleColors(pointColors);
        dataset.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置曲线

        return dataset;
    }

    /**
     * Builds the heart-rate series from pul and pulConslution with the same per-point colouring
     * rule as the pressure series.
     */
    private LineDataSet createPulseDataSet() {
        List<Entry> entries = new ArrayList<Entry>();
        List<Integer> pointColors = new ArrayList<>();
        pointColors.clear();
        for (int i = 0; i < pressures.size(); i++) {
            BloodPressureRes.BloodPressure infoVo = pressures.get(i);
            entries.add(new Entry(i, infoVo.pul, infoVo));
            BloodPressureRes.ConslutionFlag pulConslution = infoVo.pulConslution;
            if (pulConslution != null) {
                if (TextUtils.equals("0", pulConslution.conclusionFlag)) {
                    pointColors.add(ContextCompat.getColor(this, ColorIds.heart_rate));
                } else {
                    pointColors.add(ContextCompat.getColor(this, ColorIds.circle_color));
                }
            } else {
                pointColors.add(ContextCompat.getColor(this, ColorIds.heart_rate));
            }
        }
        LineDataSet dataset = new LineDataSet(entries, "");
        dataset.setColor(ContextCompat.getColor(this, ColorIds.heart_rate));// 线颜色
        dataset.setCircleColor(ContextCompat.getColor(this, ColorIds.heart_rate));// 圆点颜色
        dataset.setLineWidth(1.0f); // 设置线的宽度
        dataset.setDrawCircles(true);//是否画圆点
        dataset.setCircleRadius(2.0f); // 设置圆点的半径
        dataset.setCircleColors(pointColors);
        dataset.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);// 设置曲线
        return dataset;
    }

    /**
     * Restyles the chart and replaces all of its data on every call. Heart-rate mode plots the
     * pulse series with flat reference lines at 60 and 100. The blood pressure mode plots systolic
     * and diastolic with flat reference lines at 90 and 140.
     */
    final void updateChart() {
        lineChart.setDrawBorders(false);
        lineChart.setBackgroundColor(ContextCompat.getColor(this, ColorIds.white));
        lineChart.setAlpha(1f);
        LineDataSet dataset, dataset2;
        if (TextUtils.equals("2", measureType)) {
            dataset = createPulseDataSet();
            dataset2 = createSystolicDataSet();
        } else {
            dataset = createSystolicDataSet();
            dataset2 = createDiastolicDataSet();
        }
        List<Entry> upper = new ArrayList<Entry>();
        LineData lineData;
        if (TextUtils.equals("2", measureType)) { // 当选中数据为心率时,不显示红蓝数据
            // Each reference line runs from x 0 to pressures.size(), matching the x-axis range set
            // below, so it spans the whole plot.
            upper.add(new Entry(0, 100, 10));//参考线设置为100次
            upper.add(new Entry(pressures.size(), 100, 10));
            LineDataSet upperSet = new LineDataSet(upper, "label");
            upperSet.setLineWidth(1.0f);
            upperSet.setDrawCircles(false);
            upperSet.setDrawValues(false);
            upperSet.setCircleColor(ContextCompat.getColor(this, ColorIds.green_0a));

            List<Entry> lower = new ArrayList<Entry>();
            lower.add(new Entry(0, 60, 255));//参考线设置为60次
            lower.add(new Entry(pressures.size(), 60, 255));

            LineDataSet lowerSet = new LineDataSet(lower, "label");
            lowerSet.setDrawCircles(false);
            lowerSet.setLineWidth(1.0f);// 设置线的宽度
            lowerSet.setFillColor(ContextCompat.getColor(this, ColorIds.colorf5));
            lowerSet.setDrawValues(false);
            lowerSet.setCircleColor(ContextCompat.getColor(this, ColorIds.green_0a));
            // Only the pulse series and the two reference lines are passed to LineData in this
            // branch.
            lineData = new LineData(dataset, upperSet, lowerSet);
        } else {
            upper.add(new Entry(0, 140, 10));        //参考线设置为140mmhg
            upper.add(new Entry(pressures.size(), 140, 10));
            LineDataSet upperSet = new LineDataSet(upper, "label");
            upperSet.setLineWidth(1.0f);
            upperSet.setDrawCircles(false);
            upperSet.setCircleColor(ContextCompat.getColor(this, ColorIds.green_0a));

            upperSet.setDrawValues(false);
            List<Entry> lower = new ArrayList<Entry>();
            lower.add(new Entry(0, 90, 255));        //参考线设置为90mmhg
            lower.add(new Entry(pressures.size(), 90, 255));
            LineDataSet lowerSet = new LineDataSet(lower, "label");
            lowerSet.setDrawCircles(false);
            lowerSet.setLineWidth(1.0f);// 设置线的宽度
            lowerSet.setCircleColor(ContextCompat.getColor(this, ColorIds.green_0a));
            lowerSet.setFillColor(ContextCompat.getColor(this, ColorIds.colorf5));
            lowerSet.setDrawValues(false);
            // Data set order is systolic, diastolic, upper reference, lower reference.
            lineData = new LineData(dataset, dataset2, upperSet, lowerSet);
        }
        lineChart.setNoDataText("暂无数据");
        // Turns off value labels for every set at once, which also covers the two series that did
        // not disable them themselves.
        lineData.setDrawValues(false);
        //数据设置好了
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(8, false);
        // The axis runs from 0 to size while points sit at 0 to size-1, leaving one empty unit on
        // the right. With no records both ends are 0.
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum((float) pressures.size());
        xAxis.setDrawGridLines(false);
        xAxis.setLabelRotationAngle(45f);//设置文字显示方向为倾斜45度
        xAxis.setAxisLineColor(getResources().getColor(ColorIds.white));
        xAxis.setAxisLineWidth(1f);
        xAxis.setTextColor(getResources().getColor(ColorIds.blackb9));
        xAxis.setValueFormatter(new ChartAxisFormatter(this));

        YAxis left = lineChart.getAxisLeft();

        YAxis right = lineChart.getAxisRight();
        right.setEnabled(false);
        left.setDrawGridLines(true);
        left.setGranularity(1f);
        left.setLabelCount(6, false);
        // 下限取整到10，正好整除时再下移一格
        double min = Math.floor(minValue / 10f);
        if (minValue / 10f == min) {
            min = min - 1;
        }
        left.setAxisMinimum((float) min * 10);
        // 上限取整到10，正好整除时再上移一格
        double max = Math.ceil(maxValue / 10f);
        if (maxValue / 10f == max) {
            max = max + 1;
        }
        left.setAxisMaximum((float) max * 10);


        left.setAxisLineColor(getResources().getColor(ColorIds.white));
        left.setAxisLineWidth(1f);
        left.setTextColor(getResources().getColor(ColorIds.blackb9));
        left.setGridColor(getResources().getColor(ColorIds.gray_f0));


        Legend mLegend = lineChart.getLegend();

        List<LegendEntry> entries = new ArrayList<LegendEntry>();
        // setCustom below replaces the legend entries the chart would otherwise build from the
        // data set labels ("" and "label") with entries named for the plotted series only.
        if (TextUtils.equals("2", measureType)) {
            LegendEntry feelEntry = new LegendEntry();
            feelEntry.form = Legend.LegendForm.LINE;
            feelEntry.formSize = 14f;
            feelEntry.formLineWidth = 9f;
            feelEntry.label = "心率";
            feelEntry.formColor = ContextCompat.getColor(this, ColorIds.heart_rate);
            entries.add(feelEntry);
        } else {
            LegendEntry feelEntry = new LegendEntry();
            feelEntry.form = Legend.LegendForm.LINE;
            feelEntry.formSize = 14f;
            feelEntry.formLineWidth = 9f;
            feelEntry.label = "收缩压";
            feelEntry.formColor = ContextCompat.getColor(this, ColorIds.systolic_pressure);

            LegendEntry unfeelEntry = new LegendEntry();
            unfeelEntry.form = Legend.LegendForm.LINE;
            unfeelEntry.formSize = 14f;
            unfeelEntry.formLineWidth = 9f;
            unfeelEntry.label = "舒张压";
            unfeelEntry.formColor = ContextCompat.getColor(this, ColorIds.diastolic_pressure);
            entries.add(feelEntry);
            entries.add(unfeelEntry);
        }
        mLegend.setForm(Legend.LegendForm.LINE);
        mLegend.setFormSize(14f);
        mLegend.setFormLineWidth(9f);
        mLegend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        mLegend.setTextColor(ContextCompat.getColor(this, ColorIds.black33));
        mLegend.setEnabled(false);//是否绘制图例到（内容区）
        mLegend.setCustom(entries);
        mLegend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        mLegend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        mLegend.mNeededWidth = 20;
        mLegend.mNeededHeight = 20;


        // A disabled Description replaces the chart's default description text.
        Description description = new Description();
        description.setEnabled(false);
        lineChart.setDescription(description);

        // A new marker is built on every update and tied to the chart so it can be drawn and
        // placed inside the chart's bounds.
        MarkerView markerView = new MyMarkView(this, R.layout.item_blood_pressure_markview);
        markerView.setChartView(lineChart);
        lineChart.setMarker(markerView);

        // Data is set last, after the axes and legend are configured, and invalidate forces a
        // redraw with the new data.
        lineChart.setData(lineData);
        lineChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

    }

    @Override
    public void onChartLongPressed(MotionEvent me) {

    }

    @Override
    public void onChartDoubleTapped(MotionEvent me) {

    }

    @Override
    public void onChartSingleTapped(MotionEvent me) {

    }

    @Override
    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

    }

    @Override
    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

    }

    @Override
    public void onChartTranslate(MotionEvent me, float dX, float dY) {

    }

    private void initViews() {
        // Every view used later by onCreate and updateChart is bound here, so this must run before
        // either touches them.
        lineChart = (LineChart) findViewById(R.id.mLineChar);
        sysLabel = findViewById(R.id.tv_sys);
        diaLabel = findViewById(R.id.tv_dia);
        unitLabel = findViewById(R.id.tv_unit);
        sysDivider = findViewById(R.id.view1);
        diaDivider = findViewById(R.id.view2);
        sysRadio = (RadioButton) findViewById(R.id.rb_a);
        diaRadio = (RadioButton) findViewById(R.id.rb_b);
        lineChart.setOnChartValueSelectedListener(this);//设置监听
        dayRadio = (RadioButton) findViewById(R.id.cb_day);
        weekRadio = (RadioButton) findViewById(R.id.cb_week);
        monthRadio = (RadioButton) findViewById(R.id.cb_month);
        yearRadio = (RadioButton) findViewById(R.id.cb_year);
        recyclerView = (RecyclerView) findViewById(R.id.rc_data);
        layoutManager = new LinearLayoutManager(this);
        // With reverse layout the adapter's last item appears at the top of the list, and stacking
        // from the end anchors the content to that side.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        recyclerView.setLayoutManager(layoutManager);
        // Each of the two type buttons and four period buttons gets its own listener object
        // holding this activity.
        sysRadio.setOnCheckedChangeListener(new TypeACheckListener(this));
        diaRadio.setOnCheckedChangeListener(new TypeBCheckListener(this));
        dayRadio.setOnCheckedChangeListener(new BloodPressureDayListener(this));
        weekRadio.setOnCheckedChangeListener(new BloodPressureWeekListener(this));
        monthRadio.setOnCheckedChangeListener(new BloodPressureMonthListener(this));
        yearRadio.setOnCheckedChangeListener(new BloodPressureYearListener(this));
    }

    /**
     * The presenter is created on first call and reused. The request fields are set on each call
     * from the current periodType, so changing the period and calling this again reloads the chart
     * data.
     */
    final void loadData() {
        if (this.pressureRequester == null) {
            this.pressureRequester = new BloodPressurePresenter(this);
        }
        BloodPressureReq bloodPressureReq = this.pressureRequester.getRequest();
        // The logged-in user's id is always sent, whether or not grant ids are added below.
        bloodPressureReq.loginUserId = UserManager.getUser().id;
        bloodPressureReq.periodType = periodType;
        if (searchRecord != null) {
            // The presenter is switched to grant display before the grant, apply, record and
            // device-type ids from searchRecord are copied into the request.
            this.pressureRequester.switchToGrantShow();
            bloodPressureReq.grantUserId = searchRecord.grantUserId;
            bloodPressureReq.applyUserId = searchRecord.applyUserId;
            bloodPressureReq.id = searchRecord.id;
            bloodPressureReq.deviceTypeId = searchRecord.deviceTypeId;
        }
        // A new callback holding this activity is attached before each execute, and the loading
        // dialog is shown only after the request has started.
        this.pressureRequester.setListener(new PressureLoadCallback(this));
        this.pressureRequester.execute();
        showLoadingDialog();
    }
}
