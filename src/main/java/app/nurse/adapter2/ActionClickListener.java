/*
 * Click handler tied to one row position; on click it calls onEdit on the owning adapter's
 * listener, and does nothing while that listener is null.
 */
package app.nurse.adapter2;

import android.view.View;

class ActionClickListener implements View.OnClickListener{
    final PersonListAdapter owner;
    final int position;

    ActionClickListener(PersonListAdapter adapter,int pos){
        this.owner = adapter;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null){
            owner.listener.onEdit(position);
        }
    }
}
