/*
 * Handles the reply to the invitee-list request for InvitationPersonDesActivity. Both onSuccess
 * and onError close the loading dialog first. After that they either append the returned people to
 * the activity's list and refresh the list view, or show a toast. The activity owns the list,
 * adapter and view fields this callback writes, so successive replies extend the same list.
 */
package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.InvitationCodePresenter;
import app.nurse.adapter.InvitationAdapter;
import app.util.ToastUtil;

import dranodor.net.res.nurse.GetInvitaitonPersonRes;

class InvitationPersonListener implements InvitationCodePresenter.InvitationCodeListener {
    final InvitationPersonDesActivity activity;

    /**
     * 获取邀请人信息
     */
    @Override
    public void onSuccess(Object o) {
        activity.dismissLoading();
        GetInvitaitonPersonRes res = (GetInvitaitonPersonRes) o;
        if (res != null) {
            if (res.getCode() == 0) {
                GetInvitaitonPersonRes.InvitationPersonRes invitationPersonRes = res.getObj();
                // Copies the reply's last-page flag into the activity's loading field.
                activity.loading = invitationPersonRes.isLastPage();
                int total = invitationPersonRes.getTotal();
                // The total is shown as plain text; for example, a total of 12 becomes "12".
                activity.amountView.setText(total + "");
                ArrayList<GetInvitaitonPersonRes.InvitationPerson> invitationPerson = invitationPersonRes.getUserList();
                if (invitationPerson != null) {
                    // Each reply's people are appended and nothing is cleared here, so earlier
                    // pages stay in the list.
                    activity.invitationPersons.addAll(invitationPerson);
                }
                // The adapter is built on the first successful reply and bound to the list view.
                // Later replies only notify it, because it wraps the same list object.
                if (activity.adapter == null) {
                    activity.adapter = new InvitationAdapter(activity.invitationPersons, activity.getResources(), activity);
                    activity.personList.setAdapter(activity.adapter);
                } else {
                    activity.adapter.notifyDataSetChanged();
                }
            } else {
                ToastUtil.showToast(res.getMsg());
            }
        } else {
            ToastUtil.showToast("服务器繁忙，请稍后再试");
        }
    }

    @Override
    public void onError(String s) {
        activity.dismissLoading();
        ToastUtil.showToast(s);
    }

    InvitationPersonListener(InvitationPersonDesActivity invPersActvt) {
        activity = invPersActvt;
    }
}
