/*
 * Fills the vaccine confirm screen from the details response: on code 0 it stores res.obj as the
 * activity's detailsObj, writes its fields into the text views and picks one of four states for
 * the confirm button. detailsObj is shared state that AppointmentDetailCallback later fills in and
 * forwards. It is replaced on each successful load, including reloads triggered by
 * ConfirmResultCallback. A non-zero code only shows the message and keeps the old detailsObj.
 */
package com.lorleren.vaccine.ui.activity;

import android.text.TextUtils;
import android.view.View;

import app.res.drawable.DrawableRes;
import app.res.drawable.DrawableResources;
import app.vaccine.order.DetailTask;
import app.image.ImageLoader2;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineDetailsRes;

class DetailsCallback implements DetailTask.ResultListener {

    final VaccineConfirmActivity activity;

    DetailsCallback(VaccineConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        activity.hideLoading();
        VaccineDetailsRes res = (VaccineDetailsRes) obj;
        if (res.code == 0) {
            activity.detailsObj = res.obj;

            // A code-0 response with a null obj still overwrites detailsObj, but it skips every
            // view update.
            if (activity.detailsObj != null) {
                activity.tvName.setText(activity.detailsObj.serviceName);

                activity.tvName2.setText(activity.detailsObj.serviceName);
                // servicePrice is divided by 100 as a double, so 12850 shows as ￥128.5 and 12800
                // as ￥128.0.
                activity.tvPrice.setText("￥"
                                         + (activity.detailsObj.servicePrice.intValue() * 1.0 / 100));
                activity.tvDes.setText(activity.detailsObj.inoculationPerson);
                // The icon comes from the activity's vaccineList, not from the response, and it is
                // loaded only when that is set, with ic_launcher as the fallback.
                if (activity.vaccineList != null) {
                    ImageLoader2.loadImage(activity, activity.vaccineList.classificationIcon,
                                      DrawableResources.ic_launcher, activity.ivIcon);
                }

                activity.tvTaboos.setText(activity.detailsObj.taboo);
                activity.tvIntroduction
                .setText(activity.detailsObj.inoculationProcedure + activity.detailsObj.inoculationPart);
                activity.tvPersonDes.setText(activity.detailsObj.inoculationPerson);
                activity.tvAdverse.setText(activity.detailsObj.adverseReaction);

                // Builds a three-line block: a heading, then the manufacturer, then the product
                // specification.
                String production = "疫苗信息" + "\n" + "生产厂家：" + activity.detailsObj.manufacturer + "\n" + "产品规格："
                                    + activity.detailsObj.productStandard;
                activity.tvProduction.setText(production);


                activity.tvTime.setText(activity.detailsObj.appointmentServiceTime);

                activity.tvInstitution.setText(activity.detailsObj.organizationName);

                String isClickSubscription = activity.detailsObj.isClickSubscription;

                // An isStopSubscription of "1" overrides every other flag: the button is made
                // unclickable, greyed and labelled as paused, and the date and tip views are left
                // as they were.
                if (TextUtils.equals("1", activity.detailsObj.isStopSubscription)) {

                    activity.tvConfirm.setClickable(false);
                    activity.tvConfirm.setBackgroundResource(DrawableRes.shape_coner_20_gray_f8);
                    activity.tvConfirm.setText("暂停订阅");
                } else {
                    activity.tvConfirm.setClickable(true);

                    // A flag of "1" means subscribe mode: the button offers an arrival
                    // notification, the date rows and content are hidden, and subscriptionTip is
                    // shown instead.
                    if (TextUtils.equals("1", isClickSubscription)) {// 点击订阅，
                        activity.tvConfirm.setText("订阅疫苗到货通知");
                        activity.rlDate.setVisibility(View.GONE);
                        activity.rlDate2.setVisibility(View.GONE);
                        activity.tvDate.setVisibility(View.GONE);
                        activity.llContent.setVisibility(View.GONE);
                        activity.tvTips.setVisibility(View.VISIBLE);

                        activity.tvTips.setText(activity.detailsObj.subscriptionTip);
                    } else {
                        // A null or "" flag means booking is open, since TextUtils.isEmpty covers
                        // both: the date rows and content are shown and the tip is hidden.
                        if (TextUtils.isEmpty(isClickSubscription)) {// 可以预约
                            activity.tvConfirm.setText("立即预约");
                            activity.rlDate.setVisibility(View.VISIBLE);
                            activity.rlDate2.setVisibility(View.VISIBLE);
                            activity.tvDate.setVisibility(View.VISIBLE);
                            activity.llContent.setVisibility(View.VISIBLE);
                            activity.tvTips.setVisibility(View.GONE);
                        } else {
                            // Any other flag value is treated as already subscribed, with the same
                            // layout as subscribe mode but a subscribed label.
                            activity.tvConfirm.setText("已订阅");
                            activity.rlDate.setVisibility(View.GONE);
                            activity.rlDate2.setVisibility(View.GONE);
                            activity.tvDate.setVisibility(View.GONE);
                            activity.llContent.setVisibility(View.GONE);
                            activity.tvTips.setVisibility(View.VISIBLE);
                            activity.tvTips.setText(activity.detailsObj.subscriptionTip);
                        }
                    }
                }
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
