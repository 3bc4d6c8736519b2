/*
 * Shows the queue entries for one queue id and patient, both taken from the starting intent, and
 * lets the user set or cancel a call reminder on an entry. onNewIntent reads the extras, builds a
 * fresh adapter and both requests, then doRequest sends the list request. Every response comes
 * back through handleServerError, which switches on resultId to fill the list, update one row's
 * remind state or show failure. QueueItemClickListener stores the tapped row in selectedPosition
 * and selectedCallInfo, and NumberSelectListener stores selectedNumber; the remind response
 * handler reads these fields later. Load-more and a BaseEvent tagged with this class's name both
 * reset the page and request again.
 */
package mhos.ui.activity.queue;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import java.util.List;

import app.base.ActionBarBaseActivity;
import app.ui.dialog.ConfirmDialog;
import app.util.Logger;
import app.util.ToastUtil;

import com.lorleren.pat.R;
import app.queue.QueuesListRequest;
import app.queue.QueuesRemindRequest;
import app.queue2.CallQueueAdapter;
import hos.ui.event.BaseEvent;
import app.hos.popup.DayNumberPopup;

import lib.tools.android.data.format.NumberUtil;
import app.ui2.LoadMoreListView;

import mhos.net.res.queues.CallInfo;

import modulebase.net.res.pat.IllPatRes;
import modulebase.ui.view.layout.MyRefreshList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：医院排队信息界面
 */
public class HosQueuesActivity extends ActionBarBaseActivity {

    MyRefreshList refreshList;

    /**
     * Supplies commpatIdcard and patId to every request and is dereferenced in doRequest without a
     * check, so the intent must carry the "bean" extra.
     */
    private IllPatRes patRes;
    private String queueId;
    private String extraArg1;
    private CallQueueAdapter queueAdapter;
    private QueuesListRequest queuePresenter;
    private QueuesRemindRequest queueInfoPresenter;

    private DayNumberPopup numberDialog;
    private ConfirmDialog remindDialog;
    /**
     * Shared selection state: set when a row's switch is used, then read by the dialogs and by the
     * remind response, which arrives after the row was tapped.
     */
    private CallInfo selectedCallInfo;
    private String selectedNumber;
    private int selectedPosition;

    /**
     * 显示取消提醒的弹出框
     */
    private void showRemindDialog() {
        // Built once and reused, with this activity as its listener; the cancel and confirm
        // choices are handled in onCallbackStrings.
        if (remindDialog == null) {
            remindDialog = new ConfirmDialog(this);
            remindDialog.setListener(this);
            remindDialog.setContent("提示", "是否取消提醒？", "取消", "确认");
            remindDialog.setContentGravity(Gravity.CENTER);
            remindDialog.setContentColor(0xFF666666);
            remindDialog.setButtonColors(0xFF999999, 0xFFFF4859);
        }
        remindDialog.show();
    }

    /**
     * 显示排队叫号的弹出框
     */
    private void showNumberDialog(int selected) {
        // Created once; showWithValue presets the popup to the suggested number before it is
        // shown.
        if (numberDialog == null) {
            numberDialog = new DayNumberPopup(this);
            numberDialog.setListener(new NumberSelectListener());
        }
        numberDialog.showWithValue(selected);
        numberDialog.show(Gravity.BOTTOM);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(BaseEvent eventType) {
        // Events meant for other screens are dropped by comparing the tag with this class's name.
        if (!eventType.toCompareTag(HosQueuesActivity.class.getName())) return;
        queuePresenter.resetPage();
        doRequest();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_view_list_swipe, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "排队叫号");

        refreshList = (MyRefreshList) findViewById(R.id.lv);
        refreshList.enableRefresh();
        refreshList.setOnLoadingListener(new QueueLoadingListener());
        setRefreshLayout(refreshList.getSwipeLayout());

        // First launch and later intents take the same path; this must follow the findViewById
        // above because onNewIntent attaches the adapter to refreshList.
        onNewIntent(getIntent());
        // Paired with the unregister in onDestroy so onBack only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyIntent(intent);
        patRes = (IllPatRes) getSerializableExtra("bean");
        queueId = getStringExtra("arg0");
        extraArg1 = getStringExtra("arg1");
        // A new adapter and new requests replace any previous list on each intent, but the
        // selected-row fields are not reset.
        queueAdapter = new CallQueueAdapter(this);
        refreshList.setAdapter(queueAdapter);
        queueAdapter.setRemindListener(new QueueItemClickListener());

        queueInfoPresenter = new QueuesRemindRequest(this);
        queuePresenter = new QueuesListRequest(this);
        showLoading();
        doRequest();
    }

