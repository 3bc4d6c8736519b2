/*
 * Click handler on a person row's click icon that only reports its captured position to the check
 * adapter's listener, if one is set; it changes no selection state.
 */
package app.nurse.adapter2;

import android.view.View;

class PersonCheckClick implements View.OnClickListener {
    final app.nurse.adapter2.PersonCheckAdapter owner;
    final int position;

    PersonCheckClick(app.nurse.adapter2.PersonCheckAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemCheck(position);
        }
    }
}
