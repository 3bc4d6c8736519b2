/*
 * Shows one tab of express records: recordType 1 is in delivery, 2 is received and 3 is refunded.
 * The type picks the list task filter in initData and the empty-state image and text when results
 * arrive. Row actions from the adapter call customer service, confirm receipt, copy the tracking
 * number and open a tracking page, or open an evaluation screen. Confirmed dialogs go through
 * onCallbackStrings by dialogType. On the delivery tab the page also posts ExpressAddrEvents to
 * PrescriptionFragment, and after a receipt it asks the hosting ExpressActivity to refresh its
 * received page.
 */
package express.detail;


import mroom.ui.activity.UserManager;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.List;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.event.DrugEvaluateEvent;
import modulebase.ui.view.layout.MyRefreshList;

import mroom.net.res.express.ExpressRes;
import mroom.ui.activity.express.ExpressActivity;

import app.code.net.CommentPresenter;
import lib.ui.bean.ConsultTabParam;
import app.ui.base2.BasePage;
import app.ui.dialog.ConfirmDialog;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.event3.ExpressAddrEvent;
import app.resource2.DrawableRes;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.express.ExpressCompleteTask;
import app.express.ExpressListTask;
import app.express.adapter.ExpressListAdapter;
import app.registration.event.CountEvent;
import app.prescription.PrescriptionFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 列表类型 1:配送中 2:已收货 3:退款
 */
public class ExpressRecordPage extends BasePage {

    private ExpressListTask presenter;
    private ExpressListAdapter recordAdapter;
    MyRefreshList refreshList;
    private ConfirmDialog dialog;
    private IllPatRes patient;
    private CommentPresenter evaluatePresenter;
    private ExpressCompleteTask logisticsPresenter;
    /**
     * Null until fetched, the marker "nothing" after an empty reply, otherwise the number to dial.
     */
    private String phoneNo;
    /**
     * 1 means the open dialog is the call prompt, 2 means it is the receipt confirmation.
     */
    private int dialogType;
    /**
     * selectedPos is set only by the receipt action and is read when that prompt is confirmed.
     */
    private int recordType, selectedPos;

    public ExpressRecordPage(Context context, int type, IllPatRes recipeRes) {
        super(context, true);
        this.recordType = type;
        this.patient = recipeRes;
    }

