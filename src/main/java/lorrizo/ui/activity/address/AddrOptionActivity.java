/*
 * Lets the user pick one delivery address from the list loaded by the inherited presenter, then
 * sends the choice to other screens over EventBus and closes. The list arrives through
 * onPageResult kind 0 and a newly created address through kind 1, both dispatched by
 * BaseAddrActivity. Row taps only move the adapter's selection, and the confirm click reads that
 * selection. The add-address layout and the confirm text are shown as opposites, so exactly one of
 * them is visible after each result.
 */
package lorrizo.ui.activity.address;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.util.ToastUtil;

import lorrizo.net.res.express.ExpressAddrRes;

import org.greenrobot.eventbus.EventBus;

import app.express.address2.ExpressAddressOptionAdapter;
import app.event3.ExpressAddrEvent;

import resource.card.R;

/**
 * 地址列表(选择)
 */
public class AddrOptionActivity extends BaseAddrActivity implements AdapterView.OnItemClickListener{

    ListView addrListView;
    LinearLayout addAddrLayout;
    TextView confirmTextView;
    private ExpressAddressOptionAdapter adapter;

    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_addr_option,true);

        setBarText(2,"新建地址");
        setBarText(1,"选择地址");
        // The value "111" makes the posted event carry flag 111; any other value, null included,
        // leaves the flag unset.
        type = getStringExtra("arg0");

        setDarkBarStyle();
        showBackButton();

        confirmTextView = (TextView) findViewById(R.id.addr_option_tv);
        confirmTextView.setText("确定该地址");
        addrListView = (ListView) findViewById(R.id.lv);
        addAddrLayout = (LinearLayout) findViewById(R.id.addr_add_ll);
        findViewById(R.id.addr_option_tv).setOnClickListener(this);
        findViewById(R.id.addr_add_ll).setOnClickListener(this);

        adapter = new ExpressAddressOptionAdapter();
        addrListView.setAdapter(adapter);
        addrListView.setOnItemClickListener(this);

        // presenter already exists because super.onCreate ran BaseAddrActivity.onCreate, which
        // creates it; the answer comes back as onPageResult kind 0.
        presenter.listAddresses();
    }

    @Override
    protected void onPageResult(int kind,String msg,Object obj){
        switch (kind){
            case 0:
                List<ExpressAddrRes> list = (List<ExpressAddrRes>)obj;
                adapter.setItems(list);
                // Runs after setItems so the default is chosen among the freshly loaded entries.
                adapter.selectDefault();

                // Empty list: add layout visible and confirm hidden; one or more entries: the
                // reverse.
                addAddrLayout.setVisibility(adapter.getCount()==0?View.VISIBLE:View.GONE);
                confirmTextView.setVisibility(adapter.getCount()>0?View.VISIBLE:View.GONE);
                break;

            case 1:
                ExpressAddrRes addr = (ExpressAddrRes)obj;
                // A new address makes the list non-empty, so the visibilities below are set
                // directly without counting.
                adapter.addAddress(addr);

                addAddrLayout.setVisibility(View.GONE);
                confirmTextView.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedIndex(position);
    }

    @Override
    protected void onBarItemClick(int id) {
        // Clicks on the two views registered in onCreate arrive here and are told apart by view
        // id.
        if(id== R.id.addr_option_tv){

            int index = adapter.getSelectedIndex();
            // A negative index means nothing is selected yet; the user gets a toast and stays on
            // the page.
            if(index<0){
                ToastUtil.showToast("请选择地址");
                return;
            }
            ExpressAddrRes addr = adapter.getItem(index);
            ExpressAddrEvent event = new ExpressAddrEvent();
            event.expressAddr = addr;
            // Kind 0 marks a picked address; BaseAddrActivity.onBack only acts on kinds 1 and 2.
            event.kind = 0;
            if (TextUtils.equals("111",type)){
                event.flag = 111;
            }
            //这些页面中的地址选择接收
            event.setClsName("DrugPreAffirmOrderActivity","DrugPreAffirmOrderActivityNew2","PrescriptionDetailsActivity","PrescriptionsPayCompletePage","PrescriptionsPayHomePage","PrescriptionDetailsHomeActivity");
            EventBus.getDefault().post(event);
            // The page closes right after posting; the selection is not kept here.
            finish();

        } else if(id==R.id.addr_add_ll){
            onRightClick();
        }
    }


}
