/*
 * Handles the reply after a patient is deleted from ChooseServicePersonActivity.
 */
package dranodor.ui.activity.nurse;

import org.greenrobot.eventbus.EventBus;

import app.nurse.request.PatientDeleteRequester;
import consult.event.MessageEvent;
import dranodor.net.res.nurse.RelationshipRes;

class RelationshipCallback implements PatientDeleteRequester.PatientDeleteListener
{
    final ChooseServicePersonActivity activity;
    
    RelationshipCallback(final ChooseServicePersonActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onResponse(final Object o) {
        final RelationshipRes relationshipRes = (RelationshipRes)o;
        if (relationshipRes != null) {
            final int code = relationshipRes.getCode();
            final boolean succ = relationshipRes.isSucc();
            // Both a zero code and the succ flag are needed before an empty MessageEvent is
            // posted. Otherwise, and on error, nothing is shown.
            if (code == 0 && succ) {
                EventBus.getDefault().post(new MessageEvent());
            }
        }
    }
    
    @Override
    public void onError(final String s) {
    }
}
