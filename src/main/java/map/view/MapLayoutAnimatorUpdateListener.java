/*
 * Applies each animated value from MapLayout's settle animation as the layout's top margin,
 * replacing its layout params with fresh MATCH_PARENT params on every frame.
 */
package map.view;

import android.animation.ValueAnimator;
import android.widget.RelativeLayout;

class MapLayoutAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final MapLayout layout;

    MapLayoutAnimatorUpdateListener(MapLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float y = (Float) animation.getAnimatedValue();

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.topMargin = (int) y;
        layout.setLayoutParams(lp);
    }

}
