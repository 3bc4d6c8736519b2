/*
 * Lets the user pick one of three map apps to navigate to a destination address. Each button first
 * checks that its app's package is installed. If it is not, a centered toast is shown and the
 * popup stays open; otherwise an intent carrying an app-specific URI is started and the popup
 * dismisses. setDestination supplies the address used by all three URIs.
 */
package modulebase.ui.view.popup;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.lorleren.pat.R;
import app.util.ToastUtil;

import java.util.List;

import app.popup4.BasePopup;

/**
 * 地图app选择
 */
public class NavigationAppPopup extends BasePopup implements View.OnClickListener {

    /**
     * Inserted into every URI by plain string concatenation; null until setDestination is called.
     */
    private String destinationAddress;


    //起点
    private String fromLng;
    /**
     * The origin fields are read only by the tv_qq route, which puts the name and the lat,lng pair
     * into the from and fromcoord parameters.
     */
    private String fromLat;
    private String fromName;

    public NavigationAppPopup(Activity context) {
        super(context);
    }

    /**
     * 判断app是否已安装
     */
    private boolean isAppInstalled(String packageName) {
        // Scans the full installed-package list in order for an exact name match; a null list
        // counts as not installed.
        PackageManager pm = activity.getPackageManager();
        List<PackageInfo> infoList = pm.getInstalledPackages(0);

        if (infoList != null) {
            for (PackageInfo info : infoList) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    protected void initViews() {
        setContentLayout(R.layout.pop_nurse_guidance);
        findView(R.id.tv_qq).setOnClickListener(this);
        findView(R.id.tv_baidu).setOnClickListener(this);
        findView(R.id.tv_gaode).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.tv_qq) {
            //腾讯
            boolean isQQMapInstalled = isAppInstalled("com.tencent.map");
            // Returning before dismiss keeps the popup open so another app can be chosen.
            if (!isQQMapInstalled) {
                ToastUtil.showToast("请先安装腾讯地图客户端", Gravity.CENTER);
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse("qqmap://map/routeplan?type=drive&from=" + fromName + "&fromcoord=" + fromLat + "," + fromLng + "&to=" + destinationAddress + "&tocoord=0,0" + "&referer=YOUR_TENCENT_MAP_KEY"));
            activity.startActivity(intent);
            dismiss();

        } else if (vId == R.id.tv_baidu) {
            boolean isBaiduMapInstalled = isAppInstalled("com.baidu.BaiduMap");
            if (!isBaiduMapInstalled) {
                ToastUtil.showToast("请先安装百度地图客户端", Gravity.CENTER);
                return;
            }
            Intent intent = new Intent();
            // Unlike the tv_qq route, this URI and the tv_gaode one carry only the destination
            // address, not the origin.
            intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + destinationAddress));
            activity.startActivity(intent);
            dismiss();

        } else if (vId == R.id.tv_gaode) {
            boolean isGaodeMapInstalled = isAppInstalled("com.autonavi.minimap");
            if (!isGaodeMapInstalled) {
                ToastUtil.showToast("请先安装高德地图客户端", Gravity.CENTER);
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse("androidamap://keywordNavi?" + "sourceApplication=" + "示例应用" + "&keyword=" + destinationAddress + "&style=" + "2"));
            activity.startActivity(intent);
            dismiss();
        }
    }


    public void setDestination(String destinationAddress) {
        this.destinationAddress = destinationAddress;
    }

}
