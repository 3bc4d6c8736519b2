/*
 * Receives the result of a message-list request for MDocMsgBoxActivity and writes it straight into
 * that activity's fields. It merges the page into the shared messages list, hands the list to the
 * fragment that matches msgType, and for type "2" also updates the count badge. A non-zero code or
 * an error shows a toast.
 */
package dranodor.ui.activity.helper;

import android.text.TextUtils;
import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.nurse.PatMessageRes;

import app.util.ToastUtil;
import app.nurse.request.PatMessageTask;

class PatMessageCallback implements PatMessageTask.PatMessageListener {
    final MDocMsgBoxActivity activity;

    PatMessageCallback(MDocMsgBoxActivity activity) {
        this.activity = activity;
    }

    //消息退送列表
    @Override
    public void onSuccess(Object obj) {
        PatMessageRes res = (PatMessageRes) obj;
        if (res.getCode() == 0) {
            // Despite the field's name, it stores isLastPage, and that value is what the fragments
            // receive.
            this.activity.loadingMore = res.getObj().isLastPage();
            ArrayList<PatMessageRes.PatMessageDetails> details = res.getObj().getDatas();
            if (details != null) {
                // Page 1 clears the list so a refresh replaces it, and later pages are appended.
                // With null details, nothing is cleared or added.
                if (this.activity.pageNum == 1) {
                    this.activity.messages.clear();
                }
                this.activity.messages.addAll(details);
            }
            // msgType "0", "1" and "2" each go to their own fragment. Any other value updates no
            // view.
            if (TextUtils.equals("0", this.activity.msgType)) {
                this.activity.allFragment.setData(this.activity.messages, this.activity.loadingMore);
            } else if (TextUtils.equals("1", this.activity.msgType)) {
                this.activity.readFragment.setData(this.activity.messages, this.activity.loadingMore);
            } else if (TextUtils.equals("2", this.activity.msgType)) {
                this.activity.unreadFragment.setData(this.activity.messages, this.activity.loadingMore);
                //未读，显示消息数
                if (this.activity.messages.size() > 0) {
                    this.activity.homeCountText.setVisibility(View.VISIBLE);
                    this.activity.homeCountText.setText(this.activity.messages.size() + "");
                } else {
                    this.activity.homeCountText.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    //报错
    @Override
    public void onError(String error) {
        ToastUtil.showToast(error);
    }



}
