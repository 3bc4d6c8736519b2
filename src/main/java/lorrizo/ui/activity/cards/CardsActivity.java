/*
 * Lists the user's saved patients on top of PatCardChooseActivity, which supplies cardList and the
 * card and hospital requests. onCreate sets up the RecyclerView and requests both. onCardList
 * fills the adapter, caches the user's own record and the default record in appInstance, and posts
 * a PlaceholderEvent. Hospital replies land in onHzxxList, which copies card number, hospital name
 * and count onto the patient with the matching id. EventBus events and returning to the page
 * re-request or refresh the list.
 */
package lorrizo.ui.activity.cards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.evviria.DefaultPatPresenter;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.ui.adapter.BaseRecyclerAdapter;
import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;
import lorrizo.R;
import lorrizo.net.res.hos.YyghHzxx;
import org.greenrobot.eventbus.EventBus;
import q.a.a.patcard.ModifyCardTask;
import app.ui.adapter.patient.PatRecordAdapter;
import app.event3.HospitalEvent;
import app.event3.PlaceholderEvent;

// 常用就诊人列表页
public class CardsActivity extends PatCardChooseActivity {
    RecyclerView recyclerView;
    PatRecordAdapter adapter;
    DefaultPatPresenter cardPresenter2;
    ModifyCardTask patPresenter;

    @Override
    protected void onLoadingComplete(int state) {
        // Sets the right bar button to the add action on every completion, then refreshes the
        // records only if cardList exists.
        setBarText(2, 0xff11b8a1, "添加");
        // Nothing to refresh when the hospital's reply came before the list, as in onResume.
        if (cardList == null) return;
        refreshAllRecords();
    }

    /**
     * The UserPat is read, changed and written back with setPat, so the stored copy gets the new
     * record.
     */
    private void savePatRes(IllPatRes patRes) {
        UserPat userPat = appInstance.getPat();
        userPat.setPatRes(patRes);
        appInstance.setPat(userPat);
    }

    // 保存身份证号到缓存
    @Override
    protected void onIdCardUpdated() {
        // Only the first entry flagged self takes patIdcard, a value held by the parent class, and
        // is cached.
        for (int i = 0; i < cardList.size(); i++) {
            IllPatRes illPatRes = cardList.get(i);
            if (illPatRes.self) {
                illPatRes.commpatIdcard = patIdcard;
                savePatRes(illPatRes);
                break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_rc, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "常用就诊人");// Title
        recyclerView = findViewById(R.id.rc);
        recyclerView.setBackgroundColor(0xfff5f5f5);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PatRecordAdapter();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new ItemClickListener());
        requestAllCards();
        if (cardPresenter2 == null)
            cardPresenter2 = new DefaultPatPresenter(this);
        if (patPresenter == null) patPresenter = new ModifyCardTask(this);
        // 点击切换默认就诊人
        adapter.setSwitchListener(new CardsDefaultCallback(this));
        refreshHospital();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Nothing is refreshed on resume until a non-empty list has loaded.
        if (cardList == null || cardList.size() == 0) return;
        refreshAllRecords();
    }

    @Override
    protected void onRightClick() {
        // The add button is refused at exactly 20 entries; a list that has not loaded yet lets it
        // through.
        if (cardList != null && cardList.size() == 20) {
            ToastUtil.showToast("就诊人最多20个，无法添加更多");
            return;
        }
        IntentUtil.startActivity(CardAddActivity.class);
    }

    // item点击
    class ItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {
        @Override
        public void onItemClick(View view, int position) {
            IllPatRes item = adapter.getItem(position);
            // The user's own entry opens the account data screen looked up by name. Any other
            // entry opens CardDetailsActivity with the item and its position as a string.
            if (item.self) {
                IntentUtil.startActivity(appInstance.getActivityClass("MAccountUserDataActivity"));
            } else {
                IntentUtil.startActivityWithBundle(CardDetailsActivity.class, item, "" + position);
            }
        }
    }

    @Override
    protected void onHzxxList(List<YyghHzxx> list) {
        // Hospital data that arrives before the card list is dropped.
        if (cardList == null) return;
        for (int i = 0; i < list.size(); i++) {
            YyghHzxx yyghHzxx = list.get(i);
            // Only records with a card number are used. Each is matched to the first patient whose
            // id equals patvisitId, and a match flagged self is cached again.
            if (!TextUtils.isEmpty(yyghHzxx.kh)) {
                String cardId = yyghHzxx.patvisitId;
                for (int j = 0; j < cardList.size(); j++) {
                    IllPatRes illPatRes = cardList.get(j);
                    if (cardId.equals(illPatRes.id)) {
                        UserCommonPatRecord patRequestRecord = new UserCommonPatRecord();
                        patRequestRecord.compatRecord = yyghHzxx.kh;
                        patRequestRecord.bookHosName = yyghHzxx.yymc;
                        illPatRes.hosCount = yyghHzxx.count;
                        illPatRes.updatePatRecord(patRequestRecord);
                        if (illPatRes.self) {
                            savePatRes(illPatRes);
                        }
                        break;
                    }
                }
            }
        }
    }

    //取到常用就诊人后，进行处理
    @Override
    public void onCardList(List<IllPatRes> list) {
        adapter.setData(list);
        //保存用户到缓存
        for (int i = 0; i < list.size(); i++) {
            IllPatRes illPatRes = list.get(i);
            if (illPatRes.self) {
                savePatRes(illPatRes);
                break;
            }
        }

        //保存默认就诊人
        boolean hasDefault = false;
        // The first entry with isDefault "1" becomes defaultPatRecord. If no entry has it, the
        // stored default is set to null.
        for (int i = 0; i < list.size(); i++) {
            IllPatRes illPatRes = list.get(i);
            if (TextUtils.equals(illPatRes.isDefault, "1")) {
                UserPat userPat = appInstance.getPat();
                userPat.defaultPatRecord = illPatRes;
                appInstance.setPat(userPat);
                hasDefault = true;
                break;
            }
        }
        if (!hasDefault) {
            UserPat userPat = appInstance.getPat();
            userPat.defaultPatRecord = null;
            appInstance.setPat(userPat);
        }

        EventBus.getDefault().post(new PlaceholderEvent());
    }

    @Override
    protected void onTagEvent(HospitalEvent event) {
        // Kinds 1 and 4 clear the adapter's hospital counts before reloading, kind 2 only reloads,
        // and other kinds are ignored.
        switch (event.kind) {
            case 1:
                adapter.clearHosCounts();
                requestAllCards();
                break;
            case 2:
                requestAllCards();
                break;
            case 4:
                adapter.clearHosCounts();
                requestAllCards();
                break;
        }
    }

    // 跳转其他界面，返回后
    @Override
    protected void onPatCardEvent(PatCardEvent event) {
        IllPatRes pat = event.pat;
        // Resets the hospital id to a fixed value before reloading the list.
        setHosId("1200000000");
        requestAllCards();
    }
}
