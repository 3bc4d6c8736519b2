/*
 * Screen that shows one news article in a WebView. onCreate sets up the WebView, builds a
 * DetailsRequest for the id in the second intent extra and fires it through onRetry. The reply
 * arrives in handleServerError. There the article's content is either opened as a URL or wrapped
 * in an HTML page under a centered title. onRetry re-sends the same request after a failure.
 */
package information.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.lorleren.pat.R;

import information.net.res.InformationIntroRes;

import app.base.ActionBarBaseActivity;

import information.news.net.DetailsRequest;

public class InformationDetailsActivity extends ActionBarBaseActivity {
    WebView webView;
    private DetailsRequest presenter;

    @Override
    public void handleServerError(int successCode, Object data, String errMsg, String errDetail) {
        // 300: the details have been loaded
        if (successCode != 300) {
            loadingFailed();
        } else {
            InformationIntroRes res = (InformationIntroRes) data;

            // A null result is treated as an empty article, so newsType is null and the HTML
            // branch runs.
            if (res == null) res = new InformationIntroRes();

            if ("URL".equals(res.newsType)) {
                // For URL-type items, content holds the address to open rather than markup, and
                // the bar keeps the title set in onCreate.
                webView.loadUrl(res.content);
                hideLoading();
            } else {
                String text = res.content;

                // The title is HTML-escaped before it goes into the heading; a missing title shows
                // as the literal text null.
                String title = "<h3 align = center >" + (res.title == null ? "null" : TextUtils.htmlEncode(res.title)) + "</h3>";

                // The inline style stretches every image to the page width and removes image
                // borders.
                String all = "<style>img{border:0;width:100%;}</style>" + title + text;
                webView.loadDataWithBaseURL(null, all, "text/html", "utf-8", null);

                setBarText(1, res.title);
                hideLoading();
            }
        }

        // The base class receives every reply after the screen's own handling, whether it
        // succeeded or not.
        super.handleServerError(successCode, data, errMsg, errDetail);
    }

    @Override
    protected void onRetry() {
        presenter.execute();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview, true);
        setDarkBarStyle();
        showBackButton();

        String url = getStringExtra("arg0");
        String id = getStringExtra("arg1");

        // The first extra stays as the bar title until an HTML article replaces it with its own
        // title.
        setBarText(1, url);

        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSavePassword(false);
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);

        // These calls detach the named JavaScript bridges from the WebView, since JavaScript is
        // turned on above.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        presenter = new DetailsRequest(this);
        // The id has to be set before onRetry, because execute sends the request for that id.
        presenter.setId(id);

        onRetry();
    }
}
