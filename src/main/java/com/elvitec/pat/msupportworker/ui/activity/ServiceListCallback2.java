/*
 * Fills SupportWorkerMainActivity's service type list from the service list response. A non-empty
 * list replaces serviceTypes in place and shows the list view, while an empty one hides it. A
 * non-zero code or an error only shows a toast and leaves the view as it was.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.view.View;

import com.elvitec.pat.msupportworker.net.res.SupportServiceListRes;

import app.support.api.ServiceListTask;
import app.util.ToastUtil;

import java.util.ArrayList;

class ServiceListCallback2 implements ServiceListTask.ResultListener {
                final SupportWorkerMainActivity activity;

                ServiceListCallback2(SupportWorkerMainActivity activity) {
                    this.activity = activity;
                }

                @Override
                public void onSuccess(Object res) {
                    activity.hideLoading();
                    SupportServiceListRes data = (SupportServiceListRes) res;
                    if (data.code == 0) {
                        ArrayList<SupportServiceListRes.ServiceType> list = data.list;
                        if (list != null && list.size() > 0) {
                            activity.serviceList.setVisibility(View.VISIBLE);
                            activity.serviceTypes.clear();
                            activity.serviceTypes.addAll(list);
                            // serviceAdapter must already exist. It is not created here, only
                            // notified after serviceTypes has been refilled.
                            activity.serviceAdapter.notifyDataSetChanged();
                        } else {
                            // serviceTypes keeps its old entries while the list view is hidden.
                            activity.serviceList.setVisibility(View.GONE);
                        }
                    } else {
                        ToastUtil.showToast(data.msg);
                    }
                }

                @Override
                public void onError(String error) {
                    activity.hideLoading();
                    ToastUtil.showToast(error);
                }
            }
