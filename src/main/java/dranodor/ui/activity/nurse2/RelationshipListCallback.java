/*
 * Fills AddPersonActivity2's relationship choices from the dictionary list reply and, for an
 * existing person, selects the first entry whose dictId equals that person's dictionaries id.
 */
package dranodor.ui.activity.nurse2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Map;

import app.nurse.request.PatientAddPageRequest;
import dranodor.net.res.nurse.RelationshipRes;

class RelationshipListCallback implements PatientAddPageRequest.ResultListener {
    final AddPersonActivity2 activity;

    RelationshipListCallback(final AddPersonActivity2 a) {
        activity = a;
    }

    @Override
    public void onSuccess(Object object) {
        RelationshipRes obj = (RelationshipRes) object;
        ArrayList<Map<String, String>> list = obj.getList();
        if (list != null && list.size() > 0) {
            // Entries are appended, not replaced, so a second successful load adds them again, and
            // the selected index counts from the start of the combined list.
            activity.dictionaryList.addAll(list);
            activity.relationshipAdapter.notifyDataSetChanged();
            if (activity.person != null) {
                for (int i = 0; i < activity.dictionaryList.size(); i++) {
                    if (TextUtils.equals(activity.dictionaryList.get(i).get("dictId"), activity.person.getDictionariesId())) {
                        activity.relationshipAdapter.setSelectedPosition(i); // 关系
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onError(String message) {

    }
}
