/*
 * Shows order-entry rows, each opening an activity resolved by name through the application, plus
 * a badge with the consultation message count. initView inflates the layout and binds clicks. It
 * also registers on EventBus and starts a CheckIsCheckingApi request, whose CheckingCallback hides
 * or shows the check, shop and out rows. loadData, also run on login, builds a MsgNewEvent and
 * passes it to onBack, the same handler EventBus calls. The badge is therefore refreshed both on
 * demand and on broadcast. onDestroy unregisters from EventBus.
 */
package app.doc.home2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import modulebase.net.res.pat.UserPat;
import modulebase.ui.event.MsgNewEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.lorleren.pat.R;
import app.res9.ViewIds;

import app.msg.MsgNewManager;
import app.msg.MsgNewCount;
import app.check.net.CheckIsCheckingApi;
import app.ui.base2.BasePage;
import app.util.IntentUtil;

/**
 * 医嘱开单
 */
public class OrderPager extends BasePage implements View.OnClickListener {
    private TextView consultSizeText;
    private UserPat userPat;
    /**
     * Written by CheckingCallback; stays true until a code-0 response sets it.
     */
    boolean checking = true;

    /**
     * Rows and companion views that CheckingCallback hides or shows together. They stay null until
     * bindOrderViews assigns them.
     */
    View checkOrderRow,orderOutRow,shopOrderRow,checkView,outView,shopView;


    public OrderPager(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.page_all_order_page);
        bindOrderViews();
    }


    @Override
    public void onClick(View v) {
        // Each id maps to one activity name resolved through application.getActivityClass; an id
        // not listed does nothing. Only the new-consultation entry passes an extra, "2".
        int id = v.getId();
        if (id == ViewIds.rl_register_order) {
            //挂号开单
            IntentUtil.startActivity(application.getActivityClass("MRoomOrderActivity"));
        } else if (id == ViewIds.rl_order_out) {
            //门诊用药
            IntentUtil.startActivity(application.getActivityClass("DrugPresActivityNew"));
        } else if (id == ViewIds.rL_vaccine_order) {
            //疫苗接种
            IntentUtil.startActivity(application.getActivityClass("VaccineOrderActivity"));
        } else if (id == ViewIds.rl_consult_order) {
            //新开会诊
            IntentUtil.startActivity(application.getActivityClass("MDocQueryActivity"), "2");
        } else if (id == ViewIds.rl_check_order) {
            //检查开单
            IntentUtil.startActivity(application.getActivityClass("PrescriptionPatActivity"));
        } else if (id == ViewIds.rl_nurse_order) {
            //护理开单
            IntentUtil.startActivity(application.getActivityClass("NurseOrderActivityDemind2"));
        } else if (id == ViewIds.rl_support_order) {
            //辅助医疗开单
            IntentUtil.startActivity(application.getActivityClass("SupportOrderListActivity"));
        } else if (id == ViewIds.rl_shop_order) {
            //药品商城开单
            IntentUtil.startActivity(application.getActivityClass("ZensaRelListActivity"));

        } else if (id == ViewIds.rl_physical_order) {
            //理疗开单
            IntentUtil.startActivity(application.getActivityClass("PhysicalOrderListActivity"));
        }
    }

    private void bindOrderViews() {
        findView(ViewIds.rl_register_order).setOnClickListener(this);
        findView(ViewIds.rl_consult_order).setOnClickListener(this);
        checkOrderRow = findView(ViewIds.rl_check_order);
        checkOrderRow.setOnClickListener(this);
        findView(ViewIds.rl_nurse_order).setOnClickListener(this);
        findView(ViewIds.rl_support_order).setOnClickListener(this);
        shopOrderRow = findView(ViewIds.rl_shop_order);
        shopOrderRow.setOnClickListener(this);
        findView(ViewIds.rl_physical_order).setOnClickListener(this);
        findView(ViewIds.rL_vaccine_order).setOnClickListener(this);
        orderOutRow = findView(ViewIds.rl_order_out);
        orderOutRow.setOnClickListener(this);
        consultSizeText = ( TextView) findView(ViewIds.consult_size_tv);
        // This registration is matched by the unregister in onDestroy.
        EventBus.getDefault().register(this);
        checkView = findView(ViewIds.view_check);
        outView = findView(ViewIds.view_out);
        shopView = findView(ViewIds.view_shop);
        // The listener is attached before execute, so the response reaches CheckingCallback, which
        // uses the rows and views stored above.
        CheckIsCheckingApi checkIsCheckingApi = new CheckIsCheckingApi(this);
        checkIsCheckingApi.initRequest();
        checkIsCheckingApi.setListener(new CheckingCallback(this));
        checkIsCheckingApi.execute();
    }

    @Override
    public void onLogin() {
        loadData();
    }

    @Override
    public void onShow() {
        super.onShow();
    }


    // 获取消息监听,刷新数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(MsgNewEvent event) {

        // Events tagged for another page are ignored.
        if (!event.toCompareTag(this)) {
            return;
        }

        // When logged out, the badge is hidden and no count is read.
        if (!isLogin()) {
            consultSizeText.setVisibility(View.GONE);
            return;
        }
        // Only type 0 updates the badge. For example, a count of 3 shows "3", while a count of 0
        // hides the badge.
        if (event.type == 0) {
            MsgNewCount record = MsgNewManager.getRecord();
            int consultSize = record.getConsultCount();
            consultSizeText.setText(String.valueOf(consultSize));
            consultSizeText.setVisibility(consultSize == 0 ? View.GONE : View.VISIBLE);
            record.getOutpatientCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void loadData() {
        // userPat is re-read from the application on each call. Nothing happens if there is no
        // patient, or if consultSizeText has not been bound yet.
        userPat = application.getPat();
        if (userPat == null) {
            return;
        }
        if (consultSizeText == null) {
            return;
        }
        // The event is handed to onBack directly rather than posted through EventBus, and is
        // tagged with OrderPager.class for onBack's tag check.
        MsgNewEvent event = new MsgNewEvent();
        event.type = 0;
        event.setClsName(OrderPager.class);
        onBack(event);
    }
}
