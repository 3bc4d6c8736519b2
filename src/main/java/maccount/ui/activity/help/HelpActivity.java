/*
 * Shows a help list whose content depends on the "arg0" extra: "1" fills five fixed titles
 * locally, and "2" asks HelpListPresenter for the community guide. Tapping one of three titles
 * fetches a page address through CheckPrivateUrlApi, with a separate callback class per title;
 * other taps ask HelpDetailsPresenter for details. Both presenters report back through
 * handleServerError, keyed by request type: 300 for the list and 800 for details. Detail results
 * open MBaseWebFlyActivity. A FinishAppEvent posted on the EventBus closes the screen.
 */
package maccount.ui.activity.help;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.help.request.HelpDetailsPresenter;
import app.help.request.HelpListPresenter;
import app.help.ui.HelpAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.check.net.CheckPrivateUrlApi;
import app.base.ActionBarBaseActivity;
import lib.ui.bean.ConsultTabParam;

import dranodor.net.res.other.HelpDetailsRes;
import maccount.net.res.help.HelpRes;

import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.event.FinishAppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HelpActivity extends ActionBarBaseActivity implements AdapterView.OnItemClickListener {


    ListView listView;

    private HelpAdapter adapter;
    private HelpListPresenter dataLoader;
    private HelpDetailsPresenter helpRequest;


    /**
     * Raw "arg0" value; any value other than "1" or "2" leaves the list empty and starts no
     * request.
     */
    private String helpType;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.mbase_view_list, true);
        showBackButton();
        setTitle();

        listView = (ListView) findViewById(R.id.lv);
        adapter = new HelpAdapter();
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        dataLoader = new HelpListPresenter(this);
        helpRequest = new HelpDetailsPresenter(this);


        helpType = getStringExtra("arg0");
        if ("1".equals(helpType)) {
            setBarText(1, "关于");
            fillAboutItems();
        }
        if ("2".equals(helpType)) {
            setBarText(1, "就医指南");
            dataLoader.loadCommunityGuide();
            doRequest();
        }

        // Registered here and unregistered in onDestroy, so onBack only receives events while the
        // activity exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the items with titles only. Three of them are matched by title in onItemClick, and
     * the others go through the detail lookup. hideLoading is called here because no request runs
     * for this list.
     */
    private void fillAboutItems() {
        List<HelpRes> items = new ArrayList<>();
        HelpRes help1 = new HelpRes();
        help1.title = "关于我们";
        items.add(help1);
        HelpRes help2 = new HelpRes();
        help2.title = "使用条款";
        items.add(help2);
        HelpRes help3 = new HelpRes();
        help3.title = "隐私政策";
        items.add(help3);
        HelpRes help4 = new HelpRes();
        help4.title = "用户协议";
        items.add(help4);
        HelpRes help5 = new HelpRes();
        help5.title = "免责声明";
        items.add(help5);
        adapter.setItems(items);
        hideLoading();
    }

    @Override
    protected void doRequest() {
        dataLoader.execute();
    }

    @Override
    public void handleServerError(int type, Object object, String msg, String exception) {
        // Closes the dialog opened by showLoadingDialog in onItemClick before any branch runs;
        // super runs after every branch.
        dismissLoading();
        switch (type) {
            case 300:
                List<HelpRes> items = (List<HelpRes>) object;
                adapter.setItems(items);
                hideLoading();
                break;
            case 800:
                HelpDetailsRes res = (HelpDetailsRes) object;
                ConsultTabParam bean = new ConsultTabParam();
                if (res == null) {
                    ToastUtil.showToast("暂无信息");
                } else {
                    // A "URL" result opens sourceUrl as type 1; any other newsType passes content
                    // inline as type 2.
                    if ("URL".equals(res.newsType)) {
                        bean.url = res.sourceUrl;
                        bean.title = res.title;
                        bean.type = 1;
                    } else {
                        bean.content = res.content;
                        bean.type = 2;
                        bean.title = res.title;
                    }
                    IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, bean);
                }
                break;
            default:
                // Any other request type marks loading as failed.
                loadingFailed();
                break;
        }
        super.handleServerError(type, object, msg, exception);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBack(FinishAppEvent event) {
        finish();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        HelpRes item = adapter.getItem(position);
        String itemId = item.id;
        // Matching is by title, so a server item with one of these titles also goes through
        // CheckPrivateUrlApi. Each tap creates a new api and callback.
        if (TextUtils.equals(item.title, "免责声明")) {
            CheckPrivateUrlApi privateUrlApi = new CheckPrivateUrlApi(this);
            privateUrlApi.setListener(new DisclaimerCallback(this));
            privateUrlApi.execute();
        } else if (TextUtils.equals(item.title, "隐私政策")) {
            CheckPrivateUrlApi privateUrlApi = new CheckPrivateUrlApi(this);
            privateUrlApi.setListener(new PrivacyCallback(this));
            privateUrlApi.execute();
        } else if (TextUtils.equals(item.title, "用户协议")) {
            CheckPrivateUrlApi privateUrlApi = new CheckPrivateUrlApi(this);
            privateUrlApi.setListener(new UserAgreementCallback(this));
            privateUrlApi.execute();
        } else {
            // Items with an id load by id; otherwise the title serves as the lookup key. Either
            // way the result arrives as type 800 in handleServerError.
            if (!TextUtils.isEmpty(itemId)) {
                helpRequest.loadNewsInfo(itemId);
            } else {
                helpRequest.listNewsByTitle(item.title);
            }
            showLoadingDialog();
            helpRequest.execute();
        }
    }
}
