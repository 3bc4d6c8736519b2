/*
 * Banner that shows one image per ad and, on tap, opens the screen the ad describes. setData
 * passes the ads' adUrl values to setUrls in list order, so a banner position is also an index
 * into ads. onBannerClick first tries the ad's inner Android link, resolving the target class
 * through the AppApplication given to setContent. Otherwise it switches on clickLayout. The
 * inner-link branch calls router without checking it, so setContent has to run before any tap.
 */
package dranodor.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.google.gson.Gson;

import information.net.res.SysAdSetting;
import information.ui.activity.InformationDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.activity.AppApplication;
import modulebase.ui.activity.MBaseWebFlyActivity;
import modulebase.ui.view.banner.BannerRl;

import lib.ui.bean.ConsultTabParam;
import app.util.IntentUtil;
import app.util.Logger;

public class MDocBannerRl extends BannerRl {
    private AppApplication router;
    private List<SysAdSetting> ads;

    public MDocBannerRl(Context context) {
        super(context);
    }

    public MDocBannerRl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MDocBannerRl(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onBannerClick(int position) {
        // With no ads, taps are ignored.
        if (ads == null || ads.size() == 0) return;
        SysAdSetting bean = ads.get(position);
        String clickLayout = bean.clickLayout;
        String clickVal = bean.clickVal;
        Logger.log("bean " + new Gson().toJson(bean));
        //内部链接
        SysAdSetting.InnerInfo innerInfo = bean.innerUrlResultEntity;
        // An inner link takes priority over clickLayout: once its activity is started, the method
        // returns.
        if (innerInfo != null) {
            SysAdSetting.InnerInfo2 androidInfo = innerInfo.androidInfo;
            boolean includeParam = androidInfo.includeParam;
            String bindUrl = androidInfo.url;
            Class activityClass = router.getActivityClass(bindUrl);
            // With params and an empty keyword, classificationId is sent as text (12 becomes "12")
            // with an empty second argument; with a keyword, clickVal and the keyword are sent
            // instead.
            if (includeParam) {
                SysAdSetting.InnerInfoParam infoParam = androidInfo.params;
                //跳转classId
                if (TextUtils.isEmpty(infoParam.keyword)) {
                    IntentUtil.startActivity(activityClass, infoParam.classificationId + "", "");
                }
                //跳转关键字
                else IntentUtil.startActivity(activityClass, clickVal, infoParam.keyword + "");

            } else {
                IntentUtil.startActivity(activityClass);
            }
            return;
        }
        // NVL means no action, and a missing router also ends here, before the name lookups below.
        if ("NVL".equals(clickLayout)) return;
        if (router == null) return;
        // URL opens the in-app web page with type 1, the ad's link and its name as title. The
        // other layouts pass clickVal to a detail screen, and the last three of those are looked
        // up by name through router. An unknown layout does nothing.
        if ("URL".equals(clickLayout)) {
            ConsultTabParam param = new ConsultTabParam();
            param.type = 1;
            param.url = clickVal;
            param.title = bean.adName;
            IntentUtil.startActivityWithBundle(MBaseWebFlyActivity.class, param);
        } else if ("NEWS".equals(clickLayout)) {  //资讯
            IntentUtil.startActivity(InformationDetailsActivity.class, "资讯", clickVal);
        } else if ("DOCARTICLE".equals(clickLayout)) {
            Class cls = router.getActivityClass("MDocArtDetailActivity");
            IntentUtil.startActivity(cls, clickVal);
        } else if ("DOCCARD".equals(clickLayout)) {  //名片
            Class cls = router.getActivityClass("MDocCardActivity");
            IntentUtil.startActivity(cls, clickVal);
        } else if ("KNOWLEDGE".equals(clickLayout)) {
            Class cls = router.getActivityClass("MDocKnowDetailActivity");
            IntentUtil.startActivity(cls, clickVal);
        }
    }

    public void setContent(AppApplication router) {
        this.router = router;
    }

    public void setData(List<SysAdSetting> ads) {
        // A null list becomes an empty one, so setUrls gets an empty list and later taps are
        // ignored.
        if (ads == null) {
            ads = new ArrayList<>();
        }
        this.ads = ads;
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < ads.size(); i++) {
            urls.add(ads.get(i).adUrl);
        }
        setUrls(urls);
    }
}
