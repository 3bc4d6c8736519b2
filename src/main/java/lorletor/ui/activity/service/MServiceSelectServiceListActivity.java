/*
 * Lists the services that can be chosen for signing, grouped by service nature, keeps a running
 * total price, and submits a sign application. onCreate builds three request objects, gives the
 * list request the id from the "arg0" extra and loads it through onRetry. onEvent receives every
 * result by code: 300 is the service list, 3001 the created record, 3002 the agreement title and
 * 3003 the agreement article. bindServiceList turns the list into header and item nodes for the
 * adapter, which owns the selection, the doctor and hospital ids and the total; PriceTextUpdater
 * writes that total into priceText.
 */
package lorletor.ui.activity.service;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.list.library.view.tag.TagRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base.ActionBarBaseActivity;
import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;
import app.util.ToastUtil;

import lib.common.util.text.format.SpanUtil;
import app.ui.adapter.BaseRecyclerAdapter;
import app.model.TreeNode;

import modulebase.ui.activity.MBaseWebFlyActivity;

import lorletor.net.res.service.ContractDocRecordVo;
import lorletor.net.res.service.ContractServeDocVo;
import lorletor.net.res.service.InformationNews;
import lorletor.ui.activity.pay.MServiceSignPayActivity;

import com.lorleren.pat.R;
import sign.service.AgreementQueryCall;
import sign.service.DocApplyCall;
import sign.service.ServeDocListCall;
import app.sign.adapter.SignServiceAdapter;
import app.sign.model.SignServiceItem;

/**
 * 选择服务页面
 */
public class MServiceSelectServiceListActivity extends ActionBarBaseActivity {

    /**
     * Package-private rather than private because PriceTextUpdater writes the formatted total into
     * it from its own class.
     */
    TextView priceText;
    private TagRecyclerView recyclerView;
    private SignServiceAdapter adapter;
    private TextView agreementText;
    private String serviceKey;
    private ServeDocListCall listPresenter;
    private DocApplyCall signPresenter;
    private AgreementQueryCall agreementPresenter;

    /**
     * Returns without a request while the adapter lacks a doctor or hospital id, for example
     * before the list has loaded; otherwise sends the selected service ids and the total, and the
     * reply is handled in onEvent.
     */
    private void applyForSign() {
        if (TextUtils.isEmpty(adapter.getDocId()) || TextUtils.isEmpty(adapter.getHosId())) {
            return;
        }
        signPresenter.setDocApply(adapter.getDocId(), adapter.getHosId(), adapter.getSelectedServeIds(), adapter.getTotalPrice());
        signPresenter.execute();
        showLoadingDialog();
    }

    @Override
    protected void onBarItemClick(int id) {
        super.onBarItemClick(id);
        if (id == R.id.item_applysign_tv) {
            applyForSign();
        } else {
            if (id == R.id.service_agreement_tv) {
                agreementPresenter.queryNewsAgreement(adapter.getHosId());
                agreementPresenter.execute();
                showLoadingDialog();
            }
        }
    }

    @Override
    protected void onRetry() {
        super.onRetry();
        listPresenter.execute();
    }

