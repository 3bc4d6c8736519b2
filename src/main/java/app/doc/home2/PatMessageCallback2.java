/*
 * Sets the badge on the home page's message icon: a zero code shows the number of items in the
 * result, and any other code or an error shows a toast.
 */
package app.doc.home2;

import android.view.View;

import java.util.ArrayList;

import app.nurse.request.PatMessageTask;
import app.util.ToastUtil;
import dranodor.net.res.nurse.PatMessageRes;

/** The number of unread patient messages on the home page's message icon. */
class PatMessageCallback2 implements PatMessageTask.PatMessageListener {
    final DocHomeFragment2 owner;

    PatMessageCallback2(DocHomeFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(Object data) {
        PatMessageRes res = (PatMessageRes) data;
        if (res.getCode() != 0) {
            ToastUtil.showToast(res.getMsg());
            return;
        }
        ArrayList datas = res.getObj().getDatas();
        // A null list leaves the badge unchanged; an empty one hides it, though its text is still
        // set to 0.
        if (datas != null) {
            owner.tv_consult_count.setVisibility(datas.size() > 0 ? View.VISIBLE : View.GONE);
            owner.tv_consult_count.setText(datas.size() + "");
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtil.showToast(msg);
    }
}
