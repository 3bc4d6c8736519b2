/*
 * Turns a grant-list response into the owners tab's rows. On code 0 the fragment's items are
 * replaced with the owners list, and an OwnersRowHandler is attached to a PatientListAdapter built
 * on the first success. Later successes only notify the adapter. Failures show a toast, and the
 * loading dialog is dismissed on both the success and error paths.
 */
package app.authorize.list;

import java.util.ArrayList;

import modulebase.net.res.authorize.SearchAllDataRes;

import app.device.net.grant.GrantListRequest;
import app.ui.authorize.adapter.PatientListAdapter;
import app.util.ToastUtil;

/**
 * GrantListListener implementation for the owners tab. Takes the {@code owners} list
 * from {@code SearchAllDataRes}, builds (or refreshes) the {@link PatientListAdapter},
 * and dismisses the loading dialog. Shows an error toast on failure paths.
 */
class OwnersLoadCallback implements GrantListRequest.GrantListListener {
    final OwnersAuthorizedFragment fragment;

    OwnersLoadCallback(OwnersAuthorizedFragment ownersAuthorizedFragment) {
        fragment = ownersAuthorizedFragment;
    }

    @Override
    public void onSuccess(Object t) {
        fragment.dismissLoading();
        SearchAllDataRes res = (SearchAllDataRes) t;
        if (res.getCode() == 0) {
            // The same response type carries both lists; this tab reads owners while the mine tab
            // reads others.
            ArrayList<SearchAllDataRes.AllDataRes2> owners = res.getObj().usings.owners;
            // When owners is null the old rows stay and are redrawn unchanged.
            if (owners != null) {
                fragment.items.clear();
                fragment.items.addAll(owners);
            }

            if (fragment.adapter == null) {
                fragment.adapter = new PatientListAdapter(fragment.items,
                        fragment.context.getResources(), fragment.context);
                // OwnersRowHandler reaches the fragment through this callback to send unbind
                // requests.
                fragment.adapter.setListener(new OwnersRowHandler(OwnersLoadCallback.this));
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
        // A transport error leaves the current rows shown and only reports the message.
        fragment.dismissLoading();
        ToastUtil.showToast(s);
    }
}
