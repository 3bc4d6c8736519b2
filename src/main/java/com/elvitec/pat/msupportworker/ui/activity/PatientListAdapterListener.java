/*
 * Reacts to row actions from the patient list adapter. It reaches PatientListActivity through the
 * PatientListCallback that created it. A tap returns the chosen patient over EventBus and closes
 * the list, delete asks for confirmation first, and edit opens the detail screen with that
 * patient.
 */
package com.elvitec.pat.msupportworker.ui.activity;

import android.app.AlertDialog;

import com.elvitec.pat.msupportworker.net.res.PatientListRes;

import app.support.adapter.PatientListAdapter;
import app.util.IntentUtil;

import org.greenrobot.eventbus.EventBus;

class PatientListAdapterListener implements PatientListAdapter.PatientActionListener {
        final PatientListCallback outer;

        PatientListAdapterListener(PatientListCallback outer) {
            this.outer = outer;
        }

        @Override
        public void onItemClick(int position) {
            // return the selected patient and close the list
            EventBus.getDefault().post(outer.activity.patients.get(position));
            outer.activity.finish();
        }

        @Override
        public void onDeleteClick(int position) {
            // show simple confirm dialog
            AlertDialog.Builder b = new AlertDialog.Builder(outer.activity);
            // Only the positive button gets a listener. The null listener on the negative button
            // just dismisses the dialog.
            b.setMessage("是否删除此被护理人？")
                    .setPositiveButton("是", new DeleteConfirmListener(this, position))
                    .setNegativeButton("否", null)
                    .show();
        }

        @Override
        public void onEditClick(int position) {
            PatientListRes.PatientDetails d = outer.activity.patients.get(position);
            // Copies hosId into carerHosId on the list element itself before passing it on, so the
            // stored patient changes too.
            d.carerHosId = d.hosId;
            IntentUtil.startActivityWithBundle(PatientDetailActivity.class, d);
        }
    }
