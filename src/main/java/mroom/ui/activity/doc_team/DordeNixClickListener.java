package mroom.ui.activity.doc_team;

import app.adapter.delivery.DordeNixAdapter;

import mroom.net.res.drug_person.GetDordeNixListRes;

/**
 * 取药人item点击监听
 */
class DordeNixClickListener implements DordeNixAdapter.OnDordeNixClickListener {
    final DordeNixListCallback parent;

    DordeNixClickListener(DordeNixListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onPersonClick(GetDordeNixListRes.DordeNix item, int position) {
        // The selection is kept twice: selectedDordeNix for submitting, and the adapter's
        // position for display.
        parent.activity.selectedDordeNix = item;
        parent.activity.selectedDordeNix.isChecked = true;
        parent.activity.patientBean.setSelectedPosition(position);
    }
}
