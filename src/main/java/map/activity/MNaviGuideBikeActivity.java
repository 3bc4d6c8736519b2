/*
 * Hosts Baidu bike navigation full screen. onCreate takes the BikeNavigateHelper singleton and
 * uses the view it returns as content. It then registers a listener and speech player that ignore
 * updates and starts navigation. If the helper returns no view, the activity shows a toast and
 * finishes. Pause, resume and destroy are forwarded to the helper.
 */
package map.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.baidu.mapapi.bikenavi.BikeNavigateHelper;

import app.util.ToastUtil;

/**
 * 自行车导航
 */
public class MNaviGuideBikeActivity extends Activity {

    private BikeNavigateHelper bikeHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before the null-view check, so onDestroy can still call quit after an early
        // finish.
        bikeHelper=BikeNavigateHelper.getInstance();
        View view=bikeHelper.onCreate(this);
        // A null view ends the activity before the listener, speech player or navigation are set
        // up.
        if (view==null){
            ToastUtil.showToast("导航失败");
            finish();
            return;
        }
        setContentView(view);
        bikeHelper.setRouteGuidanceListener(this,new BikeGuidanceListener(this));
        bikeHelper.setTTsPlayer(new BikeTtsPlayer(this));
        bikeHelper.startBikeNavi(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bikeHelper.quit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bikeHelper.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        bikeHelper.resume();
    }

}
