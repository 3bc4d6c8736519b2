/*
 * Checks the server for a newer app version and shows the matching dialog on the current Activity.
 * The caller sets an Activity and a mode before the request is sent. sendRequest posts the package
 * name through AppApi.checkUpdate, and UpdateCallback passes the reply to handleResult, which
 * compares version codes and picks a dialog. Mode 2 first shows a loading dialog and also reports
 * when the app is already up to date; mode 1 stays silent unless an update exists. The Activity
 * and dialog references are shared state, cleared by release or by switching to another Activity.
 */
package app;

import android.app.Activity;
import android.text.TextUtils;

import modulebase.net.req.app.AppUpdateReq;
import modulebase.net.res.MBaseResultObject;
import modulebase.net.res.app.AppRes;

import app.net.base.BaseTask;

import app.core.EventListener;
import app.util.AppInfo;

import lib.tools.android.data.format.NumberUtil;

import app.ui.dialog.ForceUpdateDialog;
import app.ui.dialog.LoadingDialog;
import app.ui.dialog.UpdateDialog;

import retrofit2.Call;
import retrofit2.Retrofit;

public class UpdateManager extends BaseTask {

    private static UpdateManager instance;
    private Activity activity;
    private LoadingDialog loadingDialog;
    private UpdateDialog upgradeDialog;
    /**
     * Copied from each reply in handleResult; the value "1" selects the non-cancelable
     * force-update dialog.
     */
    private String forcedUpgrade;
    private int mode;
    private AppUpdateReq request;

    public UpdateManager(EventListener l) {
        super(l);
    }

    private void dismissDialogs() {
        if (loadingDialog != null) loadingDialog.dismiss();
        if (upgradeDialog != null) upgradeDialog.dismiss();
    }

    public static UpdateManager getInstance() {
        if (instance == null) instance = new UpdateManager(null);
        return instance;
    }

    public void release() {
        dismissDialogs();
        loadingDialog = null;
        upgradeDialog = null;
        activity = null;
    }

    public UpdateManager setActivity(Activity activity) {
        // Dialogs built for the previous Activity are dismissed and dropped so that new ones get
        // created on the new Activity. Passing the same Activity again keeps them.
        if (this.activity != null && this.activity != activity) {
            dismissDialogs();
            loadingDialog = null;
            upgradeDialog = null;
        }
        this.activity = activity;
        return instance;
    }

    private void showLoading() {
        // No dialog is shown without an Activity, and none is shown on an Activity that is
        // finishing.
        if (activity == null) return;
        if (activity.isFinishing()) return;
        if (loadingDialog == null) loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
    }

    final void dismissLoading() {
        if (loadingDialog == null) return;
        loadingDialog.dismiss();
    }

    public UpdateManager setMode(int mode) {
        this.mode = mode;
        return instance;
    }

    @Override
    protected void initRequest() {
        request = new AppUpdateReq();
        request.bundleId = AppInfo.getInstance().getPackageName();
        setRequest(request);
    }

    @Override
    protected void sendRequest(Retrofit retrofit, String tag) {
        if (mode == 2) {
            showLoading();
        }
        AppApi request_get = retrofit.create(AppApi.class);
        Call<MBaseResultObject<AppRes>> call = request_get.checkUpdate(getHeaders(), request);
        call.enqueue(new UpdateCallback(this, this, request));
    }

    void handleResult(AppRes res) {
        // A null reply becomes an empty AppRes so the comparison still runs, and an unparsable
        // local code counts as 0. Example: local 12 and remote 15 gives dialog type 2 with the
        // reply in both modes. Local 15 and remote 15 shows type 1 with the local version name,
        // but only in mode 2. Any mode other than 1 or 2 shows nothing.
        if (res == null) res = new AppRes();
        int local = NumberUtil.parseInt(AppInfo.getInstance().getVersionCode(), 0);
        String localName = AppInfo.getInstance().getVersionName();
        int remote = NumberUtil.parseInt(res.appBuildVersion);
        forcedUpgrade = res.forcedUpgrade;
        switch (mode) {
            case 1:
                if (local < remote) {
                    showUpgradeDialog(2, res, null);
                }
                break;
            case 2:
                if (local >= remote) {
                    showUpgradeDialog(1, null, localName);
                } else {
                    showUpgradeDialog(2, res, null);
                }
                break;
        }
    }

    private void showUpgradeDialog(int type, AppRes res, String localName) {
        if (activity == null) return;
        if (activity.isFinishing()) return;
        if (TextUtils.equals("1", forcedUpgrade)) {//强制更新的弹窗显示

            ForceUpdateDialog forcedUpgradeDialog =  new ForceUpdateDialog(activity);
            forcedUpgradeDialog.setCancelFlag(forcedUpgrade);
            forcedUpgradeDialog.onUpdateInfo(type, res, localName);
            forcedUpgradeDialog.setCancelable(false);
            forcedUpgradeDialog.show();

        } else {//正常的弹窗显示

            // The normal dialog is reused across checks, so its cancel flag is set only when it is
            // first built. The force-update dialog is created anew on each call.
            if (upgradeDialog == null) {
                upgradeDialog = new UpdateDialog(activity);
                upgradeDialog.setCancelFlag(forcedUpgrade);

            }
            upgradeDialog.onUpdateInfo(type, res, localName);
            upgradeDialog.show();
        }
    }
}
