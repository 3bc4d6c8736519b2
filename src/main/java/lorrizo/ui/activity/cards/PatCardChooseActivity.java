/*
 * Keeps the current patient record and the list of all patient records, and attaches the hospital
 * card numbers fetched from the server to them. onCreate takes the stored default record, or else
 * the stored patRecord, and registers for events. The refresh and request methods set requestType;
 * doRequest then starts cardPresenter (type 0) or patRecordPresenter with "1" or "2". Results
 * arrive in handleServerError: 702 stores the record list and may reload. 706 clears card data and
 * reapplies it through applyHzxxList and applyHzxx, dropping card numbers that start with "0" or
 * "1". Both popups end in showRecord.
 */
package lorrizo.ui.activity.cards;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.ArrayList;
import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserCommonPatRecord;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.PatCardEvent;

import lorrizo.net.res.hos.Hzxx;
import lorrizo.net.res.hos.YyghHzxx;
import lorrizo.ui.activity.bound.BoundRestActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.base.ActionBarBaseActivity;
import app.event3.HospitalEvent;
import app.hos.card.CardFindTask;
import app.popup3.PatCardPopup;
import app.popup3.PatientPopup;
import app.ui.adapter.SimpleListAdapter;
import app.util.IntentUtil;
import app.util.Logger;
import q.a.a.patcard.IllPatQueryTask;

/**
 * Base screen for picking the current patient record and its hospital card numbers; subclasses
 * react through the empty hooks (onCardList, onTagEvent, onPatCardEvent, onRecordChanged,
 * onHzxxList, onCardsLoaded).
 */
public class PatCardChooseActivity extends ActionBarBaseActivity {


    //是否有证件存在
    private boolean hasCards;
    //查询证件的presenter
    private IllPatQueryTask cardPresenter;
    //查询就诊人卡的presenter
    private CardFindTask patRecordPresenter;

    /**
     * Built once in showAddPatPopup; addPatRecord needs it to exist already.
     */
    private PatientPopup cardPicker;

    /**
     * Hospital id sent with every request; subclasses change it through setHosId.
     */
    private String hosId="1200000000";
    /**
     * Set from the tag of each 702 result; refreshHospital skips reloading while it equals hosId.
     */
    private String lastHosId;
    //所有的证件列表
    protected List<IllPatRes> cardList;

    //当前 证件\UserInfo
    public IllPatRes currentRecord;

    /**
     * Read from appInstance in onCreate; later result handlers reread appInstance instead.
     */
    private UserPat userPat;
    /**
     * Created on first use in showCommonRecords and reused afterwards.
     */
    private PatCardPopup recordPopup;
    public String sourceType;
    /**
     * Selects what doRequest starts: 0 loads all records, while 1 and 2 run the card-find task
     * with that value as text.
     */
    private int requestType;

    /**
     * Copied into the stored patRecord's isDefault when result 4010 arrives.
     */
    public String defaultFlag = "";
    /**
     * Card number list held by applyHzxxList while cardList is still null; the 702 branch
     * reapplies it once the list arrives for the same hosId.
     */
    private List<YyghHzxx> pendingHzxx;


    //是否刷新
    public boolean needsRefresh=false ;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        cardPresenter = new IllPatQueryTask(this);
        patRecordPresenter = new CardFindTask(this);

        userPat = appInstance.getPat();
        // With no stored user, currentRecord stays null and the activity is never registered for
        // events.
        if(userPat==null){
            return;
        }

        //获取默认看病人
        IllPatRes defaultRecord=userPat.defaultPatRecord;
        if(defaultRecord!=null){
            currentRecord=defaultRecord;
        }else{
            currentRecord=userPat.patRecord;
        }

