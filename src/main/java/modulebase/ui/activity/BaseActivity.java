/*
 * Base screen built on LoadingActivity. It lays out a LoadingView and an optional no-network
 * banner under the header. It detects login and logout across resumes by comparing the patient's
 * loginTime with the one last seen. It routes server errors from onEvent through handleServerError
 * to an upgrade popup, the login screen or a toast. It also offers shared dialogs, status bar
 * helpers, pull-to-refresh and MediaScanHelper scans. The expected order is onCreate, which caches
 * the application and resets its loading count, then onLayoutReady, which records the current
 * login and adds the banner, then onResume, which compares against that record. Subclasses react
 * through empty hooks such as doRequest, onLoginChanged, onLoggedOut, onIdCardUpdated and
 * onFileResult.
 */
package modulebase.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.library.baseui.view.loading.BaseLoadingLayout;
import app.base.AppConfig;
import app.ui.dialog.NotOpenedDialog;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.ConfirmDialog;
import app.ui.dialog.LoadingDialog;
import app.popup4.BasePopup;
import app.util.IntentUtil;
import app.util.MediaScanHelper;
import app.util.NetworkInfoHelper;
import app.util.PermissionHelper;
import app.util.ToastUtil;
import app.ui.base.LoadingActivity;
import app.media.player.ActivityStack;
import app.core.EventListener;
import modulebase.net.res.pat.UserPat;
import modulebase.ui.view.loading.LoadingView;
import modulebase.ui.view.popup.SystemUpgradePopup;
import com.lorleren.pat.R;

