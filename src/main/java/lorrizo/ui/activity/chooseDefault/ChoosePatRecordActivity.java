/*
 * Lets the user choose a default patient account. onCreate sets a fixed hospital id and requests
 * every card; onCardsLoaded fills the list and writes the default choice into the saved user.
 * Toggles go through ChoosePatCallback to the two savers. Each PatCardEvent reloads the full list
 * the same way.
 */
package lorrizo.ui.activity.chooseDefault;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.evviria.DefaultPatPresenter;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;
import mroom.ui.activity.UserManager;

import lorrizo.ui.activity.cards.CardAddActivity;
import lorrizo.ui.activity.cards.PatCardChooseActivity;

import org.greenrobot.eventbus.EventBus;

import q.a.a.patcard.ModifyCardTask;
import app.patient.choose.PatChooseAdapter;
import app.event3.PlaceholderEvent;

import com.lorleren.pat.R;

/**
 * desc:设置默认就诊账号
 */

public class ChoosePatRecordActivity extends PatCardChooseActivity {

    private RecyclerView recyclerView;
    PatChooseAdapter adapter;
    private View emptyView;

    private void initViews() {
        recyclerView = findViewById(R.id.rc_data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.rv_nurse_none);
    }

    /**
     * Built once in onCreate and left package-visible so ChoosePatCallback can drive them.
     */
    DefaultPatPresenter selfRecordSaver;
    ModifyCardTask otherRecordSaver;


    /**
     * The adapter is created on the first load only; later loads hand it the new list. Both loops
     * stop at the first match. For example, with cards [A isDefault "0", B self with "1"], the
     * stored self record gets "1" and defaultPatRecord becomes B.
     */
    @Override
    protected void onCardsLoaded(int type) {
        setBarText(2, 0xff11b8a1, "添加");
        if (adapter == null) {
            adapter = new PatChooseAdapter(cardList,
                    getResources(), this);
            recyclerView.setAdapter(adapter);
            adapter.setListener(new ChoosePatCallback(this));
        } else {
            adapter.setRecords(cardList);
        }
        refreshAllRecords();
        for (int k = 0; k < cardList.size(); k++) {
            IllPatRes rec = cardList.get(k);
            if (rec.self) {
                saveDefaultRecord(rec);
                break;
            }
        }
        boolean hasDefault = false;
        for (int k = 0; k < cardList.size(); k++) {
            IllPatRes rec = cardList.get(k);
            if (TextUtils.equals(rec.isDefault, "1")) {
                UserPat up = UserManager.getUser();
                up.defaultPatRecord = rec;
                UserManager.saveUserPat(up);
                hasDefault = true;
                break;
            }
        }

        // Cleared when no card has "1", so an earlier default does not stay stored.
        if (!hasDefault) {
            UserPat up = UserManager.getUser();
            up.defaultPatRecord = null;
            UserManager.saveUserPat(up);
        }
        EventBus.getDefault().post(new PlaceholderEvent());
    }

    /**
     * Copies only isDefault from the list entry onto the user's stored self record, which must be
     * non-null, then saves the user.
     */
    private void saveDefaultRecord(IllPatRes patRec) {
        UserPat up = UserManager.getUser();
        IllPatRes selfRecord = up.patRecord;
        selfRecord.isDefault = patRec.isDefault;
        up.setPatRes(selfRecord);
        UserManager.saveUserPat(up);
    }

    /**
     * Copies patIdcard onto the first self record in the list; nothing is redrawn here.
     */
    @Override
    protected void onIdCardUpdated() {
        for (int k = 0; k < cardList.size(); k++) {
            IllPatRes rec = cardList.get(k);
            if (rec.self) {
                rec.commpatIdcard = patIdcard;
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pat_record);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "设置默认账号");
        // The hospital id is set before each requestAllCards, here and in onPatCardEvent.
        setHosId("1200000000");
        requestAllCards();
        initViews();
        if (selfRecordSaver == null) selfRecordSaver = new DefaultPatPresenter(this);
        if (otherRecordSaver == null) otherRecordSaver = new ModifyCardTask(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the redraw until a non-empty list has loaded.
        if (cardList == null) return;
        if (cardList.size() == 0) return;
        refreshAllRecords();
    }

    @Override
    protected void onRightClick() {
        // Twenty cards is the cap; adding is blocked once the list holds exactly twenty.
        if (cardList.size() == 20) {
            ToastUtil.showToast("就诊人最多20个，无法添加更多");
            return;
        }
        IntentUtil.startActivity(CardAddActivity.class);
    }

    @Override
    protected void onPatCardEvent(PatCardEvent event) {
        IllPatRes card = event.pat;
        int state = event.type;
        setHosId("1200000000");
        requestAllCards();
    }

}
