/*
 * Lists one hospital's cards for the patient held by BaseBoundActivity and binds a tapped card to
 * that patient. HzxxFindTask loads the list and CardBoundTask sends the bind; both report back
 * through handleServerError with a code: 7069 list loaded, 7089 load failed, 709 bound, and 800
 * only dismisses the loading dialog. After a bind the row is marked in the adapter and a
 * HospitalEvent of kind 2 carrying the returned Hzxx goes to the card screens.
 */
package lorrizo.ui.activity.bound;

import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.bound.adapter.HzxxAdapter;
import app.event3.HospitalEvent;
import app.hos.card.CardBoundTask;
import app.hos.card.HzxxFindTask;
import com.lorleren.pat.R;
import lorrizo.net.res.hos.Hzxx;
import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

/**
 * The patient's cards kept by one hospital (arg1 is the hospital id); a card not yet bound is
 * bound to the patient when tapped. arg0 is the mode the caller opened it in.
 */
public class BoundRestActivity extends BaseBoundActivity {

    private HzxxAdapter adapter;
    private HzxxFindTask findTask;
    private CardBoundTask boundTask;
    private String hosId;
    /** Card number of the bind request in flight. */
    private String bindingCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "院内就诊卡");
        // hosId from arg1 is used by both the lookup and the bind.
        hosId = getStringExtra("arg1");

        ListView listView = (ListView) findViewById(R.id.lv);
        adapter = new HzxxAdapter(this);
        listView.setAdapter(adapter);

        findTask = new HzxxFindTask(this);
        // The first load takes the same path as a retry.
        onRetry();
    }

    @Override
    protected void onRetry() {
        // Parameters are set before execute; the two calls must stay in this order.
        findTask.findHzxxList(hosId, patient);
        findTask.execute();
    }

    /** Binds the tapped card to the patient. */
    public void onBindCard(YyghHzxx card) {
        // Created on the first tap and reused for later binds.
        if (boundTask == null) {
            boundTask = new CardBoundTask(this);
        }
        // Stored so the 709 reply knows which row to mark; the patid serves as the card key, and a
        // second tap before the reply overwrites it.
        bindingCard = card.patid;
        showLoadingDialog();
        boundTask.bindHosCard(hosId, patient, card.patid, false);
    }

    @Override
    public void handleServerError(int what, Object data, String msg, String name) {
        switch (what) {
            case 7069:
                adapter.setItems((List<YyghHzxx>) data);
                hideLoading();
                break;
            case 7089:
                loadingFailed();
                break;
            case 709:
                adapter.markBound(bindingCard);
                HospitalEvent event = new HospitalEvent();
                event.setClsName(BaseBoundActivity.class, PatCardChooseActivity.class);
                event.kind = 2;
                // data is cast unchecked; the bind task must deliver an Hzxx for code 709.
                event.hospital = (Hzxx) data;
                EventBus.getDefault().post(event);
                dismissLoading();
                break;
            case 800:
                dismissLoading();
                break;
        }
        // Every code, handled here or not, also reaches the base class, always with an empty name.
        super.handleServerError(what, data, msg, "");
    }
}
