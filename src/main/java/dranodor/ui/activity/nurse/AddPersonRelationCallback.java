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
        if (list != null && list.size() > 0) {
            activity.relationshipList.addAll(list);
            activity.relationshipAdapter.notifyDataSetChanged();
            if (activity.selectedRelation != null) {
                for (int i = 0; i < activity.relationshipList.size(); i++) {
                    Map<String, String> map1 = activity.relationshipList.get(i);
                    String dictionaryString = map1.get("dictId");
                    if (TextUtils.equals(dictionaryString, activity.selectedRelation.getDictionariesId())) {
                        activity.relationshipAdapter.selectItem(i);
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
