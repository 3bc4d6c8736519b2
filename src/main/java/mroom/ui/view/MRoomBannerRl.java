/*
 * Banner view that takes a list of SysAdSetting and shows their adUrl images through setUrls. On a
 * click it opens the matching entry in MBaseWebFlyActivity when that entry's clickType is url.
 * adSettings keeps the list setData received, so click positions line up with image positions. A
 * SwipeRefreshLayout given through setSwipeLayout is switched off and back on by
 * dispatchTouchEvent.
 */
package mroom.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.view.banner.BannerRl;

import information.net.res.SysAdSetting;
import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;

public class MRoomBannerRl extends BannerRl {

    public MRoomBannerRl(Context context) {
        super(context);
    }

    public MRoomBannerRl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MRoomBannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }



    /**
     * Same list and order as the images passed to setUrls, so a click position indexes it
     * directly.
     */
    private List<SysAdSetting> adSettings;
    @Override
    public void onBannerClick(int position) {
        // Nothing happens before setData has supplied a non-empty list.
        if(adSettings==null||adSettings.size()==0)return;
        SysAdSetting data = adSettings.get(position);
        // Entries without a click type are display only.
        if(TextUtils.isEmpty(data.clickType))return;
        // Only a url click type, in any letter case, is handled. The link goes into
        // ConsultTabParam.url with type 1 and is opened through IntentUtil.
        if(data.clickType.equalsIgnoreCase("url")){
            ConsultTabParam param=new ConsultTabParam();
            param.url=data.clickVal;
            param.type=1;
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class,param);
        }
    }


    public void setData(List<SysAdSetting> adSettings){
        // A null list is replaced by an empty one, so adSettings is never null after this call and
        // the banner gets an empty url list.
        if(adSettings==null)adSettings=new ArrayList<>();
        this.adSettings=adSettings;
        ArrayList<String> imgs=new ArrayList<>();
        // Image urls are collected in list order, which keeps positions equal between adSettings
        // and the banner.
        for (int i = 0; i <adSettings.size() ; i++) {
             imgs.add(adSettings.get(i).adUrl);
        }
        setUrls(imgs);
    }

    private SwipeRefreshLayout swipeLayout;
    /**
     * Enabled state of swipeLayout, saved at touch-down and restored at release or cancel.
     */
    private boolean swipeEnabled;

    /**
     * While the banner is touched the pull-to-refresh is off, so a sideways swipe of the pictures
     * does not start a refresh; on release it gets back the state it had.
     */
    public void setSwipeLayout(SwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeLayout != null) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The state must be saved before disabling; otherwise the restore would always
                    // read false and leave refresh off for good.
                    swipeEnabled = swipeLayout.isEnabled();
                    swipeLayout.setEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    swipeLayout.setEnabled(swipeEnabled);
                    break;
            }
        }
        // The event always goes on to BannerRl, so the banner still receives every touch while
        // refresh is off.
        return super.dispatchTouchEvent(ev);
    }
}
