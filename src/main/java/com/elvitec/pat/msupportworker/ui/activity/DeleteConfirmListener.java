/*
 * Handles the positive button of the patient delete dialog. It looks up the patient at the stored
 * list position and passes that patient's id to the activity's loadServiceList.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
        final PatientListAdapterListener outer;
        /**
         * The adapter position captured when the dialog was built. It is read again at click time,
         * so activity.patients must still hold that index.
         */
        final int position;

        DeleteConfirmListener(PatientListAdapterListener outer, int position) {
            this.outer = outer;
            this.position = position;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // call activity to perform delete using patient id
            outer.outer.activity.loadServiceList(outer.outer.activity.patients.get(position).id);
        }
    }
