/*
 * Handles the "yes" button of the account-cancellation dialog by sending a cancellation request
 * for the given user's id, owned by the cancellation activity, and then showing that activity's
 * loading dialog while it runs.
 */
package maccount.ui.activity.account;

import android.content.DialogInterface;

import app.account.request.CancelAccountRequest;

import modulebase.net.res.pat.UserPat;

class CancelAccountConfirmListener implements DialogInterface.OnClickListener {
    final MCancelAccountActivity activity;
    final UserPat pat;
    CancelAccountConfirmListener(MCancelAccountActivity activity, UserPat pat){
        this.activity=activity;
        this.pat=pat;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        CancelAccountRequest request = new CancelAccountRequest(activity);
        request.setLoginUserId(pat.id);
        request.execute();

        activity.showLoadingDialog();
    }
}
