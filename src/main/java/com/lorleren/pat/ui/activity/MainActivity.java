/*
 * Hosts the main screen: a ViewPager of five pages (home, doctors, orders, cart, mine) tied to a
 * Tab indicator, plus the sessions around it. onCreate builds the pages, registers on EventBus and
 * starts the update check. When loginChanged is set it also starts the step service and shows the
 * service float window, first asking for overlay permission if it is missing. It then loads the IM
 * config and push for the stored user. Login changes and logouts reach every page through the
 * adapter's page list. EventBus handlers on the main thread drive the badges, float windows, PDF
 * and video screens, and the reporting of a finished video room.
 */
package com.lorleren.pat.ui.activity;


import mroom.ui.activity.UserManager;
import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.elvitec.pat.msupportworker.ui.activity.PdfActivityShowSign;
import com.lorleren.pat.R;
import com.lorleren.pat.ui.activity.mdochome.MDocHomeActivity;
import com.lorleren.pat.ui.view.tab.Tab;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.tencent.imsdk.v2.V2TIMSDKConfig;
import com.tencent.msg_listener.VideoRoomEndEvent;
import com.tencent.msg_listener.VideoRoomIdEvent;
import com.tencent.qcloud.tim.uikit.PdfEvent;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.VideoTencentEvent;
import com.tencent.qcloud.tim.uikit.config.CustomFaceConfig;
import com.tencent.qcloud.tim.uikit.config.GeneralConfig;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.service.FloatHideEvent;
import com.tencent.service.FloatShowEvent;
import com.tencent.service.ServiceFloatShowEvent;
import com.xiaomi.mipush.sdk.MiPushClient;

import app.UpdateManager;
import app.StatisticsManager;
import app.config.AppIdHelper;
import app.drug.category.ShopCartFragment;
import app.drug.order.net.DrugGetAllAmountPresenter;
import app.doc.home2.DocHomeFragment2;
import app.doc.home2.DocMessagePage;
import app.doc.home2.OrderPager;
import app.drugs.model.DrugPlaceholder;
import app.mine.MineFragment2;
import app.media.player.ActivityStack;
import lib.tools.android.data.format.NumberUtil;
import app.msg.MsgNewCount;
import app.msg.MsgNewManager;
import app.util.IntentUtil;
import app.util.Logger;
import app.util.SignatureUtils;
import app.util.ToastUtil;
import net.ralvatia.MsgService;
import ui.adapter.ImagePagerAdapter;

import java.util.ArrayList;

import maccount.ui.activity.account.MAccountLoginActivity;

import modulebase.net.req.im.ImMixVideoReq;
import modulebase.net.res.VideoData;
import modulebase.net.res.im.GetImConfigRes;
import modulebase.net.res.pat.UserPat;
import modulebase.service.StepService;
import modulebase.ui.event.FinishAppEvent;
import modulebase.ui.event.HideStarFloatEvent;
import modulebase.ui.event.ImReloginEvent;
import modulebase.ui.event.MsgNewEvent;
import modulebase.ui.event.PushConsultEvent;

import dranodor.ui.activity.video.LoadingVideoActivity;

import brirolin.ui.view.CloseableFloatWindow;
import brirolin.ui.view.VideoFloatWindow;

