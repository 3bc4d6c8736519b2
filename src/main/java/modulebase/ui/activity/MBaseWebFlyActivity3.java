/*
 * Web screen for an agreement with agree and disagree actions. It reads a ConsultTabParam "bean"
 * and a service id from the intent. It shows either a URL or HTML content, with an optional title
 * and message header above it. Disagree just closes the screen. Agree needs a non-empty
 * otherSignatureFlag, then posts a SignValuationEvent on the default EventBus with the service id,
 * that flag and any typed opinion, and closes. Display types other than 1 to 3 go to
 * onBeanReceived for subclasses.
 */
package modulebase.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import app.util.Logger;
import app.util.ToastUtil;
import lib.ui.bean.ConsultTabParam;
import app.util.log.JsonUtils;
import modulebase.ui.event.SignValuationEvent;
import modulebase.ui.view.web.WebViewFly;
import org.greenrobot.eventbus.EventBus;
import com.lorleren.pat.R;

/**
 * 多种形式显示的Web,如果要完全自主实现,对传过来的数据进行定制化处理
 * 数据进行了部分的封装,主要是进行数据显示的封装
 */
public class MBaseWebFlyActivity3 extends WebViewActivity {
    private LinearLayout webTitleLayout;
    TextView titleView;
    TextView messageView;
    private EditText adviceEdit;
    RadioButton yesRadio;
    RadioButton noRadio;

    private int displayType;//显示类型
    private String serviceId;
    /**
     * Empty means no choice about signing on someone's behalf has been made yet, and agree is
     * refused while it stays empty.
     */
    String otherSignatureFlag = "";

    @Override
    protected void onBarItemClick(int resId) {
        if (resId == R.id.tv_disagree) {
            finish();
        } else if (resId == R.id.tv_agree) {
            if (TextUtils.isEmpty(otherSignatureFlag)) {
                ToastUtil.showToast("请选择是否代签");
                return;
            }
            SignValuationEvent signValuationEvent = new SignValuationEvent();
            // The same intent value goes to both serviceId and str.
            signValuationEvent.serviceId = signValuationEvent.str = serviceId;
            signValuationEvent.otherSignatureFlag = otherSignatureFlag;
            String userOrFamilyOpinions = adviceEdit.getText().toString();
            // An empty opinion is not copied, so the event field keeps its default value.
            if (!TextUtils.isEmpty(userOrFamilyOpinions)) {
                signValuationEvent.userOrFamilyOpinions = userOrFamilyOpinions;
            }
            // The event is posted before finish, so it is sent while this screen still exists.
            EventBus.getDefault().post(signValuationEvent);
            finish();
        } else {
            // Any other id falls through to the base class handling.
            super.onBarItemClick(resId);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mbase_activity_webview3);
        setDarkBarStyle();
        showBackButton();

        WebViewFly webView = findViewById(R.id.web_view);
        webTitleLayout = findViewById(R.id.web_title_ll);
        titleView = findViewById(R.id.web_title_tv);
        messageView = findViewById(R.id.web_msg_tv);

        // If this returns null, the read of bean.type below throws a NullPointerException.
        ConsultTabParam bean = (ConsultTabParam) getSerializableExtra("bean");
        serviceId = getStringExtra("arg0");
        displayType = bean.type;

        Logger.logWithTag("WebBean:", JsonUtils.toJson(bean));

        String title = bean.barTitle;
        if (!TextUtils.isEmpty(title)) {
            setBarText(1, title);
        }
        if (bean.showClose) {
            showCloseBack();
        }

        // The web view is registered and given its header view before applyDisplayMode loads
        // content into it.
        setWebView(webView);
        webView.setWebViewHead(webTitleLayout);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        applyDisplayMode(bean);
        webTitleLayout.setVisibility(View.GONE);

        findViewById(R.id.tv_disagree).setOnClickListener(this);
        findViewById(R.id.tv_agree).setOnClickListener(this);

        adviceEdit = findViewById(R.id.et_advice);

        yesRadio = findViewById(R.id.rb_yes);
        noRadio = findViewById(R.id.rb_no);

        noRadio.setOnCheckedChangeListener(new NoCheckListener(this));
        yesRadio.setOnCheckedChangeListener(new YesCheckListener(this));
    }

    /**
     * 加载方式固定
     * 1:加载具体的Url
     * 2、3:title 和 message分别显示,装载Html内容
     * 其他:子类的入口
     */
    private void applyDisplayMode(ConsultTabParam bean) {
        // Types 2 and 3 run the same steps. For example, type 2 with an empty title and a
        // non-empty message shows only the message row and keeps the header visible.
        switch (displayType) {
            case 1:
                webTitleLayout.setVisibility(View.GONE);
                loadUrl(bean.url);
                break;
            case 2:
                setTitleAndMessage(bean.title, bean.headMessage);
                loadHtmlData(bean.content);
                break;
            case 3:
                setTitleAndMessage(bean.title, bean.headMessage);
                loadHtmlData(bean.content);
                break;
            default:
                onBeanReceived(bean);
        }
    }

    //标题和消息为空时隐藏
    private void setTitleAndMessage(String title, String message) {
        // Example: title "A" with an empty message gives a visible title, a hidden message and a
        // visible header; if both are empty, the whole header is hidden.
        int titleVisibility = TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE;
        int msgVisibility = TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE;
        titleView.setText(title);
        messageView.setText(message);
        titleView.setVisibility(titleVisibility);
        messageView.setVisibility(msgVisibility);

        if (titleVisibility == View.GONE && msgVisibility == View.GONE) {
            webTitleLayout.setVisibility(View.GONE);
        } else {
            webTitleLayout.setVisibility(View.VISIBLE);
        }
    }

    //子类的入口
    protected void onBeanReceived(ConsultTabParam webBean) {
    }


}
