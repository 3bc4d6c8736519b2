package app.doc.team;

import android.view.View;

class DocClickListener implements View.OnClickListener {
    final DocTeamAdapter adapter;
    final int position;

    DocClickListener(DocTeamAdapter docteamadapter, int i)
    {
        adapter = docteamadapter;
        position = i;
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
