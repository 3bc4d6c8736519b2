/*
 * Applies each animated offset to the content view and, when a previous screen exists, moves its
 * content by (offset − width)/4, matching the drag parallax.
 */
package app.base;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

class SwipeUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final SwipeBackActivity.SwipeTouchListener owner;

    SwipeUpdateListener(SwipeBackActivity.SwipeTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float offset = (Float) animator.getAnimatedValue();
        ViewCompat.setTranslationX(owner.contentView, offset);
        if (owner.backView != null) {
            ViewCompat.setTranslationX(owner.backView, (offset - owner.maxOffset) / 4.0F);
        }
    }
}