    @Override
    protected void initView() {
        super.initView();

        priceText = (TextView) findViewById(R.id.item_price_tv);
        recyclerView = (TagRecyclerView) findViewById(R.id.recyclerview);
        agreementText = (TextView) findViewById(R.id.service_agreement_tv);
        agreementText.setOnClickListener(this);
        findViewById(R.id.item_applysign_tv).setOnClickListener(this);

        String prefixText = "签约即表示同意";
        String agreementName = "签约医生服务协议";
        // The two colors pair with the two strings by index, grey for the prefix and blue for the
        // agreement name; the name is replaced when code 3002 arrives.
        agreementText.setText(SpanUtil.getColorSpanned(new String[]{"#838788", "#0893ff"}, new String[]{prefixText, agreementName}));


        adapter = new SignServiceAdapter(this, recyclerView);
        adapter.setupLayoutManager(this, recyclerView, 1);
        adapter.setOnItemClickListener(new ServiceItemClickListener());
        recyclerView.setAdapter(adapter);
        adapter.setPriceListener(new PriceTextUpdater(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mservice_activity_select_list, true);
        showBackButton();
        setDarkBarStyle();
        setBarText(1, "服务选择");
        // The "arg0" extra is the id given to the list request below.
        serviceKey = getStringExtra("arg0");
        listPresenter = new ServeDocListCall(this);
        signPresenter = new DocApplyCall(this);
        agreementPresenter = new AgreementQueryCall(this);
        listPresenter.setDocId(serviceKey);
        onRetry();
    }

    /**
     * Does nothing on a null or empty list; otherwise groups services by serveNature, with null
     * treated as an empty string, and puts a header node in front of each group.
     */
    private void bindServiceList(List<ContractServeDocVo> list) {
        if (list == null || list.size() == 0) {
            return;
        }

        //按服务性质分类，每类前加一个标题项
        Map<String, List<TreeNode>> map = new HashMap<>();
        // baseIndex numbers groups in first-seen order and becomes each node's level; baseSize
        // counts items since the last new group. For natures BASE, BASE, EXTEND the items get
        // level 0 with size 0 and 1, then level 1 with size 0.
        int baseIndex = -1;
        int baseSize = 0;
        for (int i = 0; i < list.size(); i++) {
            ContractServeDocVo serveDoc = list.get(i);
            String nature = serveDoc.serveNature == null ? "" : serveDoc.serveNature;
            List<TreeNode> serveArrayList = map.get(nature);
            if (serveArrayList == null) {
                serveArrayList = new ArrayList<>();
            }
            // An empty list means the nature is new, so a header node, marked selected and leaf
            // and labelled by natureTitle, goes in first.
            if (serveArrayList.size() == 0) {
                baseIndex++;
                baseSize = 0;
                TreeNode item = new SignServiceItem();
                item.selected = true;
                item.leaf = true;
                item.level = baseIndex;
                item.label = natureTitle(nature);
                serveArrayList.add(item);
            }

            SignServiceItem item = new SignServiceItem();
            item.serveDoc = serveDoc;
            item.level = baseIndex;
            item.label = natureTitle(nature);
            item.size = baseSize;
            // Base services are also registered with the adapter, alongside being added to the
            // list.
            if (item.isBaseService()) {
                adapter.addBaseService(serveDoc);
            }
            serveArrayList.add(item);

            map.put(nature, serveArrayList);
            baseSize++;
        }

        // HashMap iteration order is unspecified, so the BASE group is moved to the front; the
        // other groups follow in map order.
        List<TreeNode> itemList = new ArrayList<>();
        for (String nature : map.keySet()) {
            List<TreeNode> itemArray = map.get(nature);
            if ("BASE".equals(nature)) {
                itemList.addAll(0, itemArray);
            } else {
                itemList.addAll(itemArray);
            }
        }
        adapter.setItems((List) itemList);
    }

    @Override
    public void onEvent(int what, Object obj, String msg, String tag) {
        super.onEvent(what, obj, msg, tag);
        // An empty list shows the empty view; otherwise the list is bound and the agreement title
        // is queried with the first service's hospital id.
        if (what == 300) {
            List<ContractServeDocVo> list = (List<ContractServeDocVo>) obj;
            if (list == null || list.size() == 0) {
                showEmpty(true, true);
            } else {
                bindServiceList(list);
                agreementPresenter.querySystemParamAgreement(list.get(0).hosId);
                agreementPresenter.execute();
                hideLoading();
            }
        } else if (what == 3001) {
            ContractDocRecordVo recordVo = (ContractDocRecordVo) obj;
            openSignPage(recordVo.id);
        } else if (what == 3002) {
            String prefixText = "签约即表示同意";
            String agreementName = (String) obj;
            agreementText.setText(SpanUtil.getColorSpanned(new String[]{"#838788", "#0893ff"}, new String[]{prefixText, agreementName}));
        } else if (what == 3003) {
            dismissLoading();
            InformationNews informationNews = (InformationNews) obj;
            ConsultTabParam param = new ConsultTabParam();
            param.title = informationNews.title;
            param.content = informationNews.content;
            param.mode = 2;
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, param);
        } else {
            loadingFailed();
        }
        // Runs for every code, so the 3003 branch dismisses twice.
        dismissLoading();
    }

    /**
     * A zero total needs no payment: it shows a toast, reopens the doctor card by the adapter's
     * doctor id with clear-top, then opens the contract list; any other total opens the payment
     * page with the record id and the total as a string.
     */
    private void openSignPage(String recordId) {
        if (adapter.getTotalPrice() == 0) {
            ToastUtil.showToast("申请签约成功");
            //申请签约成功
            IntentUtil.startActivityClearTop(appInstance.getActivityClass("MDocCardActivity"), new String[]{adapter.getDocId()});
            IntentUtil.startActivity(appInstance.getActivityClass("MServiceContractListActivity"));
        } else {
            IntentUtil.startActivity(MServiceSignPayActivity.class, recordId, String.valueOf(adapter.getTotalPrice()));
        }
    }

    /**
     * Maps BASE and EXTEND to section titles and any other nature to an empty label;
     * bindServiceList turns a null nature into an empty string first, so null never reaches the
     * switch.
     */
    private String natureTitle(String nature) {
        String natureTitle;
        switch (nature) {
            case "BASE":
                natureTitle = "基础服务(必选)";
                break;
            case "EXTEND":
                natureTitle = "扩展服务";
                break;
            default:
                natureTitle = "";
                break;
        }
        return natureTitle;
    }

    /**
     * Header nodes have no serveDoc, so taps on them are ignored; taps on a service open the
     * detail page with that service object.
     */
    class ServiceItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

        @Override
        public void onItemClick(View view, int position) {
            SignServiceItem item = (SignServiceItem) adapter.getItem(position);
            ContractServeDocVo serveDoc = item.serveDoc;
            if (serveDoc == null) {
                return;
            }
            IntentUtil.startActivityWithBundle(MServiceServicePresentationActivity.class, serveDoc);
        }
    }
}