public class BaseActivity extends LoadingActivity implements
        EventListener, BaseDialog.OptionPickerListener,
        BasePopup.PopupListener {
    /**
     * Read only once, in addErrorView during onLayoutReady, so setNetworkErrorEnabled must be
     * called before the layout is ready.
     */
    private boolean networkErrorEnabled;
    private View networkErrorView;
    /**
     * Set in onLayoutReady; PayActivity hands it to WxPayManager.initApi, so it is null before the
     * layout is ready.
     */
    public BaseActivity currentActivity;
    private SystemUpgradePopup upgradeView;
    private ConfirmDialog idCardDialog;
    private LoadingDialog loadingDialog;
    private NotOpenedDialog confirmDialog;
    /**
     * Makes onIdCardUpdated fire only once per screen when the ID card is already filled and no
     * prompt was ever shown.
     */
    private boolean idCardDialogShown;
    protected String patIdcard;
    /**
     * True once a logged-in patient has been seen on this screen; onResume treats a later missing
     * patient as a logout only while this is set.
     */
    protected boolean loginChanged;
    private String lastLoginTime;
    private MediaScanHelper chooser;
    public AppApplication appInstance;

    protected void setNetworkErrorEnabled(boolean enabled) {
        this.networkErrorEnabled = enabled;
    }

    @Override
    protected int[] getLoadingMargins() {
        // Three mipmap ids, not sizes; addLoadingLayout reads indexes 0 to 2, so an override must
        // return at least three entries.
        return new int[]
                {
                        R.mipmap.loading_fixation,
                        R.mipmap.loading_tailor,
                        R.mipmap.loading_failure,
                };
    }

    public void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    /** The screens' callbacks close with hideLoading the loading dialog they opened too. */
    @Override
    public void hideLoading() {
        super.hideLoading();
        dismissLoading();
    }

    public void showLoadingDialog() {
        // Created on first use and reused; dismissLoading does nothing if it was never created.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }

        loadingDialog.show();
    }

    /**
     * True: this screen keeps the day theme whatever the system's night setting.
     */
    protected void setDefaultDayNight(boolean day) {
        if (day) {
            // Only true has an effect; false leaves whatever night mode is already set.
            getDelegate().setLocalNightMode(androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    protected void setFullScreen(boolean full) {
        if (full) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    public void showConfirmDialog() {
        if (confirmDialog == null) {
            confirmDialog = new NotOpenedDialog(this);
        }
        confirmDialog.show();
    }

    /**
     * Handles three cases. First, the ID is filled and a prompt exists, as when the user comes
     * back after filling it in: the prompt is dropped and the hook runs. Second, the ID is filled
     * but no prompt exists: the hook runs only on the first call. Third, the ID is empty: the
     * prompt is built once and shown.
     */
    protected void showIdCardDialog() {
        if (!TextUtils.isEmpty(patIdcard) && idCardDialog != null) {
            idCardDialog.dismiss();
            idCardDialog = null;
            onIdCardUpdated();
            return;
        }
        if (!TextUtils.isEmpty(patIdcard)) {
            if (idCardDialogShown) {
                return;
            }
            idCardDialogShown = true;
            onIdCardUpdated();
            return;
        }
        if (idCardDialog == null) {
            idCardDialog = new ConfirmDialog(this);
            idCardDialog.setGravity(Gravity.CENTER);
            idCardDialog.setMessage("请先完善您的身份证号");
            idCardDialog.setButtons("取消", "前往填写");
            // Back press is disabled, so the prompt closes only through one of its two buttons.
            idCardDialog.setBackPressEnabled(false);
            idCardDialog.setListener(new CardEditResultListener(this));
        }
        idCardDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appInstance = (AppApplication) getApplication();
        // Runs on every screen creation, so a new screen can show the upgrade popup again.
        appInstance.resetLoading();
    }

    @Override
    protected void onDestroy() {
        ActivityStack.getInstance().clearAll();
        ActivityStack.getInstance().release();
        // A null token removes every pending callback and message, so none runs against the
        // destroyed screen.
        getHandler().removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.getInstance().onRequestPermissionsResult(this,
                requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateErrorView();
        // 检测登录状态的变化
        UserPat pat = appInstance.getPat();
        // Example: onLayoutReady saw loginTime "A" and set loginChanged. After the token is
        // cleared elsewhere, getPat returns null here, so the record is reset and onLoggedOut runs
        // once.
        if (loginChanged && pat == null) {
            lastLoginTime = "";
            loginChanged = false;
            onLoggedOut();
            return;
        }
        if (pat == null) {
            return;
        }
        patIdcard = pat.getPatIdcard();
        String loginTime = pat.loginTime;
        // A different non-empty loginTime means a new login since the last look. For "A" to "B"
        // onLoginChanged runs, and the stored "B" keeps the next resume quiet.
        if (!TextUtils.isEmpty(lastLoginTime) && !TextUtils.isEmpty(loginTime)
                && !lastLoginTime.equals(loginTime)) {
            loginChanged = true;
            lastLoginTime = loginTime;
            onLoginChanged();
            return;
        }
        // First login seen by this screen, as when it opened logged out or after a logout cleared
        // lastLoginTime.
        if (TextUtils.isEmpty(lastLoginTime) && !TextUtils.isEmpty(loginTime)) {
            loginChanged = true;
            lastLoginTime = loginTime;
            onLoginChanged();
        }
    }

    protected void logout() {
        // Cleared first so the next onResume does not run onLoggedOut a second time; the hook is
        // called directly here instead.
        loginChanged = false;
        appInstance.setPat((UserPat)null);
        AppConfig.saveToken(null);
        onLoggedOut();
    }

    protected void onLoggedOut() {

    }

    protected void onLoginChanged() {

    }

    protected void onIdCardUpdated() {

    }

    public void onClick(View v) {

    }

    /** The home page's annual-check tile hands its click to the host screen; no host reacts yet. */
    public void onNjClick() {
    }

    public void updateErrorView() {
        if (networkErrorView == null) {
            return;
        }
        NetworkInfoHelper.getInstance().updateNetworkInfo(this);
        int state = NetworkInfoHelper.getInstance().getNetworkType();
        // A negative network type is read as no connection and shows the banner.
        networkErrorView.setVisibility(state < 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onCallback(int type, int code, Object object) {

    }

    protected void cancelChooser() {
        if (chooser == null) {
            return;
        }
        chooser.cancel();
    }

    /**
     * Pull-to-refresh and the loading layout's retry both end here, then go through onRetry to
     * doRequest.
     */
    protected void reload() {
        onRetry();
    }

    /**
     * Hook where a screen sends its request. The retry view of the loading layout calls it again.
     */
    protected void doRequest() {
    }

    @Override
    protected void onRetry() {
        doRequest();
    }

    @Override
    public void onCallbackStrings(int type, int code, String... extras) {

    }

    @Override
    public void onProgress(int type, String key, String path,
                           long progress, long total) {

    }

    /**
     * Checks run in order. An errorCode containing the digit 2 anywhere, such as "200" or "12", is
     * dropped silently. The upgrade message shows the popup only while the loading count is 0,
     * then raises it, so repeats stay silent until the next screen resets it. The logout message
     * opens the login screen and then falls through, so it is also toasted. Messages made only of
     * digits, or containing the not-registered text, are not shown. Everything else goes to
     * showError.
     */
    public void handleServerError(int code, Object tag, String message,
                                  String errorCode) {
        if (!TextUtils.isEmpty(errorCode) && errorCode.contains("2")) {
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            if (message.contains("系统正在升级")) {
                if (appInstance.getLoadingCount() > 0) {
                    return;
                }
                // The popup is built and shown only once per screen; later calls reuse the field
                // without showing it again.
                if (upgradeView == null) {
                    upgradeView = new SystemUpgradePopup(this);
                    upgradeView.setTips(message);
                    upgradeView.show(Gravity.CENTER);
                }
                appInstance.incrementLoading();
                return;
            }
            if (message.contains("您已登出系统")) {
                Class<?> loginClass = appInstance.getActivityClass("MAccountLoginActivity");
                IntentUtil.startActivity(loginClass);
            }
            // A bare code (such as 12020117) is for the screen to handle, not to show.
            if (TextUtils.isDigitsOnly(message)) {
                return;
            }
            if (message.contains("尚未注册")) {
                return;
            }
        }
        showError(message, errorCode);
    }

    @Override
    protected void onLayoutReady(RelativeLayout rl) {
        setStatusBarColor(R.color.blue0e);
        super.onLayoutReady(rl);
        currentActivity = this;
        UserPat pat = appInstance.getPat();
        // Records the current login so onResume sees no change for the same loginTime, and marks
        // that a later missing patient counts as a logout.
        if (pat != null) {
            loginChanged = true;
            lastLoginTime = pat.loginTime;
            patIdcard = pat.getPatIdcard();
        }
        // Placed after super.onLayoutReady and uses headerView, contentView and loadingLayout as
        // they stand at that point.
        addErrorView(rl);
    }

    @Override
    public void onEvent(int type, Object event, String message,
                        String errorCode) {
        // Every event, whatever its type, is treated as a possible server error.
        handleServerError(type, event, message, errorCode);
    }

    protected void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
        // Passes false, so no refresh listener is attached; only setRefreshEnabled with true wires
        // RefreshListener.
        setRefreshEnabled(refreshLayout, false);
    }

    protected void setRefreshEnabled(SwipeRefreshLayout refreshLayout, boolean enabled) {
        if (enabled) {
            SwipeRefreshLayout.OnRefreshListener listener = new RefreshListener();
            refreshLayout.setOnRefreshListener(listener);
        }
    }

    /**
     * Stacks the banner under the header, then places both the content and the loading layout
     * under the banner. contentView must exist whenever the banner is enabled.
     */
    private void addErrorView(RelativeLayout rl) {
        if (!networkErrorEnabled) {
            return;
        }
        networkErrorView = createErrorView();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        if (headerView != null) {
            params.addRule(RelativeLayout.BELOW, headerView.getId());
        }
        // A fixed id is needed because the BELOW rules that follow refer to the banner by id.
        networkErrorView.setId(R.id.tag_view_tv);
        networkErrorView.setLayoutParams(params);
        rl.addView(networkErrorView);

        params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, networkErrorView.getId());
        // Replaces contentView's layout params outright, so any earlier rules on it are lost.
        contentView.setLayoutParams(params);

        if (loadingLayout == null) {
            return;
        }
        params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, networkErrorView.getId());
        loadingLayout.setLayoutParams(params);
    }

    protected View createErrorView() {
        TextView tv = new TextView(this);
        tv.setText("网络连接不可用");
        tv.setTextSize(13);
        tv.setTextColor(0xffffffff);
        tv.setBackgroundColor(0xffa15820);
        // Padding values are raw pixels, not dp; colours are ARGB, white text on an opaque
        // background.
        tv.setPadding(32, 16, 0, 16);
        return tv;
    }

    public class RefreshListener implements
            SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            reload();
        }
    }

    /**
     * A non-empty errorCode is shown instead of the message; when both are empty, nothing is
     * shown.
     */
    private void showError(String message, String errorCode) {
        if (!TextUtils.isEmpty(errorCode)) {
            ToastUtil.showToast(errorCode);
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            Log.e("sss",message);
            ToastUtil.showToast(message);
        }
    }

    @Override
    protected void addLoadingLayout(final RelativeLayout rl) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        if (headerView != null) {
            params.addRule(RelativeLayout.BELOW, headerView.getId());
        }
        int[] margins = getLoadingMargins();

        LoadingView loagdingView = new LoadingView(this);
        loagdingView.configure(this, margins[0],
                margins[1], margins[2]);
        loadingLayout = loagdingView;
        loadingLayout.setLayoutParams(params);
        rl.addView(loadingLayout);
        loadingLayout.setOnResetLoagding(new LoadingRetryListener());
        loadingLayout.startLoading();
    }

    class LoadingRetryListener implements
            BaseLoadingLayout.ResetListener {
        @Override
        public void onReset(int errorCode) {
            // Reset code 1 is treated as retry and reaches doRequest; every other code goes to
            // onLoadingEvent.
            if (errorCode == 1) {
                onRetry();
                return;
            }
            onLoadingEvent(errorCode);
        }
    }

    protected void showEmpty(boolean isShow, boolean useDefault) {
        setLoadingState(isShow, R.mipmap.loagding_empty, "什么都没有发现", useDefault);
    }

    protected void showEmptyWithText(boolean isShow, String text, boolean useDefault) {
        setLoadingState(isShow, R.mipmap.loagding_empty, text, useDefault);
    }

    @SuppressLint("NewApi")
    public void setTransparentStatusBar(Activity activity) {
        // Below API 19 nothing changes. From 21 the layout is drawn behind a transparent status
        // bar. On 19 and 20 the translucent-status flag is used instead.
        if (android.os.Build.VERSION.SDK_INT < 19) {
            return;
        }
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            final int FLAG_TRANSLUCENT_STATUS = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            attributes.flags = attributes.flags|FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attributes);
        }
    }

    public void setStatusBarColor(int colorId) {
        Window window = getWindow();
        // The translucent flag is cleared and system bar backgrounds are enabled; without these,
        // setStatusBarColor has no visible effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(getResources().getColor(colorId));
    }

    @SuppressLint("InlinedApi")
    public static void setLightStatusBar(Activity activity, boolean light) {
        View mDecorView = activity.getWindow().getDecorView();
        if (light) {
            // Both branches replace all visibility flags instead of adding to them. The
            // light-status-bar flag asks for dark icons on a light bar.
            mDecorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN|View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            return;
        }
        mDecorView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE|View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    /**
     * Creates one MediaScanHelper per screen and passes the given strings to scan; results come
     * back through ChooserCallback.
     */
    protected void requestPermissions(String... permissions) {
        if (chooser == null) {
            chooser = new MediaScanHelper(this);
            chooser.setListener(new ChooserCallback());
        }
        chooser.scan(permissions);
    }

    /**
     * A finished scan is reported to onChooserCancel, and each scanned file to onFileResult.
     */
    class ChooserCallback implements MediaScanHelper.ScanListener {
        @Override
       public void onScanFinished() {
            onChooserCancel();
        }
        @Override
      public void onFileScanned(String path, Uri uri, int type) {
            onFileResult(path, uri, type);
        }
    }

    protected void onChooserCancel() {

    }

    protected void onFileResult(String path, Uri uri, int type) {

    }
}
