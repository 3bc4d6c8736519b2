/*
 * Base page view that wraps its content in a loading layout and turns event messages into popups,
 * navigation or toasts. onLayoutWrapped adds and starts the loading view. Its retry, like
 * pull-to-refresh through refreshData, goes through onRetry to the loadData hook that subclasses
 * fill in. onEvent passes each message to handleMessage, which may show the system-upgrade popup,
 * open the login screen, or toast through showMessage. The application's loading count is shared:
 * handleMessage raises it and stops on it, and onLayoutWrapped calls resetLoading on it.
 */
package app.ui.base2;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.util.IntentUtil;
import app.util.ToastUtil;
import app.ui.dialog.BaseDialog;
import app.ui.dialog.LoadingDialog;
import app.popup4.BasePopup;
import com.library.baseui.view.loading.BaseLoadingLayout;
import app.ui.view.LoadingView;
import app.core.EventListener;
import modulebase.ui.activity.AppApplication;
import modulebase.ui.view.popup.SystemUpgradePopup;
import app.res.AppResources2;

public abstract class  BasePage extends LoadingView implements EventListener, BaseDialog.OptionPickerListener, BasePopup.SelectListener {
    /**
     * Both constructors cast the application context, so the app's Application must be an
     * AppApplication or construction throws ClassCastException.
     */
    public AppApplication application = null;
    /**
     * The activity the page was made with, or null when its context is no activity.
     */
    public Activity activity;
    /**
     * Built on the first showLoadingDialog and reused after that; null until then.
     */
    private LoadingDialog waitingDialog;
    public BasePage(Context context ){
        super( context );
        application = ( AppApplication ) context.getApplicationContext();
        if( context instanceof Activity ){
            activity = ( Activity ) context;
        }
    }
    public BasePage( Context context ,boolean isNeedReset ){
        super( context ,isNeedReset);
        application = ( AppApplication ) context.getApplicationContext();
        if( context instanceof Activity ){
            activity = ( Activity ) context;
        }
    }
    public void handleMessage(int threadId, Object obj, String pMessage, String pOtherMessage) {
        if( !TextUtils.isEmpty(pMessage) ){
            // A system-upgrade message is never toasted. If the application's loading count is
            // already above zero it is dropped. Otherwise the popup is shown, built only once per
            // page, and the count is raised, so repeat upgrade messages stay silent.
            if( pMessage.contains("系统正在升级")){
                if( application.getLoadingCount() > 0 ){
                    return;
                }
                if( moduleView == null ){
                    // The popup is attached to the application's top activity, not to this page's
                    // activity field.
                    moduleView = new SystemUpgradePopup(application.getTopActivity());
                    moduleView.setTips(pMessage);
                    moduleView.show(Gravity.CENTER);
                }
                application.incrementLoading();
                return;
            }
            else if( pMessage.contains("您已登出系统") ){
                // After opening the login activity with clear-top, the logout message falls
                // through, so it is still toasted unless it also holds the success text.
                IntentUtil.startActivityClearTop(application.getActivityClass("MAccountLoginActivity"));
            }
            // Messages holding the success text are not toasted. An empty or null pMessage skips
            // every check above and goes to showMessage, where pOtherMessage may still be toasted.
            if( pMessage.contains("成功")){
                return;
            }
        }
        showMessage(pMessage, pOtherMessage);
    }

    /**
     * 关闭等待框
     */
    public void dismissLoading(){
        // Does nothing when the dialog was never shown.
        if( waitingDialog == null ){return;}
        waitingDialog.dismiss();
    }
    /**
     * 显示等待框
     */
    public void showLoadingDialog(){
        if( waitingDialog == null ){
            waitingDialog = new LoadingDialog(context);
        }
        waitingDialog.show();
    }
    /**
     * onLayoutWrapped reads indexes 0 to 2, so an override must return at least three drawable
     * ids.
     */
    protected int[] getLoadingStyles() {
        return new int[]{AppResources2.loading_fixation,
                AppResources2.loading_tailor,
                AppResources2.loading_failure};
    }

    protected boolean isLogin() {
        return application.isLoggedIn();
    }

    /**
     * Pull-to-refresh lands here; onRetry in turn calls loadData.
     */
    protected void refreshData() {
        onRetry();
    }

    /**
     * Adds a loading view that fills the wrapped layout, configures it with the three styles and
     * starts it; its reset events go to LoadingResetListener. It also calls
     * application.resetLoading(), the counterpart of the incrementLoading that handleMessage uses
     * to hold back repeat upgrade notices.
     */
    @Override
    protected void onLayoutWrapped(RelativeLayout layout) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        int[] loadingStyles = getLoadingStyles();
        loadingLayout =  new modulebase.ui.view.loading.LoadingView(context);
        ((modulebase.ui.view.loading.LoadingView) loadingLayout).configure( context,loadingStyles[0], loadingStyles[1], loadingStyles[2]);
        loadingLayout.setLayoutParams(params);
        layout.addView(loadingLayout);

