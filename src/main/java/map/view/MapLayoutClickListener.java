/*
 * Click listener for MapLayout with an empty onClick; attaching it makes the layout clickable.
 */
package map.view;

import android.view.View;

class MapLayoutClickListener implements View.OnClickListener {
    final MapLayout layout;

    MapLayoutClickListener(MapLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View view) {
    }

}