import app.ui.base2.BasePage;
import app.base.AppConfig;
import app.im.net.ImConfigPresenter;
import app.im.net.ImVideoPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class
MainActivity extends MDocHomeActivity {
	private ViewPager viewPager;
	private ImagePagerAdapter pagerAdapter;
	private String TAG = MainActivity.class.getSimpleName();
	/**
	 * 要申请的权限
	 */
	private String[] permissions = {
			Manifest.permission.CAMERA,
			Manifest.permission.RECORD_AUDIO,
	};
	/**
	 * Time of the last back press in ms; 0 means none yet, so the first press never exits because
	 * current - 0 is far above 2000.
	 */
	private long lastBackPressTime = 0;
	Tab tabIndicator;
	/**
	 * Kept so intents and login changes can reload the cart directly.
	 */
	private ShopCartFragment cartFragment;

	private MineFragment2 mineFragment;
	/**
	 * Room number from the last VideoRoomIdEvent; 0 means no room is pending, and the end handler
	 * resets it to 0 after reporting.
	 */
	public int videoRoomId = 0;

	/**
	 * Called on destroy, on logout and for arg0 commands 1 and 2.
	 */
	private void logoutTuiKit() {
		TUIKit.logout(new EmptyIMCallback(this));
	}

	/**
	 * Turns on debug logging, sets the Mi push id and key, enables third-party channels, then
	 * registers; PushRegisterCallback receives the result.
	 */
	private void registerPushService() {
		XGPushConfig.enableDebug(this, true);
		XGPushConfig.setMiPushAppId(getApplicationContext(), "YOUR_MIPUSH_APP_ID");
		XGPushConfig.setMiPushAppKey(getApplicationContext(), "YOUR_MIPUSH_APP_KEY");
		MiPushClient.registerPush(getApplicationContext(), "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
		XGPushConfig.enableOtherPush(getApplicationContext(), true);
		XGPushManager.registerPush(this, new PushRegisterCallback(this));
	}


	/**
	 * Calls the MsgNewEvent handler directly instead of posting, so the badges update at once.
	 */
	private void dispatchNewMsgEvent() {
		MsgNewEvent event = new MsgNewEvent();
		event.type = 0;
		event.cls = MainActivity.class;
		onBack(event);
	}

    /**
     * Created on first use by initImClient and reused afterwards.
     */
    private DrugGetAllAmountPresenter imLoginHelper;

    /**
     * Does nothing without a stored user; runs from onCreate, onLoginChanged and on a
     * DrugPlaceholder event.
     */
    private void initImClient() {
        if (imLoginHelper == null) imLoginHelper = new DrugGetAllAmountPresenter(this);
        UserPat userPat = UserManager.getUser();
        if (userPat == null) return;
        imLoginHelper.getRequest().setLoginUserId(userPat.id);
        imLoginHelper.setListener(new DrugAmountCallback(this));
        imLoginHelper.execute();
    }

	/**
	 * Icon order must match createPages and tabTitles, so index 3 is the cart icon.
	 */
	private ArrayList<Integer> getTabIcons() {
        ArrayList<Integer> arrayList = new ArrayList<>();
        arrayList.add(R.drawable.main_tab_icon_one);
        arrayList.add(R.drawable.main_tab_icon_two);
        arrayList.add(R.drawable.main_tab_icon_three);
        arrayList.add(R.drawable.main_tab_icon_cart);
        arrayList.add(R.drawable.main_tab_icon_four);
        return arrayList;
    }

	/**
	 * Only with a stored user: fetches that user's IM config and registers push; re-run on new
	 * intents, login changes and ImReloginEvent.
	 */
	private void initUserSession() {
		UserPat pat = UserManager.getUser();
		if (pat != null) {
			ImConfigPresenter configPresenter = new ImConfigPresenter(this);
			configPresenter.withUserId(pat.id);
			configPresenter.execute();
			registerPushService();
		}
	}

	/**
	 * Page order fixes the tab indices used elsewhere: 1 doctors, 2 orders, 3 cart.
	 */
	private ArrayList<BasePage> createPages() {
		ArrayList<BasePage> arrayList = new ArrayList<>();
		arrayList.add(new DocHomeFragment2(this));
		arrayList.add(new DocMessagePage(this));
		arrayList.add(new OrderPager(this));
		cartFragment = new ShopCartFragment(this);
		arrayList.add(cartFragment);
		mineFragment = new MineFragment2(this);
		arrayList.add(mineFragment);
        return arrayList;
    }
    /**
     * Indexed in parallel with the pages; selectTab reads the title by position.
     */
    private String[] tabTitles = new String[]{"首页", "我的医生", "订单", "购物车", "我的"};

    public void hideFloatView(View view) {
        VideoFloatWindow.removeAndRestoreVideo();
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 1001 is the request code of the overlay settings screen opened in onCreate; resultCode
		// is not read, so the float event is posted after any result.
		if (requestCode == 1001) {
			ServiceFloatShowEvent event = new ServiceFloatShowEvent();
			EventBus.getDefault().post(event);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}

	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(ServiceFloatShowEvent floatShowEvent) {
		if (floatShowEvent != null)
			Logger.log("floatShowEvent " + floatShowEvent.userId);
		// Shows the closeable service float window, with taps going to MsgChatClickListener.
		CloseableFloatWindow.show(getApplication(), R.layout.float_video_layout_service);
		CloseableFloatWindow.setClickListener(new MsgChatClickListener(this));

	}


	@Override
	public void onBackPressed() {
		// For example, presses at 5000 and 6500 ms differ by 1500 and finish; at 5000 and 7500 the
		// second press only shows the toast again.
		long current = System.currentTimeMillis();
		//判断是否在两秒之内
		if (current - lastBackPressTime < 2000) {
			//调用finish()退出
			finish();
		} else {
			ToastUtil.showToast("再按一次退出");
		}
		//记录下点击返回键的时间
		lastBackPressTime = current;
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNetworkErrorEnabled(true);
		setContentView(R.layout.activity_main);
		viewPager = (ViewPager) findViewById(R.id.view_pager);
		tabIndicator = (Tab) findViewById(R.id.view_pager_indicator);
		// createPages also fills cartFragment and mineFragment, which later calls use.
		pagerAdapter = new ImagePagerAdapter(createPages());
		viewPager.setAdapter(pagerAdapter);
		tabIndicator.setupWithViewPager(viewPager);
		tabIndicator.setTabTxt(tabTitles);
		tabIndicator.setIcon(getTabIcons());
		tabIndicator.buildTabViews();
		// Every page change goes through selectTab, including the redirect to login.
		viewPager.addOnPageChangeListener(new MainActivity.PageChangeListener());
		UpdateManager.getInstance().setActivity(this).setMode(1).execute();
		// Unregistered in onDestroy; the onBack handlers receive events only while registered.
		EventBus.getDefault().register(this);
		dispatchNewMsgEvent();
		//初始化监听步数
		if (loginChanged) {
			// When the overlay check fails, the float event waits for onActivityResult; otherwise
			// it is posted at once.
			StepService.start(this);
			//添加权限
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
					&& !Settings.canDrawOverlays(this)) {
				Intent intent = new Intent(
						Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
						Uri.parse("package:" + getPackageName()));
				startActivityForResult(intent, 1001);
			} else {
				ServiceFloatShowEvent event = new ServiceFloatShowEvent();
				EventBus.getDefault().post(event);
			}
		}
		// Called before initUserSession and initImClient, which read UserManager.getUser().
		UserManager.init(this);
		SignatureUtils.checkSignature(this);
		initUserSession();
		setTransparentStatusBar(this);
		setLightStatusBar(this,true);

		initImClient();

	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		UpdateManager.getInstance().release();
		// Each page receives onDestroy before the IM logout and the float window dismissal.
		ArrayList<BasePage> pages = pagerAdapter.pages;
		for (int j = 0; j < pages.size(); j++) {
			pages.get(j).onDestroy();
		}
		logoutTuiKit();
		CloseableFloatWindow.dismiss();

	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		applyIntent(intent);
		// 1 logs out; 2 logs out and opens the login screen; 3 shows the cart tab and 4 the orders
		// tab; any other value only refreshes.
		String arg0 = getStringExtra("arg0");
		switch (NumberUtil.parseInt(arg0)) {
			case 1: {
				logoutTuiKit();
				logout();
				XGPushManager.unregisterPush(this);
				break;
			}
			case 2: {//异地登录
				logoutTuiKit();
				XGPushManager.unregisterPush(this);
				ToastUtil.showToast("您的账号在另一部设备登录");
				logout();
				IntentUtil.startActivityClearTop(UserManager.getActivityClass("MAccountLoginActivity"));
				break;
			}
			case 3: {//购物车页
				viewPager.setCurrentItem(3);
				break;
			}
			case 4: {
				//订单页
				viewPager.setCurrentItem(2);
				break;
			}
		}
		// After any command, the IM config, push and cart reload.
		initUserSession();
		if (cartFragment != null) cartFragment.loadCart();

	}


	@Override
	protected void onLoggedOut() {
		// Set before moving the pager, so if that move calls selectTab(0), position equals
		// currentTab and the login redirect is skipped.
		currentTab = 0;
		viewPager.setCurrentItem(0);
		ArrayList<BasePage> pages = pagerAdapter.pages;
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).onLogout();
		}
		dispatchNewMsgEvent();
		StepService.stop(this);
		logoutTuiKit();
	}

	@Override
	protected void onLoginChanged() {
		// Every page refreshes, then the badges, the user, the step service, IM config, cart and
		// IM login all reload.
		ArrayList<BasePage> pages = pagerAdapter.pages;
		for (int i = 0; i < pages.size(); i++) {
			pages.get(i).onRefresh();
		}
		dispatchNewMsgEvent();
		UserManager.refreshUser();
		StepService.start(this);

		initUserSession();
		if (cartFragment != null) cartFragment.loadCart();
        initImClient();
	}

	/**
	 * Tab 1 shows unread messages; tab 2 shows the sum of consult and outpatient counts.
	 */
	private void setTabBadges(final int doctorTabCount,final int orderTabCount) {
		tabIndicator.updateTabCount(1, doctorTabCount);
		tabIndicator.updateTabCount(2, orderTabCount);
	}

	/**
	 * Index of the selected tab, changed only by selectTab and onLoggedOut.
	 */
	private int currentTab;

	/**
	 * currentTab still holds the previous index here, so ActivityStack is cleared whenever the
	 * user leaves home.
	 */
	private void selectTab(int position) {
		if (currentTab == 0) {
			ActivityStack.getInstance().clearAll();
		}

		if (position == 0 || position == 1) {
			// 首页、我的医生 --> 状态栏字体深色
			setLightStatusBar(this,true);
		}else {
			// 其他 --> 状态栏字体浅色
			setLightStatusBar(this,false);
		}



		// When logged out, every other tab opens the login screen and the pager snaps back to the
		// previous tab; currentTab stays unchanged.
		if (!UserManager.isLogin() && position != currentTab && (position == 2 || position == 1 || position == 0||position==3||position == 4)) {
			IntentUtil.startActivity(MAccountLoginActivity.class);
			viewPager.setCurrentItem(currentTab);
			return;
		}
		// The cart page refreshes each time it is selected.
		if (position==3) {
			ArrayList<BasePage> pages = pagerAdapter.pages;
			pages.get(position).onRefresh();
		}
        setTitleText(tabTitles[position]);
		setTitleMode(position);
		// Updated only after the login check passes, so a redirect keeps the old tab.
		currentTab = position;
		// Each case sets the status bar again, and every tab except home records a button number;
		// orders and cart both record 15.
		switch (position) {
			case 0: {//首页
                setLightStatusBar(this,true);
				break;
			}
			case 1: {//我的医生
				setLightStatusBar(this,true);
				StatisticsManager.getInstance().setButtonName(14);
				break;
			}
			case 2: {//订单
				setLightStatusBar(this,true);
				StatisticsManager.getInstance().setButtonName(15);
				break;
			}
			case 3: {//购物车

				setLightStatusBar(this,true);
				StatisticsManager.getInstance().setButtonName(15);
				break;
			}
			case 4: {//我的
				setLightStatusBar(this, false);
                StatisticsManager.getInstance().setButtonName(16);
				break;
			}
		}
	}
	/**
	 * true adds LIGHT_STATUS_BAR, which gives dark status-bar icons, and false adds LAYOUT_STABLE
	 * instead; each call replaces the whole flag set.
	 */
	public static void setLightStatusBar(Activity activity, boolean dark) {
		View decorView = activity.getWindow().getDecorView();
		if (dark) {
			decorView.setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		} else {
			decorView.setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		}
	}



	@Override
	public void handleServerError(int bizCode, Object obj, String codeDesc, String service) {
		// For 4022, obj is read as GetImConfigRes: the sig is saved, TUIKit is re-initialised with
		// fresh default configs and the stored user logs in with ImLoginCallback.
		if (bizCode == 4022) {
			GetImConfigRes imConfigRes = (GetImConfigRes) obj;
			UserManager.setUserSig(imConfigRes.userSig);
			UserPat userPat = UserManager.getUser();
			String identifier = userPat.id;
			TUIKitConfigs configs = TUIKit.getConfigs();
			configs.setSdkConfig(new V2TIMSDKConfig());
			configs.setCustomFaceConfig(new CustomFaceConfig());
			configs.setGeneralConfig(new GeneralConfig());
			TUIKitImpl.init(getApplicationContext(), AppIdHelper.getAppId(), configs);

			TUIKit.login(identifier, imConfigRes.userSig, new ImLoginCallback(this, imConfigRes));
		}
		// Every code still reaches the base handler, with an empty description and service.
		super.handleServerError(bizCode, obj, "", "");

	}


	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final MsgNewEvent event) {
		// Events tagged for another class are ignored.
		if (!event.toCompareTag(MainActivity.class.getName())) return;
		if (!loginChanged) {
			// Without loginChanged, both badges are cleared.
			setTabBadges(0, 0);
			return;
		}
		// Only type 0 reads counts; e.g. unread 3, consult 2 and outpatient 1 give badges 3 and 3.
		if (event.type == 0) {
			MsgNewCount count = MsgNewManager.getRecord();
			setTabBadges(count.getUnReadCount(), count.getConsultCount()+count.getOutpatientCount());

		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final PushConsultEvent event) {
		if (!event.toCompareTag(MainActivity.class.getName())) return;
		// A consult push triggers a fresh MsgService request.
		MsgService.getInstance().execute();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final FinishAppEvent event) {
		finish();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final FloatHideEvent event) {
		VideoFloatWindow.dismiss();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final FloatShowEvent floatShowEvent) {
		if (floatShowEvent != null)
			Logger.log("floatShowEvent " + floatShowEvent.userId);
		// Shows the video float with the event's layout, with taps handled by
		// VideoCallClickListener.
		VideoFloatWindow.show(getApplication(), R.layout.float_video_layout, floatShowEvent.trtcVideoLayout);
		VideoFloatWindow.setClickListener(new VideoCallClickListener(this));
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final PdfEvent event) {
		long time = System.currentTimeMillis();
		Logger.log("PdfEvent " + new Gson().toJson(event));
		// The URL is concatenated with an empty string, so a null dataUrl becomes the text null;
		// the current time goes as the third extra.
		IntentUtil.startActivity(PdfActivityShowSign.class, "" + event.dataUrl,
				"PDF展示",
				"" + time);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final VideoTencentEvent event) {
		VideoData videoData = new VideoData();
		// The same URL serves as both the video path and the image path.
		videoData.videoPath = event.dataUrl;
		videoData.videoImagePath = event.dataUrl;
		IntentUtil.startActivityWithBundle(LoadingVideoActivity.class, videoData, "", "111");
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final VideoRoomIdEvent event) {
		videoRoomId = event.roomNum;
		Logger.log("mVideoRoomId " + videoRoomId);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final VideoRoomEndEvent event) {
		// Only a room recorded by VideoRoomIdEvent is reported, and the id is cleared afterwards,
		// so a repeated end event sends nothing.
		if (videoRoomId == 0) return;
		ImVideoPresenter imVideoPresenter = new ImVideoPresenter(this);
		ImMixVideoReq request = imVideoPresenter.getRequest();
		request.roomId = "" + videoRoomId;
		// sdkAppId follows environment 1 or 0; any other environment leaves it unset.
		if (AppConfig.getEnv() == 1) {
			request.sdkAppId = "YOUR_SDK_APP_ID_ENV1";
		} else if (AppConfig.getEnv() == 0) {
			request.sdkAppId = "YOUR_SDK_APP_ID_ENV0";
		}
		imVideoPresenter.execute();
		videoRoomId = 0;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final ImReloginEvent event) {
		// Re-login is attempted only while loginChanged is set.
		if (!loginChanged) return;
		initUserSession();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final DrugPlaceholder drugPlaceholder) {
		initImClient();
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onBack(final HideStarFloatEvent event) {
		CloseableFloatWindow.dismiss();
	}

	/**
	 * Only page selection is used; the scroll callbacks are empty.
	 */
	class PageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int i) {
			selectTab(i);
		}

		@Override
		public void onPageScrollStateChanged(int p1) {

		}
	}


}