        loadingLayout.setOnResetLoagding( new LoadingResetListener() );
        loadingLayout.startLoading();
        application.resetLoading();
    }

    protected void showDefaultEmpty(boolean show, boolean isTime) {
        showResult( show, AppResources2.loagding_empty, "什么都没有发现", isTime );
    }

    protected void showEmptyText(boolean show,String msg, boolean isTime) {
        showResult( show, AppResources2.loagding_empty, msg, isTime );
    }

    protected void showEmptyIcon(boolean show,String msg, int type) {
        showState( show, msg, AppResources2.loagding_empty, type );
    }

    /**
     * type is passed straight to showLoadingMessage; show false hides the loading view instead.
     */
    protected void showState(boolean show,String msg,int drawable, int type) {
        if( show ){
            showLoadingMessage(drawable, msg, type );
            return;
        }
        hideLoading();
    }

    /**
     * 显示自定义状态
     */
    public void showResult(boolean show, int drawable, String msg, boolean isTime) {
        // isTime becomes the type argument: true gives 1, false gives 0. For example,
        // showDefaultEmpty(true, true) shows the empty drawable with type 1.
        if( show ){
            showLoadingMessage( drawable, msg, isTime?1:0 );
            return;
        }
        hideLoading();
    }

    @Override
    public void onEvent(int threadId, Object obj, String pMessage, String pOtherMessage) {
        handleMessage( threadId, obj, pMessage, pOtherMessage );
    }
    /**
     * The system-upgrade notice of this page, built once and reused.
     */
    public SystemUpgradePopup moduleView;

    /**
     * pOtherMessage wins when it is set; pMessage is toasted only when pOtherMessage is empty, and
     * nothing shows when both are empty.
     */
    private void showMessage(String pMessage, String pOtherMessage) {
        if (!TextUtils.isEmpty(pOtherMessage)) {
            ToastUtil.showToast(pOtherMessage);
            return;
        }
        if (!TextUtils.isEmpty(pMessage)) {
            ToastUtil.showToast(pMessage);
        }
    }

    @Override
    public void onSelect(int type, int postion, Object obj) {

    }
    /**
     * Hook where a page sends its request. Retrying the loading layout calls it again.
     */
    public void loadData(){}

    @Override
    public void onRetry() {
        loadData();
    }
    @Override
    public void onProgress( int threadId, String actionId, String url, long fileSize, long progress) {
    }
    public void reload() {
    }

    /**
     * Second request hook of the pages whose loadData checks something first.
     */
    protected void doRequest() {
    }

    public void onResume() {
    }

    public void onDestroy() {
    }

    public void onLogin() {
    }

    public void onLogout() {
    }

    /**
     * The host asks for the given page of a paged list.
     */
    public void onPageChange(int page) {
    }

    /**
     * Called by the pager host when this page becomes the current one.
     */
    public void onSelected(int position) {
    }

    /**
     * Shown again by its host: the page brings its views up to date.
     */
    @Override
    public void onShow() {
        // showing is set before refreshView, so an override of refreshView already sees
        // isShowing() as true.
        showing = true;
        refreshView();
    }

    private boolean showing;

    /** Whether the page is shown: from its first onShow until its host hides it. */
    public boolean isShowing() {
        return showing;
    }

    public void refreshView() {
    }

    /**
     * Hidden by its host: the page hears of it through onNotify.
     */
    public void onHide(String... args) {
        // showing is cleared before onNotify runs, so onNotify sees isShowing() as false.
        showing = false;
        onNotify(args);
    }

    public void onNotify(String... args) {
    }

    /**
     * A new-message count for the page.
     */
    public void onUpdate(int msgType, String msg, String boxPk, long signCount, long newNum) {
    }
    /**
     * Pulling the layout down reloads the page through refreshData.
     */
    protected void setRefreshLayout(SwipeRefreshLayout refreshLayout){
        // SwipeRefreshLayout keeps a single listener, so this replaces any one set earlier.
        refreshLayout.setOnRefreshListener(new PullRefreshListener());
    }

    public class PullRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            refreshData();
        }
    }

    class LoadingResetListener implements BaseLoadingLayout.ResetListener {
        @Override
        public void onReset(int type) {
            // Type 1 means retry and reloads through onRetry; every other type goes to the base
            // view's onLoadingEvent.
            if( type == 1 ){
                onRetry();
                return;
            }
            onLoadingEvent(type);
        }
    }
    @Override
    public void onCallbackStrings(int threadId, int postion, String... result) {
    }
}
