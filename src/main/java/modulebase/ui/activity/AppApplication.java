/*
 * Keeps app-wide state reachable through the static instance: the logged-in patient, the current
 * user id, a loading counter that BaseActivity reads, and a lazily made IntegralUpdateTask. getPat
 * is the login gate. It returns nothing while AppConfig holds no token; otherwise it returns the
 * patient cached in memory or read back from PrefsStore. isLoggedIn and startChat both depend on
 * it. onCreate must run before instance or appContext is read. initIm, reached through
 * initAfterLaunch, configures TUIKit and registers the one shared ImEventListener.
 */
package modulebase.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IMEventListener;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

import androidx.multidex.MultiDex;
import app.base.AppConfig;
import app.integral.IntegralUpdateTask;
import app.util.AppInfo;
import app.util.Logger;
import app.util.PrefsStore;
import modulebase.net.res.pat.UserPat;

public class AppApplication extends Application {
    /**
     * Both are assigned in onCreate and stay null until then; ImEventListener reads instance to
     * resolve the screen it opens.
     */
    public static AppApplication instance;
    public static Context appContext;

    /**
     * Static, so it is shared by every caller; written only by setUserId and read by
     * getCurrentUserId, starting empty.
     */
    public static String currentUserId = "";
    public static String currentUserName = "";

    public static String pendingMessage = "";
    /**
     * The consult the user has open, set by the consult screens.
     */
    public String currentConsultId;
    public Activity topActivity;
    public String lastTag;
    /**
     * Zeroed by BaseActivity.onCreate for each new screen and raised by
     * BaseActivity.handleServerError once the upgrade popup is shown, so that later upgrade errors
     * on the same screen stay silent.
     */
    public int loadingCount = 0;

    public static AppApplication getInstance(){
        return instance;
    }

    /**
     * In-memory copy of the patient; setPat writes through to PrefsStore, and getPat drops it
     * whenever the token is empty.
     */
    private UserPat currentPat;
    public void setPat(UserPat pat) {
        this.currentPat = pat;
        // Stored under keyPatUser so getPat can read it back after the cached copy has been
        // dropped.
        PrefsStore.writeObject(pat, PrefsStore.keyPatUser);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install belongs in attachBaseContext so the secondary dex files are loaded
        // before other app code runs.
        MultiDex.install(this);
    }

    /**
     * Created on the first startChat while logged in; until then setChatUserId and stopChat return
     * without doing anything.
     */
    private IntegralUpdateTask chatHelper;
    public void setChatUserId(String userId) {
        if (chatHelper == null) {
            return;
        }
        chatHelper.confirmToken(userId);
    }

    /**
     * Does nothing when no patient is logged in; otherwise it reuses the one task, hands it
     * hospitalId and executes it.
     */
    public void startChat(String hospitalId) {
        if (!this.isLoggedIn()) {
            return;
        }
        if (chatHelper == null) {
            chatHelper = new IntegralUpdateTask(this);
        }
        chatHelper.setPendingToken(hospitalId);
        chatHelper.execute();
    }

    public void setUserId(String userId) {
        currentUserId = userId;
    }

    /**
     * The token is checked first. With an empty token the cache is cleared and null is returned,
     * even if PrefsStore still holds a patient. With a token and no cache, the patient is read
     * once from PrefsStore and kept.
     */
    public UserPat getPat() {
        String token = AppConfig.getToken();
        if (TextUtils.isEmpty(token)) {
            this.currentPat = null;
            return null;
        }
        if (currentPat == null) {
            // Whatever PrefsStore holds under keyPatUser must be a UserPat or null, or this cast
            // fails.
            currentPat = (UserPat) PrefsStore.readObject(PrefsStore.keyPatUser);
        }
        return currentPat;
    }

    public boolean isLoggedIn() {
        UserPat pat = getPat();
        return pat != null;
    }

    public void stopChat() {
        if (chatHelper == null) {
            return;
        }
        chatHelper.reset();
    }

    public void incrementLoading() {
        this.loadingCount += 1;
    }

    /**
     * One static listener, so repeated initIm calls add the same object.
     */
    private static IMEventListener imListener = new ImEventListener();

    /**
     * Builds fresh default TUIKit configs on every call and registers lifecycle tracking a second
     * time after onCreate.
     */
    public void initIm() {
        AppInfo.getInstance().registerLifecycle(this);
        TUIKitConfigs configs = TUIKit.getConfigs();
        configs.setSdkConfig(new V2TIMSDKConfig());
        configs.setCustomFaceConfig(new CustomFaceConfig());
        configs.setGeneralConfig(new GeneralConfig());
        // Only environments 1 and 0 initialise TUIKit; any other value skips init, yet the
        // listener below is still added.
        if (AppConfig.getEnv() == 1) {
            int sdkAppId = 0; // 腾讯IM的SDKAppID
            Logger.logWithTag("sdkappid 1 ", String.valueOf(sdkAppId));
            TUIKit.init(this, sdkAppId, configs);
        }
        else if (AppConfig.getEnv() == 0) {
            int sdkAppId = 0; // 腾讯IM的SDKAppID
            TUIKit.init(this, sdkAppId, configs);
            Logger.logWithTag("sdkappid 0 ", String.valueOf(sdkAppId));
        }
        TUIKit.addIMEventListener(imListener);
    }

    /** Reads the stored patient again: after a logout (no token) the cached one is dropped. */
    public void refreshUserInfo() {
        getPat();
    }

    /** Starts what may run only once the user has agreed to the privacy terms: the IM kit. */
    public void initAfterLaunch() {
        initIm();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = this;
        // Gives ToastUtil, IntentUtil and PrefsStore their context and the top activity.
        AppInfo.getInstance().registerLifecycle(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
    }

    public  String getCurrentUserId() {
        return currentUserId;
    }

    /**
     * Resolves a screen name to its class; in this class every name gives null. ImEventListener
     * and BaseActivity pass the result straight to IntentUtil.startActivity.
     */
    public Class<?> getActivityClass(String name) {
        return null;
    }

    public void onContextReady(Context appContext, int i) {

    }

    public void onAppResume() {

    }

    public void onAppPause() {

    }

    /**
     * An explicit activity overrides the one AppInfo tracks; passing null falls back to AppInfo
     * again.
     */
    public void setTopActivity(Activity topActivity) {
        this.topActivity = topActivity;
    }

    /** The activity set by setTopActivity, else the latest started one that is not destroyed. */
    public Activity getTopActivity() {
        return topActivity != null ? topActivity : AppInfo.getInstance().getTopActivity();
    }

    public void resetLoading() {
        this.loadingCount = 0;
    }

    public int getLoadingCount() {
        return loadingCount;
    }
}
