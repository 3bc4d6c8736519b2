/*
 * Shows the registration agreement inside the web view of MBaseWebFlyActivity. When the base class
 * hands over the launch bean, onBeanLoaded creates HelpDetailsPresenter and starts the request.
 * The type 800 reply arrives in handleServerError, which loads the content either as a URL or as
 * HTML.
 */
package maccount.ui.activity.help;

import android.os.Bundle;

import app.help.request.HelpDetailsPresenter;

import lib.ui.bean.ConsultTabParam;

import dranodor.net.res.other.HelpDetailsRes;

import modulebase.ui.activity.MBaseWebFlyActivity;

/**
 * 注册协议
 */
public class HelpUseInformActivity extends MBaseWebFlyActivity {

    private HelpDetailsPresenter netHelper;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    protected void onBeanLoaded(ConsultTabParam bean) {
        netHelper = new HelpDetailsPresenter(this);
        // Only type 4 sets the bar title and selects the register agreement; doRequest runs for
        // every type.
        if (bean.type == 4) {
            setBarText(1, "注册协议");
            netHelper.setRegisterAgreement();
        }
        doRequest();
    }

    @Override
    protected void doRequest() {
        netHelper.execute();
    }

    @Override
    public void handleServerError(int type, Object object, String msg, String exception) {
        dismissLoading();
        switch (type) {
            case 800:
                HelpDetailsRes bean = (HelpDetailsRes) object;
                if (bean == null) {
                    showEmpty(true, false);
                } else {
                    // Here content, not sourceUrl, holds the address for "URL" results; a null
                    // reply shows the empty state instead.
                    if ("URL".equals(bean.newsType)) {
                        loadUrl(bean.content);
                    } else {
                        loadHtmlData(bean.content);
                    }
                    hideLoading();
                }
                break;
            default:
                loadingFailed();
                break;
        }
        super.handleServerError(type, object, msg, exception);
    }


}
