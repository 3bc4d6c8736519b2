/*
 * Forwards a click on a doctor row to the DoctorAdapter's listener, using the row index fixed at
 * bind time. It does nothing while no listener is set.
 */
package app.choose.adapter;

import android.view.View;

class DocClickListener implements View.OnClickListener {

  final int position;
  final DoctorAdapter owner;

  DocClickListener(DoctorAdapter adapter, int position) {
    this.owner = adapter;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    if (owner.listener != null) {
      owner.listener.onItemClick(position);
    }
  }

}