    private void callService() {
        // Both a number that was never fetched and the empty-reply marker end in a toast instead
        // of a dialog.
        if (TextUtils.isEmpty(phoneNo) || phoneNo.equals("nothing")) {
            ToastUtil.showToast("抱歉，暂未开通");
            return;
        }
        // The single ConfirmDialog is created lazily, either here or by the receipt action, and
        // both reuse it.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
            dialog.setGravity(Gravity.CENTER);
            dialog.setListener(this);
        }
        dialogType = 1;
        dialog.setMessage("拨打客服电话\n\n" + phoneNo);
        dialog.setButtons("取消", "拨打");
        dialog.show();
    }

    @Override
    public void onEvent(int event, Object obj, String status, String page) {
        switch (event) {
            case 300:
                // Event 300 brings the records for this tab.
                List<ExpressRes> records = (List<ExpressRes>) obj;
                recordAdapter.setItems(records);
                if (recordType == 1) {
                    // Only the delivery tab reports its count, posting kind 6 with the number of
                    // records to PrescriptionFragment.
                    ExpressAddrEvent expressEvent=new ExpressAddrEvent();
                    expressEvent.kind = 6;
                    expressEvent.result = records.size();
                    expressEvent.cls = PrescriptionFragment.class;
                    EventBus.getDefault().post(expressEvent);
                    boolean isEmpty = recordAdapter.getCount() == 0;
                    setLoadingState(isEmpty,DrawableRes.loading_empty_express,
                            "暂无配送记录",0);
                }
                // The other tabs only set their own empty-state image and text; recordType values
                // outside 1 to 3 get no empty state.
                if (recordType == 2) {
                    setLoadingState(recordAdapter.getCount() == 0,DrawableRes.loading_empty_express_complete,
                            "暂无收药记录",0);
                }
                if (recordType == 3) {
                    setLoadingState(recordAdapter.getCount() == 0,DrawableRes.loading_empty_express_complete,
                            "暂无退款记录",0);
                }
                break;
            case 6200:
                hideLoading();
                String phone = (String) obj;
                phoneNo = phone;
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("抱歉，暂未开通");
                    phoneNo = "nothing";
                } else {
                    this.callService();
                }
                break;
            case 800:
                // Event 800 follows a confirmed receipt. The record whose id is in the page
                // argument is removed, PrescriptionFragment is sent kind 5, the empty state is
                // checked again, and the host activity refreshes its received tab, which needs
                // context to be an ExpressActivity for the cast.
                recordAdapter.removeById(page);
                ExpressAddrEvent expressEvent=new ExpressAddrEvent();
                expressEvent.kind = 5;
                expressEvent.cls = PrescriptionFragment.class;
                EventBus.getDefault().post(expressEvent);
                boolean isEmpty= recordAdapter.getCount() == 0;
                setLoadingState(isEmpty,DrawableRes.loading_empty_express,
                        "暂无配送记录",0);
                ((ExpressActivity)context).refreshReceivedPage();
                break;
            // Event 6301 only ends loading; any code not listed counts as a failed load.
            case 6301:
                hideLoading();
                break;
            default:
                loadingFailed();
                break;
        }
        // Loading is hidden for every event, and the base handler is given an empty page string.
        hideLoading();
        super.onEvent(event, obj, status, "");
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void initData() {
        presenter = new ExpressListTask(this);
        // The filter must be set before the first execute; a recordType outside 1 to 3 leaves the
        // task unmarked.
        switch (recordType) {
            case 1:
                presenter.markShipping();
                break;
            case 2:
                presenter.markComplete();
                break;
            case 3:
                presenter.markRefunded();
                break;
        }
        onRefresh();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_more);
        refreshList = (MyRefreshList) findView(IdRes.lv);
        recordAdapter = new ExpressListAdapter();
        recordAdapter.setActionListener(new RecordItemActionListener());
        refreshList.setAdapter(recordAdapter);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountEvent event) {
        // Only CountEvents tagged with this class, and only on the delivery tab, are handled;
        // current 1 reloads the list and current 2 is ignored.
        if (!event.toCompareTag(ExpressRecordPage.class.getName())) return;
        if(recordType!=1)return;
        switch (event.current) {
            case 1:
                onRefresh();
                break;
            case 2:
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    private void onItemAction(int type, int position) {
        switch (type) {
            case 1:
                if (evaluatePresenter == null) {
                    evaluatePresenter = new CommentPresenter(this);
                }
                // With no number yet, the number is fetched and the call prompt opens when event
                // 6200 arrives.
                if (TextUtils.isEmpty(phoneNo)) {
                    showLoading();
                    evaluatePresenter.useHosTelNumber();
                    evaluatePresenter.execute();
                } else {
                    this.callService();
                }
                break;
            case 2:
                // The row is remembered so that the confirmed receipt acts on it.
                selectedPos = position;
                if (dialog == null) {
                    dialog = new ConfirmDialog(context);
                    dialog.setGravity(Gravity.CENTER);
                    dialog.setListener(this);
                }
                dialog.setContent("提示", "确认收货吗？", "取消", "确定");
                dialogType = 2;
                dialog.show();
                break;
            case 3:
                ExpressRes rcd = recordAdapter.getItem(position);
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                String code = rcd.logisticsNo;
                // An empty tracking number shows a toast and stops before anything is copied.
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showToast("没有配送记录");
                    return;
                }
                cmb.setText(code);
                ToastUtil.showToast("快递单号已复制");
                // After copying, a tracking web page opens in MBaseWebFlyActivity with the
                // parameters set below.
                ConsultTabParam param = new ConsultTabParam();
                param.url = "http://www.kuaidi100.com/";
                param.title = "查物流";
                param.type = 1;
                IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, param);
                break;
            case 4:
                ExpressRes res = recordAdapter.getItem(position);
                // The evaluation screen class is looked up by name through UserManager and given
                // the record id plus fixed arguments.
                IntentUtil.startActivity(UserManager.getActivityClass(
                        "NurseServiceEvaluateActivity"), res.id, "1", "", "111");
                break;
        }
    }

    class RecordItemActionListener implements ExpressListAdapter.OnActionListener {
        @Override
        public void onAction(int type, int position) {
            onItemAction(type, position);
        }
    }

    @Override
    public void onCallbackStrings(int type, int button, String... status) {
        // Every button dismisses the dialog; button index 1 stops here.
        dialog.dismiss();
        if (button == 1) return;
        switch (dialogType) {
            case 1:
                IntentUtil.dialPhone(phoneNo);
                break;
            case 2:
                if (logisticsPresenter == null) {
                    logisticsPresenter = new ExpressCompleteTask(this);
                }
                // The completion task is created once; the request id is set before loading is
                // shown and the receipt is sent for the saved row.
                ExpressRes complete = recordAdapter.getItem(selectedPos);
                logisticsPresenter.setRequestId(complete.id);
                showLoading();
                logisticsPresenter.complete(complete.id);
                break;
        }
    }

    //评价成功刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(DrugEvaluateEvent event) {
        // Any DrugEvaluateEvent reloads this tab, with no tag or type check.
        onRefresh();
    }
}
