/*
 * Loads the patient list into ChooseServicePersonActivity. After the loading dialog is hidden, a
 * non-null list replaces the activity's persons and the adapter is refreshed.
 */
package dranodor.ui.activity.nurse;

import java.util.ArrayList;

import app.nurse.request.PatientListRequest;
import dranodor.net.res.nurse.PersonRes;

class ChoosePersonCallback implements PatientListRequest.ResultListener
{
    final ChooseServicePersonActivity activity;
    
    ChoosePersonCallback(final ChooseServicePersonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onSuccess(final Object o) {
        this.activity.dismissLoading();
        final PersonRes personRes = (PersonRes)o;
        // A null response or a null list leaves the shown people unchanged. Errors likewise only
        // hide the loading dialog and show no message.
        if (personRes != null) {
            final ArrayList<PersonRes.PersonDetails> list = personRes.getList();
            if (list != null) {
                this.activity.persons.clear();
                this.activity.persons.addAll(list);
                this.activity.personAdapter.notifyDataSetChanged();
            }
        }
    }
    
    @Override
    public void onError(final String s) {
        this.activity.dismissLoading();
    }
}
