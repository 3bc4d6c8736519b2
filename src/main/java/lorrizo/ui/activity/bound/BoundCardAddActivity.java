/*
 * Lists hospitals for the current patient with a card count for each, and on tap opens either that
 * hospital's account list or the binding screen. HosCardSelectTask loads the list into YyghAdapter
 * through handleServerError code 1012. HospitalEvent kinds sent from other screens adjust the
 * counts in place without reloading.
 */
package lorrizo.ui.activity.bound;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.List;

import app.util.IntentUtil;

import mhos.net.res.registered.YyghYyxx;

import q.a.a.hoscard.HosCardSelectTask;
import app.bound.adapter.YyghAdapter;
import app.event3.HospitalEvent;

import resource.card.R;

/**
 * 添加医院帐号
 */
public class BoundCardAddActivity extends BaseBoundActivity implements AdapterView.OnItemClickListener{

    private YyghAdapter adapter;
    private HosCardSelectTask presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list,true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1,"添加医院帐号");

        ListView listView = (ListView) findViewById(R.id.lv);
        listView.setBackgroundColor(0xfff5f5f5);
        listView.setOnItemClickListener(this);
        adapter = new YyghAdapter(this);
        listView.setAdapter(adapter);

        presenter = new HosCardSelectTask(this);
        // Query parameters are set once here; onRetry only re-executes, so a retry repeats the
        // same patient query.
        presenter.selectHosPatvisitId(patient.patId,patient.id);

        onRetry();
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        // Kind 2 raises the count of the event's hospital, matched by yyid; kinds 4 and 1 lower
        // it; other kinds change nothing.
        switch (event.kind){
            case 2://有新添加的卡片
                adapter.increaseCount(event.hospital.yyid);
                break;

            case 4:
                adapter.decreaseCount(event.hospital.yyid);
                break;

            case 1:
                adapter.decreaseCount(event.hospital.yyid);
                break;
        }
    }

    @Override
    public void handleServerError(int what, Object data, String msg, String name) {
        switch (what){
            case 1012://绑卡列表数据
                List<YyghYyxx> list = (List<YyghYyxx>)data;
                adapter.setItems(list);
                hideLoading();
                break;

            // A failed list load switches the page to its failed state, from which onRetry re-runs
            // the query.
            case 1013:
                loadingFailed();
                break;
        }
        // Every code, handled or not, is forwarded to super with an empty name.
        super.handleServerError(what, data, msg, "");
    }

    @Override
    protected void onRetry(){
        presenter.execute();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        YyghYyxx yyghYyxx = adapter.getItem(position);
        // A hospital with at least one bound card opens BoundHosOneActivity for that hospital id;
        // with zero it opens BoundRestActivity with "1" and the hospital id.
        if(yyghYyxx.count>0){
            IntentUtil.startActivityWithBundle(BoundHosOneActivity.class,patient,yyghYyxx.yyid);
        } else {
            IntentUtil.startActivityWithBundle(BoundRestActivity.class,patient,"1",yyghYyxx.yyid);
        }
    }

}
