/*
 * Base home screen with a custom bar holding a title, a scan button, a message entry and a search
 * bar. initView binds those views and their clicks. Search and message clicks open activities
 * looked up by name through UserManager. Scan first asks for the camera permission, and
 * ScanPermissionCallback opens MDocScanActivity only once that is granted. Subclasses receive
 * other clicks through onOtherClick and adjust the bar with setTitleMode.
 */
package com.lorleren.pat.ui.activity.mdochome;


import mroom.ui.activity.UserManager;
import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleren.pat.R;

import app.util.IntentUtil;
import app.util.Logger;
import app.util.PermissionHelper;

import modulebase.ui.activity.BaseActivity;

import dranodor.ui.activity.doc.MDocScanActivity;

public class MDocHomeActivity extends BaseActivity implements View.OnClickListener {

    private TextView countView;

    private ImageView scanView;

    private RelativeLayout msgLayout;

    private ImageView msgIcon;

    private LinearLayout searchLayout;

    private TextView titleView;

    protected void setTitleText(String title) {
        titleView.setText(title);
    }


    @Override
    protected void initView() {
        scanView = (ImageView) findViewById(R.id.mdoc_home_scan_iv);
        msgLayout = (RelativeLayout) findViewById(R.id.mdoc_home_msg_rl);
        msgIcon = (ImageView) findViewById(R.id.mdoc_home_msg_iv);
        countView = (TextView) findViewById(R.id.mdoc_home_coun_tv);
        searchLayout = (LinearLayout) findViewById(R.id.mdoc_home_search_ll);
        titleView = (TextView) findViewById(R.id.bar_title_tv);
        searchLayout.setOnClickListener(this);
        scanView.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
        countView.setVisibility(View.GONE);
        // Mode 0 only resets the status bar and leaves title and scan visibility as the layout
        // defines them.
        setTitleMode(0);
    }


    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.mdoc_home_search_ll) {
            IntentUtil.startActivity(UserManager.getActivityClass("MDocSearchActivity"));
        } else if (i == R.id.mdoc_home_msg_rl) {
            IntentUtil.startActivity(UserManager.getActivityClass("MDocMsgBoxActivity"));
        } else if (i == R.id.mdoc_home_scan_iv) {
            // The camera permission and request code 903 go to PermissionHelper; the scan screen
            // opens later from ScanPermissionCallback, not here.
            PermissionHelper.getInstance().requestPermissionsWithCallback(this, new ScanPermissionCallback(), 903, new String[]{Manifest.permission.CAMERA});
        } else {
            // Any view not matched above, including views a subclass registers with this listener,
            // goes to the onOtherClick hook.
            onOtherClick(i);
        }
    }

    protected void onOtherClick(int id) {
    }

    @Override
    public void setContentView(int layoutResID) {
        // Every layout is inflated through inflateContent together with action_bar_main instead of
        // being set directly.
        super.inflateContent(layoutResID, R.layout.action_bar_main, false);
    }

    /**
     * Modes 0, 2 and any unknown value only reset the status bar. Mode 1 also shows the title and
     * hides the scan button while keeping its space in the layout.
     */
    protected void setTitleMode(int tag) {
        switch (tag) {
            case 0:
                setDefaultBar();
                break;
            case 1:
                titleView.setVisibility(View.VISIBLE);
                scanView.setVisibility(View.INVISIBLE);
                setDefaultBar();
                break;
            case 2:
                setDefaultBar();
                break;
            default:
                setDefaultBar();
        }
    }

    /** Puts the status bar back to the home screens' default: transparent over the title bar. */
    protected void setDefaultBar() {
        setTransparentStatusBar(this);
    }

    class ScanPermissionCallback implements PermissionHelper.Callback2 {

        @Override
        public void onSettingsResult(boolean res) {
        }

        /**
         * State 0 (the existing comment marks success) opens the scan screen. State 3 shows a
         * dialog asking the user to grant the camera permission manually. Other states are only
         * logged.
         */
        @Override
        public void onPermissionState(int what, int count) {
            Logger.log("what=" + what);
            switch (what) {
                case 0:
                    //申请成功
                    IntentUtil.startActivity(MDocScanActivity.class);
                    break;
                case 3:
                    //需要手动去授权
                    PermissionHelper.getInstance().showPermissionDialog(1, currentActivity, "您需要手动去授权，无此权限，无法调用相机");
                    break;
            }
        }
    }

}
