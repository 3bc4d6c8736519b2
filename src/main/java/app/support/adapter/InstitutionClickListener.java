/*
 * Passes an institution-row tap to the InstitutionAdapter's OnInstitutionClickListener with the
 * bind-time position, reading the field per tap and ignoring taps while it is null.
 */
package app.support.adapter;

import android.view.View;

class InstitutionClickListener implements View.OnClickListener {
    final InstitutionAdapter adapter;

    final int position;

    InstitutionClickListener(InstitutionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
