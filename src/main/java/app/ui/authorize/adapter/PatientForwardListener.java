/*
 * Sends check and disassociate clicks from a nested ApplyRecordAdapter to the owning
 * PatientListAdapter's listener. It keeps only the record and discards the inner row position, and
 * nothing happens while that listener is null.
 */
package app.ui.authorize.adapter;

import modulebase.net.res.authorize.SearchAllDataRes;

class PatientForwardListener implements ApplyRecordAdapter.ApplyActionListener {
    final PatientListAdapter owner;

    PatientForwardListener(PatientListAdapter owner) {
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
