/*
 * Hosts Baidu walk navigation in the same way the bike activity hosts bike navigation. onCreate
 * takes the WalkNavigateHelper singleton and shows its view. It attaches a listener and speech
 * player that ignore updates and starts walking navigation. A null view causes a toast and finish.
 * Pause, resume and destroy are passed on to the helper.
 */
package map.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;
import com.baidu.mapapi.walknavi.WalkNavigateHelper;

import app.util.ToastUtil;

/**
 * 步行导航
 */
public class MNaviGuideWalkActivity extends Activity {

    private WalkNavigateHelper walkHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        walkHelper=WalkNavigateHelper.getInstance();
        BikeNavigateHelper.getInstance();
        View view=walkHelper.onCreate(this);
        // Returns before setContentView, so nothing is registered or started on failure.
        if (view==null){
            ToastUtil.showToast("导航失败");
            finish();
            return;
        }
        setContentView(view);
        walkHelper.setRouteGuidanceListener(this,new WalkGuidanceListener(this));
        walkHelper.setTTsPlayer(new WalkTtsPlayer(this));
        walkHelper.startWalkNavi(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // walkHelper was set before the null check, so quit has a helper even after an early
        // finish.
        walkHelper.quit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        walkHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        walkHelper.resume();
    }
}
