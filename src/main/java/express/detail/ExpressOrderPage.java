/*
 * Lists express orders still awaiting payment and handles the row actions the adapter reports:
 * calling customer service, paying, cancelling delivery and opening the delivery screen. initData
 * marks the list task for unpaid orders and loads it, and results and task replies come back
 * through onEvent by event code. One ConfirmDialog is shared by the call prompt and the cancel
 * prompt, and dialogType records which prompt is open so onCallbackStrings knows what to do.
 * EventBus registration in initView is paired with unregistration in onDestroy.
 */
package express.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;

import java.util.List;

import modulebase.ui.view.layout.MyRefreshList;

import mroom.net.res.express.ExpressRes;
import mroom.ui.activity.express.ExpressDeliveryActivity;
import mroom.ui.activity.express.ExpressPayActivity;

import app.code.net.CommentPresenter;
import app.ui.base2.BasePage;
import app.ui.dialog.ConfirmDialog;
import app.util.IntentUtil;
import app.util.ToastUtil;
import app.resource2.IdRes;
import com.lorleren.pat.R;
import app.express.ExpressCancelTask;
import app.express.ExpressListTask;
import app.express.adapter.ExpressPayAdapter;
import app.registration.event.CountEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 产品待缴费列表
 */
public class ExpressOrderPage extends BasePage {

    private ExpressListTask presenter;
    private ExpressPayAdapter orderAdapter;
    MyRefreshList refreshList;
    private ConfirmDialog dialog;
    /**
     * Service number: null until fetched, the marker "nothing" after an empty reply, otherwise the
     * number to dial.
     */
    private String phoneNo;
    private CommentPresenter deliveryPresenter;
    private ExpressCancelTask payPresenter;
    /**
     * dialogType is 1 for the call prompt and 2 for the cancel prompt; selectedPos is the row the
     * last action came from, used when the cancel is confirmed.
     */
    private int dialogType, selectedPos;

    public ExpressOrderPage(Context context) {
        super(context, true);
    }

    private void showDialog(int type) {
        // The type is recorded before the phone check, so an unavailable number can leave
        // dialogType at 1 without the dialog being shown.
        dialogType = type;
        // The dialog is created once and reused; its buttons report back to this page's
        // onCallbackStrings.
        if (dialog == null) {
            dialog = new ConfirmDialog(context);
            dialog.setGravity(Gravity.CENTER);
            dialog.setListener(this);
        }
        switch (type) {
            case 1:
                // Covers both a number that was never fetched and the "nothing" marker set after
                // an empty reply.
                if (TextUtils.isEmpty(phoneNo) || phoneNo.equals("nothing")) {
                    ToastUtil.showToast("抱歉，暂未开通");
                    return;
                }
                dialog.setMessage("拨打客服电话\n\n" + phoneNo);
                dialog.setButtons("取消", "拨打");
                break;
            case 2:
                dialog.setContent("提示", "确定取消配送吗？", "取消", "确定");
                break;
        }
        dialog.show();
    }

    @Override
    public void onEvent(int event, Object obj, String status, String page) {
        switch (event) {
            case 300:
                // Event 300 carries the unpaid order list; the default empty view shows when the
                // adapter ends up with no rows.
                List<ExpressRes> records = (List<ExpressRes>) obj;
                orderAdapter.setItems(records);
                boolean isEmpty = orderAdapter.getCount() == 0;
                showDefaultEmpty(isEmpty, false);
                break;
            case 90:
                // Event 90 passes the id of the removed order in the page argument.
                orderAdapter.removeById(page);
                break;
            case 6200:
                hideLoading();
                // Event 6200 returns the service number. An empty reply is stored as the marker,
                // so later taps show a toast without fetching again, and a real number opens the
                // call prompt straight away.
                String phone = (String) obj;
                phoneNo = phone;
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.showToast("抱歉，暂未开通");
                    phoneNo = "nothing";
                } else {
                    this.showDialog(1);
                }
                break;
            default:
                loadingFailed();
                break;
        }
        // Loading is hidden for every event, and the base handler always gets an empty page
        // string.
        hideLoading();
        super.onEvent(event, obj, status, "");
    }

    @Override
    public void initData() {
        presenter = new ExpressListTask(this);
        // The task must be marked for unpaid orders before the first execute.
        presenter.markNeedPay();
        onRefresh();
    }

    @Override
    protected void initView() {
        setContentView(R.layout.mbase_view_list_more);
        refreshList = (MyRefreshList) findView(IdRes.lv);
        orderAdapter = new ExpressPayAdapter();
        orderAdapter.setListener(new OrderItemActionListener());
        refreshList.setAdapter(orderAdapter);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(CountEvent event) {
        // Only CountEvents tagged with this class are handled: current 1 removes the order whose
        // id is in event.text, and current 2 reloads the list.
        if (!event.toCompareTag(ExpressOrderPage.class.getName())) return;
        switch (event.current) {
            case 1:
                orderAdapter.removeById(event.text);
                break;
            case 2:
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        presenter.execute();
    }

    private void onItemAction(int type, int position) {
        selectedPos = position;
        switch (type) {
            case 1:
                if (deliveryPresenter == null) {
                    deliveryPresenter = new CommentPresenter(this);
                }
                // With no number yet, the number is fetched first and the dialog opens when event
                // 6200 arrives; a stored number, including the marker, goes straight to
                // showDialog.
                if (TextUtils.isEmpty(phoneNo)) {
                    showLoading();
                    deliveryPresenter.useHosTelNumber();
                    deliveryPresenter.execute();
                } else {
                    showDialog(1);
                }
                break;
            case 2:
                // Opens payment with the row's ids, prices, insurance flag and identification
                // list.
                Class<ExpressPayActivity> clazz = ExpressPayActivity.class;
                ExpressRes rs = orderAdapter.getItem(position);
                IntentUtil.startActivity(clazz, rs.id, rs.logisticsId, rs.logisticsPrice,
                        rs.medicalInsuranceFlag, rs.identificationList, rs.freePrice);
                break;
            case 3:
                showDialog(2);
                break;
            case 4:
                ExpressRes payRes=orderAdapter.getItem(position);
                String[] buyFlag=new String[]{"2"};
                // Opens the delivery screen with the order and a one-element flag array holding
                // "2".
                IntentUtil.startActivityWithBundle(ExpressDeliveryActivity.class,payRes,buyFlag);
                break;
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    class OrderItemActionListener implements ExpressPayAdapter.OnActionListener {
        @Override
        public void onAction(int type, int position) {
            onItemAction(type, position);
        }
    }

    @Override
    public void onCallbackStrings(int type, int button, String... status) {
        // The dialog is dismissed for every button; button index 1 ends here with no action.
        dialog.dismiss();
        if (button == 1) return;
        switch (dialogType) {
            case 1:
                IntentUtil.dialPhone(phoneNo);
                break;
            case 2:
                if (payPresenter == null) {
                    payPresenter = new ExpressCancelTask(this);
                }
                showLoading();
                // Cancels the order at the row saved when the cancel action was tapped; the task
                // is created once and reused.
                ExpressRes cancel = orderAdapter.getItem(selectedPos);
                payPresenter.setRequestId(cancel.id);
                payPresenter.cancel(cancel.id);
                break;
        }
    }
}
