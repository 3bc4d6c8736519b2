/*
 * Shows a patient's bound hospital cards grouped by hospital, and drives rebinding and unbinding
 * them. The server list (code 1012) is grouped into StringBundle entries, one per hospital id,
 * whose items are card numbers. onSelectAction records the tapped group and child before the
 * unbind popup calls onCallback. An unbind runs HosCardUnboundTask tagged "group-child", and its
 * success (1014) is posted as a HospitalEvent kind 1 so card screens can update. The hospital
 * filter comes from getHospitalId, which subclasses override.
 */
package lorrizo.ui.activity.bound;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import lib.tools.android.data.format.NumberUtil;

import app.util.IntentUtil;

import lorrizo.net.res.hos.Hzxx;
import mhos.net.res.registered.YyghYyxx;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

import org.greenrobot.eventbus.EventBus;

import q.a.a.hoscard.HosCardSelectTask;
import q.a.a.hoscard.HosCardUnboundTask;
import app.bound.adapter.BoundHosAdapter;
import app.model2.StringBundle;
import app.event3.HospitalEvent;
import app.popup3.CardUnboundPopup;

import resource.card.R;

/**
 * 我的医院账号
 */
public class BoundHosActivity extends BaseBoundActivity {

    private BoundHosAdapter hosAdapter;
    private HosCardSelectTask presenter;
    private View emptyView;

    private CardUnboundPopup popupWindow;
    /**
     * Group and child of the card picked for the popup; onCallback reads them, so onSelectAction
     * case 2 must set them first.
     */
    private int selectedGroup;
    private int selectedChild;
    private HosCardUnboundTask bindPresenter;

    /**
     * Builds one StringBundle per hospital: label holds yyid, code the hospital name yymc, and
     * items every hosPatid in list order. Example: rows (A,p1), (B,p2), (A,p3) give A:[p1,p3] and
     * B:[p2]. Group order follows HashMap key iteration, not the server order.
     */
    private void groupByHospital(List<YyghYyxx> list){
        //分组
        if(list==null){
            // A null list is treated as empty, so the adapter is cleared.
            list = new ArrayList<>();
        }
        Map<String,StringBundle> maps = new HashMap<>();
        for(int i=0;i<list.size();i++){
            YyghYyxx yyghYyxx = list.get(i);

            String yyid = yyghYyxx.yyid;
            StringBundle temp = maps.get(yyid);
            if(temp==null){
                temp = new StringBundle();
                temp.label = yyid;
                temp.code = yyghYyxx.yymc;
                temp.value = "";
            }
            temp.addItem(yyghYyxx.hosPatid);
            maps.put(yyid,temp);
        }
        // With no rows, the adapter is given an empty list so no old groups remain.
        if(maps.size()==0){
            hosAdapter.setItems(new ArrayList<StringBundle>());
            return;
        }
        List<StringBundle> childs = new ArrayList<>();
        Set<String> keys = maps.keySet();
        for(String key:keys){
            childs.add(maps.get(key));
        }
        hosAdapter.setItems(childs);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.macrd_activity_bound_hos,true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"我的医院账号");

        ListView listView = (ListView) findViewById(R.id.lv);
        this.emptyView = findViewById(R.id.bouns_empty_tv);
        findViewById(R.id.bouns_hos_tv).setOnClickListener(this);
        hosAdapter = new BoundHosAdapter(this);
        listView.setAdapter(hosAdapter);

        presenter = new HosCardSelectTask(this);
        presenter.selectHosAndPatid(patient.patId,patient.id);

