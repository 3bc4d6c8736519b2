/*
 * Forwards a click on a team-doctor row to the owning adapter's item click listener, passing the
 * position captured at bind time; nothing happens while no listener is set.
 */
package app.doc.team;

import android.view.View;

class DocClickListener implements View.OnClickListener {
    final DocTeamAdapter adapter;
    final int position;

    DocClickListener(DocTeamAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view)
    {
        if (adapter.itemClickListener != null)
        {
            adapter.itemClickListener.onItemClick(position);
            return;
        }
    }
}
