/*
 * Ad banner that opens a target page chosen by the tapped ad's click type. setData stores the ads
 * and hands their image URLs to the base banner in the same order, so a click position indexes the
 * stored list. setContent supplies the application object whose getActivityClass resolves target
 * pages by name; until it is set, clicks do nothing.
 */
package lorletor.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import java.util.ArrayList;
import java.util.List;

import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;

import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.view.banner.BannerRl;

import information.net.res.SysAdSetting;

/**
 * 机构广告轮播，点击按广告类型跳转
 */
public class MOrganizationBannerRl extends BannerRl {
    public MOrganizationBannerRl(Context context) {
        super(context);
    }

    public MOrganizationBannerRl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MOrganizationBannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private List<SysAdSetting> adSettings;
    private AppApplication navigator;

    /**
     * NVL means no action and unknown types are ignored; URL opens a web page in mode 1 with the
     * ad name as title, while NEWS, DOCARTICLE, DOCCARD and KNOWLEDGE open named activities with
     * clickVal as argument.
     */
    @Override
    public void onBannerClick(int position) {
        if (adSettings == null || adSettings.size() == 0) {
            return;
        }
        // The position is used without a range check, so it must match the list given to setData.
        SysAdSetting sysAdSetting = adSettings.get(position);
        String clickLayout = sysAdSetting.getClickLayout();
        String clickVal = sysAdSetting.getClickVal();
        if ("NVL".equals(clickLayout)) {
            return;
        }
        if (navigator == null) {
            return;
        }
        if ("URL".equals(clickLayout)) {
            ConsultTabParam param = new ConsultTabParam();
            param.mode = 1;
            param.url = clickVal;
            param.title = sysAdSetting.getAdName();
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, param);
        } else if ("NEWS".equals(clickLayout)) {
            //资讯详情
            IntentUtil.startActivity(navigator.getActivityClass("InformationDetailsActivity"), "资讯", clickVal);
        } else if ("DOCARTICLE".equals(clickLayout)) {
            IntentUtil.startActivity(navigator.getActivityClass("MDocArtDetailActivity"), clickVal);
        } else if ("DOCCARD".equals(clickLayout)) {
            IntentUtil.startActivity(navigator.getActivityClass("MDocCardActivity"), clickVal);
        } else if ("KNOWLEDGE".equals(clickLayout)) {
            IntentUtil.startActivity(navigator.getActivityClass("MDocKnowDetailActivity"), clickVal);
        }
    }

    public void setContent(AppApplication navigator) {
        this.navigator = navigator;
    }

    public void setData(List<SysAdSetting> data) {
        // A null list becomes an empty one, so adSettings is never null after this call and the
        // banner gets an empty URL list.
        if (data == null) {
            data = new ArrayList<>();
        }
        adSettings = data;
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            SysAdSetting sysAdSetting = data.get(i);
            urls.add(sysAdSetting.getAdUrl());
        }
        setUrls(urls);
    }
}