    @Override
    protected void doRequest() {
        queuePresenter.setListParams(queueId, patRes.commpatIdcard);
        queuePresenter.execute();
    }

    @Override
    public void handleServerError(int resultId, Object object, String resultNote, String rawResult) {
        switch (resultId) {
            case 2012:
                // For this resultId the payload is cast to a list of CallInfo, and the rows are
                // replaced as a whole.
                List<CallInfo> callInfos = (List<CallInfo>) object;
                queueAdapter.setItems(callInfos);
                showEmpty(queueAdapter.getCount() == 0, true);
                break;

            case 5612:
                // rawResult tells which way the reminder went: "open" writes selectedNumber to the
                // row at selectedPosition, and "close" clears that row's number.
                if (rawResult.equals("open")) {
                    queueAdapter.updateRemindNum(true, selectedNumber, selectedPosition);
                }
                if (rawResult.equals("close")) {
                    queueAdapter.updateRemindNum(false, null, selectedPosition);
                }
                dismissLoading();
                break;

            case 5613:
                // Only redraws the rows from the current data, so a switch the user moved goes
                // back to the stored state.
                queueAdapter.notifyDataSetChanged();
                dismissLoading();
                break;

            case 2013:
                loadingFailed();
                break;
        }
        // Runs for every resultId, so the pull-refresh indicator stops whatever the response was.
        refreshList.onRefreshComplete();
        super.handleServerError(resultId, object, resultNote, "");
    }

    @Override
    public void onCallbackStrings(int requestCode, int resultCode, String... okMsgs) {
        super.onCallbackStrings(requestCode, resultCode, okMsgs);
        switch (resultCode) {
            // 1 only redraws the rows, so the switch shows the remind again. 2 sends the
            // close-remind request for selectedCallInfo.
            case 1:
                queueAdapter.notifyDataSetChanged();
                break;

            case 2:
                // Closes the reminder for the row saved in selectedCallInfo when the switch was
                // used.
                queueInfoPresenter.setCloseParams(queueId, selectedCallInfo.deptid, selectedCallInfo.docid,
                        patRes.commpatIdcard, selectedCallInfo.visitdate);
                queueInfoPresenter.execute();
                showLoadingDialog();
                break;
        }
    }

    /**
     * 刷新监听器
     */
    class QueueLoadingListener implements LoadMoreListView.OnLoadingListener {
        @Override
        public void onLoadMore(boolean isReTry) {
            // Load-more also resets to the first page, so each load reloads the whole list instead
            // of appending.
            queuePresenter.resetPage();
            doRequest();
        }
    }

    /**
     * 排队叫号item的点击事件监听
     */
    class QueueItemClickListener implements CallQueueAdapter.OnRemindChangeListener {
        @Override
        public void onRemindChanged(boolean isNotCanceled, int position) {
            // Position and item are stored before any dialog opens, because the response handler
            // needs them later to know which row to update.
            selectedPosition = position;
            selectedCallInfo = (CallInfo) queueAdapter.getItems().get(position);
            // An entry that already has a reminder, with the switch reported as cancelled, goes to
            // the cancel dialog; any other case asks for a number.
            if (selectedCallInfo.isHaveRemind() && !isNotCanceled) {
                Logger.log("取消叫号");
                showRemindDialog();
            } else {
                // The suggested number is one less than the people ahead: beforenum "5" opens the
                // popup on 4, while "1" gives 0 and shows the toast instead. A value that fails to
                // parse becomes 0, which also gives the toast.
                int beforeNum = NumberUtil.parseInt(selectedCallInfo.beforenum, 0);
                int selected = beforeNum - 1;
                if (selected < 1) {
                    ToastUtil.showToast("马上到您！");
                } else {
                    showNumberDialog(selected);
                }
            }
        }
    }

    class NumberSelectListener implements DayNumberPopup.OnOptionListener {
        @Override
        public void onOptionSelected(boolean isOk, int selected) {
            // Does nothing if no row has been selected yet.
            if (selectedCallInfo == null) return;
            if (!isOk) {
                // Dismissing without confirming redraws the rows so the switch reverts.
                queueAdapter.notifyDataSetChanged();
                return;
            }
            if (selected < 1) return;
            // Kept as text for the "open" response, which writes it into the selected row.
            selectedNumber = "" + selected;
            queueInfoPresenter.setRemindParams(queueId, selectedCallInfo.deptid, selectedCallInfo.docid,
                    patRes.commpatIdcard, patRes.patId, selectedCallInfo.visitdate, selectedCallInfo.ghnumber, "" + selected);
            queueInfoPresenter.execute();
            showLoadingDialog();
        }
    }

}
