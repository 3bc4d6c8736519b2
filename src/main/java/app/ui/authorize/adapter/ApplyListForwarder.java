/*
 * Passes check and disassociate clicks from a nested ApplicationRecordAdapter up to the owning
 * UserTypeAdapter's listener. It drops the inner position and sends only the record, and a null
 * listener drops the click.
 */
package app.ui.authorize.adapter;

import modulebase.net.res.authorize.SearchAllDataRes;

class ApplyListForwarder implements ApplicationRecordAdapter.ApplicationActionListener {
    final UserTypeAdapter owner;

    ApplyListForwarder(UserTypeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onCheck(int poss, SearchAllDataRes.AllDataRes res) {
        if (owner.listener != null) {
            owner.listener.onCheck(res);
        }
    }

    @Override
    public void onDisassociate(int poss, SearchAllDataRes.AllDataRes res) {
        if (owner.listener != null) {
            owner.listener.onDisassociate(res);
        }
    }
}
