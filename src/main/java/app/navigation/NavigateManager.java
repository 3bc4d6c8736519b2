package app.navigation;

import android.app.Activity;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.bikenavi.adapter.IBEngineInitListener;
import com.baidu.mapapi.bikenavi.adapter.IBRoutePlanListener;
import com.baidu.mapapi.bikenavi.model.BikeRoutePlanError;
import com.baidu.mapapi.bikenavi.params.BikeNaviLaunchParam;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;
import com.baidu.mapapi.walknavi.adapter.IWEngineInitListener;
import com.baidu.mapapi.walknavi.adapter.IWRoutePlanListener;
import com.baidu.mapapi.walknavi.model.WalkRoutePlanError;
import com.baidu.mapapi.walknavi.params.WalkNaviLaunchParam;

import map.activity.MNaviGuideBikeActivity;
import map.activity.MNaviGuideWalkActivity;

import app.util.IntentUtil;
import app.util.Logger;

/**
 * Runs walking or cycling navigation as a chain of SDK callbacks. First the engine is initialized,
 * then a route is planned between the stored start and end points, and on success the guide screen
 * opens. Failures at either step are only logged.
 */
public class NavigateManager {

   private static NavigateManager instance;

   /**
    * Creates the single shared instance on the first call, and every later call returns that same
    * object.
    */
   public static NavigateManager getInstance() {
      if (instance == null) {
         instance = new NavigateManager();
      }
      return instance;
   }

   // type 0 starts walking navigation, type 1 starts cycling navigation
   public void startNavigation(Activity activity, int type, LatLng start, LatLng end) {
      // Any type other than 0 or 1 starts nothing, so no listener is created and no callback ever
      // fires.
      if (type == 0) {
         WalkNavigateHelper.getInstance().initNaviEngine(
               activity, new WalkEngineInitListener(start, end));
      }
      if (type == 1) {
         BikeNavigateHelper.getInstance().initNaviEngine(
               activity, new BikeEngineInitListener(start, end));
      }
   }

   /**
    * One log tag shared by all four listener classes, for walking and cycling alike.
    */
   private String tag = "WalkNavigateManager";

   /**
    * Holds the endpoints passed to startNavigation until the walking engine reports ready, because
    * route planning is requested only after initialization succeeds.
    */
   class WalkEngineInitListener implements IWEngineInitListener {

      private LatLng start;
      private LatLng end;

      public WalkEngineInitListener(LatLng start, LatLng end) {
         this.start = start;
         this.end = end;
      }

      @Override
      public void engineInitFail() {
         Logger.logWithTag(tag, "引擎初始化失败");
      }

      @Override
      public void engineInitSuccess() {
         Logger.logWithTag(tag, "引擎初始化成功");
         // Builds the launch parameters from the endpoints captured at construction. A failed
         // initialization never reaches this point, so no route is planned in that case.
         WalkNaviLaunchParam param = new WalkNaviLaunchParam().stPt(start).endPt(end);
         WalkNavigateHelper.getInstance().routePlanWithParams(param, new WalkRoutePlanListener());
      }

   }

   /**
    * Cycling counterpart of WalkEngineInitListener, with the same capture-then-plan flow through
    * BikeNavigateHelper.
    */
   class BikeEngineInitListener implements IBEngineInitListener {

      private LatLng start;
      private LatLng end;

      public BikeEngineInitListener(LatLng start, LatLng end) {
         this.start = start;
         this.end = end;
      }

      @Override
      public void engineInitFail() {
         Logger.logWithTag(tag, "引擎初始化失败");
      }

      @Override
      public void engineInitSuccess() {
         Logger.logWithTag(tag, "引擎初始化成功");
         // Same chain as walking, but the launch parameters also set vehicle to 1.
         BikeNaviLaunchParam param = new BikeNaviLaunchParam().stPt(start).endPt(end).vehicle(1);
         BikeNavigateHelper.getInstance().routePlanWithParams(param, new BikeRoutePlanListener());
      }

   }

   /**
    * Receives the walking route-plan result. Only success moves the user on; start and failure
    * just log.
    */
   class WalkRoutePlanListener implements IWRoutePlanListener {

      @Override
      public void onRoutePlanFail(WalkRoutePlanError error) {
         Logger.logWithTag(tag, "算路失败");
      }

      @Override
      public void onRoutePlanStart() {
         Logger.logWithTag(tag, "开始算路");
      }

      @Override
      public void onRoutePlanSuccess() {
         Logger.logWithTag(tag, "算路成功,跳转至诱导页面");
         // Opens the walking guide screen through IntentUtil, without using the activity that was
         // given to startNavigation.
         IntentUtil.startActivity(MNaviGuideWalkActivity.class);
      }

   }

   /**
    * Cycling route-plan handler, which on success opens the cycling guide screen instead of the
    * walking one.
    */
   class BikeRoutePlanListener implements IBRoutePlanListener {

      @Override
      public void onRoutePlanFail(BikeRoutePlanError error) {
         Logger.logWithTag(tag, "算路失败");
      }

      @Override
      public void onRoutePlanStart() {
         Logger.logWithTag(tag, "开始算路");
      }

      @Override
      public void onRoutePlanSuccess() {
         Logger.logWithTag(tag, "算路成功,跳转至诱导页面");
         IntentUtil.startActivity(MNaviGuideBikeActivity.class);
      }

   }

}
