/*
 * A WebView that installs its own page client, chrome client and long-click listener and forwards
 * URL overriding, GET resource interception, page titles, image long-presses and file-chooser
 * requests to an optional WebViewCallback. It drives an optional ProgressView from load progress,
 * with the loading flag (set between page start and finish) holding the bar below full until the
 * page finishes. An optional head view is hidden once there is back history and shown on the first
 * page, and it slides in and out as the user drags, by moving its top padding between -headHeight
 * and 0. The drag state lastTouchY and headHeight is shared with WebViewTouchListener, which
 * handles drags that start on the head itself.
 */
package modulebase.ui.view.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.util.Logger;

/**说明:包含各种加载的 web
 */
public class WebViewFly extends WebView {
    /**
     * Raw screen Y of the previous touch event; both onTouchEvent and WebViewTouchListener write
     * it, so each MOVE measures its delta from it.
     */
    int lastTouchY =0;
    View headView;
    /**
     * Head height cached on first read and left at 0 until the head is laid out; top padding of
     * -headHeight means fully collapsed and 0 means fully shown.
     */
    int headHeight;
    /**
     * Whether the head was GONE when it was set or when the last load began; while true,
     * updateHeadVisibility leaves the head alone.
     */
    private boolean headHidden;
    /**
     * Chooser callback from the last onShowFileChooser, held until setWebData delivers a result
     * and clears it.
     */
    private ValueCallback fileCallback;
    private ProgressView progressView;
    private WebViewCallback webCallback;
    private String pageTitle;
    /**
     * Built with the no-argument Handler, so it runs messages on the Looper of the thread that
     * constructs this view.
     */
    private UiHandler uiHandler=new UiHandler();
    /**
     * True from onPageStarted until onPageFinished.
     */
    private boolean loading;

    public WebViewFly(Context context) {
        // The platform WebView is built on the passed context. init gets the passed context
        // but does not read it.
        super(context);
        init(context);
    }

