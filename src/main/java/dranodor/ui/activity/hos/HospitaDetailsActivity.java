/*
 * Shows a hospital's introduction from the id in extra "arg0". Tag 2223 fills an HTML description
 * and a banner whose image URLs come from a JSON array, and tag 2224 shows the failure view. The
 * right bar button and the two rows open map or floor screens, using the loaded details for the
 * address.
 */
package dranodor.ui.activity.hos;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import modulebase.ui.view.banner.BannerRl;

import dranodor.net.res.hos.HosDetailsRes;

import mroom.ui.activity.UserManager;
import app.util.IntentUtil;
import app.base.ActionBarBaseActivity;
import core.ui.bean.LocationBean;
import com.lorleren.pat.R;
import app.res9.ViewIds;
import app.hospital.info.HospitalDetailsTask;
import app.util.log.JsonUtils;

/**
 * 医院介绍
 */
public class HospitaDetailsActivity extends ActionBarBaseActivity {
    private BannerRl banner;
    private TextView messageView;
    private HospitalDetailsTask detailsPresenter;
    /**
     * Null until tag 2223 brings details. While it is null, both map actions return without
     * opening anything.
     */
    private HosDetailsRes hospitalDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.mdoc_activity_hos_details, true);
        setDarkBarStyle();
        showBackButton();
        setBarText(1, "医院导航");
        setBarText(2, -12870145, "周边服务");
        // Both rows use the activity as listener, and their clicks are handled in onBarItemClick
        // by view id.
        findViewById(ViewIds.hos_floor_rl).setOnClickListener(this);
        findViewById(ViewIds.hos_map_rl).setOnClickListener(this);


        banner = (BannerRl) findViewById(ViewIds.hos_banner_rl);
        messageView = (TextView) findViewById(ViewIds.hos_msg_tv);

        detailsPresenter = new HospitalDetailsTask(this);
        //医院Id
        detailsPresenter.setBookHosId(getStringExtra("arg0"));
        doRequest();
    }


    @Override
    protected void doRequest() {
        detailsPresenter.execute();
    }


    //处理医院响应
    @Override
    public void handleServerError(int tag_net, Object obj, String message, String errorCode) {
        switch (tag_net) {
            case 2223:
                hospitalDetails = (HosDetailsRes) obj;
                // A null response shows the empty state, and the description and banner stay
                // unset.
                if (hospitalDetails == null) {
                    showEmpty(true, true);
                    break;
                }
                // Null content becomes an empty string before it is passed to Html.fromHtml.
                String content = hospitalDetails.content != null ? hospitalDetails.content : "";
                String icons = hospitalDetails.image;

                //获取图片地址
                List<String> banners = null;
                if (!TextUtils.isEmpty(icons)) {
                    // The image field holds a JSON array of URL strings. An empty field leaves
                    // banners null.
                    banners = (List<String>) JsonUtils.fromJsonList(icons, ArrayList.class, String.class);
                }
                //取出内容
                Spanned descSpan = Html.fromHtml(content);
                messageView.setText(descSpan);
                // With no URLs the banner is hidden instead of left empty.
                if (banners != null && banners.size() > 0) {
                    banner.setUrls(banners);
                } else {
                    banner.setVisibility(View.GONE);
                }
                hideLoading();
                break;
            case 2224:
                loadingFailed();
                break;
        }
        super.handleServerError(tag_net, obj, message, errorCode);
    }

    //周边服务
    @Override
    protected void onRightClick() {
        LocationBean mapInfo = new LocationBean();
        mapInfo.type = 1;
        // Without loaded details there is no address, so nothing is started.
        if (hospitalDetails == null) {
            return;
        }
        mapInfo.address = hospitalDetails.hosAddress;
        // The map screen is looked up by name through UserManager rather than referenced directly.
        Class clazz = UserManager.getActivityClass("MMapPoiActivity");
        IntentUtil.startActivityWithBundle(clazz, mapInfo);
    }


    @Override
    protected void onBarItemClick(int viewId) {
        // The floor row passes the same hospital id on to the block list.
        if (viewId == ViewIds.hos_floor_rl) {
            IntentUtil.startActivity(HospitaBlocksActivity.class, getStringExtra("arg0"));
        } else if (viewId == ViewIds.hos_map_rl) {
            // Like onRightClick, but it opens the plain map screen looked up by name.
            LocationBean mapInfo = new LocationBean();
            mapInfo.type = 1;
            if (hospitalDetails == null) {
                return;
            }
            mapInfo.address = hospitalDetails.hosAddress;
            IntentUtil.startActivityWithBundle(UserManager.getActivityClass("MMapActivity"), mapInfo);
        }
    }

}
