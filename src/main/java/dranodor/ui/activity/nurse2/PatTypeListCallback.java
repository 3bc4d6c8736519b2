/*
 * Loads the certificate type list into AddPersonActivity2 and, when editing an existing person,
 * preselects the type whose value matches that person's certificateType. A non-zero code or an
 * error toasts the message.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import java.util.ArrayList;

import app.nurse.request.CertificateTypeListRequest;
import app.util.ToastUtil;
import dranodor.net.res.nurse.PatTypeListRes;

class PatTypeListCallback implements CertificateTypeListRequest.ResultListener {
    final AddPersonActivity2 activity;

    PatTypeListCallback(AddPersonActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        PatTypeListRes res = (PatTypeListRes) object;
        if (res.code == 0) {
            ArrayList<PatTypeListRes.PatTypeObj> list = res.list;
            if (list != null) {
                // The list is replaced rather than appended, so repeated loads leave no
                // duplicates; a null list leaves the old entries in place.
                activity.patTypeList.clear();
                activity.patTypeList.addAll(list);
                if (activity.person != null) {
                    String typeStr = activity.person.certificateType;
                    for (PatTypeListRes.PatTypeObj typeObj : activity.patTypeList) {
                        if (TextUtils.equals(typeObj.value, typeStr)) {
                            activity.certificateType = typeObj.value;
                            activity.typeText.setText("" + typeObj.name);
                            // Returning at the first match stops there; with no match,
                            // certificateType and the label stay unchanged.
                            return;
                        }
                    }
                }
            }
        } else {
            ToastUtil.showToast(res.msg);
        }
    }

    @Override
    public void onError(String message) {
        ToastUtil.showToast(message);
    }
}
