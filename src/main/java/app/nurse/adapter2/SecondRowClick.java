/*
 * Click handler for a row of ServiceAdapter: if that adapter has a listener, it reports the
 * captured position and the service stored there at click time.
 */
package app.nurse.adapter2;

import android.view.View;

class SecondRowClick implements View.OnClickListener {
    final app.nurse.adapter2.ServiceAdapter owner;
    final int position;

    SecondRowClick(app.nurse.adapter2.ServiceAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onItemClick(position, owner.services.get(position));
        }
    }
}
