/*
 * Handles the reply to the relationship list request for AddPersonActivity. The returned entries
 * are appended to the activity's dictionaryList and the relationship adapter is refreshed. When
 * the activity holds personDetails, the entry whose dictId matches that person's dictionary id is
 * preselected.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import app.nurse.request.PatientAddPageRequest;
import dranodor.net.res.nurse.RelationshipRes;

class AddPersonRelationCallback implements PatientAddPageRequest.ResultListener {
    final AddPersonActivity activity;

    AddPersonRelationCallback(AddPersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object obj) {
        RelationshipRes relationshipRes = (RelationshipRes) obj;
        ArrayList<Map<String, String>> list = relationshipRes.getList();
        // A null or empty list leaves both the list and the adapter untouched. Entries are
        // appended to what is already there, not used to replace it.
        if (list != null && list.size() > 0) {
            activity.dictionaryList.addAll(list);
            activity.relationshipAdapter.notifyDataSetChanged();
            if (activity.personDetails != null) {
                for (int i = 0; i < activity.dictionaryList.size(); i++) {
                    Map<String, String> dictionary = activity.dictionaryList.get(i);
                    String dictionaryString = dictionary.get("dictId");
                    // TextUtils.equals treats two nulls as equal. The first matching position is
                    // selected and the loop stops there.
                    if (TextUtils.equals(dictionaryString, activity.personDetails.getDictionariesId())) {
                        activity.relationshipAdapter.setSelectedPosition(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
    }
}
