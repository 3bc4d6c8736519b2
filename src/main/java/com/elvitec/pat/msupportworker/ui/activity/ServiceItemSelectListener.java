/*
 * Handles a tap on a star-rating entry: it marks the entry selected in the adapter, then shows
 * that entry's description and its price with a ￥ prefix.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.View;

import com.elvitec.pat.msupportworker.net.res.SupportServiceDetailsRes;

import app.support.adapter.StarAdapter;

/**
 * 服务星级点击监听，显示所选星级的说明和价格
 */
class ServiceItemSelectListener implements StarAdapter.OnStarClickListener {

    final ServiceDetailsLoadCallback owner;

    ServiceItemSelectListener(ServiceDetailsLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(int position) {

        owner.activity.starAdapter.setSelectedPosition(position);
        // position must be a valid index into starList, or get throws.
        SupportServiceDetailsRes.ServiceStarEntityDetail item = owner.activity.starList.get(position);

        String description = item.description;
        owner.activity.starTipView.setText(description);
        owner.activity.starTipView.setVisibility(View.VISIBLE);

        String price = item.price;
        owner.activity.priceView.setText("￥" + price);
    }
}
