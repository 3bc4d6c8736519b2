/*
 * Shows the number of patient messages on DocHomeFragment's counterText. On code 0, a non-empty
 * list shows its size, an empty list hides the counter, and a null list leaves the counter as it
 * was. Other codes and errors show a toast.
 */
package app.doc.home2;

import android.view.View;

import java.util.ArrayList;

import dranodor.net.res.nurse.PatMessageRes;

import app.nurse.request.PatMessageTask;

import app.util.ToastUtil;

class PatMessageCallback implements PatMessageTask.PatMessageListener {
    final DocHomeFragment owner;

    PatMessageCallback(DocHomeFragment docHomeFragment) {
        this.owner = docHomeFragment;
    }

    @Override
    public void onSuccess(Object data) {
        PatMessageRes res = (PatMessageRes) data;
        if (res.getCode() == 0) {
            ArrayList datas = res.getObj().getDatas();
            if (datas != null) {
                if (datas.size() > 0) {
                    owner.counterText.setVisibility(View.VISIBLE);
                    owner.counterText.setText(datas.size() + "");
                } else {
                    owner.counterText.setVisibility(View.GONE);
                }
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
