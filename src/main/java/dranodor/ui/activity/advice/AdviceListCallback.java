/*
 * Handles the advice list response for AdviceListActivity, writing straight into its fields. A
 * code of 0 appends the returned entries and switches between the list and the empty view. Any
 * other code, or a transport error, hides loading and shows the message as a toast.
 */
package dranodor.ui.activity.advice;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import dranodor.net.res.advice.AdviceListRes;

import app.util.ToastUtil;
import app.ui.advice.AdviceAdapter;
import app.advice.AnswerListTask;

class AdviceListCallback implements AnswerListTask.AnswerListListener{
    final AdviceListActivity activity;
    AdviceListCallback(AdviceListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        this.activity.hideLoading();
        AdviceListRes res = (AdviceListRes)result;
        if (res.getCode() == 0) {
            ArrayList<AdviceListRes.AdviceDetails> list = res.getList();
            // A null list adds nothing, so the empty view is shown when nothing was loaded before.
            if (list != null) {
                this.activity.adviceList.addAll(list);
            }
            // 显示空白图层
            if (this.activity.adviceList.size() > 0) {
                this.activity.emptyView.setVisibility(View.GONE);
                this.activity.listView.setVisibility(View.VISIBLE);
                // The adapter is built once around the activity's own adviceList, so later loads
                // only need notifyDataSetChanged. If the first result is empty, no adapter exists
                // until a load returns entries.
                if (this.activity.adapter == null) {
                    this.activity.adapter = new AdviceAdapter(this.activity.adviceList,
                            this.activity.getResources(),this.activity);
                    this.activity.adapter.setListener(new AdviceListItemListener(this));
                    this.activity.listView.setLayoutManager(new LinearLayoutManager(this.activity));
                    this.activity.listView.setAdapter(this.activity.adapter);
                } else {
                    this.activity.adapter.notifyDataSetChanged();
                }
            } else {
                this.activity.emptyView.setVisibility(View.VISIBLE);
                this.activity.listView.setVisibility(View.GONE);
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }

    }

    @Override
    public void onError(String message) {
        this.activity.hideLoading();
        ToastUtil.showToast(message);
    }
}
