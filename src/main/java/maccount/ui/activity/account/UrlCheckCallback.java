/*
 * Receives the private-agreement check result for the login screen and writes straight into that
 * activity's fields. A successful reply stores the agreement info on the activity and shows the
 * login tips list when one is present. A non-zero code, a missing list or a failed call hides both
 * the tips title and the list, and the failure cases also toast the message.
 */
package maccount.ui.activity.account;

import android.view.View;

import java.util.ArrayList;

import app.check.net.CheckPrivateUrlApi;
import ui.adapter.TipsAdapter;
import app.util.ToastUtil;

import modulebase.net.res.check.CheckPrivateUrlRes;

class UrlCheckCallback  implements CheckPrivateUrlApi.CheckPrivateUrlListener{
    final MAccountLoginActivity loginActivity;
    UrlCheckCallback(MAccountLoginActivity loginActivity){
        this.loginActivity=loginActivity;
    }

    @Override
    public void onSuccess(Object result) {
        CheckPrivateUrlRes res=(CheckPrivateUrlRes)result;

        // Only code 0 counts as success, and any other code toasts res.msg.
        if(res.code==0){
            CheckPrivateUrlRes.CheckPriUrlObj obj= res.obj;
            // The agreement info is stored before the tips are checked, so it is kept even when
            // there is no tips list.
            loginActivity.privateUrlObj=obj.userAgreementInfo;
            ArrayList<String> tips= obj.userLoginRemindList;
            // A null list hides the tips title and list.
            if(tips!=null){
                loginActivity.tipsTv.setVisibility(View.VISIBLE);
                loginActivity.tipsList.setVisibility(View.VISIBLE);
                TipsAdapter adapter = new TipsAdapter(tips,loginActivity.getResources(),loginActivity);
                loginActivity.tipsList.setAdapter(adapter);
            }else {
                loginActivity.tipsTv.setVisibility(View.GONE);
                loginActivity.tipsList.setVisibility(View.GONE);
            }
        }else {
            loginActivity.tipsTv.setVisibility(View.GONE);
            loginActivity.tipsList.setVisibility(View.GONE);
            // Prefixing "" turns a null message into the text "null" instead of passing null.
            ToastUtil.showToast(""+res.msg);
        }

    }

    @Override
    public void onError(String errMsg) {
        ToastUtil.showToast(""+errMsg);
        loginActivity.tipsTv.setVisibility(View.GONE);
        loginActivity.tipsList.setVisibility(View.GONE);

    }
}