        // Registration lets both onBack subscribers receive events on the main thread; onDestroy
        // must undo it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(HospitalEvent event) {
        // Only events tagged with this class's name reach the hook.
        if (!event.toCompareTag(PatCardChooseActivity.class.getName())) {
            return;
        }
        onTagEvent(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(PatCardEvent event) {
        if (!event.toCompareTag(PatCardChooseActivity.class.getName())) {
            return;
        }
        onPatCardEvent(event);
    }


    protected void setHosId(String hosId){
        this.hosId=hosId;
    }


    /**
     * 从服务器取医院共有人群
     */
    public  void onCardList(List<IllPatRes>cardList){
    }

    public IllPatRes getCurrentRecord() {
        return currentRecord;
    }

    protected void onTagEvent(HospitalEvent event) {
    }

    protected void onPatCardEvent(PatCardEvent event) {
    }



    /**
     * 记录展示
     *
     * @param record
     */
    public void showRecord(IllPatRes record) {
        // The record is prepared with onDefaultKh before subclasses see it through
        // onRecordChanged.
        record.onDefaultKh();
        onRecordChanged(record);
    }


    /**
     * @param record 当前看病人
     */
    protected void onRecordChanged(IllPatRes record) {

    }

    protected void refreshHospital() {
        // Skips the reload only when hosId is non-empty and equals lastHosId; past this point
        // currentRecord must be non-null.
        if(!TextUtils.isEmpty(hosId)&&hosId.equals(lastHosId)){
            hideLoading();
            return;
        }
        //刷新就诊人
        patRecordPresenter.findPatientPatidList(hosId,currentRecord.patId);
        //获取指定医院共有人群
        requestCommonCards();
    }

    /**
     * Same reload as refreshHospital but without the lastHosId check.
     */
    protected void refreshPatient() {
        //刷新就诊人
        patRecordPresenter.findPatientPatidList(hosId,currentRecord.patId);
        //获取指定医院共有人群
        requestCommonCards();
    }

    protected void refreshAllRecords() {
        // The task gets the whole record list instead of one patient id, and requestCardList runs
        // it with "1".
        patRecordPresenter.findPatidList(hosId,cardList);
        requestCardList();
    }

    protected void requestCardList() {
        requestType = 1;
        doRequest();
    }

    /**
     * 获取指定医院共有人群
     */
    protected void requestCommonCards(){
        requestType = 2;
        doRequest();
    }

    //根据情况显示证件
    protected void initOrRequest() {
        // Once cards are loaded, the picker opens directly; otherwise the record list loads first
        // (type 0), or, if it exists, only the card numbers (type 2).
        if (hasCards) {
            showAddPatPopup();
        } else {
            //重置页面
            showLoadingDialog();
            if (cardList == null) {
                requestAllCards();
            } else {
                requestCommonCards();
            }

        }
    }

    /**
     * 显示添加就诊人
     */
    protected void showAddPatPopup() {
        if (cardPicker == null) {
            cardPicker = new PatientPopup(this);
            cardPicker.setListener(new CardPickerCallback());
            SimpleListAdapter adapter=cardPicker.getPatientAdapter();
            // The add entry is a blank record appended to cardList once, when the popup is first
            // built, so cardList must be non-null here.
            IllPatRes res=new IllPatRes();
            res.commpatName="添加新的就诊人";
            cardList.add(res);
            adapter.setItems(cardList);
        }
        cardPicker.show(Gravity.BOTTOM);
    }

    //获取所有证件
    protected void requestAllCards() {
        requestType = 0;
        doRequest();
    }

    //卡片选择弹出选择
    class CardPickerCallback implements PatientPopup.OnPatientSelectedListener {

        @Override
        public void onSelected(boolean isAll, IllPatRes record, int position) {

            // isAll marks the add entry, which opens the screen for adding a patient instead of
            // selecting.
            if (isAll) {//添加就诊人
                IntentUtil.startActivity(CardAddActivity.class);
            } else {
                String isAuth=record.isAuth;

                List<UserCommonPatRecord> commonPatRecords=record.userCommonPatRecords;
                //就诊卡是否被清理
                boolean isHaveCard =true;
                // isHaveCard stays true if any entry's compatRecord starts with "0" or "1"; it
                // turns false only when the last index is reached without that break. Example:
                // entries "A12" and null give no break, so at i=1 isHaveCard becomes false.
                if(commonPatRecords!=null && commonPatRecords.size()>0){
                    for (int i = 0; i <commonPatRecords.size() ; i++) {
                        UserCommonPatRecord commonPatRecord=  commonPatRecords.get(i);
                        if(commonPatRecord!=null && commonPatRecord.compatRecord!=null &&
                                (commonPatRecord.compatRecord.startsWith("0") || commonPatRecord.compatRecord.startsWith("1"))){
                            break;
                        }
                        if(i==commonPatRecords.size()-1){
                            isHaveCard=false;
                        }
                    }
                    // Each path from here ends the same way: the picked record becomes
                    // currentRecord with an empty option card number and is shown.
                    if(!isHaveCard){
                        currentRecord=record;
                        currentRecord.setOptionKh("");
                        showRecord(currentRecord);return;
                    }

                   if(TextUtils.equals("1",sourceType)){
                       if(TextUtils.equals("0",isAuth) || TextUtils.equals("-1",isAuth)){

                           currentRecord=record;
                           currentRecord.setOptionKh("");
                           showRecord(currentRecord);return;
                       }else{
                           currentRecord=record;
                           currentRecord.setOptionKh("");
                           showRecord(currentRecord);
                           return;
                       }
                   }else{
                       currentRecord=record;
                       currentRecord.setOptionKh("");
                       showRecord(currentRecord);
                   }
                }else{//若无就诊人直接选择
                   if(TextUtils.equals("1",sourceType)){
                       if(TextUtils.equals("0",isAuth) || TextUtils.equals("-1",isAuth)){
                           currentRecord=record;  currentRecord.setOptionKh("");
                           showRecord(currentRecord);
                       }else{
                           currentRecord=record;  currentRecord.setOptionKh("");
                           showRecord(currentRecord);
                       }
                   }else{
                       currentRecord=record;  currentRecord.setOptionKh("");
                       showRecord(currentRecord);
                   }
                  }
          }
        }
    }

    //点击无卡提示
    protected void showCommonRecords(List<UserCommonPatRecord> recordList) {
        if (recordPopup == null) {
            recordPopup = new PatCardPopup(this);
            recordPopup.setListener(new CardOptionListener());
        }

        //过滤一些不合法的证卡
        if(recordList!=null && recordList.size()>0){

            //去掉被清理的卡或刷新就诊人的卡
            List<UserCommonPatRecord> records=new ArrayList<>();
            for (int i = 0; i < recordList.size(); i++) {
                UserCommonPatRecord recod=recordList.get(i);
                if(!TextUtils.isEmpty(recod.compatRecord) && !TextUtils.equals("1",recod.compatRecord)
                        && !TextUtils.equals("0",recod.compatRecord)){
                    records.add(recod);
                }
            }
            recordList.clear();
            recordList.addAll(records);
        }
        // A null or empty list is passed to the popup unchanged.
        recordPopup.setRecords(recordList
        );
        recordPopup.show(Gravity.BOTTOM);
    }

    //显示卡的所有操作结果
    class CardOptionListener implements PatCardPopup.OnCardChosenListener {
        @Override
        public void onResult(int index, String cardNum) {

            // 0 picks cardNum for the current record, 1 opens card management with the record, "1"
            // and hosId, and -1 clears the choice; other indexes do nothing.
            switch (index) {
                case 0:
                    currentRecord.setOptionKh(cardNum);
                    showRecord(currentRecord);
                    break;
                case 1:// 管理
                    IntentUtil.startActivityWithBundle(BoundRestActivity.class, currentRecord,"1",hosId);
                    break;
                case -1:
                    currentRecord.setOptionKh("");
                    showRecord(currentRecord);
                    break;

            }
        }
    }

    @Override
    protected void doRequest() {
        Logger.log("typeReq " + requestType);

        // Any other requestType starts nothing.
        switch (requestType) {
            case 0:
                //取所有证件
                cardPresenter.execute(hosId);
                break;
            case 1:
                patRecordPresenter.execute("1");
                break;
            case 2:
                patRecordPresenter.execute("2");
                break;
        }
    }

    //更新当前用户的就诊人
    public  void updateUserPatRecord(IllPatRes info){
        IllPatRes patRecord=userPat.patRecord;
        // Only the stored patRecord with the same id is replaced; info.id must be non-null.
        if(!info.id.equals(patRecord.id)){
            return;
        }
        userPat.patRecord=info;
        appInstance.setPat(userPat);
    }

    @Override
    protected void onLoginChanged() {
        //就诊人
        currentRecord = appInstance.getPat().patRecord;
        showRecord(currentRecord);
    }


    @Override
    public void handleServerError(int type, Object info, String json, String tag) {
        // The loading indicator is dismissed for every result type before any branch runs.
        dismissLoading();
        switch (type) {

            case 702:// 查询的卡列表
                // An empty hosId means there is no single hospital, so card data is reloaded for
                // the whole list with request type 1.
                cardList = (List<IllPatRes>) info;
                onCardList(cardList);

                if (TextUtils.isEmpty(hosId)) {
                    refreshAllRecords();
                }
                Logger.log("111111111");
                // tag becomes lastHosId. Matching hosId with pending entries applies them; a
                // different hosId reloads the hospital; matching hosId with nothing pending does
                // nothing more.
                lastHosId=tag;
                Logger.log("hosId11 "+hosId);
                Logger.log("hosIdOld "+lastHosId);


                if(TextUtils.equals(hosId,lastHosId) && pendingHzxx!=null){
                    applyHzxxList(pendingHzxx);
                    // Setting hasCards lets initOrRequest open the picker without another request.
                    hasCards=true;
                    onCardsLoaded(2);
                    Logger.log("hosId222 "+hosId);

                }else if(!TextUtils.equals(hosId,lastHosId)){
                    refreshHospital();
                    Logger.log("hosId 333"+hosId);
                }
                break;
            case 703:
                loadingFailed();
                break;
            case 706:
                //取请求获得的记录
                List<YyghHzxx>  patCardList = (List<YyghHzxx>) info;
                // A null result is treated as an empty list, so the loops below always run safely
                // on zero entries.
                if (patCardList == null) {
                    patCardList = new ArrayList<YyghHzxx>();
                }

                // The hook gets the unfiltered list, and only when tag is "1".
                if("1".equals(tag)){
                    onHzxxList(patCardList);
                }

                //去掉无效的患者信息
                List<YyghHzxx>patvisitIds=new ArrayList<>();
                // Entries are kept when kh is empty or does not start with "0" or "1". Example: kh
                // "0123" is dropped and "A9" is kept.
                for (int i = 0; i < patCardList.size(); i++) {
                    YyghHzxx recod=patCardList.get(i);
                    if(TextUtils.isEmpty(recod.kh)){
                        patvisitIds.add(recod);
                    }else{
                        if(recod.kh.startsWith("0") || recod.kh.startsWith("1")){

                        }else{
                            patvisitIds.add(recod);
                        }
                    }
                }


                //应用&更新到显示
                if("2".equals(tag)){
                    clearAllRecords();
                    applyHzxxList(patvisitIds);

                }
                // Runs for every tag, after the "2" branch above.
                clearAllRecords();
                applyHzxxList(patvisitIds);

                // hasCards follows whether cardList exists; barType is 2 with records and 1
                // without.
                hasCards=cardList!=null?true:false;
                int barType= !hasCards?1:2;
                if(needsRefresh) {
                    onCardsLoaded(barType);
                }

                // hideLoading runs even when onCardsLoaded is skipped.
                hideLoading();
                break;

            case 708:
                loadingFailed();
                break;
            case 1712:// 修改默认就诊人成功
                IllPatRes record = (IllPatRes) info;
                UserPat user = appInstance.getPat();
                IllPatRes patRecord = user.patRecord;
                // A new default record marked "1" clears the default flag on the stored patRecord;
                // the record then becomes defaultPatRecord and all records reload.
                if (TextUtils.equals("1", record.isDefault)) {
                    patRecord.isDefault = "0";
                }
                user.patRecord = patRecord;
                user.defaultPatRecord = record;
                appInstance.setPat(user);
                requestAllCards();
                break;
            case 4010:
                UserPat user1 = appInstance.getPat();
                IllPatRes patRecord1 = user1.patRecord;
                // Here the stored patRecord itself becomes the default, with isDefault taken from
                // defaultFlag.
                patRecord1.isDefault = defaultFlag;
                user1.patRecord = patRecord1;
                user1.defaultPatRecord = user1.patRecord;
                appInstance.setPat(user1);
                requestAllCards();
                break;
        }
        // The base class always receives an empty tag, whatever tag came with the result.
        super.handleServerError(type, info, json, "");
    }

    /**
     * @param recods 获取网络卡list
     */
    protected void onHzxxList(List<YyghHzxx> recods) {

    }

    /***
     * @param type 就诊人个人信息绿色抬头
     */
    protected void onCardsLoaded(int type){

    }

    /**
     * 清理所有记录
     */
    private void clearAllRecords() {
        // currentRecord must be non-null; it is cleared even when cardList is null.
        currentRecord.onCardClear();
        if(cardList==null)
        return;
        for (int i = 0; i <cardList.size() ; i++) {
            cardList.get(i).onCardClear();
        }
    }

    /**
     * 应用记录
     * @param list
     */
    private void applyHzxxList(List<YyghHzxx> list) {
        // With no record list the given list is remembered; it is discarded at the end only if
        // cardList exists, so it stays pending for the 702 branch.
        if(cardList==null)
        pendingHzxx=list;
        if (currentRecord != null) {
          currentRecord.onClearRecord();
        }

        // The same prefix filter as in the 706 branch runs again, so lists already filtered pass
        // through unchanged.
        for (int i = 0; i < list.size(); i++) {
            YyghHzxx hzxx = list.get(i);
            //直接关联证件
            if(TextUtils.isEmpty(hzxx.kh)){
                applyHzxx(hzxx);
            }else{
                //去除以0或1开头的卡号
                if(hzxx.kh.startsWith("0") || hzxx.kh.startsWith("1")){

                } else{
                    applyHzxx(hzxx);
                }
            }
        }
        if(cardList!=null)
            pendingHzxx=null;
        // showRecord calls into currentRecord, so it must be non-null here.
        showRecord(currentRecord);
    }

    /**
     * 应用就诊人
     * @param mRecord
     */
    private void applyHzxx(YyghHzxx mRecord) {
        // The local hosId holds the patient visit id and is matched against record ids; this.hosId
        // is the hospital id stored in the card entry.
        String hosId = mRecord.patvisitId;
        if (cardList == null) {
            //UserInfo 应用数据
            if (currentRecord.id.equals(hosId)) {
                UserCommonPatRecord record = new UserCommonPatRecord();
                record.bookHosId = this.hosId;
                record.bookHosName = mRecord.yymc;
                record.compatRecord = mRecord.kh;
                currentRecord.updatePatRecord(record);
            }
        } else {
            // Each entry with currentRecord's id is replaced by currentRecord itself, so both
            // share one object. The loop stops at the first entry whose id equals the visit id,
            // and entries after it are not synced.
            for (int i = 0; i < cardList.size(); i++) {
                IllPatRes u = cardList.get(i);
                //同步currentRecord
                if (currentRecord.id.equals(u.id)) {
                    u = currentRecord;
                    cardList.set(i, currentRecord);
                }
                if (hosId.equals(u.id)) {
                    UserCommonPatRecord record = new UserCommonPatRecord();
                    record.compatRecord = mRecord.kh;
                    record.bookHosName = mRecord.yymc;
                    record.bookHosId = this.hosId;
                    u.updatePatRecord(record);
                    // When the match is the current patient, currentRecord switches to that entry
                    // but keeps the card number the user had chosen.
                    if (currentRecord.id.equals(hosId)) {
                        String optionKh = currentRecord.getOptionKh();
                        currentRecord = u;
                        currentRecord.setOptionKh(optionKh);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Builds the same card entry as applyHzxx, but from a Hzxx result.
     */
    protected UserCommonPatRecord buildPatRecord(Hzxx hzxx) {
        UserCommonPatRecord record = new UserCommonPatRecord();
        record.compatRecord = hzxx.kh;
        record.bookHosName = hzxx.yymc;
        record.bookHosId = hosId;
        return record;
    }

    //添加就诊人并设为当前就诊人
    protected void addPatRecord(IllPatRes res) {
        // The new record goes to the front of the list; cardList and cardPicker must already
        // exist, which happens once showAddPatPopup has run.
        currentRecord = res;
        cardList.add(0, res);
        cardPicker.getPatientAdapter().setItems(cardList);
        showRecord(currentRecord);
    }

}
