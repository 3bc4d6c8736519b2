/*
 * Receives the result of saving an evaluation for SupportServiceEvaluateActivity. Both paths first
 * hide the loading indicator. A zero code shows a success toast, posts an EmptyEventTwo on the
 * default EventBus and closes the screen. Any other code, or an error, shows a failure toast with
 * the reason.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import com.elvitec.pat.msupportworker.net.res.SaveEvaluateRes;

import app.support.api.SaveEvaluationTask;
import app.event.EmptyEventTwo;
import app.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

class EvaluateSaveCallback implements SaveEvaluationTask.ResultListener {
            final SupportServiceEvaluateActivity activity;

            EvaluateSaveCallback(SupportServiceEvaluateActivity activity) {
                this.activity = activity;
            }

            @Override
            public void onSuccess(Object res) {
                activity.hideLoading();
                SaveEvaluateRes data = (SaveEvaluateRes) res;
                // Only code 0 counts as success. Other codes keep the screen open, so the user can
                // submit again.
                if (data.code == 0) {
                    ToastUtil.showToast("评价成功");
                    EventBus.getDefault().post(new EmptyEventTwo());
                    activity.finish();
                } else {
                    ToastUtil.showToast("评价失败:" + data.msg);
                }
            }

            @Override
            public void onError(String error) {
                activity.hideLoading();
                ToastUtil.showToast("评价失败:" + error);
            }
        }
