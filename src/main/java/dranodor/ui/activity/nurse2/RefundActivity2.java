/*
 * Collects a refund reason and, for per-person refunds, the chosen people, then submits a refund
 * application. Intent extras arg0 to arg4 give the source type, main and detail order ids, order
 * type and order number; "bean" gives the candidate persons. initViews turns the source type into
 * the refund type MAIN, DETAIL or PERSON. On the next button, non-MAIN refunds first fetch refund
 * tips, while MAIN goes to confirmRefund, which either asks for confirmation or calls
 * submitRefund. Popup results return through onCallback, and chosen persons return as an EventBus
 * list to onBack.
 */
package dranodor.ui.activity.nurse2;


import mroom.ui.activity.UserManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.home.order.NextInstructionsPresenter;
import app.home.order.RefundPresenter;
import app.home.order.RefundTipsPresenter;
import app.doc.ui.PatientListActivity;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.ToastUtil;
import modulebase.ui.view.popup.ClearTipsPopup;
import dranodor.net.req.nurse2.ApplyRefundReq;
import dranodor.net.req.nurse2.GetRefundTipsReq;
import dranodor.net.res.nurse.PersonRes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundActivity2 extends PatientListActivity {

    /**
     * Set in initViews from sourceType: "1" gives MAIN, "2" gives DETAIL, anything else gives
     * PERSON.
     */
    public String refundType;
    String reason;
    EditText reasonInput;
    TextView countText;
    RecyclerView tipsList;
   private TextView personsText;
    private String sourceType;
    private String mainOrderId;
    private String detailOrderId;
    private String userIds;
    private View personsRow;
    private ArrayList<PersonRes.PersonDetails> persons;
    private String orderType;
    private String orderNumber;

    /**
     * Recomputed by setPersons; true when any chosen person has mainOrderFlag "1".
     */
    boolean needsConfirm = false;


    /**
     * With needsConfirm set, only the popup is shown, and its answer returns through onCallback
     * because this activity is its callback; otherwise the refund is submitted at once.
     */
    final void confirmRefund() {
        if (needsConfirm) {
            ClearTipsPopup ptp = new ClearTipsPopup(this);
            ptp.setCallback(this);
            ptp.setTips("此人员是主服务人员，如退款此人员，此子订单将全部退款，是否退款？");
            ptp.setConfirmText("继续退款");
            ptp.show(Gravity.CENTER);
            return;
        }
        submitRefund();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering person lists to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        if (id == ViewIds.iv_left) {
            finish();
        } else if (id == ViewIds.tv_next) {
            // The reason is read at click time and kept in the field that submitRefund later
            // sends.
            reason = reasonInput.getText().toString();
            if (TextUtils.isEmpty(reason)) {
                ToastUtil.showToast("请填写退款原因");
                return;
            }
            // Only MAIN refunds skip the tips request; DETAIL and PERSON send order type and
            // number, and RefundTipsCallback2 handles the reply.
            if (!TextUtils.equals("MAIN", refundType)) {
                RefundTipsPresenter tpp = new RefundTipsPresenter(this);
                GetRefundTipsReq request = tpp.getRequest();
                request.loginUserId = UserManager.getUser().id;
                request.orderType = orderType;
                request.orderNumber = orderNumber;
                tpp.setListener(new RefundTipsCallback2(this));
                tpp.execute();
                showLoadingDialog();
                return;
            }
            confirmRefund();
        } else if (id == ViewIds.rl_persons) {
            // Passes the current persons list to the chooser; the edited list comes back through
            // onBack.
            IntentUtil.startActivityWithBundle(ChooseRefundPersonActivity2.class, persons);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward2);
        sourceType = getStringExtra("arg0");
        mainOrderId = getStringExtra("arg1");
        detailOrderId = getStringExtra("arg2");
        orderType = getStringExtra("arg3");
        orderNumber = getStringExtra("arg4");
        persons = (ArrayList<PersonRes.PersonDetails>) getIntent().getSerializableExtra("bean");
        Logger.logWithTag("personDetails 22 ", new Gson().toJson(persons));
        Logger.logWithTag("mType 22 ", new Gson().toJson(sourceType));
        Logger.log("mOrderNumber 22 " + new Gson().toJson(orderNumber));
        setDarkBarStyle();
        showBackButton();
        // Must run before the PERSON check below, because initViews is what sets refundType.
        initViews();
        setTransparentStatusBar(this);
        NextInstructionsPresenter lp = new NextInstructionsPresenter(this);
        lp.execute();
        lp.setListener(new RefundTipsCallback(this));
        EventBus.getDefault().register(this);
        // A PERSON refund with exactly one candidate auto-selects that person, so the
        // single-person case needs no trip to the chooser. For one person with id "5", userIds
        // becomes "5".
        if (TextUtils.equals("PERSON", refundType) && persons.size() == 1) {
            PersonRes.PersonDetails p = persons.get(0);
            p.isChoosed = true;
            persons.set(0, p);
            ArrayList<PersonRes.PersonDetails> ppp = new ArrayList<>();
            ppp.add(p);
            setPersons(ppp);
        }
    }

    /**
     * Replaces the contents of persons with pt and rebuilds userIds and the displayed names as
     * comma-joined values of the chosen entries only. For example, chosen A (id "5", flag "0") and
     * B (id "7", flag "1") give userIds "5,7", names "A,B" and needsConfirm true.
     */
    private void setPersons(ArrayList<PersonRes.PersonDetails> pt) {
        persons.clear();
        persons.addAll(pt);
        userIds = "";
        needsConfirm = false;
        String names ="";
        for (PersonRes.PersonDetails p : pt) {
            if (p.isChoosed) {
                if (TextUtils.equals("1", p.mainOrderFlag)) {
                    needsConfirm = true;
                }
                // The empty check relies on userIds having been reset to "" above, so the first
                // chosen entry starts the string without a leading comma.
                if (TextUtils.isEmpty(userIds)) {
                    userIds = p.id;
                    names = p.name;
                } else {
                    userIds += "," + p.id;
                    names += "," + p.name;
                }
            }
        }
        personsText.setText(names + "");
    }

    /**
     * Runs on the main thread for any ArrayList posted on the bus; a null list is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(ArrayList<PersonRes.PersonDetails> pt) {
        if (pt != null) {
            setPersons(pt);
        }
    }

    /**
     * userIds stays null unless setPersons has run, which is the case for MAIN and DETAIL refunds.
     * The reply goes to ApplyRefundCallback.
     */
    private void submitRefund() {
        RefundPresenter rpp = new RefundPresenter(this);
        ApplyRefundReq request = rpp.getRequest();
        request.loginUserId = UserManager.getUser().id;
        request.refundType = refundType;
        request.reason = reason;
        request.mainOrderId = mainOrderId;
        request.detailOrderId = detailOrderId;
        request.userIdList = userIds;
        rpp.setListener(new ApplyRefundCallback(this));
        showLoadingDialog();
        rpp.execute();
    }

    /**
     * Type 10411 submits the refund directly, and 10418 runs confirmRefund again; every other type
     * is handled only by the superclass.
     */
    @Override
    public void onCallback(int type, int code, Object object) {
        if (type == 10411) {
            submitRefund();
        } else if (type == 10418) {
            confirmRefund();
        } else {
            super.onCallback(type, code, object);
        }
    }

    private void initViews() {
        findViewById(ViewIds.iv_left).setOnClickListener(this);
        findViewById(ViewIds.tv_next).setOnClickListener(this);
        personsRow = findViewById(ViewIds.rl_persons);
        personsRow.setOnClickListener(this);
        reasonInput = findViewById(ViewIds.et_reason);

        personsText = findViewById(ViewIds.tv_persons);
        countText = findViewById(ViewIds.tv_count);

        tipsList = findViewById(ViewIds.rc_tips);
        tipsList.setLayoutManager(new NonScrollLinearLayoutManager(this, this));

        reasonInput.addTextChangedListener(new RefundInputWatcher(this));

        // MAIN and DETAIL refunds hide the persons row, because only PERSON refunds send chosen
        // user ids.
        if (TextUtils.equals(sourceType, "1")) {
            refundType = "MAIN";
            personsRow.setVisibility(View.GONE);
        } else if (TextUtils.equals(sourceType, "2")) {
            refundType = "DETAIL";
            personsRow.setVisibility(View.GONE);
        } else {
            refundType = "PERSON";
            personsRow.setVisibility(View.VISIBLE);
        }
    }


}
