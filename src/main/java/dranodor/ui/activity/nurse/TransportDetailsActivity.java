/*
 * Shows a service agreement in a WebView, with a check row the user ticks to accept it. onCreate
 * reads an OrderInfo "bean", a URL and a type code from the intent, and copies the bean's
 * transport flag into status. initViews then loads the URL, sets the check icon and starts a
 * 10-second countdown. A tick is refused with a toast while agreed is false. When accepted, the
 * tick writes the flag into the bean, posts the bean on EventBus and closes the page. For type
 * code "1" the page instead requests the nurse home-visit agreement through
 * ServiceProtocolRequester and hides the top and check rows.
 */
package dranodor.ui.activity.nurse;

import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import app.res9.DrawableResources;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.nurse.request.ServiceProtocolRequester;
import consult.event.OrderInfo;
import app.base.ActionBarBaseActivity;
import app.util.ToastUtil;
import org.greenrobot.eventbus.EventBus;

public class TransportDetailsActivity extends ActionBarBaseActivity {

    /**
     * Must run after onCreate has set url and status, because it loads url and picks the check
     * icon from status.
     */
    protected void initViews() {
        topView = findViewById(ViewIds.rv_top);
        chooseView = findViewById(ViewIds.rv_choose);
        chooseView.setOnClickListener(this);
        titleView = (TextView) findViewById(ViewIds.tv_top);
        webView = (WebView) findViewById(ViewIds.web_view);
        chooseView.setOnClickListener(this);
        chooseIcon = (ImageView) findViewById(ViewIds.iv_choose);
        WebSettings settings = webView.getSettings();
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new TransportWebViewClient(this));
        settings.setJavaScriptEnabled(true);

        settings.setDefaultFontSize(16);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);

        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setDomStorageEnabled(true);
        settings.setSavePassword(false);

        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setSaveFormData(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.setWebChromeClient(new WebChromeClient());

        webView.getSettings().setBlockNetworkImage(false);

        if (Build.VERSION.SDK_INT >= 21) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // A null or empty url leaves the WebView without a page.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }

        // status 0 shows the unchecked icon; any other value shows the checked one.
        if (status == 0) {
            chooseIcon.setImageResource(DrawableResources.icon_search_item_checked_false);
        } else {
            chooseIcon.setImageResource(DrawableResources.icon_search_item_checked_true);
        }

        // The countdown starts for every type code, including "1", where the check row is hidden.
        startCountDown(countdownSeconds);
    }

    private View topView;

    @Override
    public void onClick(View v) {
        // Ticking from 0 sets status to 1, writes it into transportBean, posts the bean and closes
        // the page. Unticking only changes status and the icon, and nothing is posted. A tick
        // needs a bean passed as "bean", or setIsTransportService throws.
        if (v.getId() == ViewIds.rv_choose) {
            if (!agreed) {
                ToastUtil.showToast("请仔细阅读", Gravity.CENTER);
                return;
            }
            if (status == 0) {
                status = 1;
                chooseIcon.setImageResource(DrawableResources.icon_search_item_checked_true);
                transportBean.setIsTransportService(status);
                EventBus.getDefault().post(transportBean);
                finish();
            } else {
                status = 0;
                chooseIcon.setImageResource(DrawableResources.icon_search_item_checked_false);
            }
            // Check-row clicks stop here and never reach the base handler.
            return;
        }
        super.onClick(v);
    }

    private View chooseView;
    private ImageView chooseIcon;
    TextView titleView;
    WebView webView;
    /**
     * Gates the check row; it starts false, so a tick is refused until something sets it to true.
     */
    boolean agreed = false;
    private String url = "";
    /**
     * 0 means unticked, and any other value ticked. It comes from the bean's flag, or stays 0 when
     * no bean was passed.
     */
    private int status;


    private OrderInfo transportBean;
    /**
     * Countdown length in seconds, passed by initViews to startCountDown.
     */
    private int countdownSeconds = 10;
    private String typeCode;
    private CountDownTimer timer;

    /**
     * Ticks every 1000 ms. The length is countdownSeconds * 1000 in int arithmetic, so 10 gives
     * 10000 ms.
     */
    public void startCountDown(final int countdownSeconds) {
        //创建定时器
        timer = new TransportCountDownTimer(this, countdownSeconds * 1000, 1000L);
        //启动定时器
        timer.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks and onFinish from reaching an activity that has been
        // destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transport_details);
        transportBean = (OrderInfo) getIntent().getSerializableExtra("bean");
        url = getStringExtra("arg0");
        typeCode = getStringExtra("arg1");
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "服务协议");
        // Without a bean, status keeps its default of 0.
        if (transportBean != null) {
            status = transportBean.getIsTransportService();
        }
        initViews();
        // TextUtils.equals is null-safe, so a missing arg1 simply skips this branch.
        if (TextUtils.equals("1", typeCode)) {
            setBarText(1, "护士上门服务协议");
            if (presenter == null) {
                presenter = new ServiceProtocolRequester(this);
            }
            presenter.setListener(new TransportDetailsCallback(this));
            presenter.execute();
            showLoading();
            topView.setVisibility(View.GONE);
            chooseView.setVisibility(View.GONE);
        }
    }

    String extraText;


    /**
     * Formats milliseconds as the seconds-of-minute field followed by 秒, in GMT so no zone offset
     * shifts the value. For example, 7000 gives "07秒", while 65000 gives "05秒" because the minute
     * is dropped.
     */
    public static String formatSeconds(long ms) {
        SimpleDateFormat sdf = new SimpleDateFormat("ss秒");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        return sdf.format(ms);
    }


    private ServiceProtocolRequester presenter;
}
