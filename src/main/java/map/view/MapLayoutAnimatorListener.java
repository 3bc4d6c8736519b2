package map.view;

import android.animation.AnimatorListenerAdapter;

/**
 * Listener MapLayout adds to its settle animation. MapLayout reads nothing back from it, so it
 * keeps the layout and leaves every callback at the adapter's default.
 */
class MapLayoutAnimatorListener extends AnimatorListenerAdapter {
    final MapLayout layout;

    MapLayoutAnimatorListener(MapLayout layout) {
        this.layout = layout;
    }
}
