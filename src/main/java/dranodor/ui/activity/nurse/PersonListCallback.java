/*
 * Picks which person from the patient list fills FillInBasicInfoActivity. With orderDetails
 * present, it applies each person whose name equals the order's patient name and falls back to the
 * first entry when none matches. Without orderDetails it takes the first entry. The order info is
 * shown again after each apply; errors, a null response and empty lists change nothing.
 */
package dranodor.ui.activity.nurse;

import android.text.TextUtils;

import java.util.ArrayList;

import dranodor.net.res.nurse.PersonRes;

import app.nurse.request.PatientListRequest;

class PersonListCallback implements PatientListRequest.ResultListener {
    final FillInBasicInfoActivity activity;

    PersonListCallback(final FillInBasicInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(final String s) {
    }

    @Override
    public void onSuccess(final Object o) {
        final PersonRes personRes = (PersonRes) o;
        if (personRes != null) {
            final ArrayList<PersonRes.PersonDetails> list = personRes.getList();
            if (list != null && list.size() > 0) {
                if (this.activity.orderDetails != null) {
                    boolean found = false;
                    for (int i = 0; i < list.size(); ++i) {
                        final PersonRes.PersonDetails personDetails = list.get(i);
                        // Matching is by name, not id, and the loop keeps going after a hit. If
                        // two people share the name, both are applied and the later one stays in
                        // the form.
                        if (TextUtils.equals(personDetails.getName(), this.activity.orderDetails.getPatientName())) {
                            this.activity.applyPerson(personDetails);
                            this.activity.showOrderInfo(this.activity.orderInfo);
                            found = true;
                        }
                    }
                    if (!found) {
                        this.activity.applyPerson(list.get(0));
                        this.activity.showOrderInfo(this.activity.orderInfo);
                    }
                }
                else {
                    this.activity.applyPerson(list.get(0));
                    this.activity.showOrderInfo(this.activity.orderInfo);
                }
            }
        }
    }
}
