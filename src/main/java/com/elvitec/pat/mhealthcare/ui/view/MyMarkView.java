package com.elvitec.pat.mhealthcare.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import app.util.AppHelper;

import com.elvitec.pat.mhealthcare.net.res.BloodPressureRes;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

import app.drawable.Dimens;
import com.lorleren.pat.R;

public class MyMarkView extends MarkerView {
    private final TextView mTvDes;

    public Context mContext;

    public MyMarkView(Context context, int layoutResource) {
        super(context, layoutResource);
        mContext = context;
        mTvDes = (TextView) findViewById(R.id.tv_des);
    }


    /**
     * 画自定义mark在哪个地方显示
     *
     * @param canvas 画布
     * @param posX   mark的显示位置X轴坐标
     * @param posY   mark的显示位置Y轴坐标
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF mOffset = new MPPointF();
        ViewGroup lineChartView = getChartView(); //获取图表视图
        float markWidth = getWidth();   //获取mark宽度
        float chartWidth = lineChartView.getWidth(); //获取图表宽度
        float chartHeight = lineChartView.getHeight(); //获取图表高度
        // Example: chartWidth 1000, posX 900, markWidth 200 gives 1100 > 1000, so the marker ends
        // padding_5 px right of the point instead of starting padding_5 px left of it.
        if (chartWidth < posX + markWidth) {  //mark is drawing outside the right of the chart
            mOffset.x = AppHelper.getDimensionPx(Dimens.padding_5) - getWidth();     // change the position of the marker to the left
            mOffset.y = -getHeight() + AppHelper.getDimensionPx(Dimens.padding_5);
        } else {// draw in the right position
            mOffset.x = -AppHelper.getDimensionPx(Dimens.padding_5);
            mOffset.y = -getHeight() + AppHelper.getDimensionPx(Dimens.padding_5);
        }
        // restoreToCount undoes the translate so that later chart drawing is not shifted.
        int saveId = canvas.save();    // translate to the correct position and draw
        // Vertical placement ignores posY and is always a quarter of chart height, e.g. 200 px on
        // an 800 px chart.
        canvas.translate(posX + mOffset.x, chartHeight / 4);
        draw(canvas);
        canvas.restoreToCount(saveId);
    }


    /**
     * 每次mark刷新的时候回调，一般用于修改其上的数字
     *
     * @param bean  选中的值
     * @param highlight 当前选中Entry的实体类
     */
    @Override
    public void refreshContent(Entry bean, Highlight highlight) {
        // Any exception from the cast or field reads shows placeholder text and logs the entry
        // instead of propagating; the text lists dbp, sbp, then formatTime.
        try {
            BloodPressureRes.BloodPressure res = (BloodPressureRes.BloodPressure) bean.getData();
            mTvDes.setText(res.dbp + "\n" + res.sbp + "\n" + res.formatTime);
        }catch (Exception e){
            mTvDes.setText("稍等一下\n马上出来");
            Log.e("e",bean.toString());

        }
        super.refreshContent(bean, highlight);
    }
}
