/*
 * Shows one health headline in a web view below a native header. onCreate reads a serialized
 * PageBean from the "bean" extra and fills the title, tag, time and read-count views. It then
 * loads the bean's url or inline HTML content, chosen by the bean's type. When the bean enables
 * sharing, the right bar item opens a share popup. The popup's callback builds a link and a short
 * summary from the same bean and passes them to the WeChat or Weibo share helpers. The bean field
 * is set in onCreate, and every later method reads it without a null check.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sina.weibo.sdk.share.WbShareHandler;

import modulebase.ui.activity.WebViewActivity;
import modulebase.ui.view.web.WebViewFly;

import dranodor.R;
import dranodor.ui.bean.PageBean;

import app.base.AppConfig;
import lib.ui.bean.ConsultTabParam;
import app.popup4.SharePopup;
import app.util.Logger;
import app.util.WeiboShareManager;
import app.util.WxShareManager;

import app.util.log.JsonUtils;

/**
 * desc:健康头条详情
 */
public class MDocHosNewDetailsActivity extends WebViewActivity {

    private PageBean bean;

    TextView titleView;

    TextView tagView;

    TextView timeView;

    TextView msgView;

    private LinearLayout titleLayout;

    private SharePopup shareDialog;

    WbShareHandler shareHandler;

    private boolean hasShare;

    private int contentType;

    /**
     * Pages that come from a URL get a fixed placeholder summary. For HTML content, the markup is
     * rendered through Html.fromHtml into a throwaway TextView so only visible text remains, and
     * that text is cut to 30 characters. For example, a body whose visible text is 45 characters
     * long yields its first 30.
     */
    private String getSummary() {
        if (!TextUtils.isEmpty(bean.url)) {
            return "[该文章来自于网页]";
        }
        String content = "";
        if (!TextUtils.isEmpty(bean.content)) {
            content = bean.content;
        }
        Spanned html = Html.fromHtml(content);
        TextView textView = new TextView(this);
        textView.setText(html);
        String s = textView.getText().toString();
        if (s.length() > 30) {
            s = s.substring(0, 30);
        }
        return s;
    }

    /**
     * The share link is built from the bean id alone, so two beans with the same id share the same
     * link.
     */
    private String getShareText() {
        String url = AppConfig.buildShareUrl(bean.id, "头条详情");
        Logger.logWithTag("分享--", url);
        return url;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mdoc_hos_new_details);
        setDarkBarStyle();
        showBackButton();

        WebViewFly webView = findViewById(R.id.web_view);
        titleLayout = findViewById(R.id.web_title_ll);

        titleView = findViewById(R.id.web_title_tv);
        tagView = findViewById(R.id.web_tag_tv);
        timeView = findViewById(R.id.web_time_tv);
        msgView = findViewById(R.id.web_msg_tv);

        // The extra must be present, because the next line reads bean.type straight away.
        bean = (PageBean) getSerializableExtra("bean");
        this.contentType = bean.type;
        this.hasShare = bean.shareEnabled;
        Logger.logWithTag("WebBean:", JsonUtils.toJson(bean));

        String title = bean.barTitle;
        if (!TextUtils.isEmpty(title)) {
            setBarText(1, title);
        }
        // The "分享" label is added to the bar only when the bean has sharing enabled.
        if (hasShare) {
            setBarText(2, "分享");
        }
        boolean canGoBack = bean.showNav;
        if (canGoBack) {
            showCloseBack();
        }

        setWebView(webView);
        webView.setWebViewHead(titleLayout);
        showContent(bean);
    }

    /**
     * Type 1 loads bean.url as a page and type 2 renders bean.content as HTML. Any other type
     * loads nothing, leaving only the header views filled. refreshViews reads the bean field, not
     * this parameter.
     */
    private void showContent(final ConsultTabParam bean) {
        refreshViews();
        switch (contentType) {
            case 1:
                loadUrl(bean.url);
                break;
            case 2:
                loadHtmlData(bean.content);
                break;
        }
    }

    private void refreshViews() {
        titleView.setText(bean.title);
        tagView.setText(bean.subtitle);
        // An empty subtitle hides the tag view instead of leaving a blank tag.
        tagView.setVisibility(TextUtils.isEmpty(bean.subtitle) ? View.GONE : View.VISIBLE);
        timeView.setText(bean.time);
        msgView.setText(bean.extra + " 阅读");
    }

    @Override
    protected void onRightClick() {
        // The popup is created once, on the first tap, and reused after that. This activity is its
        // callback target, so picks arrive in onCallback.
        if (shareDialog == null) {
            shareDialog = new SharePopup(this);
            shareDialog.setCallback(this);
        }
        shareDialog.show(Gravity.BOTTOM);
    }

    @Override
    public void onCallback(int requestId, int result, Object tag) {
        // The link and summary are computed before the switch, so they are built even when the
        // result is not 1 to 3. Results 1 and 2 are the two WeChat share styles; result 3 is a
        // Weibo text share.
        String text = getShareText();
        String summary = getSummary();
        switch (result) {
            case 1:
                WxShareManager shareManager = WxShareManager.getInstance();
                shareManager.shareLink(this, bean.shareTitle, summary, text, bean.coverImage, R.mipmap.ic_launcher);
                break;
            case 2:
                shareManager = WxShareManager.getInstance();
                shareManager.shareImageText(this, bean.shareTitle, summary, text, bean.coverImage, R.mipmap.ic_launcher);
                break;
            case 3:
                // The Weibo handler is created lazily and kept, so later shares reuse the same
                // instance.
                if (shareHandler == null) {
                    shareHandler = new WbShareHandler(this);
                }
                WeiboShareManager weiboShareManager = WeiboShareManager.getInstance(this, shareHandler);
                weiboShareManager.shareText(bean.title, text);
                break;
        }
    }

}