    public WebViewFly(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WebViewFly(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



    /**
     * Calling setWebViewClient or setWebChromeClient again later would replace these clients and
     * stop every callback and progress update below.
     */
    public void init(Context context) {
        setWebViewClient(new PageClient());
        setWebChromeClient(new ChromeClient());
        setOnLongClickListener(new LongClickListener());
    }

    @Override
    public void goBack() {
        // A running load is stopped and the bar is set to 1 instead of keeping its partial value
        // from the abandoned page.
        if (loading){
            stopLoading();
        }
        if (loading&&progressView!=null){
            progressView.setProgress(1);
        }
        super.goBack();
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        // Records the head's visibility at load time, so a head the caller hid stays hidden when
        // updateHeadVisibility runs.
        if (headView != null) {
            headHidden = headView.getVisibility() == GONE;
        }
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
    }

    @Override
    public void loadUrl(String url) {
        // Same snapshot as in loadDataWithBaseURL.
        if (headView != null) {
            headHidden = headView.getVisibility() == GONE;
        }
        super.loadUrl(url);
    }

    /**日志输出(当前不输出)
     */
    private void log(String tag,String msg){
    }

    /**控制头部的显示隐藏 的handler
     */
    class UiHandler extends Handler{
        /**
         * Every message, whatever its what value, re-checks the head; onProgressChanged posts
         * them.
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            log("UiHandler", "-----------------");
            updateHeadVisibility();
        }
    }


    /*控制是否需要显示头部*/
    private void updateHeadVisibility() {
        // Hides the head when there is back history and shows it otherwise: after going from page
        // A to B, canGoBack is true and the head becomes GONE; back on A it becomes VISIBLE again.
        if (headHidden)return;
        boolean b = canGoBack();
        WebBackForwardList list = copyBackForwardList();
        int size = list.getSize();

        if (headView==null)return;

        if (b) {
            headView.setVisibility(GONE);
        }

        if (!b) {
            headView.setVisibility(VISIBLE);
        }
    }


    /**网页拦截监听器
     */

     class PageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning false lets the WebView load the URL itself; with a callback, its answer
            // decides.
            if (webCallback == null) {
                return false;
            }
            log("-----重定向---------", "url：" + getUrl() + " url:" + url);
            return webCallback.shouldOverrideUrl(url);
        }

        /**获取网页资源对应的响应
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            if (webCallback == null) {
                return super.shouldInterceptRequest(view, request);
            }
            if (request == null){
                return super.shouldInterceptRequest(view, request);
            }
            Uri uri = request.getUrl();
            if (uri==null){
                return super.shouldInterceptRequest(view, request);
            }
            // Non-GET requests return null, so the WebView fetches them itself without asking the
            // callback.
            if (!request.getMethod().equalsIgnoreCase("get")){
                return null;
            }
            String s = uri.toString();

            // The callback returns its own response, or null to let the WebView load the resource
            // normally.
            return webCallback.interceptRequest(view, request, s);
        }


        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            if (webCallback == null) {
                return super.shouldInterceptRequest(view, url);
            }
            return webCallback.interceptRequest(view, null, url);
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            loading = true;
            log("-----开始---------", "url：" + view.getUrl() + " s:" + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            log("-----结束---------", "url：" + view.getUrl() + " s:" + url);
            loading = false;
            if (progressView != null) {
                // Forced to 100 here because onProgressChanged skips 100 while loading is still
                // true.
                progressView.setProgress(100);
            }
            // Falls back to the URL when no title is held.
            if (TextUtils.isEmpty(pageTitle)) {
                pageTitle = url;
            }
            log("onPageFinished","-----------------");
            updateHeadVisibility();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载(默认处理)
            super.onReceivedSslError(view, handler, error);
        }

        @Override
         public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }


    /**网页相关的回调接口
     * */
    public interface WebViewCallback {
        void onImageLongClick(String url);

        WebResourceResponse interceptRequest(WebView webView, WebResourceRequest view, String url);

        /**是否重定向简单的链接
         */
        boolean shouldOverrideUrl(String url);

        void onPageTitle(String t);

        /**@return 返回是否拦截 系统的文件选择方式*/
        boolean onShowFileChooser2(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams);

    }

    /**返回文件选择的数据
     * */
    public void setWebData(Intent intent) {
        if (fileCallback==null){
            return;
        }

        if (intent==null){
            // A null intent, as from a cancelled pick, hands the page a null result and ends the
            // pending choice.
            fileCallback.onReceiveValue(null);
            fileCallback = null;
            return;
        }

        Uri data = intent.getData();
        // Above API 18 the callback receives a Uri array, the type onShowFileChooser's callback
        // expects; otherwise a single Uri is passed.
        if (Build.VERSION.SDK_INT > 18) {
            fileCallback.onReceiveValue(new Uri[]{data});
        } else {
            fileCallback.onReceiveValue(data);
        }
        // Cleared after one delivery, so further calls do nothing until a new chooser opens.
        fileCallback = null;
    }

    class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            log("onProgressChanged", "进度" + newProgress + " url:" + view.getUrl());
            super.onProgressChanged(view, newProgress);
            // From 50% onward every progress update posts a head re-check, so the head can change
            // before the page finishes.
            if (newProgress>=50){
                uiHandler.sendEmptyMessage(1);
            }
            if (progressView == null) {
                return;
            }

            // A 100 reported while still loading is dropped; onPageFinished sets 100 instead, so
            // the bar fills only once the page is done.
            if (loading&&newProgress==100){
                return;
            }

            // Skips updates that would not change the bar.
            if (progressView.getProgress()==newProgress)return;

            progressView.setProgress(newProgress);
        }


        @Override
        public View getVideoLoadingProgressView() {
            return super.getVideoLoadingProgressView();
        }


        @Override
         public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            return super.onJsAlert(view, url, message, result);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (webCallback != null) {
                webCallback.onPageTitle(title);
            }
        }


        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Kept for setWebData, which the host must call with the picked result.
            fileCallback=valueCallback;
            if (webCallback != null) {
                return webCallback.onShowFileChooser2(webView, valueCallback, fileChooserParams);
            }
            // With no callback nothing is shown, yet fileCallback stays pending until setWebData
            // is called.
            return true;//返回true 就是拦截原来的文件选择方式
        }
    }


    /**
     * May be null; every forwarding path checks for it.
     */
    public void setOnWebClient(WebViewCallback webCallback) {
        this.webCallback = webCallback;
    }


    public void setProgressView(ProgressView progressView) {
        this.progressView = progressView;
    }

    private boolean headScrolling;

    /**
     * A null head is ignored; the touch listener lets drags that start on the head move it as
     * well.
     */
    public void setWebViewHead(View head){
        if (head==null)return;
        headView=head;
        headHidden=headView.getVisibility()==GONE;
        headView.setOnTouchListener(new WebViewTouchListener(this));


    }

    /**
     * True when there is no head, it is GONE or its height is still 0; the first nonzero height is
     * cached in headHeight.
     */
    private boolean isHeadUnavailable(){
        if (headView==null||headView.getVisibility()==GONE){
            return true;
        }

        if(headHeight==0){
            headHeight = headView.getHeight();
        }
        if (headHeight==0){
            return true;
        }

        return false;
    }

    private int oldScrollX;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // A nonzero previous horizontal offset makes onTouchEvent leave the head alone.
        this.oldScrollX=oldl;
        Logger.logWithTag("--", "oldl="+oldl);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a usable head every event goes to the normal WebView handling.
        if (isHeadUnavailable()){
            return super.onTouchEvent(event);
        }
        int paddingTop = headView.getPaddingTop();
        int action = event.getAction();

        switch (action){

            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                float rawY = event.getRawY();
                // Delta since the last event, negative when the finger moves up: rawY 500 then 480
                // gives s = -20.
                int s = (int) (rawY - lastTouchY);
                lastTouchY = (int) rawY;

                int scrollY = getScrollY();
                // At the page top with the head fully collapsed, an upward drag goes straight to
                // the page.
                if (scrollY==0&&(-paddingTop==headHeight)&&s<0){
                    return super.onTouchEvent(event);
                }

                if (oldScrollX!=0){
                    //水平划动过 不处理隐藏头部
                    return super.onTouchEvent(event);
                }

                if (scrollY>0){
                    //页面已向下滚动 不移动头部
                    return super.onTouchEvent(event);
                }


                // When the head actually moved, the event is consumed so the page does not scroll
                // by the same drag.
                scrollHead(s);
                if (headScrolling) {
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moves the head's top padding by s within -headHeight to 0 and sets headScrolling to whether
     * it could move in that direction; with headHeight 120, padding -100 and s = -30, the sum -130
     * is clamped to -120.
     */
    void scrollHead(int s) {
        int paddingTop = headView.getPaddingTop();
        //开始隐藏头部 并移动头部
        if (s < 0) {
            headScrolling = paddingTop > -headHeight ;
        }

        //开始显示头部 并移动头部
        if (s >= 0) {
            headScrolling = paddingTop < 0 ;
        }

        // At the limit in the drag direction nothing changes and headScrolling stays false.
        if (!headScrolling) {
            return;
        }



        paddingTop=paddingTop+s;

        if (paddingTop<-headHeight){
            paddingTop=-headHeight;
        }
        if (paddingTop>0){
            paddingTop=0;
        }
        // Left, right and bottom padding of the head are set to 0 by this call.
        headView.setPadding(0,paddingTop,0,0);
    }



    /**
     * 长按时间 触发回调
     */
    class LongClickListener implements OnLongClickListener {
        @Override
        public boolean onLongClick(View view) {
            if (webCallback == null) {
                return false;
            }

            HitTestResult result = getHitTestResult();
            // Only image hits are forwarded, with the hit's extra value; every path returns false,
            // so the default long-press handling still runs.
            if (result.getType() == HitTestResult.IMAGE_TYPE ||
                    result.getType() == WebViewFly.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                // 进入到这里，说明你长按了图片
                String extra = result.getExtra();
                webCallback.onImageLongClick(extra);
                return false;

            }
            return false;
        }
    }

}
