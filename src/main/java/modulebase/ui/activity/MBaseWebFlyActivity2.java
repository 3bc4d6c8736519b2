/*
 * Web page screen built from the ConsultTabParam "bean" extra, using a layout with scroll bars
 * turned off and a tv_clear view. Loading follows the bean's type: 1 loads the url, 2 and 3 fill
 * the header and load HTML content, and other types go to onBeanLoaded. Clicking tv_clear opens a
 * ClearTipsPopup with this activity as its callback. A callback with id 10411 sets the
 * keyFirstAgree preference to an empty string, posts a FinishAppEvent on the default EventBus and
 * finishes this screen.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.Logger;
import app.util.PrefsStore;
import lib.ui.bean.ConsultTabParam;
import app.popup4.BasePopup;

import app.util.log.JsonUtils;

import modulebase.ui.event.FinishAppEvent;
import modulebase.ui.view.popup.ClearTipsPopup;
import modulebase.ui.view.web.WebViewFly;

import org.greenrobot.eventbus.EventBus;

import com.lorleren.pat.R;

public class MBaseWebFlyActivity2 extends WebViewActivity {
    private LinearLayout titleLayout;
    TextView titleView;
    TextView messageView;
    private int displayMode;
    private View clearView;

    @Override
    public void onCallback(int id, int position, Object object) {
        // Other callback ids reach only the base handling below.
        if (id == 10411) {
            PrefsStore.putPref(PrefsStore.keyFirstAgree, "");
            EventBus.getDefault().post(new FinishAppEvent());
            finish();
        }
        // super.onCallback runs for every id, including after finish() for 10411.
        super.onCallback(id, position, object);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_webview2);
        setDarkBarStyle();
        showBackButton();
        WebViewFly webView = (WebViewFly) findViewById(R.id.web_view);
        titleLayout = (LinearLayout) findViewById(R.id.web_title_ll);
        titleView = (TextView) findViewById(R.id.web_title_tv);
        messageView = (TextView) findViewById(R.id.web_msg_tv);
        ConsultTabParam webBean = (ConsultTabParam) getSerializableExtra("bean");
        // The type is kept in displayMode, which showByMode switches on.
        displayMode = webBean.type;
        Logger.logWithTag("WebBean:", JsonUtils.toJson(webBean));
        String title = webBean.title;
        if (!TextUtils.isEmpty(title)) {
            setBarText(1, title);
        }
        if (webBean.showClose) {
            showCloseBack();
        }
        setWebView(webView);
        webView.setWebViewHead(titleLayout);
        webView.setHorizontalScrollBarEnabled(false);// 去掉横竖滚动条
        webView.setVerticalScrollBarEnabled(false);// 去掉横竖滚动条
        showByMode(webBean);
        // This runs after showByMode, so the header ends hidden even in modes 2 and 3.
        titleLayout.setVisibility(View.GONE);
        clearView = findViewById(R.id.tv_clear);
        // The activity itself handles this click, and onBarItemClick checks for this view's id.
        clearView.setOnClickListener(this);
    }

    /*
     * 控制展示模块
     * 1：只展示webView
     * 2、3：展示标题、信息和富文本
     * 其他行为交由子类进行处理
     */
    private void showByMode(ConsultTabParam bean) {
        switch (displayMode) {
            case 1:
                titleLayout.setVisibility(View.GONE);
                loadUrl(bean.url);
                break;
            case 2:
                //标题+信息+富文本
                setTitleAndMessage(bean.headTitle, bean.headMessage);
                loadHtmlData(bean.content);
                break;
            case 3:
                //标题+信息+富文本
                setTitleAndMessage(bean.headTitle, bean.headMessage);
                loadHtmlData(bean.content);
                break;
            default:
                onBeanLoaded(bean);
                break;
        }
    }

    //子类需要处理的事
    protected void onBeanLoaded(ConsultTabParam webBean) {

    }

    private void setTitleAndMessage(String title, String message) {
        // Null or empty text hides its view, and the header layout is hidden only when both texts
        // are empty.
        int titleVisibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        int messageVisibility = TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE;
        titleView.setText(title);
        messageView.setText(message);
        titleView.setVisibility(titleVisibility);
        messageView.setVisibility(messageVisibility);
        if (titleVisibility == View.GONE && messageVisibility == View.GONE) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onBarItemClick(int id) {
        // Any other id keeps the base bar-item behaviour.
        if (id == R.id.tv_clear) {
            BasePopup clearTipsPop = new ClearTipsPopup(this);
            // Setting this activity as the callback sends the popup's result to onCallback above.
            clearTipsPop.setCallback(this);
            clearTipsPop.show(Gravity.CENTER);
        } else {
            super.onBarItemClick(id);
        }
    }
}
