/*
 * Shows logistics details for one order. onCreate reads the order number from the "arg0" extra,
 * binds the views, then runs a TrackOrderTask for that number with a LogisticsCallback while a
 * loading dialog shows. The copy button puts copyText on the clipboard. copyText, orderNumberText,
 * dataLayout, emptyView and recyclerView are package-visible, so the callback class in the same
 * package can reach them.
 */
package com.example.mdrugs.ui.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ActionBarBaseActivity;
import app.drug.order.net.TrackOrderTask;
import com.lorleren.pat.R;
import app.util.ToastUtil;

/**
 * 查询物流（物流详情）
 */
public class DrugQueryLogisticsActivity extends ActionBarBaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drug_query_logistics);
        orderNumber = getStringExtra("arg0");

        setDarkBarStyle();
        showBackButton();
        setBarText(1, "物流详情");
        initViews();

        //请求物流数据
        if (logisticsRequest == null) {
            logisticsRequest = new TrackOrderTask(this);
        }
        //设置订单编号
        logisticsRequest.getRequest().setOrderNumber(orderNumber);
        logisticsRequest.setListener(new LogisticsCallback(this));
        showLoadingDialog();
        // execute is called after the listener and order number are set, so the response goes to
        // LogisticsCallback with the right order.
        logisticsRequest.execute();
    }
    private View copyButton;
    private TrackOrderTask logisticsRequest;
    RecyclerView recyclerView;
    String copyText;
    private String orderNumber;
    TextView orderNumberText;
    View dataLayout;
    View emptyView;

    private void initViews() {
        emptyView = findViewById(R.id.rv_none);
        dataLayout = findViewById(R.id.ll_data);
        orderNumberText = (TextView)findViewById(R.id.tv_number);
        copyButton = findViewById(R.id.tv_copy);
        recyclerView = (RecyclerView)findViewById(R.id.rc_data);
        //设置加载物流列表item布局
        recyclerView.setLayoutManager( new LinearLayoutManager(this));
        //设置复制点击事件
        copyButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == R.id.tv_copy){
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies whatever copyText holds when tapped. No method in this class assigns it.
            cm.setText(copyText);
            ToastUtil.showToast("复制成功");
        } else{
            // Any other clicked id is handled by the base activity.
            super.onClick(v);
        }
    }


}
