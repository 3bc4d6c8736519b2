/*
 * Applies a recalculated service price to SupportServiceDetailsActivity. changeMoney goes into the
 * price view and both money and changeMoney are stored on detailVo as orderPrice and
 * orderPriceStr. Non-zero codes and request errors show a toast and leave the previous price.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.ServicePriceRes;

import app.support.api.ServicePricePresenter;
import app.util.ToastUtil;

class ServicePriceCallback implements ServicePricePresenter.ServicePriceListener {
    final SupportServiceDetailsActivity activity;

    ServicePriceCallback(SupportServiceDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.dismissLoading();
        ServicePriceRes resDes = (ServicePriceRes) object;
        if (resDes.code == 0) {
            ServicePriceRes.PriceObj obj = resDes.obj;
            // The label prefix differs from the one ServiceDetailsLoadCallback sets, so the text
            // changes form once a price arrives.
            activity.priceView.setText("金额￥：" + obj.changeMoney);
            activity.detailVo.orderPrice = obj.money;
            activity.detailVo.orderPriceStr = obj.changeMoney;
        } else {
            ToastUtil.showToast(resDes.msg);
        }
    }

    @Override
    public void onError(String error) {
        activity.dismissLoading();
        ToastUtil.showToast(error);
    }
}
