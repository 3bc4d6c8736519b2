package hos.ui.adapter.guide;

import app.guide.adapter.MapEntryComparator;

/**
 * The guide screens' row listener, handed to the guide adapters' setListener.
 */
public interface AdapterListener extends MapEntryComparator {

    void onItemViewClick(int position);

    void onItemCheckClick(int position, int index);
}
