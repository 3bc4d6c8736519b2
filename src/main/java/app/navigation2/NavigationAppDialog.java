/*
 * Popup that lets the user pick one of up to three map apps for navigation. initViews inflates the
 * layout and routes taps on all three entries to onClick. updateAppVisibility hides the entries
 * whose app package is not in the given list. onClick dismisses the popup and reports the choice
 * to popupListener under code 11.
 */
package app.navigation2;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.popup4.BasePopup;

import java.util.List;

public class NavigationAppDialog extends BasePopup {
    private TextView baiduTv;
    private TextView tenxTv;
    private TextView gaodeTv;

    public NavigationAppDialog(Activity activity) {
        super(activity, false);
    }

    @Override
    protected void initViews() {
        setContentLayout(R.layout.mmap_popup_navigation_app);
        baiduTv = (TextView) findView(R.id.baidu_tv);
        tenxTv = (TextView) findView(R.id.tenx_tv);
        gaodeTv = (TextView) findView(R.id.gaode_tv);

        // Registering the popup itself as listener sends all three taps through onClick below.
        baiduTv.setOnClickListener(this);
        tenxTv.setOnClickListener(this);
        gaodeTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Dismissing comes first, so the popup closes even for a view matching none of the three
        // ids, which then sends no callback.
        dismiss();

        // Reports the chosen map app (1, 2 or 3) to the listener
        if (view.getId() == R.id.baidu_tv) {
            popupListener.onCallback(11, 1, null);
            return;
        }

        if (view.getId() == R.id.tenx_tv) {
            popupListener.onCallback(11, 2, null);
            return;
        }

        if (view.getId() == R.id.gaode_tv) {
            popupListener.onCallback(11, 3, null);
            return;
        }
    }

    // Shows only the entries whose package name is in the list
    public void updateAppVisibility(List<String > list) {
        // The list must be non-null; any package missing from it gives GONE, so an empty list
        // hides all three entries.
        baiduTv.setVisibility(list.contains("com.baidu.BaiduMap")? View.VISIBLE: View.GONE);
        tenxTv.setVisibility(list.contains("com.tencent.map")? View.VISIBLE: View.GONE);
        gaodeTv.setVisibility(list.contains("com.autonavi.minimap")? View.VISIBLE: View.GONE);
    }
}