        onRetry();
    }

    /**
     * Fixed hospital id used as the query filter; BoundHosOneActivity replaces it with the id from
     * its intent.
     */
    protected String getHospitalId(){
        return "1200000000";
    }

    @Override
    public void handleServerError(int what, Object data, String msg, String name) {
        switch (what){
            case 1012://绑卡列表数据
                List<YyghYyxx> list = (List<YyghYyxx>)data;
                groupByHospital(list);
                // The empty view follows the grouped count, so an empty or null list shows it.
                boolean isEmpty = hosAdapter.getCount()==0;
                emptyView.setVisibility(isEmpty?View.VISIBLE:View.GONE);
                hideLoading();
                break;

            case 1013:
                loadingFailed();
                break;

            case 1014://解绑成功
                // name 的格式为 "group-child"
                String[] ss = name.split("-");
                // Example: name "0-1" points to the second card of the first group; the string is
                // built the same way in onCallback.
                int groupPosition = NumberUtil.parseInt(ss[0]);
                int childPosition = NumberUtil.parseInt(ss[1]);
                StringBundle stringBundle = hosAdapter.getItem(groupPosition);
                String kh = stringBundle.items.get(childPosition);

                Hzxx hzxx = new Hzxx();
                hzxx.yyid = stringBundle.label;
                hzxx.kh = kh;
                HospitalEvent event = new HospitalEvent();
                event.setClsName(BaseBoundActivity.class, PatCardChooseActivity.class);
                // Kind 1 carries the unbound card's hospital id and card number; this class's
                // onTagEvent handles kind 1 by removing that card.
                event.kind = 1;
                event.hospital = hzxx;
                EventBus.getDefault().post(event);

                // Recomputed after the event is posted.
                isEmpty = hosAdapter.getCount()==0;
                emptyView.setVisibility(isEmpty?View.VISIBLE:View.GONE);
                dismissLoading();
                break;

            case 1015:
                dismissLoading();
                break;
        }
        super.handleServerError(what, data, msg, "");
    }

    @Override
    protected void onRetry(){
        // The hospital id is set before every execute, so a subclass override also applies to
        // retries.
        presenter.setHosId(getHospitalId());
        presenter.execute();
    }

    @Override
    protected void onBarItemClick(int id) {
        if(id==R.id.bouns_hos_tv){
            IntentUtil.startActivityWithBundle(BoundCardAddActivity.class,patient,"1");
        }
    }

    /**
     * requestCode 1 opens BoundRestActivity with "1" for the group's hospital; requestCode 2
     * stores the position and shows the unbind popup, creating it only once.
     */
    public void onSelectAction(int requestCode,int group, int child) {
        switch (requestCode){
            case 1:
                StringBundle stringBundle = hosAdapter.getItem(group);
                IntentUtil.startActivityWithBundle(BoundRestActivity.class,patient,"1",stringBundle.label);
                break;

            case 2:
                this.selectedGroup = group;
                this.selectedChild = child;

                if(popupWindow==null){
                    popupWindow = new CardUnboundPopup(this);
                    popupWindow.setCallback(this);
                }
                popupWindow.show(80);
                break;
        }
    }

    @Override
    public void onCallback(int requestCode, int action, Object data) {
        // The card is looked up from the stored indices before the switch, for every action.
        StringBundle stringBundle = hosAdapter.getItem(selectedGroup);
        String kh = stringBundle.items.get(selectedChild);
        switch (action){
            case 1:
                // Action 1 opens BoundRestActivity with "2", the hospital id and the card number.
                IntentUtil.startActivityWithBundle(BoundRestActivity.class
                ,patient,"2"
                        ,stringBundle.label,kh);
                break;

            case 2:
                if(bindPresenter==null){
                    bindPresenter = new HosCardUnboundTask(this);
                }
                // The request gets hospital id, card number and both patient ids; the loading
                // dialog shown next is dismissed on 1014 or 1015.
                bindPresenter.fillUnboundReq(stringBundle.label,kh,patient.patId,patient.id);
                showLoadingDialog();
                // The "group-child" tag comes back as name in handleServerError code 1014.
                bindPresenter.execute(selectedGroup+"-"+selectedChild);
                break;
        }
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        // Kinds 1 and 4 remove the card by hospital id and card number; kind 2 tries to add it in
        // place and reloads the whole list when addCard returns false.
        switch (event.kind){
            case 1://有卡片被解绑
                Hzxx hzxx1 = event.hospital;
                hosAdapter.removeCard(hzxx1.yyid,hzxx1.kh);
                break;

            case 2://有新添加的卡片
                boolean isOk = hosAdapter.addCard(event.hospital);
                if(!isOk){//刷新
                    onRetry();
                }
                break;

            case 4:
                Hzxx hzxx = event.hospital;
                hosAdapter.removeCard(hzxx.yyid,hzxx.kh);
                break;
        }
    }

}
