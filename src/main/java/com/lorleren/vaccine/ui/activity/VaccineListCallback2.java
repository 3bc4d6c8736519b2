/*
 * Applies a classification-detail response to the appointment screen. On code 0 it stores
 * detailDescriptionUrl in detailUrl, loads the summary image and replaces the second-level list
 * shown by detailAdapter. Otherwise it shows the message.
 */
package com.lorleren.vaccine.ui.activity;

import android.text.TextUtils;

import app.res.drawable.DrawableResources;
import app.vaccine.order.VaccineClassificationDetailTask;
import app.image.ImageLoader2;
import app.util.ToastUtil;

import com.lorleren.vaccine.net.res.VaccineListDeRes;
import com.lorleren.vaccine.net.res.VaccineListRes;

import java.util.ArrayList;

class VaccineListCallback2 implements VaccineClassificationDetailTask.ResultListener {

    final VaccineAppointmentActivity activity;

    VaccineListCallback2(VaccineAppointmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object res) {
        activity.hideLoading();
        VaccineListDeRes response = (VaccineListDeRes) res;
        if (response.code == 0) {
            VaccineListRes.VaccineList data = response.obj;
            activity.detailUrl = data.detailDescriptionUrl;

            // The image is loaded only for a non-empty URL, so the previous picture stays when
            // none is given.
            if (!TextUtils.isEmpty(data.simpleDescriptionUrl)) {
                ImageLoader2.loadImage(activity, data.simpleDescriptionUrl, DrawableResources.ic_launcher, activity.detailImage);
            }

            ArrayList<VaccineListRes.VaccineListDe> list = data.classificationTwoList;
            // details is cleared and refilled in place; a null or empty list just empties it, so
            // taps no longer resolve to items of the previous classification.
            if ((list != null) && (list.size() > 0)) {
                activity.details.clear();
                activity.details.addAll(list);
            } else {
                activity.details.clear();
            }

            activity.detailAdapter.notifyDataSetChanged();
        } else {
            ToastUtil.showToast(response.msg);
        }
    }

    @Override
    public void onError(String msg) {
        activity.hideLoading();
        ToastUtil.showToast(msg);
    }

}
