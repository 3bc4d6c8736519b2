/*
 * Turns a grant-list response into the mine tab's rows. On code 0 the fragment's items are
 * replaced with the response's others list. The first success creates a UserTypeAdapter wired to a
 * MineUnbindListener and attaches it. Later successes only notify it. A non-zero code or a request
 * error shows a toast, and the loading dialog is dismissed on every path.
 */
package app.authorize.list;

import java.util.ArrayList;

import modulebase.net.res.authorize.SearchAllDataRes;

import app.device.net.grant.GrantListRequest;
import app.ui.authorize.adapter.UserTypeAdapter;
import app.util.ToastUtil;

/**
 * GrantListListener implementation for the mine-authorized tab. Takes the
 * {@code others} list from {@code SearchAllDataRes}, builds (or refreshes) the
 * {@link UserTypeAdapter} with a {@link MineUnbindListener}, and hides the
 * progress dialog.
 */
class MineLoadCallback implements GrantListRequest.GrantListListener {
    final MineAuthorizedFragment fragment;

    MineLoadCallback(MineAuthorizedFragment mineAuthorizedFragment) {
        fragment = mineAuthorizedFragment;
    }

    @Override
    public void onSuccess(Object t) {
        // Dismissed before the response is inspected so the dialog closes whatever the result
        // code.
        fragment.dismissLoading();
        SearchAllDataRes res = (SearchAllDataRes) t;
        if (res.getCode() == 0) {
            ArrayList<SearchAllDataRes.AllDataRes2> others = res.getObj().usings.others;
            // A null others list leaves the previous rows in place, but the adapter is still
            // created or notified below.
            if (others != null) {
                fragment.items.clear();
                fragment.items.addAll(others);
            }

            // The adapter is built once and kept on the fragment. Repeated refreshes reuse it
            // through notifyDataSetChanged instead of rebinding the RecyclerView.
            if (fragment.adapter == null) {
                fragment.adapter = new UserTypeAdapter(fragment.items,
                        fragment.context.getResources(), fragment.context);
                // The listener keeps this callback so the unbind chain can reach the fragment
                // through callback.fragment.
                fragment.adapter.setListener(new MineUnbindListener(MineLoadCallback.this));
                fragment.recyclerView.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            ToastUtil.showToast(res.getMsg());
        }
    }

    @Override
    public void onError(String s) {
        fragment.dismissLoading();
        ToastUtil.showToast(s);
    }
}
