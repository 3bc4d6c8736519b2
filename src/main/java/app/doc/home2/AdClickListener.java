/*
 * Opens the page set for whichever banner ad is on screen when the banner is clicked. The banner's
 * current index picks a SysAdSetting from the owner's adSettings. Its Android info names an
 * activity, which the application resolves to a class. Depending on includeParam, the click value
 * and keyword are passed along as extras.
 */
package app.doc.home2;

import android.view.View;

import com.google.gson.Gson;

import information.net.res.SysAdSetting;

import app.util.IntentUtil;
import app.util.Logger;

class AdClickListener implements View.OnClickListener {
    final DocHomeFragment2 owner;

    AdClickListener(DocHomeFragment2 f) {
        this.owner = f;
    }

    @Override
    public void onClick(View v) {
        // The banner index is used directly as an index into adSettings, so the list must hold one
        // entry per banner page, in the same order.
        SysAdSetting bean = owner.adSettings.get(owner.banner.getCurrentItem());
        String clickLayout = bean.clickLayout;
        String clickVal = bean.clickVal;
        Logger.log("bean " + new Gson().toJson(bean));
        // An ad without innerUrlResultEntity does nothing when clicked.
        if (bean.innerUrlResultEntity != null) {
            SysAdSetting.InnerInfo converToObject = bean.innerUrlResultEntity;
            SysAdSetting.InnerInfo2 androidInfo = converToObject.androidInfo;
            boolean includeParam = androidInfo.includeParam;
            String url = androidInfo.url;
            Class cls = owner.application.getActivityClass(url);
            if (includeParam) {
                IntentUtil.startActivity(cls, clickVal, "" + androidInfo.params.keyword);
            } else {
                IntentUtil.startActivity(cls);
            }
        }
    }
}
