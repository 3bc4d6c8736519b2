/*
 * Shows the quoted price on ConfirmOrderActivity and records it on the order's service details,
 * hiding the loading indicator first on every path.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.ServicePriceRes;

import app.support.api.ServicePricePresenter;
import app.util.ToastUtil;

class ServicePriceCallback2 implements ServicePricePresenter.ServicePriceListener {
        final ConfirmOrderActivity activity;

        ServicePriceCallback2(ConfirmOrderActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object res) {
            activity.hideLoading();
            ServicePriceRes data = (ServicePriceRes) res;
            if (data.code == 0) {
                ServicePriceRes.PriceObj obj = data.obj;
                // Both price labels show changeMoney, the display string. The raw money value goes
                // to orderPrice, and changeMoney is also kept as orderPriceStr.
                activity.priceText.setText("金额￥：" + obj.changeMoney);
                activity.pricePayText.setText("金额￥：" + obj.changeMoney);
                activity.serviceDetail.orderPrice = obj.money;
                activity.serviceDetail.orderPriceStr = obj.changeMoney;
            } else {
                // On failure, the labels and the stored prices keep their previous values.
                ToastUtil.showToast(data.msg);
            }
        }

        @Override
        public void onError(String error) {
            activity.hideLoading();
            ToastUtil.showToast(error);
        }
    }
