/*
 * Shows a hospital's page: address, transport, phone, featured departments, an HTML description
 * and an image banner. Loading is chained through handleServerError. doRequest fetches the
 * hospital info (code 5867), and that result triggers the banner ad request (code 11444); only
 * after both does showHosInfo draw the page. The helper-call text fetches a phone number on the
 * first tap (code 6200) and keeps it in qrCode, so later taps open the call dialog directly.
 */
package mhos.ui.activity;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.code.net.CommentPresenter;
import app.base.ActionBarBaseActivity;

import hoscore.R;
import pritatec.HosInfoLoader;
import pritatec.InformationHomeLoader;
import app.hos.dialog.CallPhoneDialog;

import mhos.net.res.index.HosInfoRes;
import mhos.net.res.index.SysAdSetting;

import modulebase.ui.view.banner.BannerRl;

/**
 * 功能:医院详情
 */
public class HospitailHomeActivity extends ActionBarBaseActivity {
    private TextView callHelperView, hosAreaView, transportView, tellView, deptView, resumeView;
    private BannerRl banner;
    HosInfoLoader presenter;
    HosInfoRes hosInfo;
    InformationHomeLoader infoPresenter;
    private CallPhoneDialog qrDialog;
    private CommentPresenter callHelperDialog;
    /**
     * qrCode starts empty, and that empty state is what makes the first helper tap fetch the
     * number instead of dialing.
     */
    private String qrCode = "", hosCode, defaultBanner;
    List<String> bannerUrls = new ArrayList<>();

    @Override
    protected void doRequest() {
        super.doRequest();
        presenter.setHosId(hosCode);
        presenter.execute();
    }

    /**
     * Needs both hosInfo from code 5867 and bannerUrls from code 11444, which is why it runs only
     * at the end of the chain.
     */
    private void showHosInfo() {
        hosAreaView.setText(hosInfo.hosAddress);
        transportView.setText(hosInfo.hosTraffic);
        tellView.setText(hosInfo.hosPhone);
        deptView.setText(hosInfo.characteristicDept);
        // hosContent holds HTML markup and is rendered as styled text.
        resumeView.setText(Html.fromHtml(hosInfo.hosContent));
        banner.setUrls(bannerUrls);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hospitail_home, true);
        showBackButton();
        //医院主页
        setBarText(1, "医院主页");
        setDarkBarStyle();
        hosCode = "1200000000";
        hosCode = getStringExtra("arg0");
        // The "arg1" value becomes the last banner entry after the fetched ads.
        defaultBanner = getStringExtra("arg1");
        callHelperView = (TextView) findViewById(R.id.call_helper_tv);
        banner = (BannerRl) findViewById(R.id.banner_rl);
        hosAreaView = (TextView) findViewById(R.id.hos_area_tv);
        transportView = (TextView) findViewById(R.id.hos_transoprt_tv);
        tellView = (TextView) findViewById(R.id.hos_tell_tv);
        deptView = (TextView) findViewById(R.id.hos_dept_tv);
        resumeView = (TextView) findViewById(R.id.hos_resum_tv);
        callHelperView.setOnClickListener(this);
        presenter = new HosInfoLoader(this);
        infoPresenter = new InformationHomeLoader(this);
        doRequest();

    }

    @Override
    protected void onBarItemClick(int id) {
        super.onBarItemClick(id);
        if (R.id.call_helper_tv == id) {
            // First tap: the number is requested and a loading dialog shown; the 6200 result
            // dismisses it and opens the call dialog.
            if (TextUtils.isEmpty(qrCode)) {
                if (callHelperDialog == null) {
                    callHelperDialog = new CommentPresenter(this);
                }
                callHelperDialog.useHosTelNumber();
                callHelperDialog.execute();
                showLoadingDialog();
            } else {
                showCallDialog();
            }
        }
    }

    public void showCallDialog() {
        if (qrDialog == null) {
            qrDialog = new CallPhoneDialog(this);
        }
        // The dialog is reused, but the number is set again on every show, so it reflects the
        // latest qrCode.
        qrDialog.setPhoneNumber(qrCode);
        qrDialog.show();
    }

    @Override
    public void handleServerError(int requestCode, Object result, String url, String errorMsg) {
        if (requestCode == 5867) {
            // Hospital info is stored first, then the banner request starts; the page is drawn
            // only when that second result arrives.
            hosInfo = (HosInfoRes) result;
            infoPresenter.setHomeParams();
            infoPresenter.execute();
        } else if (requestCode == 11444) {
            List<SysAdSetting> adSettings = (List<SysAdSetting>) result;
            // The list is cleared so a repeated load does not stack URLs. For example, two ads
            // give three entries, with defaultBanner last.
            bannerUrls.clear();
            for (SysAdSetting adSetting : adSettings) {
                bannerUrls.add(adSetting.adUrl);
            }
            bannerUrls.add(defaultBanner);
            showHosInfo();
            hideLoading();
        } else if (requestCode == 5324) {
            // Code 5324 marks the page load as failed.
            loadingFailed();
        } else if (requestCode == 6200) {
            dismissLoading();
            qrCode = (String) result;
            showCallDialog();
        }
        super.handleServerError(requestCode, result, url, errorMsg);
    }
}
