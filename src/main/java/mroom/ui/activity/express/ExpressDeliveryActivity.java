/*
 * Lets the user pick a delivery method for an order and moves on to payment. ExpressDeliveryTask
 * loads the methods, which arrive in onEvent as type 300 and fill the list, and tapping a row
 * records selectedIndex. The confirm view calls submitSelection, which branches on arg0: "1" sends
 * the InvoiceInfo "bean" through ExpressAddTask, and "2" sends the ExpressRes "bean" through
 * ExpressUpdateTask. Replies of type 900 and 90 each post an EventBus event, open
 * ExpressPayActivity with the order and method details plus arg1, and finish. Any other event type
 * shows the failure view.
 */
package mroom.ui.activity.express;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import mroom.net.res.express.ExpressDeliveryRes;
import mroom.net.res.express.ExpressRes;
import mroom.net.res.prescription.InvoiceInfo;

import app.base.ActionBarBaseActivity;
import app.util.IntentUtil;
import app.util.ToastUtil;
import room.R;
import app.express.ExpressAddTask;
import app.express.ExpressDeliveryTask;
import app.express.ExpressUpdateTask;
import app.express.adapter.ExpressDeliveryAdapter;
import app.registration.event.CountEvent;
import app.prescription.PrescriptionFragment;
import app.event3.ExpressAddrEvent;

import express.detail.ExpressOrderPage;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 快递方式界面
 */
public class ExpressDeliveryActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;
    private ExpressDeliveryAdapter deliveryAdapter;
    /**
     * -1 means no row has been tapped yet; submitSelection refuses to go on until one has.
     */
    private int selectedIndex = -1;
    private ExpressDeliveryTask deliveryPresenter;
    private String paymentType;
    private ExpressAddTask insurancePresenter;
    private ExpressUpdateTask logisticsPresenter;
    private String sourceTag;

    /**
     * The chosen row's id goes to whichever task paymentType selects; values other than "1" or "2"
     * send nothing.
     */
    private void submitSelection(){///确定
        if(selectedIndex==-1){
            ToastUtil.showToast("请选择快递方式");
            return;
        }
        ExpressDeliveryRes select = deliveryAdapter.getItem(selectedIndex);
        // paymentType comes from arg0 and must not be null, since switching on a null String
        // throws.
        switch (paymentType){
            case "1":
                InvoiceInfo info = (InvoiceInfo) getSerializableExtra("bean");
                if(insurancePresenter==null){
                    insurancePresenter = new ExpressAddTask(this);
                }

                showLoadingDialog();
                // Passes the selected method's id together with the invoice's insurance flag and
                // admission row id.
                insurancePresenter.setInvoiceDetails(info,select.id,info.medicalInsuranceFlag,info.admRowid);
                insurancePresenter.execute();
                break;
            case "2":
                ExpressRes express = (ExpressRes) getSerializableExtra("bean");
                if(logisticsPresenter==null){
                    logisticsPresenter = new ExpressUpdateTask(this);
                }

                // The order id is given both to the setter and to execute.
                logisticsPresenter.setShippingAndLogistics(express.id,select.id);
                showLoadingDialog();
                logisticsPresenter.execute(express.id);
                break;
        }

    }

    @Override
    public void onEvent(int type,Object data,String message,String code){
        switch (type) {
            case 300: {//配送方式
                // Unchecked cast: the method list is assumed to be a List of ExpressDeliveryRes.
                List<ExpressDeliveryRes> items = (List<ExpressDeliveryRes>) data;
                deliveryAdapter.setItems(items);
                hideLoading();
            }break;
            // Reads the "bean" as InvoiceInfo, as the "1" path does, so this reply only works
            // after that path.
            case 900:
                ExpressRes order = (ExpressRes) data;
                ExpressAddrEvent event = new ExpressAddrEvent();
                event.kind = 4;
                event.cls = PrescriptionFragment.class;
                EventBus.getDefault().post(event);

                // selectedIndex is still the row confirmed in submitSelection, so this is the
                // method that was sent.
                ExpressDeliveryRes di = deliveryAdapter.getItem(selectedIndex);
                InvoiceInfo info = (InvoiceInfo) getSerializableExtra("bean");
                // Seven values in order: order id, method id, method price, insurance flag,
                // admission row id, free-price value and arg1. Positionally they match
                // ExpressPayActivity's reads of arg0 to arg6.
                IntentUtil.startActivity(ExpressPayActivity.class, order.id,di.id,di.logisticsPrice,
                        info.medicalInsuranceFlag,info.admRowid,order.freePrice,sourceTag);
                finish();
                break;
            // Uses the reply's code string as the order id, both in the CountEvent aimed at
            // ExpressOrderPage and as the first payment argument. The bean is read as ExpressRes,
            // matching the "2" path.
            case 90: {
                ExpressDeliveryRes delivery = deliveryAdapter.getItem(selectedIndex);
                CountEvent countEvent = new CountEvent();
                countEvent.text = code;
                countEvent.current = 2;
                countEvent.setClsName(ExpressOrderPage.class);
                EventBus.getDefault().post(countEvent);

                ExpressRes row = (ExpressRes) getSerializableExtra("bean");
                IntentUtil.startActivity(ExpressPayActivity.class, code,delivery.id,delivery.logisticsPrice,
                        row.medicalInsuranceFlag,row.identificationList,"",sourceTag);
                finish();
            }  break;
            default:
                // Any other event type, such as a failed load, shows the failure view, whose retry
                // calls onRetry.
                loadingFailed();
                break;
        }
        dismissLoading();
        super.onEvent(type,data,message,"");
    }

    @Override
    protected void onBarItemClick(int res) {
        if(res==R.id.option_tv){
            submitSelection();
        }
    }

    @Override
    protected void onRetry() {
        deliveryPresenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_delivery,true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "确认快递方式");
        paymentType = getStringExtra("arg0");
        sourceTag = getStringExtra("arg1");
        listView = (ListView) findViewById(R.id.lv);
        listView.setOnItemClickListener(this);

        deliveryAdapter = new ExpressDeliveryAdapter();
        listView.setAdapter(deliveryAdapter);
        // Clicks on option_tv reach onBarItemClick, which calls submitSelection.
        findViewById(R.id.option_tv).setOnClickListener(this);
        deliveryPresenter = new ExpressDeliveryTask(this);

        onRetry();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        selectedIndex = i;
        deliveryAdapter.setSelectedIndex(selectedIndex);
    }
}
